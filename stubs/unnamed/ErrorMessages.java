// Stand-in for the card-payment provider SDK's error object (vendor-only SDK): a code and a
// message, Parcelable so that it travels in result intents.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorMessages implements Parcelable {

    private final ErrorCode code;
    private final String message;

    public ErrorMessages(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorMessages serviceUnavailable() {
        return new ErrorMessages(ErrorCode.ERROR_CODE_SERVICE_UNAVAILABLE, "The payment service is not available.");
    }

    public static ErrorMessages noPaymentBrands() {
        return new ErrorMessages(ErrorCode.ERROR_CODE_NO_PAYMENT_BRANDS, "No payment brands are available.");
    }

    public static ErrorMessages errorWithMessage(String message) {
        return new ErrorMessages(ErrorCode.ERROR_CODE_GENERAL, message);
    }

    public static ErrorMessages invalidRedirectUrl(String message) {
        return new ErrorMessages(ErrorCode.ERROR_CODE_INVALID_REDIRECT_URL, message);
    }

    public static ErrorMessages invalidPaymentBrand() {
        return new ErrorMessages(ErrorCode.ERROR_CODE_INVALID_PAYMENT_BRAND, "The payment brand is not valid.");
    }

    public static ErrorMessages transactionAborted() {
        return new ErrorMessages(ErrorCode.ERROR_CODE_TRANSACTION_ABORTED, "The transaction was aborted.");
    }

    public static ErrorMessages noCheckoutInfo() {
        return new ErrorMessages(ErrorCode.ERROR_CODE_NO_CHECKOUT_INFO, "No payment details to submit.");
    }

    public static ErrorMessages missingCheckoutId() {
        return new ErrorMessages(ErrorCode.ERROR_CODE_MISSING_CHECKOUT_ID, "The checkout id is missing.");
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return code != null ? code.name() : null;
    }

    public String getDescription() {
        return message;
    }

    @Override
    public String toString() {
        return getTitle() + ": " + message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code != null ? code.name() : null);
        dest.writeString(message);
    }

    public static final Creator<ErrorMessages> CREATOR = new Creator<ErrorMessages>() {
        @Override
        public ErrorMessages createFromParcel(Parcel in) {
            String code = in.readString();
            return new ErrorMessages(code != null ? ErrorCode.valueOf(code) : null, in.readString());
        }

        @Override
        public ErrorMessages[] newArray(int size) {
            return new ErrorMessages[size];
        }
    };
}
