// Stand-in for the Alipay SDK's payment task (com.alipay.sdk, a vendor AAR not on a public
// registry). pay() answers in the SDK's "resultStatus={..};memo={..};result={..}" form: 9000
// (paid) only when a test's own call approved it, otherwise 4000 (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static boolean approval = false;

    public PayTask(Activity activity) {
    }

    /** Tests only: whether Alipay approves the payments made from now on. */
    public static synchronized void setApproval(boolean approve) {
        approval = approve;
    }

    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = approval;
        }
        if (orderInfo == null || orderInfo.isEmpty()) {
            return "resultStatus={4001};memo={Order information is missing};result={}";
        }
        return paid
                ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={4000};memo={Payment failed};result={}";
    }
}
