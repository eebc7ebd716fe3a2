/*
 * Map helpers used by a fragment: time formatting, marker animation, route drawing and a
 * time-to-ride calculation. animateMarker moves a marker to a new location over 300 ms while
 * turning it toward the location's bearing along the shorter arc chosen by shortestRotationSign.
 * drawRoute clears the map, builds waypoints from start, break points and end, and runs a driving
 * Routing request. Its success callback removes the polylines in routePolylines, clears the map
 * again, animates each route through MapAnimator, fits the camera and adds start and end markers.
 * formatRideTime and getMillisUntilRide both parse hour-and-minute clock strings.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.melrivia.android.R;
import com.melrivia.android.models.BreakPoint;
import com.melrivia.android.utilities.MapAnimator;
import com.melrivia.android.utilities.route.AbstractRouting;
import com.melrivia.android.utilities.route.Route;
import com.melrivia.android.utilities.route.RouteException;
import com.melrivia.android.utilities.route.Routing;
import com.melrivia.android.utilities.route.RoutingListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MapRouteController extends BaseFragment {

    /**
     * Reset to an empty list each time a route is requested, and reset again after its entries are
     * removed on each routing success.
     */
    List<Polyline> routePolylines = new ArrayList<>();

    /**
     * Returns 0 when the angles are equal, -1 when the shorter turn from alpha1 to alpha2 decreases
     * the angle, and 1 otherwise. For example, 10 to 350 gives 340, so -1; 350 to 10 gives -340, so 1.
     */
    private float shortestRotationSign(float alpha1, float alpha2) {
        float rotation = alpha2 - alpha1;

        if (Math.abs(rotation) == 0) {
            return 0;
        } else if (rotation > 180 || (rotation < 0 && rotation > -180)) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Parses an H:mm time and picks AM or PM from the hour, but keeps the 24-hour HH:mm digits.
     * For example, 9:05 gives the label then 09:05 AM, and 14:30 gives the label then 14:30 PM. If
     * parsing fails, only the label is returned.
     */
    public String formatRideTime(String time) {

        SimpleDateFormat displayFormat = new SimpleDateFormat("H:mm");

        Date date = null;
        try {
            date = displayFormat.parse(time);

            String period = null;
            // The hour is re-read from the text before the first colon, so 12 and later become PM
            // and 0 to 11 become AM.
            if (Integer.parseInt(time.split(":")[0]) >= 12) {
                period = "PM";

            } else if (Integer.parseInt(time.split(":")[0]) < 12) {

                period = "AM";

            }
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
            return getString(R.string.last_updated_time) + " " + parseFormat.format(date) + " " + period;


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return getString(R.string.last_updated_time);
    }


    /**
     * A null marker is ignored. Otherwise the animation captures the marker's current position and
     * rotation as fixed start values.
     */
    public void animateMarker(final Location destination, final Marker marker) {
        if (marker != null) {
            final LatLng startPosition = marker.getPosition();

            final float startRotation = marker.getRotation();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();

            final float noRot = 180;
            // tempRot and deltaRot fold the difference into the range 0 to 180. For example, start
            // 350 and bearing 10 give tempRot 340 and deltaRot 180 minus 160, which is 20, and
            // shortestRotationSign returns 1.
            float tempRot = Math.abs(startRotation - destination.getBearing());
            float deltaRot = noRot - Math.abs(tempRot - noRot);
            float ccw = shortestRotationSign(startRotation, destination.getBearing());

            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    try {
                        if (marker == null) {
                            return;
                        }
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, new LatLng(destination.getLatitude(), destination.getLongitude()));

                        // Rotation grows linearly with the fraction and is never wrapped, so the
                        // 350-to-10 case ends at 370, which points the same way as 10.
                        float deltaRot2 = v * ccw * deltaRot;
                        float rot = startRotation + deltaRot2;

                        marker.setRotation(rot);
                        marker.setPosition(newPosition);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
            // Animating from 0 to 1 lets getAnimatedFraction serve directly as the interpolation
            // fraction.
            valueAnimator.setFloatValues(0, 1);
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }


    /**
     * Returns at once when start or end is null, so nothing is cleared and no route is requested.
     */
    public void drawRoute(final LatLng start, final LatLng end, final String pickUpPoint, final String dropPoint, final LatLng zoomGrid, final GoogleMap map, ArrayList<BreakPoint> breakPoints) {

        if (start == null || end == null)
            return;

        try {


            ArrayList<LatLng> waypoints = new ArrayList<LatLng>();

            if (start != null) {
                waypoints.add(start);
            }


            // Break points are used only when there are at least two, and index 0 is skipped. For
            // example, three break points give the waypoints start, break point 1, break point 2,
            // end.
            if (breakPoints != null && breakPoints.size() > 1) {

                for (int i = 1; i < breakPoints.size(); i++) {
                    // Double.parseDouble throws NullPointerException on a null coordinate. The
                    // catch below absorbs it, and the map is left untouched because clear has not
                    // run yet.
                    waypoints.add(new LatLng(Double.parseDouble(breakPoints.get(i).getvStartPointLatitude()), Double.parseDouble(breakPoints.get(i).getvStartPointLongitude())));
                }

            }

            if (end != null) {
                waypoints.add(end);
            }


            // Clears every marker and shape before the request, so the old route disappears even
            // if routing later fails.
            map.clear();
            routePolylines = new ArrayList<>();

            Routing routing = new Routing.Builder()
                    .travelMode(AbstractRouting.TravelMode.DRIVING)
                    .withListener(new RoutingListener() {
                        @Override
                        public void onRoutingFailure(RouteException e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onRoutingStart() {


                        }

                        @Override
                        public void onRoutingSuccess(List<Route> route, int state) {


                            CameraUpdate center = CameraUpdateFactory.newLatLng(zoomGrid);
                            CameraUpdate zoom = CameraUpdateFactory.zoomTo(18);

                            // The camera fits only start and end, with 50 pixels of padding; break
                            // points are not included in the bounds.
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(start);
                            builder.include(end);
                            LatLngBounds bounds = builder.build();
                            int padding = 50;
                            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                            if (routePolylines.size() > 0) {
                                for (Polyline poly : routePolylines) {
                                    poly.remove();
                                }
                            }
                            map.clear();

                            routePolylines = new ArrayList<>();

                            // The same camera update is started once for each returned route.
                            for (int i = 0; i < route.size(); i++) {

                                MapAnimator.getInstance().animateRoute(map, route.get(i).getPoints());
                                // After the fit animation finishes, a second animation zooms out
                                // by three levels. A cancelled fit skips the zoom-out.
                                map.animateCamera(cu, new GoogleMap.CancelableCallback() {
                                    @Override
                                    public void onFinish() {
                                        CameraUpdate zoomOut = CameraUpdateFactory.zoomBy(-3);
                                        map.animateCamera(zoomOut);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }


                            MarkerOptions options = new MarkerOptions();

                            if (start == null)
                                return;
                            else {
                                options.position(start);
                                // The snippet in the start marker's options is dropPoint, but it
                                // is replaced with pickUpPoint before the info window opens.
                                options.snippet(dropPoint);
                                options.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("ic_start_location", 25, 25, baseActivity)));


                                Marker mMarker = map.addMarker(options);


                                mMarker.setSnippet(pickUpPoint);
                                mMarker.showInfoWindow();


                            }

                            MarkerOptions options1 = new MarkerOptions();
                            options1.snippet(dropPoint);

                            if (end == null) {
                                showMessage(getString(R.string.error_msg_route_end_locaation_has_not_set));
                                return;
                            } else {
                                options1.position(end);
                                options1.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("ic_end_location", 25, 25, baseActivity)));
                                Marker mMarker1 = map.addMarker(options1);

                                mMarker1.setSnippet(dropPoint);
                                // GoogleMap shows one info window at a time, so opening the end
                                // marker's window closes the start marker's.
                                mMarker1.showInfoWindow();

                            }

                            MarkerOptions optionsDestintion = new MarkerOptions();


                        }


                        @Override
                        public void onRoutingCancelled() {

                        }
                    })
                    .waypoints(waypoints)
                    .key(getString(R.string.google_api_server_key))
                    .build();
            routing.execute();


        } catch (NullPointerException nu) {
            nu.printStackTrace();
        }


    }

    /**
     * Builds today's date plus startTime in HH:mm form and subtracts the current time, truncated
     * to the minute. At 09:15, a startTime of 10:00 gives 2,700,000 ms, and an earlier time gives
     * a negative value. Unparsable input returns 0.
     */
    public long getMillisUntilRide(String startTime) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");

        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        Date today = new Date();

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault());
        Date date1 = new Date();


        String date1_ = dateFormat1.format(date1);
        String date2_ = formatter.format(today);

        String inputDateEnd = date2_ + ", " + startTime;
        long diff = 0;

        //Converting the input String to Date
        try {
            Date date21 = simpleDateFormat.parse(date1_);
            Date date22 = simpleDateFormat.parse(inputDateEnd);
            return date22.getTime() - date21.getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return diff;
    }
}
