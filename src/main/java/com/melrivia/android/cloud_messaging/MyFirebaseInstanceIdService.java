/*
 * Firebase messaging service that turns each incoming data message into one-off WorkManager work
 * run by MyFcmWorkManager, and saves refreshed tokens in preferences. onMessageReceived copies the
 * data map into pendingData and builds the work input from it.
 */
package com.melrivia.android.cloud_messaging;

import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import unnamed.PreferenceManager;
import unnamed.StringDateUtils;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    private static final String logTag = MyFirebaseInstanceIdService.class.getSimpleName();
    /**
     * Instance field cleared and refilled with putAll for each message, so only the current
     * message's keys go into the work input.
     */
    private Map<String, Object> pendingData = new HashMap<>();
    public static int sequence = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.d(logTag, "From: " + remoteMessage.getFrom());

            if (remoteMessage.getData() != null) {
                pendingData.clear();
                pendingData.putAll(remoteMessage.getData());
                pendingData.keySet();
                // Data accepts only primitive, String and array values within a size limit. A
                // payload over the limit throws, and the exception is caught below.
                Data inputData = new Data.Builder().putAll(pendingData).build();
                OneTimeWorkRequest.Builder myNotificationWork = new OneTimeWorkRequest.Builder(MyFcmWorkManager.class).setInputData(inputData);
                OneTimeWorkRequest request = myNotificationWork.build();
                // Unique work with REPLACE: a message that arrives while earlier work is still
                // pending cancels it, so in a burst only the latest payload may be handled.
                WorkManager.getInstance().beginUniqueWork("MyFcmWorkManager", ExistingWorkPolicy.REPLACE, request).enqueue();
            } else {
                Log.d(logTag, "Notification Message Body: " + "Body is null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int retryCount = 0;

    @Override
    public void onNewToken(String s) {
        Log.e(logTag, "refreshedToken received");
        Log.e(logTag, "Refreshed Token received");
        // Only a token that passes hasValue is stored; otherwise the saved token is left as it
        // was.
        if (StringDateUtils.hasValue(s))
            PreferenceManager.getInstance().setFirebaseToken(s);
    }
}
