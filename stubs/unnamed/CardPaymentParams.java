// Stand-in for the card-payment provider SDK's card payment parameters (vendor-only SDK): checks
// the card data the way the SDK does before anything is sent, and offers the SDK's static card
// validators.
package unnamed;

import java.util.Calendar;

public class CardPaymentParams extends PaymentParams {

    public CardPaymentParams(String checkoutId, String paymentBrand, String number, String holder,
                             String expiryMonth, String expiryYear, String cvv) throws PaymentException {
        super(checkoutId, paymentBrand);
        if (!isValidNumber(number)) {
            throw invalid("The card number is not valid.");
        }
        if (holder != null && !holder.isEmpty() && !isValidCardHolder(holder)) {
            throw invalid("The card holder is not valid.");
        }
        if (!isValidMonth(expiryMonth) || !isValidYear(expiryYear)) {
            throw invalid("The expiry date is not valid.");
        }
        if (isExpired(expiryMonth, expiryYear)) {
            throw invalid("The card has expired.");
        }
        if (cvv == null || !cvv.matches("[0-9]{3,4}")) {
            throw invalid("The security code is not valid.");
        }
        setParam("card.number", number);
        setParam("card.holder", holder);
        setParam("card.expiryMonth", expiryMonth);
        setParam("card.expiryYear", expiryYear);
        setParam("card.cvv", cvv);
    }

    private static PaymentException invalid(String message) {
        return new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_INVALID_PAYMENT_PARAMS, message));
    }

    /** Digits only, 12 to 19 of them, and a correct Luhn check digit. */
    public static boolean isValidNumber(String number) {
        return isValidCardNumber(number) && isLuhnValid(number);
    }

    public static boolean isValidCardNumber(String number) {
        return number != null && number.matches("[0-9]{12,19}");
    }

    public static boolean isLuhnValid(String number) {
        if (number == null || !number.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    public static boolean isValidMonth(String month) {
        if (month == null || !month.matches("[0-9]{1,2}")) {
            return false;
        }
        int m = Integer.parseInt(month);
        return m >= 1 && m <= 12;
    }

    /** Two-digit (20YY) or four-digit years. */
    public static boolean isValidYear(String year) {
        return year != null && year.matches("[0-9]{2}|[0-9]{4}");
    }

    /** A card is valid through the end of its expiry month. */
    public static boolean isExpired(String month, String year) {
        if (!isValidMonth(month) || !isValidYear(year)) {
            return true;
        }
        int y = Integer.parseInt(year);
        if (y < 100) {
            y += 2000;
        }
        int m = Integer.parseInt(month);
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return y < thisYear || (y == thisYear && m < thisMonth);
    }

    public static boolean isValidCardHolder(String holder) {
        return holder != null && holder.trim().length() >= 2 && holder.trim().length() <= 128
                && !holder.matches(".*[0-9].*");
    }

    public static boolean isValidMobilePhone(String phone) {
        return phone != null && phone.replace(" ", "").matches("[0-9]{5,15}");
    }

    public static boolean isValidCountryCode(String code) {
        return code != null && code.matches("[0-9]{1,3}");
    }
}
