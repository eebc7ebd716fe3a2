/*
 * String checks and date or time reformatting helpers. hasValue treats null, blank text and the
 * literal "null" in any case as having no value, and the email and phone checks build on it. The
 * date helpers parse fixed patterns with SimpleDateFormat in the default locale and time zone. On
 * a parse failure they return null or the input, depending on the method.
 */
package unnamed;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringDateUtils {

    /**
     * For null, trim throws and the exception is swallowed, so the null check below returns true;
     * whitespace-only text also counts as empty.
     */
    public static boolean isEmpty(String string) {
        try {
            string = string.trim();
        } catch (Exception e) {

        }
        return string == null || string.length() == 0;
    }

    /**
     * Null gives false; length is counted after trimming, so "  ab " has length 2.
     */
    public static boolean hasMinLength(String string, int minlength) {
        try {
            string = string.trim();
        } catch (Exception e) {
        }
        return string != null && string.length() >= minlength;
    }

    /** Returns true when both strings have a value and are equal. */

    public static boolean isEqualNonEmpty(String str1, String str2) {
        return hasValue(str1) && hasValue(str2) && str1.equals(str2);
    }

    /**
     * For example, "NULL", " " and null all return false, while "x" returns true.
     */
    public static boolean hasValue(String str) {
        return !isEmpty(str) && !str.trim().equalsIgnoreCase("") && !str.equalsIgnoreCase("null");
    }

    public static boolean isValidEmail(String target) {
        if (!hasValue(target)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Only the trimmed length is checked, and it must be at least 9 characters of any kind.
     */
    public static boolean isValidPhone(String phone) {
        try {
            phone = phone.trim();
        } catch (Exception e) {
        }
        return phone != null && hasValue(phone) && phone.length() >= 9;
    }


    /** method to add 15 minutes in current time*/
    public static String formatTimeInFifteenMinutes(String format) {
        // Uses the device's default locale and time zone; an invalid format pattern makes
        // SimpleDateFormat throw IllegalArgumentException.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 15);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
       return sdf.format(calendar.getTime());
    }


    /**
     * Keeps only the year-month-day part of a "yyyy-MM-dd HH:mm:ss" value; unparsable text returns
     * null.
     */
    public static String convertDateTimeToDate(String dateTime){
        SimpleDateFormat sourceformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = null;
        try {
            formattedDate = targetFormat.format(sourceformat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Uses the default locale's short month name. Any failure returns the input unchanged, unlike
     * convertDateTimeToDate, which returns null.
     */
    public static String formatDisplayDate(String dateTime){
        try {
            SimpleDateFormat sourceformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parsedDate = sourceformat.parse(dateTime);

            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            return targetFormat.format(parsedDate);
        } catch (Exception e){
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Drops the seconds: "14:30:45" becomes "14:30". Unparsable text returns null.
     */
    public static String convertToTime(String dateTime){
        SimpleDateFormat sourceformat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat targetFormat = new SimpleDateFormat("HH:mm");
        String formattedDate = null;
        try {
            formattedDate = targetFormat.format(sourceformat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Null or non-numeric text logs the stack trace and returns 0.0.
     */
    public static double parseDoubleSafe(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
