/*
 * Worker that handles one push-message data payload: doWork reads the input key-value map and
 * passes it to handleMessage only when the phone is verified. handleMessage pulls known keys and
 * opens MainActivity directly for a "Pending" type. For other types it fires listener callbacks,
 * system broadcasts or EventBus posts, then starts a PushNotificationTask. That task checks off
 * the main thread whether the app's process is in the foreground. In the background it starts
 * OnTripActivity for "Start" or shows a system notification; in the foreground it sends a local
 * broadcast carrying the payload fields. The context field is set in doWork and read by the intent
 * and notification builders, so those must run after it.
 */
package com.melrivia.android.cloud_messaging;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.presenter.acceptreject.AcceptRejectActivity;
import com.melrivia.android.presenter.availablematch.AvailabilityMatchActivity;
import com.melrivia.android.presenter.ontrip.OnTripActivity;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.SplashActivity;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityNavigator;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;
import unnamed.StringCallback;
import unnamed.StringDateUtils;
import unnamed.StringHolder;

public class MyFcmWorkManager extends Worker {
    /**
     * Payload keys that handleMessage reads for the notification body and ticker text.
     */
    private final String messageKey = "message";
    private final String tickerKey = "tickerText";
    /**
     * Filled in doWork by an unchecked cast, so every value is treated as a String.
     */
    private Map<String, String> inputData;

    public MyFcmWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Application context assigned in doWork; null until then, and read by handleMessage,
     * buildPendingIntent and showNotification.
     */
    Context context;
    /**
     * Serves as the channel id both for the NotificationChannel and for the NotificationCompat
     * builder, so the two match.
     */
    String channelName = "Melrivia";
    /**
     * Built lazily by getNotificationManager once per worker instance; stays null below API 26.
     */
    NotificationChannel channel;


    /**
     * Static, so it is shared by every worker instance; it is notified of "chat_message" and
     * "available_matches" types.
     */
    private static StringCallback listener;


