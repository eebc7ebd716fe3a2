package com.melrivia.android.misc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melrivia.android.R;
import com.melrivia.android.user_interface.activities.MainActivity;

import org.robolectric.Robolectric;

import unnamed.IconOptionAdapter;

/** Set-up for the drawer jobs: the main screen of the logged-in user, and a tap on one of its drawer entries. */
final class Drawer {

    private Drawer() {
    }

    /** The main screen, started the way the splash starts it for a logged-in user. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the drawer entry with this label and returns what the content frame then shows. */
    static Fragment open(MainActivity main, int label) {
        ListView list = main.findViewById(R.id.listViewDrawer);
        int position = ((IconOptionAdapter) list.getAdapter()).findPosition(label);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }
}
