package com.melrivia.android.utilities;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.melrivia.android.R;

/**
 * Explains where the card's security code (CVV) is printed. Shown from the add-card screen.
 */
public class CvvHelpDialog {

    private final AlertDialog dialog;

    public CvvHelpDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.cvv_help_title)
                .setMessage(R.string.cvv_help_message)
                .setPositiveButton(R.string.ok, (d, which) -> d.dismiss())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