    /**
     * Chooses the activity that opens when the notification is tapped. It starts with
     * SplashActivity carrying the type; each later match replaces the intent outright, dropping
     * earlier extras. For example, "chat_message" ends as a ChatConversationActivity intent with
     * no "type" extra. The booking id is added to whichever intent remains.
     */
    private PendingIntent buildPendingIntent(String type, String chatID, String chatName, String vrideCode, Map<String, String> notifyDataJson) {
        Intent intent = new Intent(context, SplashActivity.class);

        if(StringDateUtils.hasValue(type)) {
            intent.putExtra("type", type);
        }
        if (StringDateUtils.isEqualNonEmpty(type, "chat_message")) {
            intent = new Intent(context, ChatConversationActivity.class);
            intent.putExtra("chatID", chatID);
            intent.putExtra("isFromPush", true);
            intent.putExtra("getUserType", notifyDataJson.get("getUserType"));
            putChatExtras(intent, notifyDataJson);

        }

        if (StringDateUtils.isEqualNonEmpty(type, "available_matches")) {
            intent = new Intent(context, AvailabilityMatchActivity.class);
            intent.putExtra("userRideSearchLogId", notifyDataJson.get("userRideSearchLogId"));
            intent.putExtra("eRideWay", notifyDataJson.get("eRideWay"));
            intent.putExtra("isFromPush", true);
        }
        // Case-insensitive, so "accept" and "ACCEPT" also select AcceptRejectActivity.
        if (type.equalsIgnoreCase("Accept")) {
            intent = new Intent(context, AcceptRejectActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("rideCode", vrideCode);
            intent.putExtra("from", "user");
            intent.putExtra("getUserType", notifyDataJson.get("getUserType"));
        }
        if (notifyDataJson.containsKey("iBookingId")) {
            intent.putExtra("iBookingId", notifyDataJson.get("iBookingId"));
        }


        // The millisecond time cast to int keeps its low 32 bits as the request code. Differing
        // request codes keep successive PendingIntents from matching and overwriting one another's
        // extras.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0);
    }

    /**
     * A global broadcast through Context with action "Dropped", unlike the local broadcast used
     * when the app is in the foreground.
     */
    static void sendDroppedBroadcast(Context context, String message) {
        Intent intent = new Intent("Dropped");
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }


    /**
     * getUserType may be missing from the payload. For "D" the userid extra is
     * iUserId, otherwise iDriverId.
     */
    private void putChatExtras(Intent intent, Map<String, String> notifyDataJson) {
        // A key absent from the payload puts a null extra rather than skipping it.
        intent.putExtra("ispassenger", notifyDataJson.get("ispassenger"));
        intent.putExtra("userRating", notifyDataJson.get("userRating"));
        intent.putExtra("vehicalNumber", notifyDataJson.get("vehicalNumber"));
        intent.putExtra("username", notifyDataJson.get("username"));
        intent.putExtra("iGroupChatId", notifyDataJson.get("iGroupChatId"));
        intent.putExtra("iUserId", notifyDataJson.get("iUserId"));
        // Payload and extra names differ here and below: iRideId becomes rideid, chatId becomes
        // chatid, and iRidePointId becomes ridePointId.
        intent.putExtra("rideid", notifyDataJson.get("iRideId"));
        intent.putExtra("iDriverId", notifyDataJson.get("iDriverId"));
        intent.putExtra("chatid", notifyDataJson.get("chatId"));
        intent.putExtra("ridePointId", notifyDataJson.get("iRidePointId"));
        intent.putExtra("from_image_url", notifyDataJson.get("from_image_url"));
        intent.putExtra("getUserType", notifyDataJson.get("getUserType"));
        String userId = notifyDataJson.get("iDriverId");

        if ("D".equals(notifyDataJson.get("getUserType"))) {
            userId = notifyDataJson.get("iUserId");
        }

        intent.putExtra("userid", userId);
    }


    /**
     * status is ignored; passing null clears the shared listener.
     */
    public static void setChatListener(StringCallback _listener, String status) {
        listener = _listener;
    }


    /**
     * Copies fields into locals that default to empty strings, then dispatches on type. Only the
     * "Pending" path returns early; every other type, including those that fired a broadcast or
     * callback, still reaches PushNotificationTask.
     */
    private void handleMessage(Map<String, String> notifyDataJson) {
        String type = notifyDataJson.get("type");

        String vrideCode = "";
        String chatID = "", chatName = "";
        String message = "";
        String bookingID = "";
        String userType = "";

        if (notifyDataJson.containsKey("chat_id")) {
            chatID = notifyDataJson.get("chat_id");
        }

        // For "Accept" with no vRideCode key, this sets vrideCode to null instead of leaving the
        // empty default.
        if (type.equalsIgnoreCase("Accept")) {
            vrideCode = notifyDataJson.get("vRideCode");
        }

        if (notifyDataJson.containsKey("name")) {
            chatName = notifyDataJson.get("name");
        }


        if (notifyDataJson.containsKey("getUserType")) {
            userType = notifyDataJson.get("getUserType");
        }
        if (notifyDataJson.containsKey("vRideCode")) {
            vrideCode = notifyDataJson.get("vRideCode");
        }
        if (notifyDataJson.containsKey("iBookingId")) {
            bookingID = notifyDataJson.get("iBookingId");
        }
        String title = notifyDataJson.get("title");
        message = notifyDataJson.get(messageKey);
        String tickerText = notifyDataJson.get(tickerKey);

        // A "Pending" message opens MainActivity at once, with vrideCode as staticId, and skips
        // the notification entirely.
        if (StringDateUtils.isEqualNonEmpty(type, "Pending")) {
            Intent intent = new Intent(App.getAppContext().getApplicationContext(), MainActivity.class);
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
            // first drops any existing task stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("staticId", vrideCode);
            context.startActivity(intent);
            return;
        }
        // Callbacks fire only when a listener is set; the notification flow below runs either way.
        if (StringDateUtils.isEqualNonEmpty(type, "chat_message") && listener != null) {
            listener.onResult("chat_message");
        }

        if (StringDateUtils.isEqualNonEmpty(type, "available_matches") && listener != null) {
            listener.onResult("available_matches");
        }

        // "Online" and "ScheduleCancel" both send the same "Onlinepay" broadcast with message
        // "Online".
        if (StringDateUtils.isEqualNonEmpty(type, "Online")) {
            sendOnlinePayBroadcast(getApplicationContext(), "Online");
        }
        if (StringDateUtils.isEqualNonEmpty(type, "ScheduleCancel")) {
            sendOnlinePayBroadcast(getApplicationContext(), "Online");
        }

        if (StringDateUtils.isEqualNonEmpty(type, "Dropped")) {
            sendDroppedBroadcast(getApplicationContext(), "Dropped");
        }
        if (StringDateUtils.isEqualNonEmpty(type, "TRRD") || StringDateUtils.isEqualNonEmpty(type, "TC ")) {
            // Wraps the type string in a StringHolder and posts it on the default EventBus for any
            // subscribers.
            EventBus.getDefault().post(new StringHolder(type));
        }
        // "Melrivia" becomes channelID, which is later used as the title extra and title argument.
        PushNotificationTask pushNotificationTask = new PushNotificationTask("Melrivia", message, type, chatID, chatName, vrideCode, tickerText, notifyDataJson, bookingID, userType);

        // AsyncTask runs doInBackground off the main thread and onPostExecute on the main thread.
        // That handling may happen after doWork has already returned success.
        pushNotificationTask.execute();
    }


    /**
     * A raw AsyncTask, so the Boolean from doInBackground reaches onPostExecute as an Object and
     * is cast back. As an inner class it uses the enclosing worker's context and helpers.
     */
    class PushNotificationTask extends AsyncTask {
        public PushNotificationTask(String channelID, String message, String type, String chatId, String chatName, String vRideCode, String tickerText, Map<String, String> notifyDataJson, String tripID, String userType) {
            this.channelID = channelID;
            this.message = message;
            this.type = type;
            this.chatId = chatId;
            this.chatName = chatName;
            this.vRideCode = vRideCode;
            this.tickerText = tickerText;
            this.notifyDataJson = notifyDataJson;
            this.tripID = tripID;
            this.userType = userType;

        }

        String channelID;
        String message;
        String type;
        String chatId;
        String chatName;
        String vRideCode;
        String tickerText;
        Map<String, String> notifyDataJson;
        String tripID;
        String userType;

        @Override
        protected Boolean doInBackground(Object[] objects) {
            Context context = getApplicationContext();
            return isAppInForeground(context);
        }

        @Override
        protected void onPostExecute(Object isAppForeground) {
            super.onPostExecute(isAppForeground);

            // Background path: a "logout" type clears the session here but still falls through to
            // showNotification, since only "Start" takes the other branch.
            if (!(boolean) isAppForeground) {

                if (StringDateUtils.isEqualNonEmpty(type, "logout")) {
                    Log.d("MyFcmWorkManager", "createNotification: " + type);
                    PreferenceManager.getInstance().clearSession();
                }
                // tripID holds the iBookingId value; it is both stored as the static id and passed
                // to OnTripActivity, and no notification is shown.
                if (StringDateUtils.isEqualNonEmpty(type, "Start")) {

                    Intent intent = new Intent(context, OnTripActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("staticId", tripID);
                    PreferenceManager.getInstance().setStaticId(tripID);
                    context.startActivity(intent);
                }else{

                    showNotification(channelID, message, type, chatId, chatName, vRideCode, tickerText, notifyDataJson);
                }
            } else {
                // The intent names MainActivity, but it is only sent through
                // LocalBroadcastManager. Receivers matched by the action
                // "com.action.notificationalert" get it, and the activity is not launched.
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setAction("com.action.notificationalert");
                intent.putExtra("title", channelID);
                intent.putExtra("body", message);
                intent.putExtra("type", type);
                intent.putExtra("chatId", chatId);
                intent.putExtra("chatName", chatName);
                intent.putExtra("vrideCode", vRideCode);
                intent.putExtra("ticker", tickerText);
                intent.putExtra("tripId", tripID);
                intent.putExtra("getUserType", userType);

                // Reads type from the payload map, which holds the same value as the task's type
                // field.
                if (StringDateUtils.isEqualNonEmpty(notifyDataJson.get("type"), "chat_message")) {
                    putChatExtras(intent, notifyDataJson);
                }
                if (StringDateUtils.isEqualNonEmpty(notifyDataJson.get("type"), "available_matches")) {
                    intent.putExtra("userRideSearchLogId", notifyDataJson.get("userRideSearchLogId"));
                    intent.putExtra("eRideWay", notifyDataJson.get("eRideWay"));
                }
                if (StringDateUtils.isEqualNonEmpty(type, "statuschange")) {
                    intent.putExtra("status", notifyDataJson.get("status"));
                }
                if (notifyDataJson.containsKey("iBookingId")) {
                    intent.putExtra("iBookingId", notifyDataJson.get("iBookingId"));
                }
                // In the foreground, logout clears the session, opens login, and returns before
                // the broadcast is sent.
                if (StringDateUtils.isEqualNonEmpty(type, "logout")) {
                    Log.d("MyFcmWorkManager", "createNotification: " + type);
                    PreferenceManager.getInstance().clearSession();
                    ActivityNavigator.openLogin(getApplicationContext(), true);
                    return;
                }
                broadcaster.sendBroadcast(intent);
            }
        }
    }

    /**
     * True only when a process whose name equals the package name has IMPORTANCE_FOREGROUND; a
     * null list counts as background. A process named "com.melrivia.android:sync", for example,
     * would not match "com.melrivia.android".
     */
    private boolean isAppInForeground(Context context) {
        boolean isInForeground;
        ActivityManager activityManager;
        isInForeground = false;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        if (runningAppProcesses == null) {
            return false;
        }

        String packageName = context.getPackageName();

        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {

            if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcess.processName.equals(packageName)) {
                isInForeground = true;
                break;
            }
        }
        return isInForeground;
    }

    /**
     * A global broadcast with action "Onlinepay", built the same way as sendDroppedBroadcast.
     */
    static void sendOnlinePayBroadcast(Context context, String message) {
        Intent intent = new Intent("Onlinepay");
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    public void showNotification(String title, String msg, String type, String chatId, String chatName, String vRideCode, String tickerText, Map<String, String> notifyDataJson) {
        String textContent = msg;
        NotificationCompat.Builder builder;
        // The visible title always comes from the app_name string resource, and the full message
        // shows when the notification is expanded.
        builder = new NotificationCompat.Builder(context, channelName)
                .setSmallIcon(R.drawable.ic_notification_white_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(textContent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(textContent))
                .setTicker(tickerText);
        builder.setContentIntent(buildPendingIntent(type, chatId, chatName, vRideCode, notifyDataJson));
        // Sound and vibration set on the builder apply below API 26; from API 26 on, the channel's
        // settings decide.
        builder.setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.all));
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        builder.setAutoCancel(true);
        Random random = new Random();
        // The id falls between 1000 and 1999, so notifications usually stack; two that draw the
        // same id replace one another.
        int notificationId = 1000 + random.nextInt(1000);
        getNotificationManager().notify(notificationId, builder.build());
    }


    @Override
    public Result doWork() {
        // The double cast erases Data's Map<String, Object> type. Values are assumed to be
        // Strings, which is what MyFirebaseInstanceIdService puts in.
        inputData = (Map<String, String>) (Map) getInputData().getKeyValueMap();
        context = App.getAppContext().getApplicationContext();
        // Any exception is printed and the work still reports success, so WorkManager never
        // retries a message.
        try {
            // Payloads that arrive before the phone is verified are dropped without a
            // notification.
            if (ProfileManager.isPhoneVerified()) {
                handleMessage(inputData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Result.success();
    }

    /**
     * Only builds the channel object with lights, vibration and a sound from res/raw;
     * getNotificationManager registers it with the system.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelName, "Melrivia", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.WHITE);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.all);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            channel.setSound(uri, audioAttributes);
        }
    }


    public NotificationManager getNotificationManager() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // On the first call the channel is null, and it stays null below API 26, where no
            // channel is needed.
            if (channel == null) {
                createNotificationChannel();
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Registering an id that already exists does not change the sound or vibration of
                // that existing channel.
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationManager;
    }
}
