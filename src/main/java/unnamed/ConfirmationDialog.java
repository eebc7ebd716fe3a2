package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

/**
 *
 * Presents a confirmation dialog
 *
 */

public class ConfirmationDialog {
    /**
     * Set once in the constructor; button clicks hand this object to the listener.
     */
    AlertDialog dialog;

    /**
     * Initialize a confirmation dialog
     * @param context The context which will present the dialog
     * @param title The title
     * @param message The message
     * @param positiveText The text of the positive option
     * @param negativeText The text of the negative option
     * @param actionListener The callback to listener for option selection
     */
    public ConfirmationDialog(Context context, String title, String message,
                              String positiveText, String negativeText,
                              DialogActionListener actionListener) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positiveText, (dialog1, which) -> onPositiveButtonClicked(actionListener, dialog1, which));

        // The second button is added only when negativeText has non-whitespace content, so null or
        // blank text gives a one-button dialog.
        if(negativeText != null && !negativeText.trim().isEmpty()) {
            builder.setMessage(message).setNegativeButton(negativeText, (dialog1, which) -> onNegativeButtonClicked(actionListener, dialog1, which));
        }

        dialog = builder.create();
        // Back presses and outside touches do not dismiss it, so the user must pick a button.
        dialog.setCancelable(false);
    }

    /**
     * The listener receives the dialog field, not the DialogInterface passed by the click.
     */
    private void onNegativeButtonClicked(DialogActionListener listener, DialogInterface dialogInterface, int i) {
        listener.onNegativeClick(dialog);
    }

    private void onPositiveButtonClicked(DialogActionListener listener, DialogInterface dialogInterface, int i) {
        listener.onPositiveClick(dialog);
    }

    /**
     * Show the dialog
     */
    public void show() {
        if(dialog != null) {
            dialog.show();
        }
    }
}
