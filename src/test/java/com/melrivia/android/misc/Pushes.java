package com.melrivia.android.misc;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.melrivia.android.cloud_messaging.MyFirebaseInstanceIdService;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Push delivery as Firebase does it on the device, and the app's place (foreground or not) when one arrives. */
final class Pushes {

    private Pushes() {
    }

    /**
     * The app's process as the device starts it: named after the package, the manifest's start-up provider starts
     * WorkManager (which runs work at once in the app's own process), and no screen
     * of an earlier test listens for in-app broadcasts (these live in static fields, which outlast a test here).
     */
    static void newProcess() {
        try {
            for (Field f : new Field[]{WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                    WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"),
                    AppInitializer.class.getDeclaredField("sInstance"),
                    LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Context app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melrivia.android.androidx-startup");
    }

    /** The newest push the backend sent to this phone's account. */
    static Map<String, String> last(List<Map<String, String>> pushes) {
        return pushes.get(pushes.size() - 1);
    }

    /** Hands a data message to the app's messaging service as a RemoteMessage, as Firebase does on arrival. */
    static void deliver(Map<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "1000000000");
        bundle.putString("google.message_id", "0:" + System.nanoTime());
        for (Map.Entry<String, String> e : data.entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
    }

    /** Whether the work the last push queued is done. */
    static boolean handled() {
        try {
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("MyFcmWorkManager").get();
            return !work.isEmpty() && work.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sets whether the app's process shows a screen to the user (foreground) or not. */
    static void appInForeground(boolean foreground) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }
}
