// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by the
// configured repository): the card networks a payment request accepts, which the stand-in
// payment sheet does not check.
package com.google.android.gms.wallet;

import java.util.Collection;

public final class CardRequirements {

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final CardRequirements requirements = new CardRequirements();

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            return this;
        }

        public CardRequirements build() {
            return requirements;
        }
    }
}
