package unnamed;

/**
 * The form the checkout shows for a payment brand, or null for brands paid without a form.
 */
public class BrandFragmentFactory {

    public static BasePaymentInfoFragment create(String brand, boolean supported) {
        switch (brand) {
            case "GIROPAY":
                return new GiropayFragment();
            case "CHINAUNIONPAY":
                return new ChinaUnionPayFragment();
            case "DIRECTDEBIT_SEPA":
                return new SepaDirectDebitFragment();
            case "IDEAL":
                return new BankSelectFragment();
            case "SOFORTUEBERWEISUNG":
                return new CountrySelectionFragment();
            case "VISA":
            case "MASTER":
            case "AMEX":
            case "DINERS":
            case "DISCOVER":
            case "JCB":
            case "MAESTRO":
            case "CARD":
                // A card brand the provider does not accept gets no form.
                return supported ? new CardPaymentInfoFragment() : null;
            default:
                return null;
        }
    }
}
