/*
 * Tests PlaceSearchActivity and PlacePickerMapActivity, which return the chosen place as a
 * SavedLocation in the place_selected_intent_key result extra. Geocoder look-ups are answered by
 * DeviceGeocoder, whose static list deviceIsAt fills along with the device position. Saved places
 * live in App's static store, which openSearch empties first. The map test feeds the picker's
 * result back into the search screen by hand.
 */
package com.melrivia.android.passengerrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.App;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.createtrip.PlacePickerMapActivity;
import com.melrivia.android.user_interface.placesearch.PlaceSearchActivity;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SavedLocation;
import unnamed.ToolbarBaseBinding;

/** Choosing a place by search, current location, a pin on the map, or among the saved places. */
@Config(shadows = DeviceGeocoder.class)
public class ChoosePlaceTest extends AppTestBase {

    /** The place search as the ride form opens it for the start of a ride. */
    private static PlaceSearchActivity openSearch() {
        // The store is static, so without this a place saved by an earlier test would show up as
        // extra rows.
        App.setSavedLocations(null); // none saved yet
        return launch(new Intent(RuntimeEnvironment.getApplication(), PlaceSearchActivity.class)
                .putExtra("place_search_hint_intent_key", "pick_up_location").putExtra("addressType", 0));
    }

    /**
     * Reads the place the screen put in its result intent before finishing.
     */
    private static SavedLocation chosen(Activity screen) {
        return shadowOf(screen).getResultIntent().getParcelableExtra("place_selected_intent_key");
    }

    /** Taps the search row that reads these words. */
    private static void tapRow(PlaceSearchActivity screen, String words) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Rows are matched by label text rather than position, and rows without a label_view are
        // passed over.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView label = row(list, i).findViewById(R.id.label_view);
            if (label != null && words.contentEquals(label.getText())) {
                label.performClick();
                return;
            }
        }
        // Reached only when no row's label matches the words.
        throw new AssertionError("no row reads " + words);
    }

    /** The device's position and the address the geocoder gives for it. */
    private static void deviceIsAt(double lat, double lng, String street, String city) {
        locationOn(lat, lng);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, street);
        address.setLocality(city);
        address.setAdminArea("Gauteng");
        // Replaces the list that every look-up returns, whatever position is asked.
        DeviceGeocoder.addresses = Collections.singletonList(address);
    }

    @Test
    public void aPlaceFoundBySearchIsReturnedWithItsPosition() {
        PlaceSearchActivity screen = openSearch();
        row(placesFound(screen, "Sandton"), 0).findViewById(R.id.linear_layout_container).performClick();
        waitFor("the place", screen::isFinishing);
        SavedLocation place = chosen(screen);
        assertEquals("Sandton City", place.getAddress());
        assertEquals(-26.1076, place.getLatLng().latitude, 1e-6);
        assertEquals(28.0567, place.getLatLng().longitude, 1e-6);
    }

    @Test
    public void aPlaceSavedAsHomeIsOfferedNextTimeAndCanBeRemoved() {
        PlaceSearchActivity screen = openSearch();
        // On a search row, button_delete opens the save dialog rather than removing anything.
        row(placesFound(screen, "Rosebank"), 0).findViewById(R.id.button_delete).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.fragment_placeholder_frame).performClick(); // home is chosen
        assertEquals(1, App.getSavedLocations().getItems().size());

        // A second search screen, opened without extras, lists the saved place first, titled with
        // the home string.
        PlaceSearchActivity again = launch(new Intent(RuntimeEnvironment.getApplication(), PlaceSearchActivity.class));
        RecyclerView list = again.findViewById(R.id.recyclerview);
        TextView title = row(list, 0).findViewById(R.id.text_search_item_title);
        assertEquals(again.getString(R.string.home), title.getText().toString());
        // Tapping that row's frame_layout_container removes the place and leaves the store empty.
        row(list, 0).findViewById(R.id.frame_layout_container).performClick();
        assertEquals(0, App.getSavedLocations().getItems().size());
    }

    @Test
    public void savingAPlaceAsOtherNeedsAName() {
        PlaceSearchActivity screen = openSearch();
        row(placesFound(screen, "Rosebank"), 0).findViewById(R.id.button_delete).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        // RL_other picks the other type, which needs a typed name; confirming without one shows
        // the toast and saves nothing.
        save.findViewById(R.id.RL_other).performClick();
        save.findViewById(R.id.fragment_placeholder_frame).performClick();
        assertEquals("Please enter your address type", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.getSavedLocations().getItems().size());
    }

    @Test
    public void theCurrentLocationIsReturnedWithItsAddress() {
        deviceIsAt(-26.1455, 28.0437, "Cradock Avenue", "Johannesburg");
        PlaceSearchActivity screen = openSearch();
        tapRow(screen, "Use my current location");
        waitFor("the place", screen::isFinishing);
        SavedLocation place = chosen(screen);
        // The address is the street line and the locality joined by a comma with no space; the
        // admin area set in deviceIsAt does not appear.
        assertEquals("Cradock Avenue,Johannesburg", place.getAddress());
        assertEquals(-26.1455, place.getLatLng().latitude, 1e-6);
    }

    @Test
    public void aPinOnTheMapIsReturnedThroughTheSearch() {
        deviceIsAt(-25.7402, 28.2117, "Government Avenue", "Pretoria");
        TestAccounts.loggedInPassenger();
        main(); // the home screen takes the phone's fix
        PlaceSearchActivity screen = openSearch();
        tapRow(screen, "Pick on the map");
        // "Pick on the map" starts PlacePickerMapActivity; its intent is kept so the result can be
        // paired with it later.
        Intent opened = nextStarted(screen);
        assertEquals(PlacePickerMapActivity.class.getName(), opened.getComponent().getClassName());
        PlacePickerMapActivity picker = launch(opened);
        ToolbarBaseBinding pin = binding(picker);
        // The pin's title fills only once the geocoder's address arrives, so the test waits for
        // the street before selecting.
        waitFor("the address under the pin", () -> pin.titleText.getText().toString().startsWith("Government Avenue"));
        pin.subtitleText.performClick(); // "select"
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to the search screen by hand, and the
        // search screen then sets its own result with the picked place.
        shadowOf(screen).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SavedLocation place = chosen(screen);
        assertNotNull(place);
        assertEquals(-25.7402, place.getLatLng().latitude, 1e-6);
    }

    @Test
    public void selectingBeforeTheMapHasFoundAnAddressSaysSo() {
        // With an empty answer no address is ever found, so select has nothing to return.
        DeviceGeocoder.addresses = Collections.emptyList();
        PlacePickerMapActivity picker = launch(new Intent(RuntimeEnvironment.getApplication(), PlacePickerMapActivity.class));
        ((ToolbarBaseBinding) binding(picker)).subtitleText.performClick();
        assertEquals(picker.getString(R.string.error_select_location), ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());
    }
}
