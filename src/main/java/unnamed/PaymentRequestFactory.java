package unnamed;

import android.content.Context;

import java.util.Collection;

public class PaymentRequestFactory {

    /**
     * Each card type is added to the settings in array order. A null cardTypes throws at the loop,
     * and an empty array adds none.
     */
    public static CheckoutSettings createCheckoutSettings(
        String providerName,
        String cardBrand,
        String merchantId,
        Collection<Integer> types,
        Integer[] cardTypes
    ) {
        CheckoutSettings.CheckoutSettingsBuilder builder = CheckoutSettings.builder();
        builder.setPaymentParams(PaymentParamsBuilder.builder()
            .setMode(3)
            .setEntityId(providerName)
            .setPaymentBrand(cardBrand)
            .build()
        );

        for (Integer cType : cardTypes) {
            builder.addType(cType);
        }

        builder.setPaymentBrands(PaymentBrandsBuilder.builder()
            .setBrands(types)
            .build()
        );

        builder.setGatewayParams(GatewayParamsBuilder.builder()
            .setType(1)
            .setParam("gateway", "aciworldwide")
            .setParam("gatewayMerchantId", merchantId)
            .build()
        );

        return builder.build();
    }

    public static BrandRequestClient createProvider(Context context, PaymentProvider.Environment environment) {
        // Every environment other than LIVE maps to mode 3, the same mode the payment params use.
        int providerMode = environment == PaymentProvider.Environment.LIVE ? 1 : 3;

        return CheckoutProviderFactory.create(context, new CheckoutProviderFactory.ProviderConfig.ProviderConfigBuilder()
            .setEnvironment(providerMode)
            .build());
    }

    /**
     * Types are added in array order. The outcome arrives only through the callback.
     */
    public static void fetchBrands(
        BrandRequestClient provider, Integer[] cardTypes, ResultCallback<Boolean> callback
    ) {
        BrandsRequest.BrandsRequestBuilder brandsReqBuilder = BrandsRequest.builder();
        for (Integer cType : cardTypes) {
            brandsReqBuilder.addType(cType);
        }

        BrandsRequest brandsRequest = brandsReqBuilder.build();
        provider.request(brandsRequest).execute(callback);
    }

}
