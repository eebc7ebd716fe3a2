package com.melrivia.android.cloud_messaging;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

import unnamed.PreferenceManager;
import unnamed.StringDateUtils;
import unnamed.cwf;
import unnamed.qv;
import unnamed.qw;
import unnamed.ra;
import unnamed.rf;

/**
 * Queues a worker for each incoming data message and stores refreshed tokens.
 */
public class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    private static final String logTag = MyFirebaseInstanceIdService.class.getSimpleName();
    /**
     * Instance field filled with putAll, so keys from earlier messages in the same service
     * instance carry into later work input.
     */
    private Map<String, Object> pendingData = new HashMap<>();
    public static int sequence = 1;

    @Override
    public void a(cwf remoteMessage) {
        try {
            Log.d(logTag, "From: " + remoteMessage.a());

            if (remoteMessage.b() != null) {
                pendingData.putAll(remoteMessage.b());
                pendingData.keySet();
                qv inputData = new qv.a().a(pendingData).a();
                ra.a myNotificationWork = (ra.a) new ra.a(MyFcmWorkManager.class).a(inputData);
                ra request = (ra) myNotificationWork.e();
                // Every message is queued under the same unique name, "MyFcmWorkManager", with
                // REPLACE.
                rf.a().a("MyFcmWorkManager", qw.REPLACE, request).a();
            } else {
                Log.d(logTag, "Notification Message Body: " + "Body is null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int retryCount = 0;

    @Override
    public void b(String s) {
        Log.e(logTag, "refreshedToken received");
        Log.e(logTag, "Refreshed Token received");
        // A null or empty token is not stored, so the previously saved token stays.
        if (StringDateUtils.hasValue(s))
            PreferenceManager.getInstance().setFirebaseToken(s);
    }
}
