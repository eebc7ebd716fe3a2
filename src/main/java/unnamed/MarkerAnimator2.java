/*
 * Moves a map marker to a new position over one second, using a chosen LatLngInterpolator. A
 * single static animator is shared by all calls, so starting an animation cancels any running one,
 * even if it was moving a different marker.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerAnimator2 {

    private static Animator markerAnimator = null;

    private static LatLng interpolate(LatLngInterpolator interpolator, float fraction, LatLng a, LatLng b) {
        return interpolator.interpolate(fraction, a, b);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void animateMarker(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        TypeEvaluator<LatLng> typeEvaluator = (fraction, startValue, endValue) -> interpolate(latLngInterpolator, fraction, startValue, endValue);
        // Property.of binds "position" to the Marker's getPosition and setPosition by reflection.
        // Because only one target value is given, the animator starts from the marker's current
        // position.
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");
        if (markerAnimator != null && markerAnimator.isRunning()) {
            markerAnimator.cancel();
            markerAnimator = null;
        }
        markerAnimator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        markerAnimator.setDuration(1000);
        markerAnimator.start();
    }
}
