/*
 * Lets the user pick a place and sends it back to the calling activity as a SavedLocation extra.
 * The place can come from saved places kept in App, from Places SDK autocomplete predictions, from
 * the device location, or from a map picker. Each text change sends an autocomplete request. Its
 * predictions are merged on a background AsyncTask with the saved places whose address or region
 * contain the query, and the merged list goes into a new RecyclerView adapter. results and
 * savedPlaces are shared by that task, the adapters and the saved-place editing code, and
 * loadSavedPlaces rebuilds both from App.
 */
package com.melrivia.android.user_interface.placesearch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.presenter.createtrip.PlacePickerMapActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.AddressType;
import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.LocationHelper;
import unnamed.LocationHolder;
import unnamed.PlaceSearchAdapter;
import unnamed.SavedLocation;
import unnamed.SavedLocationsHolder;

/**
 * Search screen that finishes with RESULT_OK and the chosen place, or forwards the map picker's
 * result unchanged.
 */
public class PlaceSearchActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Adapter for the {@link RecyclerView} containing the search results.
     */
    private PlaceSearchAdapter adapter;

    /**
     * The {@link RecyclerView} showing the search results.
     */
    private RecyclerView recyclerView;

    /**
     * The button that closes the search screen.
     */
    private ImageView clearButton;

    /**
     * Search EditText field.
     */
    private EditText searchField;
    /**
     * Made visible by the text watcher once the field has text, and hidden again by showResults; a
     * click on it empties the search field.
     */
    private FrameLayout loadingLayout;

    /**
     * Rows given to the current adapter: matching saved places followed by predictions during a
     * search, otherwise every saved place. It is reassigned rather than cleared, so an adapter
     * built earlier keeps its own list.
     */
    private ArrayList<SavedLocation> results = new ArrayList<>();
    /**
     * Local copy of App's saved locations; the search task filters it and removeSavedPlace writes
     * it back to App.
     */
    private ArrayList<SavedLocation> savedPlaces = new ArrayList<>();
    /**
     * Built on the first showPlaceDialog call and reused afterwards, so its listeners are created
     * only once.
     */
    private AlertDialog dialog;
    // place currently shown in the dialog
    private SavedLocation dialogPlace;
    /**
     * Set true when a non-empty query is searched and false when the query is empty; the
     * background task reads it and produces no search list once it is false.
     */
    private boolean searching = false;
    /**
     * Kept so later showPlaceDialog calls can update the address text without inflating the layout
     * again.
     */
    private View dialogView;
    String[] locationPermissions;
    // LOCATION, GPS
    {
        // Both fine and coarse location are checked and requested together by requestLocation.
        locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }




    /**
     * Click listener for the back button.
     */
    private void onBackClick(View view) {
        // Closes the screen with no result set by this method.
        finish();
    }


    /**
     * Click listener for the clear button.
     */
    private void onClearClick(View view) {
        // Emptying the field fires the text watcher, which in turn runs a search with an empty
        // query.
        searchField.setText("");
    }

    /**
     * Fetches the coordinates of the given place, sets them on it and returns the place as the result.
     */
    private void fetchPlaceDetails(final SavedLocation selectedPlace) {

        // Create a FetchPlaceRequest with the list of fields that need to be fetched.
        final FetchPlaceRequest request =
                FetchPlaceRequest.newInstance(
                        selectedPlace.getPlaceName(),
                        Arrays.asList(
                                Place.Field.ID,
                                Place.Field.LAT_LNG));

        // The place name is used as the Places ID here, because searchSavedAndPredictions stores
        // each prediction's place ID in that field; only the ID and coordinates are requested.
        Places.createClient(this).fetchPlace(request)
                .addOnSuccessListener(res -> onPlaceFetched(selectedPlace, res))
                .addOnFailureListener(exception -> onPlaceFetchFailed(selectedPlace, exception));

    }

    /**
     * A failed lookup still ends the screen: the place is returned without the coordinates it
     * would otherwise get.
     */
    private void onPlaceFetchFailed(SavedLocation selectedPlace, Exception exception) {
        if (exception instanceof ApiException) {
            final ApiException e = (ApiException) exception;
            int code = e.getStatusCode();
            Log.e("PlaceSearchActivity", "Place not found: " + e.getMessage());
        }
        returnPlace(selectedPlace);
    }

    private void onPlaceFetched(SavedLocation selectedPlace, FetchPlaceResponse response) {
        // Copies the fetched coordinates onto the same object that is then put into the result
        // intent.
        selectedPlace.setLatLng(response.getPlace().getLatLng());
        returnPlace(selectedPlace);
    }

    private void returnPlace(SavedLocation selectedPlace) {
        Intent i = new Intent();
        // Callers read the chosen place under this key.
        i.putExtra("place_selected_intent_key", selectedPlace);

        // The result must be set before finish for the caller to receive it.
        setResult(Activity.RESULT_OK, i);
        finish();
    }
    /**
     * Search for places matching the given query.
     */
    private void searchPlaces(CharSequence constraint) {

        // Runs on every text change, including when the field becomes empty.
        Log.i("PlaceSearchActivity", "Starting autocomplete query for: " + constraint);

        // Create a new request using the query.
        final FindAutocompletePredictionsRequest request =
                FindAutocompletePredictionsRequest.builder()
                        .setCountry("ZA")
                        .setQuery(constraint.toString())
                        .build();
        // A new client is created per query; a success hands the query along so the merged list is
        // filtered against the same text that produced the predictions.
        Places.createClient(this).findAutocompletePredictions(request)
                .addOnSuccessListener(response -> onPredictionsReceived(constraint, response))
                .addOnFailureListener(PlaceSearchActivity::logPredictionError);
    }

    /**
     * Copies the response's predictions into an ArrayList, the type searchSavedAndPredictions
     * takes.
     */
    private void onPredictionsReceived(CharSequence constraint, FindAutocompletePredictionsResponse response) {
        final ArrayList<AutocompletePrediction> temp = new ArrayList<>();
        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            temp.add(prediction);
        }
        searchSavedAndPredictions(constraint.toString(), temp);
    }

    /**
     * Only ApiException status codes are logged; other failures pass silently and the list stays
     * as it was.
     */
    private static void logPredictionError(Exception e) {
        if (e instanceof ApiException) {
            final ApiException e1 = (ApiException) e;
            Log.e("PlaceSearchActivity", "Place not found: " + e1.getStatusCode());
        }
    }
    /**
     * Setup text fields and {@link RecyclerView}.
     */
    private void setupViews() {
        // find views
       recyclerView = findViewById(R.id.recyclerview);
        searchField = findViewById(R.id.edittext);
        clearButton = findViewById(R.id.imageview_clear);
        // Asks the input method to show the keyboard for the search field as the screen is set up.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
        // frame that clears the search text
        loadingLayout = findViewById(R.id.loading_layout);
        // Clicking the frame empties the field, which triggers a new empty search that reloads
        // saved places.
        loadingLayout.setOnClickListener(this::onClearClick);
        // setup RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The divider follows the layout manager's vertical orientation so rows get horizontal
        // separators.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());

        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(layoutManager);

        // setup text watcher
        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear frame is shown once there is text; showResults hides it again
                // whenever the list is refreshed.
                if (s.length() > 0) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit issues a fresh autocomplete request.
                searchPlaces(s.toString());
            }
        });

        // The clear button closes the screen through onBackClick rather than emptying the field.
        clearButton.setOnClickListener(this::onBackClick);
    }

    LocationHelper locationHelper;

    private void requestLocation() {
        {
            // With permission granted, a LocationHelper is created with the listener below;
            // otherwise permissions are requested and nothing else happens here.
            if (hasPermissions(currentActivity, locationPermissions)) {
                locationHelper = new LocationHelper(PlaceSearchActivity.this, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Stops a late location update from acting on a screen that is already
                        // closing.
                        if (isFinishing()) {
                            return;
                        }
                        Log.d("mytag", "Location Changed : " + location);
                        if (location != null) {

                            // The fix is stored app-wide and posted on the default EventBus before
                            // it is converted into a place.
                            App.currentLocation = location;
                            EventBus.getDefault().post(new LocationHolder(location));
                            final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Converts the coordinates into a SavedLocation; the callback below
                            // either returns it as the result or shows an error.
                            getPlaceFromLatLng(latLng, this::onPlaceResolved);
                        } else {
                            // A null location shows an error dialog and leaves the screen open.
                            showErrorDialog(getString(R.string.error_location_unknown));
                        }
                    }

                    private void onPlaceResolved(SavedLocation location) {
                        if (location != null) {
                            returnPlace(location);
                        } else {
                            showErrorDialog(getString(R.string.error_place_not_found));
                        }
                    }
                });
                // Returning here keeps the permission request below from running once permission
                // is already held.
                return;
            }
            // The permission request is made under request code 1523.
            ActivityCompat.requestPermissions(PlaceSearchActivity.this, locationPermissions, 1523);
        }
    }

    /**
     * Called after each adapter swap so the list shows and the frame shown during typing is
     * hidden.
     */
    public void showResults() {
        recyclerView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("PlaceSearchActivity", "onConnectionFailed:" + connectionResult.getErrorMessage());
    }

    public void showPlaceDialog(SavedLocation location) {
        // Stored in a field because the dialog's listeners are built once and must act on the
        // place passed to the latest call.
        dialogPlace = location;
        if (dialog == null) {
            // Inflation and listener wiring happen only on the first call; later calls reuse the
            // same view, so the row selection and typed label carry over between shows.
            dialogView = LayoutInflater.from(PlaceSearchActivity.this).inflate(R.layout.dialog_place, null);
            final FrameLayout image_close = dialogView.findViewById(R.id.image_close);
            final FrameLayout fragment_placeholder_frame = dialogView.findViewById(R.id.fragment_placeholder_frame);
            RelativeLayout RL_home = dialogView.findViewById(R.id.RL_home);
            RelativeLayout RL_work = dialogView.findViewById(R.id.RL_work);
            RelativeLayout RL_other = dialogView.findViewById(R.id.RL_other);

            ImageView home_img = dialogView.findViewById(R.id.home_img);
            ImageView home_work = dialogView.findViewById(R.id.home_work);
            ImageView home_other = dialogView.findViewById(R.id.home_other);
            // ic_location_1 marks the chosen row and ic_location_2 the others; Home starts chosen.
            home_img.setImageResource(R.drawable.ic_location_1);
            home_work.setImageResource(R.drawable.ic_location_2);
            home_other.setImageResource(R.drawable.ic_location_2);

            home_img.setSelected(true);

            EditText et_type = dialogView.findViewById(R.id.et_type);

            // this is set the view from XML inside AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);

            home_img.setImageResource(R.drawable.ic_location_1);
            home_work.setImageResource(R.drawable.ic_location_2);
            home_other.setImageResource(R.drawable.ic_location_2);
            home_img.setSelected(true);

            // finally creating the alert dialog
            dialog = builder.create();
            // Close only dismisses; nothing is saved.
            image_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            fragment_placeholder_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label comes from the selected row: Home or Work use string resources,
                    // and Other uses the typed text, which must be non-blank or a toast is shown
                    // and nothing is saved.
                    if (home_img.isSelected()) {
                        dialogPlace.setAddress(getString(R.string.home));
                    } else if (home_work.isSelected()) {
                        dialogPlace.setAddress(getString(R.string.work));
                    } else if (home_other.isSelected()) {
                        if (et_type.getText().toString().trim().length() == 0) {
                            Toast.makeText(PlaceSearchActivity.this, "Please enter your address type", Toast.LENGTH_LONG).show();
                            return;
                        }
                        dialogPlace.setAddress(et_type.getText().toString());
                    }
                    // The place is marked favorite and appended to App's saved list, which is then
                    // written back through App.setSavedLocations.
                    dialogPlace.setFavorite(true);

                    SavedLocationsHolder savedLocationsHolder = App.getSavedLocations();
                    List<SavedLocation> list = savedLocationsHolder.getItems();
                    list.add(dialogPlace);
                    savedLocationsHolder.setItems(list);
                    App.setSavedLocations(savedLocationsHolder);
                    // Rebuilds the local lists and the adapter from App so the new saved place
                    // appears at once.
                    loadSavedPlaces();
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();


                }
            });

            // Each row listener selects its own row, deselects the other two and moves
            // ic_location_1 onto it; only Other shows the text field and opens the keyboard.
            RL_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlaceSearchActivity.this.hideKeyboard();
                    home_img.setSelected(true);
                    home_work.setSelected(false);
                    home_other.setSelected(false);
                    et_type.setVisibility(View.GONE);

                    home_img.setImageResource(R.drawable.ic_location_1);
                    home_work.setImageResource(R.drawable.ic_location_2);
                    home_other.setImageResource(R.drawable.ic_location_2);
                }
            });
            RL_work.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlaceSearchActivity.this.hideKeyboard();
                    home_work.setSelected(true);
                    home_img.setSelected(false);
                    home_other.setSelected(false);
                    et_type.setVisibility(View.GONE);

                    home_work.setImageResource(R.drawable.ic_location_1);
                    home_img.setImageResource(R.drawable.ic_location_2);
                    home_other.setImageResource(R.drawable.ic_location_2);
                }
            });
            RL_other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlaceSearchActivity.this.hideKeyboard();
                    home_other.setSelected(true);
                    home_img.setSelected(false);
                    home_work.setSelected(false);
                    et_type.setVisibility(View.VISIBLE);
                    et_type.requestFocus();
                    ActivityNavigator.showKeyboard(et_type);

                    home_other.setImageResource(R.drawable.ic_location_1);
                    home_img.setImageResource(R.drawable.ic_location_2);
                    home_work.setImageResource(R.drawable.ic_location_2);
                }
            });
        }
        // Updated on every call so the reused dialog shows the current place's region.
        TextView tv_detailed_address = dialogView.findViewById(R.id.tv_detailed_address);
        tv_detailed_address.setText(location.getRegion());
        dialog.show();

    }


    /**
     * The local list minus the place becomes App's saved list, and loadSavedPlaces then builds
     * fresh lists and a new adapter from it.
     */
    private void removeSavedPlace(SavedLocation place) {
        savedPlaces.remove(place);
        SavedLocationsHolder savedLocationsHolder = App.getSavedLocations();
        savedLocationsHolder.setItems(savedPlaces);
        App.setSavedLocations(savedLocationsHolder);
        loadSavedPlaces();
        adapter.notifyDataSetChanged();
    }


    public void setAdapter(PlaceSearchAdapter newAdapter) {
        // The RecyclerView shows whatever adapter is passed here; the newAdapter field is not
        // stored by this method.
        recyclerView.setAdapter(newAdapter);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public void onToolbarBack() {
    }

    /**
     * An empty query skips the background task and shows every saved place; a non-empty one builds
     * the merged list off the main thread.
     */
    public void searchSavedAndPredictions(String query, ArrayList<AutocompletePrediction> temp) {
        if (query.length() > 0) {
            searching = true;
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    // If there are no predictions, or searching was turned off meanwhile, the task
                    // returns false and onPostExecute shows all saved places instead.
                    if (temp != null && temp.size() > 0 && searching) {
                        results = new ArrayList<>();
                        for (SavedLocation customAddress : savedPlaces) {
                            // Saved places match case-insensitively on address or region; for
                            // example query "park" matches a saved place with region "12 Park Rd"
                            // even if its address is "Home".
                            if (customAddress.getAddress().toLowerCase().contains(query.toLowerCase())
                                    || customAddress.getRegion().toLowerCase().contains(query.toLowerCase())) {
                                results.add(customAddress);
                            }
                        }
                        for (AutocompletePrediction prediction : temp) {
                            // Each prediction becomes a SavedLocation holding its place ID as
                            // name, primary text as address, secondary text as city and full text
                            // as region, with no coordinates yet.
                            SavedLocation place = new SavedLocation();
                            place.setPlaceName(prediction.getPlaceId());
                            place.setAddress(prediction.getPrimaryText(null) + "");
                            place.setCity(prediction.getSecondaryText(null) + "");
                            place.setRegion(prediction.getFullText(null) + "");
                            place.setRegion(prediction.getFullText(null) + "");
                            place.setAddressTypeId(R.drawable.ic_place_other);
                            // Predictions are given the OTHER address type order and icon.
                            place.setSortOrder(AddressType.OTHER.getValue());

                            results.add(place);

                        }
                        // With true, onPostExecute builds a new adapter over results; saved
                        // matches come first, then predictions in response order.
                        return true;
                    } else {
                        return false;
                    }
                }


                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    // onPostExecute runs on the main thread, so the adapter swap and view changes
                    // happen there.
                    handleResult(aBoolean);
                }

                private void handleResult(Boolean aBoolean) {
                    if (aBoolean) {
                        // The adapter's callbacks are wired the same way as in loadSavedPlaces:
                        // edit fetches coordinates and returns, delete opens the save dialog,
                        // select removes the saved place.
                        adapter = new PlaceSearchAdapter(results, PlaceSearchActivity.this) {
                            @Override
                            public void onPickOnMap() {

                                openPlacePicker();


                            }

                            @Override
                            public void onItemEdit(SavedLocation place) {
                                fetchPlaceDetails(place);
                            }

                            @Override
                            public void onUseCurrentLocation() {

                                requestLocation();
                            }

                            @Override
                            public void onItemDelete(SavedLocation place) {

                                showPlaceDialog(place);
                            }

                            @Override
                            public void onItemSelect(SavedLocation place) {

                                removeSavedPlace(place);

                            }
                        };
                        setAdapter(adapter);
                        PlaceSearchActivity.this.showResults();
                    } else {
                        // With no predictions the full saved list is shown, not a filtered one.
                        loadSavedPlaces();

                    }
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }
            }.execute();

        } else {
            // Turns searching off so a task that is still running produces no search list.
            searching = false;
            loadSavedPlaces();
        }

    }

    public void loadSavedPlaces() {
        // Both lists are new objects, so earlier adapters and App's holder keep their old lists.
        results = new ArrayList<>();
        savedPlaces = new ArrayList<>();


        for (SavedLocation place : App.getSavedLocations().getItems()) {
            savedPlaces.add(place);
            results.add(place);
        }


        // A new adapter is created on every reload rather than notifying the old one.
        adapter = new PlaceSearchAdapter(results, PlaceSearchActivity.this) {
            @Override
            public void onPickOnMap() {
                openPlacePicker();
            }

            @Override
            public void onItemEdit(SavedLocation place) {
                fetchPlaceDetails(place);

            }

            @Override
            public void onUseCurrentLocation() {

                requestLocation();

            }

            @Override
            public void onItemDelete(SavedLocation place) {

                showPlaceDialog(place);
            }

            @Override
            public void onItemSelect(SavedLocation place) {

                removeSavedPlace(place);

            }

        };
        setAdapter(adapter);
        // Showing results also hides the frame made visible while typing.
        PlaceSearchActivity.this.showResults();
    }

    public void openPlacePicker() {
        {
            Intent i = new Intent(PlaceSearchActivity.this, PlacePickerMapActivity.class);
            // The addressType from this screen's intent is passed on to the picker, with 0 when
            // none was given.
            i.putExtra("place_search_hint_intent_key", "pick_up_location");
            i.putExtra("addressType", getIntent().getIntExtra("addressType", 0));
            // Request code 1212 is what onActivityResult matches to forward the picker's choice.
            startActivityForResult(i, 1212);
        }
    }

    /**
     * Reads focus from the dialog's window, so it needs showPlaceDialog to have built the dialog;
     * in this class it is called only from the dialog's row listeners.
     */
    public void hideKeyboard() {
// Check if a view has focus:
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick from the map is passed straight back as this screen's result, and then
        // the screen closes; other results are ignored.
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupViews looks up its views.
        setContentView(R.layout.activity_place_search);

        // Places must be initialized before any Places.createClient call in the search or fetch
        // paths.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));

        setupViews();
        searching = false;
        // Fills the list with saved places before any text is typed; this needs recyclerView from
        // setupViews.
        loadSavedPlaces();
        onToolbarBack();
        // Types 0, 1 and 2 pick a hint, with 0 as the default; any other value keeps the layout's
        // own hint.
        int addressType = getIntent().getIntExtra("addressType", 0);
        if (addressType == 0) {
            searchField.setHint(getString(R.string.hint_search_addesss));
        } else if (addressType == 1) {
            searchField.setHint(getString(R.string.hint_search_places_tripcreate));

        } else if (addressType == 2) {
            searchField.setHint(getString(R.string.hint_search_addesss_new));
        }
    }


    @Override
    public void onDestroy() {
        // Hides the keyboard before the activity is torn down.
        ActivityNavigator.hideKeyboard(this);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar home button, closes the screen.
        finish();
        return true;
    }



}
