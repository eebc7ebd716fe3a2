// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by the
// configured repository): the client for readiness checks and payment
// sheets. Without approval (Wallet.setApproval) it is not ready and payments are cancelled.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class PaymentsClient {

    private final Context context;
    private final int environment;

    PaymentsClient(Context context, int environment) {
        this.context = context;
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.isApproved() && !request.allowedPaymentMethods.isEmpty());
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!Wallet.isApproved()) {
            // 16 = CommonStatusCodes.CANCELED: the shopper closed the sheet without paying.
            return Tasks.forException(new ApiException(new Status(16, "Google Pay payment was not approved.")));
        }
        String token = "{\"environment\":" + environment + ",\"gateway\":\"" + request.getGatewayParameter("gateway")
                + "\",\"amount\":\"" + request.transactionInfo.totalPrice + "\",\"currency\":\""
                + request.transactionInfo.currencyCode + "\",\"token\":\"" + UUID.randomUUID() + "\"}";
        return Tasks.forResult(new PaymentData(new PaymentMethodToken(token)));
    }
}
