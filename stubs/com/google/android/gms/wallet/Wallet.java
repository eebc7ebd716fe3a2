// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by the
// configured repository): the entry point that hands out a PaymentsClient.
// Google Pay answers "not ready / not paid" unless a test's own call sets approval.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {

    private static boolean approval = false;

    private Wallet() {
    }

    /** Tests only: whether the device's Google account can pay and approves payments. */
    public static synchronized void setApproval(boolean approve) {
        approval = approve;
    }

    static synchronized boolean isApproved() {
        return approval;
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(context, options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
