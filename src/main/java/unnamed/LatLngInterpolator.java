/*
 * Strategies for finding the point a given fraction of the way between two coordinates, used when
 * animating map markers. LinearFixed blends degrees directly and takes the short way across the
 * ±180° line. Spherical follows the great circle.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // Takes the short way across the ±180° line: from 170 to -170, the delta of -340
            // becomes 20, so fraction 0.5 gives longitude 180.
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    class Spherical implements LatLngInterpolator {

        /**
         * Haversine formula: returns the angle in radians between two points whose coordinates are
         * given in radians.
         */
        private double centralAngle(double lat1, double lon1, double lat2, double lon2) {
            double dLon = lon1 - lon2;
            double sinDLat2 = Math.sin((lat1 - lat2) / 2.0);
            double sinDLon2 = Math.sin(dLon / 2.0);
            return 2.0 * Math.asin(Math.sqrt(Math.pow(sinDLat2, 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(sinDLon2, 2.0)));
        }

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double fromLat = Math.toRadians(a.latitude);
            double fromLng = Math.toRadians(a.longitude);
            double toLat = Math.toRadians(b.latitude);
            double toLng = Math.toRadians(b.longitude);

            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            double angle = centralAngle(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);

            // Equal or antipodal points give a near-zero sine and no single path, so the start
            // point is returned rather than dividing by that sine.
            if (sinAngle < 1E-6) {
                return a;
            }

            double fraction2 = fraction;

            // Spherical linear interpolation weights; the two weighted unit vectors are summed in
            // 3D and converted back to latitude and longitude below.
            double a2 = Math.sin((1 - fraction) * angle) / sinAngle;
            double b2 = Math.sin(fraction2 * angle) / sinAngle;

            double x = a2 * cosFromLat * Math.cos(fromLng) + b2 * cosToLat * Math.cos(toLng);
            double y = a2 * cosFromLat * Math.sin(fromLng) + b2 * cosToLat * Math.sin(toLng);
            double z = a2 * Math.sin(fromLat) + b2 * Math.sin(toLat);

            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);

            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }
    }
}
