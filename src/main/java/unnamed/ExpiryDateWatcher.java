/*
 * Text watcher that keeps an expiry field in the form month, separator, year. It removes any
 * separator, puts one back after the first fieldLength characters, and splits the text into month
 * and year. A two-digit year is expanded with the current century.
 */
package unnamed;

import android.text.Editable;

import java.util.Calendar;

class ExpiryDateWatcher extends FormattingWatcher {

    private String separator;
    private int fieldLength;
    private String month;
    private String year;

    ExpiryDateWatcher(Character separator, int fieldLength) {
        this.separator = String.valueOf(separator);
        this.fieldLength = fieldLength;

        month = "";
        year = "";
    }

    private void splitExpiry(String expiry) {
        // Without a separator, month and year keep their previous values.
        if (!expiry.contains(separator)) return;

        String[] dateParts = expiry.split(separator);
        month = dateParts[0];
        if (dateParts.length > 1) {
            year = expandYear(dateParts[1]);
        } else {
            year = "";
        }
    }

    private String expandYear(String year) {
        if (year.length() == 2) {
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            // currentYear / 100 gives the leading digits, so in a year starting with 20, "34"
            // becomes "2034"; years of any other length pass through unchanged.
            year = (currentYear / 100) + year;
        }

        return year;
    }

    private void stripSeparator(Editable text) {
        for (int i = 0, s = text.length(); i < s; i++) {
            if (text.charAt(i) == separator.charAt(0)) {
                // Set before the edit so the base watcher skips the afterTextChanged call that
                // this replace triggers.
                ignoreChange = true;
                text.replace(i, i + 1, "");
                break;
            }
        }
    }

    @Override
    protected Editable formatText(Editable text) {
        stripSeparator(text);

        int expiryLength = text.length();
        // With fieldLength 2 and '/': "1" is left alone, "12" becomes "12/", and "123" becomes
        // "12/3", which gives month "12" and year "3".
        if (expiryLength < fieldLength) {
            return text;
        } else if (expiryLength == fieldLength) {
            ignoreChange = true;
            text.append(separator);
        } else {
            ignoreChange = true;
            text.insert(fieldLength, separator);
        }

        splitExpiry(text.toString());

        return text;
    }

    String getMonth() {
        return month;
    }

    String getYear() {
        return year;
    }

    @Override
    protected void onCharDeleted(Editable text) {
        splitExpiry(text.toString());
    }

}
