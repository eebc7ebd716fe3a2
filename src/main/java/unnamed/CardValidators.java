/*
 * Builds the input validators for the card and contact fields of the checkout form, each as an
 * anonymous InputLayout.InputValidator. getErrorResId returns a string resource id describing the
 * problem, or -1 when the value is valid, and getEmptyErrorResId returns a fixed id per field.
 * validate returns a brand logo, which only the card holder validator takes from its resolver. The
 * card number, expiry and security code validators run input through CardFormatter.normalizeDigits
 * first, so non-ASCII digits are checked like ASCII ones.
 */
package unnamed;

import com.zentero.mobile.connect.checkout.dialog.InputLayout;

import java.util.regex.Pattern;

class CardValidators {
    /**
     * Compiled lazily on first use, then shared by every expiry validator.
     */
    private static Pattern expiryPattern;

    private static Pattern getExpiryPattern() {
        if (expiryPattern == null) {
            // The whole value must match, since matches is used and not find: two digits, a slash,
            // then two to four digits. So "07/31" and "07/2031" pass while "7/31" fails.
            expiryPattern = Pattern.compile("[0-9]{2}/[0-9]{2,4}");
        }
        return expiryPattern;
    }

    /**
     * bins is searched with find, so it may match any part of the cleaned number. When bins is
     * null every number is rejected. The Luhn check runs only when luhnCheck is set.
     */
    static InputLayout.InputValidator cardNumberValidator(final Pattern bins, final SeparatorFormatter formatter, final boolean luhnCheck) {
        return new InputLayout.InputValidator() {
            @Override
            public int getEmptyErrorResId() {
                return R.string.checkout_error_card_number_invalid;
            }

            @Override
            public int getErrorResId(String value) {
                // The formatter's separators are stripped before digit normalization, so the
                // checks see only digits. With a space separator, "4111 1111" becomes "41111111".
                value = CardFormatter.normalizeDigits(formatter.removeSeparator(value));

                if (bins != null) {
                    // Whichever check fails, the result is the same invalid-number message.
                    return (!bins.matcher(value).find() || !CardPaymentParams.isValidCardNumber(value) || (luhnCheck && !CardPaymentParams.isLuhnValid(value)))
                            ? R.string.checkout_error_card_number_invalid : -1;
                }

                return R.string.checkout_error_card_number_invalid;
            }

            @Override
            public BrandLogo validate(String value, BrandResolver resolver) {
                return BrandLogo.DEFAULT;
            }
        };
    }

    static InputLayout.InputValidator expiryDateValidator(final ExpiryDateWatcher expiry) {
        return new InputLayout.InputValidator() {
            @Override
            public int getEmptyErrorResId() {
                return R.string.checkout_error_expiration_date_invalid;
            }

            @Override
            public int getErrorResId(String value) {
                value = CardFormatter.normalizeDigits(value);
                Pattern pattern = getExpiryPattern();

                // The null check comes after normalizeDigits, which passes a null value straight
                // through.
                if (value == null || !pattern.matcher(value).matches()) {
                    return R.string.checkout_error_expiration_date_invalid;
                }

                int id = -1;
                // Month and year come from the watcher, not from value; value only has to match
                // the pattern.
                String month = CardFormatter.normalizeDigits(expiry.getMonth());
                String year = CardFormatter.normalizeDigits(expiry.getYear());

                // A malformed month or year takes priority over expiry, so a bad month reports the
                // invalid-date message even when the year has passed.
                if (!CardPaymentParams.isValidMonth(month) || !CardPaymentParams.isValidYear(year)) {
                    id = R.string.checkout_error_expiration_date_invalid;
                } else if (CardPaymentParams.isExpired(month, year)) {
                    id = R.string.checkout_error_expiration_date;
                }
                return id;
            }

            @Override
            public BrandLogo validate(String value, BrandResolver resolver) {
                return BrandLogo.DEFAULT;
            }
        };
    }

    static InputLayout.InputValidator securityCodeValidator(final int cvvDigits) {
        return new InputLayout.InputValidator() {
            @Override
            public int getEmptyErrorResId() {
                return R.string.checkout_error_security_code_invalid;
            }

            @Override
            public int getErrorResId(String value) {
                // After normalization, the length must equal cvvDigits exactly.
                if (CardFormatter.normalizeDigits(value).length() != cvvDigits) {
                    // An expected count of four selects the separate four-digit message; any other
                    // count uses the generic one.
                    return cvvDigits == 4 ? R.string.checkout_error_security_code_invalid_amex : R.string.checkout_error_security_code_invalid;
                }
                return -1;
            }

            @Override
            public BrandLogo validate(String value, BrandResolver resolver) {
                return BrandLogo.DEFAULT;
            }
        };
    }

    static InputLayout.InputValidator cardHolderValidator() {
        return new InputLayout.InputValidator() {
            @Override
            public int getEmptyErrorResId() {
                return R.string.checkout_error_card_holder_invalid;
            }

            @Override
            public int getErrorResId(String value) {
                return !CardPaymentParams.isValidCardHolder(value)
                        ? R.string.checkout_error_card_holder_invalid : -1;
            }

            @Override
            public BrandLogo validate(String value, BrandResolver resolver) {
                BrandLogo brand = BrandLogo.DEFAULT;
                // Without a resolver the default logo is returned.
                if (resolver != null) {
                    brand = resolver.getLogo(value);
                }
                return brand;
            }
        };
    }

    static InputLayout.InputValidator mobilePhoneValidator() {
        return new InputLayout.InputValidator() {
            @Override
            public int getEmptyErrorResId() {
                return R.string.checkout_error_mobile_phone_number_invalid;
            }

            @Override
            public int getErrorResId(String value) {
                return !CardPaymentParams.isValidMobilePhone(value)
                        ? R.string.checkout_error_mobile_phone_number_invalid : -1;
            }

            @Override
            public BrandLogo validate(String value, BrandResolver resolver) {
                return BrandLogo.DEFAULT;
            }
        };
    }

    static InputLayout.InputValidator countryCodeValidator() {
        return new InputLayout.InputValidator() {
            @Override
            public int getEmptyErrorResId() {
                return R.string.checkout_helper_country_code;
            }

            @Override
            public int getErrorResId(String value) {
                // Every plus sign is removed first, so "+49" and "49" are checked the same way.
                value = value.replace("+", "");
                return !CardPaymentParams.isValidCountryCode(value)
                        ? R.string.checkout_helper_country_code: -1;
            }

            @Override
            public BrandLogo validate(String value, BrandResolver resolver) {
                return BrandLogo.DEFAULT;
            }
        };
    }
}
