/*
 * Inserts a delimiter into text as it is edited, at the positions where a template holds that same
 * character, such as spaces between groups of four card digits. removeSeparator strips it again
 * for validation.
 */
package unnamed;

import android.text.Editable;

class SeparatorFormatter extends FormattingWatcher {
    private String separator;
    private String template;
    private boolean skipFormatting = false;

    SeparatorFormatter(Character delimiter, String template) {
        this.separator = String.valueOf(delimiter);
        // The default template has spaces after every four characters, so it only places
        // delimiters when the delimiter is a space.
        this.template = template != null ? template : "#### #### #### #### ###";
    }

    @Override
    protected Editable formatText(Editable text) {
        // With skipFormatting set, text containing non-ASCII digits is left exactly as typed.
        if (skipFormatting && CardFormatter.hasNonAsciiDigit(text.toString()))
            return text;

        // Each delimiter found is deleted, and one is inserted only where the template has one.
        // With a space delimiter and the default template, "41111" becomes "4111 1", and the
        // misplaced space in "41 111" is moved, giving "4111 1".
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator.charAt(0)) {
                ignoreChange = true;
                text.replace(i, i + 1, "");
            }
            if (i < template.length()) {
                if (template.charAt(i) == separator.charAt(0)) {
                    ignoreChange = true;
                    text.insert(i, separator);
                    ++i;
                }
            }
        }

        return text;
    }

    String removeSeparator(String text) {
        return text.replace(separator, "");
    }

    public void setSkipFormatting(boolean skipFormatting) {
        this.skipFormatting = skipFormatting;
    }

    @Override
    protected void onCharDeleted(Editable text) {
        // nothing
    }
}
