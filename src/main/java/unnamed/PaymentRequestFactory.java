/*
 * Builds Google Pay wallet requests and clients. createCheckoutSettings assembles a payment data
 * request with price, currency, allowed methods, card networks and gateway tokenization.
 * createProvider picks the client environment. fetchBrands asks the client whether the given
 * payment methods can be used and passes the answer to the callback.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;

import java.util.Collection;

public class PaymentRequestFactory {

    public static PaymentDataRequest createCheckoutSettings(
        String providerName,
        String cardBrand,
        String merchantId,
        Collection<Integer> types,
        Integer[] cardTypes
    ) {
        PaymentDataRequest.Builder builder = PaymentDataRequest.newBuilder();
        // The providerName argument becomes the total price string and cardBrand becomes the
        // currency code.
        builder.setTransactionInfo(TransactionInfo.newBuilder()
            .setTotalPriceStatus(3)
            .setTotalPrice(providerName)
            .setCurrencyCode(cardBrand)
            .build()
        );

        // Each entry of cardTypes is added as an allowed payment method, while types lists the
        // allowed card networks.
        for (Integer cType : cardTypes) {
            builder.addAllowedPaymentMethod(cType);
        }

        builder.setCardRequirements(CardRequirements.newBuilder()
            .addAllowedCardNetworks(types)
            .build()
        );

        builder.setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters.newBuilder()
            .setPaymentMethodTokenizationType(1)
            .addParameter("gateway", "aciworldwide")
            .addParameter("gatewayMerchantId", merchantId)
            .build()
        );

        return builder.build();
    }

    public static PaymentsClient createProvider(Context context, ConnectCallbacks.Environment2 environment) {
        // LIVE selects mode 1; every other environment value selects mode 3.
        int providerMode = environment == ConnectCallbacks.Environment2.LIVE ? 1 : 3;

        return Wallet.getPaymentsClient(context, new Wallet.WalletOptions.Builder()
            .setEnvironment(providerMode)
            .build());
    }

    public static void fetchBrands(
        PaymentsClient provider, Integer[] cardTypes, OnCompleteListener<Boolean> callback
    ) {
        IsReadyToPayRequest.Builder brandsReqBuilder = IsReadyToPayRequest.newBuilder();
        for (Integer cType : cardTypes) {
            brandsReqBuilder.addAllowedPaymentMethod(cType);
        }

        IsReadyToPayRequest brandsRequest = brandsReqBuilder.build();
        // The result arrives asynchronously, and the listener receives a Task<Boolean> that it
        // must check for success before reading the value.
        provider.isReadyToPay(brandsRequest).addOnCompleteListener(callback);
    }

}
