/*
 * Input filter that accepts only letters and digits, plus plain spaces when allowSpaces is true.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericFilter implements InputFilter {

    private boolean allowSpaces;

    AlphanumericFilter(boolean allowSpaces) {
        this.allowSpaces = allowSpaces;
    }

    @Override
    public CharSequence filter(
        CharSequence source, int start, int end, Spanned dest, int dstart, int dend
    ) {
        // A single bad character rejects the whole inserted span by returning ""; returning null
        // keeps the input unchanged.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!allowSpaces && c == ' ') return "";
            if (c != ' ' && !Character.isLetterOrDigit(c)) return "";
        }

        return null;
    }

}
