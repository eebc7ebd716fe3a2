package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * Interface for receiving events for positive and negative clicks of a alert dialog
 *
 */

public interface DialogActionListener {

    /**
     * On positive click
     * @param dialog The dialog
     */
    void onNegativeClick(AlertDialog dialog);

    /**
     * On negative click
     * @param dialog The dialog
     */
    void onPositiveClick(AlertDialog dialog);
}
