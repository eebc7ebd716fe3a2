// Stand-in for the card-payment provider SDK's stored card details (vendor-only SDK): the masked
// card of a stored payment token.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CardDetails implements Parcelable {

    private final String holder;
    private final String number;
    private final String expiryMonth;
    private final String expiryYear;

    CardDetails(String holder, String number, String expiryMonth, String expiryYear) {
        this.holder = holder;
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    /** The last four digits only; the provider never hands out the full number. */
    public String getNumber() {
        return number;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getHolder() {
        return holder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(holder);
        dest.writeString(number);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
    }

    public static final Creator<CardDetails> CREATOR = new Creator<CardDetails>() {
        @Override
        public CardDetails createFromParcel(Parcel in) {
            return new CardDetails(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public CardDetails[] newArray(int size) {
            return new CardDetails[size];
        }
    };
}
