/*
 * Launches the mobile number form for a logged-in driver, types a number into its field and checks
 * that submitting finishes the activity.
 */
package com.melrivia.android.misc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.UpdateMobileNumberActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The mobile number form; its submit only closes the screen (the code sends nothing). */
public class UpdateMobileNumberTest extends AppTestBase {

    @Test
    public void submitClosesTheForm() {
        TestAccounts.loggedInDriver("Max");
        UpdateMobileNumberActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), UpdateMobileNumberActivity.class));
        ((EditText) form.findViewById(R.id.city_input)).setText("712345678");
        // isFinishing is read right after the click with no wait, so the close happens within the
        // click handling itself.
        form.findViewById(R.id.spinner_toolbar_submit_button).performClick();
        assertTrue(form.isFinishing());
    }
}
