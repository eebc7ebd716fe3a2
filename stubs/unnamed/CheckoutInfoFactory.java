// Stand-in for the card-payment provider SDK's bank-account payment parameters and validators
// (vendor-only SDK): SEPA direct debit, giropay, iDEAL and SOFORT parameters, IBAN/BIC checks.
package unnamed;

import java.math.BigInteger;

public class CheckoutInfoFactory {

    /** ISO 13616: country, check digits, up to 30 letters/digits; mod-97 of the rearranged IBAN is 1. */
    public static boolean isIbanValid(String iban) {
        if (iban == null) {
            return false;
        }
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        String rearranged = s.substring(4) + s.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char ch : rearranged.toCharArray()) {
            digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** A German account number: 1 to 10 digits. */
    public static boolean isAccountNumberValid(String accountNumber) {
        return accountNumber != null && accountNumber.matches("[0-9]{1,10}");
    }

    public static boolean isBicValid(String bic) {
        return bic != null && bic.toUpperCase().matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?");
    }

    /** A German bank code (BLZ): 8 digits. */
    public static boolean isBankCodeValid(String bankCode) {
        return bankCode != null && bankCode.matches("[0-9]{8}");
    }

    public static boolean isAccountHolderValid(String holder) {
        return holder != null && holder.trim().length() >= 2 && holder.trim().length() <= 128;
    }

    public static PaymentParams createGiropayParams(String checkoutId, String iban, String accountNumber,
                                                    String bic, String bankCode) throws PaymentException {
        PaymentParams params = new PaymentParams(checkoutId, "GIROPAY");
        if ((iban != null && !isIbanValid(iban)) || (accountNumber != null && !isAccountNumberValid(accountNumber))
                || (bic != null && !isBicValid(bic)) || (bankCode != null && !isBankCodeValid(bankCode))) {
            throw invalid("The bank account details are not valid.");
        }
        put(params, "bankAccount.iban", iban);
        put(params, "bankAccount.number", accountNumber);
        put(params, "bankAccount.bic", bic);
        put(params, "bankAccount.bankCode", bankCode);
        return params;
    }

    public static PaymentParams createSepaParams(String checkoutId, String holder, String iban,
                                                 boolean tokenize) throws PaymentException {
        PaymentParams params = new PaymentParams(checkoutId, "DIRECTDEBIT_SEPA");
        if (!isAccountHolderValid(holder) || !isIbanValid(iban)) {
            throw invalid("The account holder or IBAN is not valid.");
        }
        params.setParam("bankAccount.holder", holder);
        params.setParam("bankAccount.iban", iban);
        if (tokenize) {
            params.setParam("createRegistration", "true");
        }
        return params;
    }

    /** iDEAL: the shopper's bank. */
    public static PaymentParams createBankPaymentParams(String checkoutId, String bankName) throws PaymentException {
        PaymentParams params = new PaymentParams(checkoutId, "IDEAL");
        if (bankName == null || bankName.isEmpty()) {
            throw invalid("Please choose a bank.");
        }
        params.setParam("bankAccount.bankName", bankName);
        return params;
    }

    /** SOFORT: the shopper's bank country (ISO code). */
    public static PaymentParams create(String country, String checkoutId) throws PaymentException {
        PaymentParams params = new PaymentParams(checkoutId, "SOFORTUEBERWEISUNG");
        if (country == null || !country.matches("[A-Z]{2}")) {
            throw invalid("Please choose a country.");
        }
        params.setParam("bankAccount.country", country);
        return params;
    }

    private static void put(PaymentParams params, String name, String value) {
        if (value != null) {
            params.setParam(name, value);
        }
    }

    private static PaymentException invalid(String message) {
        return new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_INVALID_PAYMENT_PARAMS, message));
    }
}
