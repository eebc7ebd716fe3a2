/*
 * Decides whether a brand may be offered: any brand when allowAll is set, otherwise only the seven
 * exact, case-sensitive names in the switch.
 */
package unnamed;

public class BrandRules {
    public static boolean isAllowedBrand(String brandName, boolean allowAll) {
        if (allowAll)
            return true;

        boolean allowed = false;
        // Switching on a null name throws, so brandName needs a value unless allowAll is true.
        switch (brandName) {
            case "DIRECTDEBIT_SEPA":
            case "SOFORTUEBERWEISUNG":
            case "IDEAL":
            case "GIROPAY":
            case "KLARNA_INVOICE":
            case "KLARNA_INSTALLMENTS":
            case "CHINAUNIONPAY":
                allowed = true;
                break;
        }

        return allowed;
    }
}
