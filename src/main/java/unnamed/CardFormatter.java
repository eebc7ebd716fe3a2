/*
 * Static text helpers for the checkout screens: currency amounts, card expiry, humanized constant
 * names, masked card and account numbers, and conversion of non-ASCII digits to ASCII. The digit
 * helpers share isNonAsciiDigit, so hasNonAsciiDigit and normalizeDigits agree on which characters
 * need converting.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

class CardFormatter {
    static int getDisplayWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    static String formatAmount(double value, String currency) {
        // Uses the device locale for symbol placement and separators, and shows at most two
        // decimals. Currency.getInstance throws IllegalArgumentException for an unknown currency
        // code.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(currency));
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    static String formatExpiry(CardDetails card) {
        String month = card.getExpiryMonth();
        String year = card.getExpiryYear();
        // Keeps the last two characters of the year, so a four-digit year is shortened and a
        // two-digit year stays whole. A year shorter than two characters throws.
        return month + "/" + year.substring(year.length() - 2, year.length());
    }

    /**
     * Splits on underscores and skips empty pieces. Each piece keeps its first character as given
     * and lowercases the rest, so "DIRECTDEBIT_SEPA" becomes "Directdebit Sepa" and "__A" becomes
     * "A".
     */
    static String humanizeName(String name) {
        StringBuilder result = new StringBuilder();
        String[] parts = name.split("_");
        for (String part : parts) {
            if (part.length() == 0)
                continue;

            if (result.length() > 0)
                result.append(' ');

            if (part.length() >= 2) {
                result.append(part.charAt(0));
                part = part.substring(1).toLowerCase();
            }
            result.append(part);
        }
        return result.toString();
    }

    private static boolean isNonAsciiDigit(char ch) {
        return Character.isDigit(ch) && (ch < '0' || ch > '9');
    }

    /**
     * Returns a bullet, a space and the last four characters, so "123456789" gives "• 6789".
     * Values of four or fewer characters are kept whole.
     */
    static String maskLastFour(String value) {
        if (value.length() <= 4) {
            value = "" + '\u2022' + ' ' + value;
        } else {
            value = "" + '\u2022' + ' ' + value.substring(value.length() - 4, value.length());
        }
        return value;
    }

    /**
     * Keeps the first and last four characters around four bullets, so "DE12345678901234" gives
     * "DE12 •••• 1234". Values of eight or fewer characters are returned as is.
     */
    static String maskCardNumber(String value) {
        if (value.length() <= 8) {
            return value;
        }

        String head = value.substring(0, 4);
        String tail = value.substring(value.length() - 4, value.length());

        return head + " " + '\u2022' + '\u2022' + '\u2022' + '\u2022' + " " + tail;
    }

    static boolean hasNonAsciiDigit(String value) {
        if (TextUtils.isEmpty(value))
            return false;

        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (isNonAsciiDigit(ch))
                return true;
        }

        return false;
    }

    static String normalizeDigits(String value) {
        if (TextUtils.isEmpty(value))
            return value;

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // A non-ASCII digit is replaced by its numeric value, and one with a negative value is
            // dropped. Every other character, ASCII digits included, is copied unchanged.
            if (isNonAsciiDigit(ch)) {
                int digit = Character.getNumericValue(ch);
                if (digit >= 0) {
                    result.append(digit);
                }
            } else {
                result.append(ch);
            }
        }

        return result.toString();
    }
}
