package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

/**
 * Lets an Android property animator move a LatLng between two positions by blending latitude and
 * longitude separately.
 */
public class LatLngEvaluator implements TypeEvaluator {

    public LatLngEvaluator() {
    }

    /**
     * A plain linear blend with no wrap at ±180° longitude; for example, fraction 0.5 from
     * latitude 10 to 20 gives 15. Null endpoints make it return null.
     */
    public LatLng interpolate(float fraction, LatLng startValue, LatLng endValue) {
        try {
            double lat = (endValue.latitude - startValue.latitude) * (double) fraction + startValue.latitude;

            double lng = startValue.longitude + (double) fraction * (endValue.longitude - startValue.longitude);
            return new LatLng(lat, lng);

        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object evaluate(float arg0, Object arg1, Object arg2) {
        return this.interpolate(arg0, (LatLng)arg1, (LatLng)arg2);
    }
}
