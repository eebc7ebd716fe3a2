// Stand-in for the card-payment provider SDK's brand images answer (vendor-only SDK): the logo of
// each requested payment brand.
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentResult {

    private final LinkedHashMap<String, Bitmap> images = new LinkedHashMap<>();

    PaymentResult(Map<String, Bitmap> images) {
        this.images.putAll(images);
    }

    public String[] getBrands() {
        return images.keySet().toArray(new String[0]);
    }

    public Bitmap getImage(String brand) {
        return images.get(brand);
    }
}
