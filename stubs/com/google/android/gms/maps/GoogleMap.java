// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK). Nothing is rendered: markers,
// the camera position and the listeners are kept in memory. Camera moves take
// effect at once; the move-started, finish and idle callbacks follow on the main thread, as on a map
// whose animation ends straight away.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM);
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;
    private CancelableCallback pendingCallback;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        cancelPending();
        cameraPosition = update.apply(cameraPosition, viewWidth(), viewHeight(), density());
        notifyMove(null);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cancelPending();
        cameraPosition = update.apply(cameraPosition, viewWidth(), viewHeight(), density());
        pendingCallback = callback;
        notifyMove(callback);
    }

    private void cancelPending() {
        CancelableCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void notifyMove(final CancelableCallback callback) {
        final OnCameraMoveStartedListener started = onCameraMoveStartedListener;
        if (started != null) {
            started.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        handler.post(() -> {
            if (callback != null) {
                if (pendingCallback != callback) {
                    return; // cancelled by a later move, which reports idle itself
                }
                pendingCallback = null;
                callback.onFinish();
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public final Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> markers.remove(holder[0]));
        markers.add(holder[0]);
        return holder[0];
    }

    /**
     * The line is neither kept nor drawn, unlike on the real map, which shows it until it is
     * removed or the map is cleared.
     */
    public final Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    /** Removes every marker. */
    public final void clear() {
        // The real clear also removes lines, shapes and overlays; here only markers are held.
        markers.clear();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * As on the real map, turning the my-location layer on needs a location permission.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        Context context = fragment.getContext();
        // Past this check the setting is ignored, and no location layer or button appears, unlike
        // on the real map.
        if (enabled && context != null
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    /**
     * Returns false when the JSON is not a style array.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        // This only parses the JSON as an array and keeps nothing; the real map applies the style
        // to what it draws.
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException | NullPointerException e) {
                return false;
            }
        }
        return true;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.onCameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    /** Stand-in only: the markers now on the map, for tests to read. */
    public final List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    private float density() {
        Context context = fragment.getContext();
        return context != null ? context.getResources().getDisplayMetrics().density : 1f;
    }

    private int viewWidth() {
        View view = fragment.getView();
        if (view != null && view.getWidth() > 0) {
            return view.getWidth();
        }
        return screen().widthPixels;
    }

    private int viewHeight() {
        View view = fragment.getView();
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        return screen().heightPixels;
    }

    private DisplayMetrics screen() {
        Context context = fragment.getContext();
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        // With no context the view is taken as 1080 by 1920 pixels at density 1, so camera updates
        // that need a view size still give a result.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = 1080;
        metrics.heightPixels = 1920;
        return metrics;
    }
}
