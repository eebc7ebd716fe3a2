/*
 * Moves a Google Maps marker smoothly to a new position over three seconds while keeping the
 * camera centred on it. animateMarkerTo drives a ValueAnimator from 0 to 1. On each frame it uses
 * LinearLatLngInterpolator to place the marker and the camera, and computeRotation to turn the
 * marker from its start towards its destination.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerAnimator {

    //method to calculate the marker's rotation based on previous and current latlng
    public static float computeRotation(LatLng start, LatLng end) {
        // dX is the latitude difference and dL the longitude difference, both made positive; the
        // branches below restore the direction. The result is in degrees clockwise from north:
        // from (0,0) to (1,1) gives atan(1/1) = 45, and from (1,0) to (0,1) gives 90 - 45 + 90 =
        // 135.
        double dX = Math.abs(start.latitude - end.latitude);
        double dL = Math.abs(start.longitude - end.longitude);

        // Equal latitudes make dL / dX infinite, so atan gives 90 degrees; identical points give
        // 0/0, a NaN that carries through every branch.
        if (start.latitude < end.latitude && start.longitude < end.longitude)
            return (float) Math.toDegrees(Math.atan(dL / dX));
        else if (start.latitude >= end.latitude && start.longitude < end.longitude)
            return (float) (90 - Math.toDegrees(Math.atan(dL / dX)) + 90);
        else if (start.latitude >= end.latitude && start.longitude >= end.longitude)
            return (float) (Math.toDegrees(Math.atan(dL / dX)) + 180);
        else if (start.latitude < end.latitude && start.longitude >= end.longitude)
            return (float) (90 - Math.toDegrees(Math.atan(dL / dX)) + 270);
        return -1;
    }

    //method to animate the marker to the final position while the camera follows it
    public static void animateMarkerTo(LatLng finalPosition,Marker marker,GoogleMap map){
        // With a null marker nothing is animated.
        if(marker != null) {
            final LatLng startPosition = marker.getPosition();
            marker.getRotation();
            final LatLngInterpolator interpolator = new LatLngInterpolator.LinearLatLngInterpolator();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            // Runs for 3000 ms on a linear time curve, so the fraction grows evenly and the marker
            // moves at a steady pace.
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // An exception in a frame is swallowed, so that frame is skipped and the
                    // animation goes on.
                    try {
                        float v = valueAnimator.getAnimatedFraction();
                        LatLng newPosition = interpolator.interpolate(v, startPosition, finalPosition);
                        marker.setPosition(newPosition);
                        // moveCamera jumps without an animation of its own, and the fixed zoom of
                        // 15.5 is applied again on every frame.
                        map.moveCamera(CameraUpdateFactory
                                .newCameraPosition
                                        (new CameraPosition.Builder()
                                                .target(newPosition)
                                                .zoom(15.5f)
                                                .build()));
                        // The bearing depends only on the start and final positions, so it is the
                        // same on every frame.
                        float bearing = computeRotation(startPosition, finalPosition);
                        // NaN comes from a start equal to the final position; the marker then
                        // keeps its current rotation.
                        if (!Float.isNaN(bearing)) {
                            marker.setRotation(bearing);
                        }
                    }catch (Exception ex){
                    }
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });

            valueAnimator.start();
        }

    }

    interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearLatLngInterpolator implements LatLngInterpolator {

            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;

                // take the shorter way across the antimeridian
                if (Math.abs(lngDelta) > 180) {
                    // Brings the delta into the range -180 to 180: from 170 to -170 the delta of
                    // -340 becomes 20, so at fraction 0.5 the longitude is 180 instead of 0.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }
}
