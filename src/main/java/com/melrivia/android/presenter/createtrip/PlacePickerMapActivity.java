/*
 * Lets the user pick a place by panning a map, and hands that place back to the calling screen.
 * onCreate sets the subtitle from the addressType extra, asks for the map and builds the camera
 * listeners that onMapReady later registers. When the camera starts moving, frameContainer is
 * shown. When the camera settles, its target is reverse-geocoded, the result is stored in
 * selectedPlace and the container is hidden again. Tapping the subtitle returns selectedPlace with
 * RESULT_OK, and the locate button recenters on the device once location permission is held.
 */
package com.melrivia.android.presenter.createtrip;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.web_services.WebServiceHelper;

import unnamed.BaseActivity;
import unnamed.SavedLocation;
import unnamed.ToolbarBaseBinding;

public class PlacePickerMapActivity extends BaseActivity implements View.OnDragListener, OnMapReadyCallback {
    ToolbarBaseBinding binding;
    SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * Last real location the camera was sent to. It is set only from a non-zero current location,
     * and moveToMyLocation reuses it when its view lookup throws.
     */
    LatLng latLng;
    /**
     * Read only in onCreate: 0, 1 or 2 picks the home, work or other subtitle.
     */
    int addressType;
    /**
     * Null until a reverse-geocode finds something, and reset to null when one finds nothing;
     * onSelectClick will not finish while it is null.
     */
    SavedLocation selectedPlace;
    private GoogleMap.OnCameraIdleListener cameraIdleListener;
    GoogleMap.OnCameraMoveStartedListener cameraMoveStartListener;

    /**
     * Tries three routes in turn: click the hidden built-in button, else animate to
     * App.currentLocation at zoom 16, else show an error. A latitude or longitude of exactly 0
     * counts as no location. If the view lookup throws, for example because the fragment has no
     * view yet, the catch falls back to the last stored latLng, or to the error dialog when none
     * was ever stored.
     */
    private void moveToMyLocation() {
        try {
            // Locate the map's built-in my-location button
            View mapView = (View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent();
            View locationButton = mapView.findViewById(Integer.parseInt("2"));
            if (locationButton != null) {
                locationButton.callOnClick();
            } else if (App.currentLocation != null && App.currentLocation.getLatitude() != 0 && App.currentLocation.getLongitude() != 0) {
                latLng = new LatLng(App.currentLocation.getLatitude(), App.currentLocation.getLongitude());
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, 16);
                googleMap.animateCamera(cu);
            } else {
                showErrorDialog(getString(R.string.error_location_not_available));
            }
        } catch (Exception e) {
            if (latLng != null) {
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, 16);
                googleMap.animateCamera(cu);
            } else {
                showErrorDialog(getString(R.string.error_location_not_available));
            }
        }
    }

    /**
     * Animates to the given location at zoom 16. It uses WebServiceHelper.defaultLatLng instead
     * when the location is null or has a zero latitude or longitude, and only the first case
     * updates latLng. Exceptions are only logged.
     */
    private void moveCameraTo(Location curLocation) {
        try {
            if (curLocation != null && curLocation.getLatitude() != 0 && curLocation.getLongitude() != 0) {
                latLng = new LatLng(curLocation.getLatitude(), curLocation.getLongitude());
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, 16);
                googleMap.animateCamera(cu);
            } else {
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(WebServiceHelper.defaultLatLng, 16);
                googleMap.animateCamera(cu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_placepickermap);

        setupToolbar(getString(R.string.title_choose_location), Gravity.CENTER);
        // A missing extra reads as 0 and so gets the home subtitle; any value other than 0, 1 or 2
        // leaves the layout's own text.
        addressType = getIntent().getIntExtra("addressType", 0);
        if (addressType == 0)
            binding.subtitleText.setText(getString(R.string.subtitle_pick_home));
        else if (addressType == 1)
            binding.subtitleText.setText(getString(R.string.subtitle_pick_work));
        else if (addressType == 2)
            binding.subtitleText.setText(getString(R.string.subtitle_pick_other));

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);

        setupCameraListeners();

        // The subtitle serves as the confirm control, and the share button recenters on the user.
        binding.subtitleText.setOnClickListener(this::onSelectClick);
        binding.shareButton.setOnClickListener(this::onLocateClick);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returning false declines the drag, so no further drag events are handled here.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        this.googleMap.setOnCameraIdleListener(cameraIdleListener);
        this.googleMap.setOnCameraMoveStartedListener(cameraMoveStartListener);
        // Without fine or coarse location permission the method stops here. The listeners are
        // already attached, but the camera does not move, no style is applied and the my-location
        // layer stays off. Holding either one of the two permissions is enough to continue.
        if (ActivityCompat.checkSelfPermission(PlacePickerMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(PlacePickerMapActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        moveCameraTo(App.currentLocation);
        setMapStyle(this.googleMap);
        // Turning this on creates the built-in my-location button. It is hidden below but still
        // used by moveToMyLocation through callOnClick.
        this.googleMap.setMyLocationEnabled(true);

        // Locate the map's built-in my-location button and hide it
        try {
            // Same lookup as in moveToMyLocation; if it fails, the button simply stays visible and
            // the error is logged.
            View mapView = (View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent();
            View locationButton = mapView.findViewById(Integer.parseInt("2"));
            if (locationButton != null) {
                locationButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupCameraListeners() {
        // The move reason is ignored, so both user gestures and the code's own animateCamera calls
        // show the container.
        cameraMoveStartListener = reason -> showCenterMarker();
        // Each time the camera comes to rest, including after the first animation, the new center
        // is looked up.
        cameraIdleListener = () -> reverseGeocodeCenter();
    }

    private void onSelectClick(View v) {
        if (selectedPlace != null) {
            Intent intent = new Intent();
            intent.putExtra("place_selected_intent_key", selectedPlace);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showMessage(getString(R.string.error_select_location));
        }
    }

    private void onLocateClick(View v) {
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // 1523 is the request code that comes back with the permission result.
        if (hasPermissions(currentActivity, permission))
            moveToMyLocation();
        else ActivityCompat.requestPermissions(this, permission, 1523);
    }

    private void reverseGeocodeCenter() {
        // The result goes to showSelectedPlace, which also handles null.
        getPlaceFromLatLng(googleMap.getCameraPosition().target,
                place -> showSelectedPlace(place)
        );
    }

    private void showSelectedPlace(SavedLocation place) {
        selectedPlace = place;
        if (selectedPlace != null) {
            // The title shows the address and the city joined by a comma with no space.
            binding.titleText.setText(selectedPlace.getAddress() + "," + selectedPlace.getCity());
        } else {
            showErrorDialog(getString(R.string.error_place_not_found));
            binding.titleText.setText("");
        }

        // Hidden after either outcome, which undoes showCenterMarker until the next camera move.
        binding.frameContainer.setVisibility(View.GONE);
    }

    private void showCenterMarker() {
        binding.frameContainer.setVisibility(View.VISIBLE);
    }
}
