package unnamed;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

abstract class FormattingWatcher implements TextWatcher {

    /*
     * Flag that gets set and unset in afterTextChanged
     */
    boolean ignoreChange = false;

    private int lastLength;

    private InputFilter[] filters;

    FormattingWatcher() {
        filters = new InputFilter[0];
    }

    /*
     * Main format method that performs specific formatting based on type of watcher
     */
    protected abstract Editable formatText(Editable s);

    /**
     * Template method that gets called when a deletion of a character has been detected
     *
     * @param s EditText editable
     */
    protected abstract void onCharDeleted(Editable s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Any change other than a single-character deletion is formatted, including pastes and
     * multi-character deletes.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Skips the nested call caused by formatting's own edit and records its length, so the
        // next diff is measured correctly.
        if (ignoreChange) {
            ignoreChange = false;
            lastLength = s.length();
            return;
        }

        int diff = s.length() - lastLength;

        if (diff == -1) {
            lastLength = s.length();
            onCharDeleted(s);
        } else {

            lastLength = s.length();

            // Filters are removed while formatting so inserted separators are not rejected, then
            // restored on the same Editable.
            InputFilter[] f = s.getFilters();
            s.setFilters(filters);

            Editable formatted = formatText(s);
            formatted.setFilters(f);
        }
    }

}
