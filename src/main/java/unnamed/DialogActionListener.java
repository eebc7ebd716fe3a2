package unnamed;

/**
 * Interface for receiving events for positive and negative clicks of a alert dialog
 *
 */

public interface DialogActionListener {

    /**
     * On positive click
     * @param dialog The dialog
     */
    void onPositiveClick(AlertDialog2 dialog);

    /**
     * On negative click
     * @param dialog The dialog
     */
    void onNegativeClick(AlertDialog2 dialog);
}
