/*
 * Null-tolerant helpers: one strips dashes and spaces, e.g. "12 34-56" becomes "123456", and one
 * treats two nulls as equal.
 */
package unnamed;

public class ConnectUtils {

    public static String removeDashesAndSpaces(String value) {
        return value != null ? value.replace("-", "").replace(" ", "") : null;
    }

    public static boolean equalsNullSafe(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
