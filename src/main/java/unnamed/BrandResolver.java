/*
 * Declares a parcelable lookup returning the BrandLogo for a payment brand name.
 */
package unnamed;

import android.os.Parcelable;

public interface BrandResolver extends Parcelable {

    BrandLogo getLogo(String paymentBrand);

}
