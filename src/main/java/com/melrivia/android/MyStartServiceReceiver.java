/*
 * Broadcast receiver that, for any intent it receives, asks LocationJobScheduler to schedule the
 * location job, passing false.
 */
package com.melrivia.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LocationJobScheduler;

public class MyStartServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //Start Location Service
        LocationJobScheduler.scheduleLocationJob(context, false);
    }
}
