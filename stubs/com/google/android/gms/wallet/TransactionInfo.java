// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by the
// configured repository): the price of a payment request.
package com.google.android.gms.wallet;

public final class TransactionInfo {

    String totalPrice;
    String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        /**
         * The price status is ignored in this stub; the real builder keeps it in the request.
         */
        public Builder setTotalPriceStatus(int status) {
            return this;
        }

        public Builder setTotalPrice(String price) {
            info.totalPrice = price;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            info.currencyCode = currencyCode;
            return this;
        }

        public TransactionInfo build() {
            return info;
        }
    }
}
