package com.melrivia.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.work.Configuration;

import com.google.gson.Gson;

import unnamed.PreferenceManager;
import unnamed.SavedLocationsHolder;

/**
 * The application class. It sets the instance first in onCreate, since PreferenceManager and
 * ProfileManager read App.getInstance() when they load.
 */
public class App extends Application implements Configuration.Provider {

    private static final String SAVED_LOCATIONS_PREFS = "saved_locations";
    private static final String KEY_SAVED_LOCATIONS = "key_saved_locations";

    private static App instance;

    /** Last fix shared by the map and location screens. */
    public static Location currentLocation;
    public static Location lastLocation;

    public boolean isTripActive;
    public boolean tripActive;
    public boolean sessionActive;
    public boolean isOnTrip;
    public boolean invoicePending;
    public boolean driverAvailable;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        // Nothing else creates the preferences; this also starts their background load.
        PreferenceManager.initInstance(this);
    }

    /**
     * WorkManager (location sharing, push work) initialises on first use from this configuration.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public PreferenceManager getPreferenceManager() {
        return PreferenceManager.initInstance(this);
    }

    /**
     * The favourite places, stored as JSON. Never null: nothing stored gives an empty holder.
     */
    public static SavedLocationsHolder getSavedLocations() {
        String json = savedLocationsPrefs().getString(KEY_SAVED_LOCATIONS, "");
        SavedLocationsHolder holder = null;
        if (json != null && !json.trim().isEmpty()) {
            holder = new Gson().fromJson(json, SavedLocationsHolder.class);
        }
        if (holder == null) {
            holder = new SavedLocationsHolder();
        }
        if (holder.getItems() == null) {
            holder.setItems(new java.util.ArrayList<>());
        }
        return holder;
    }

    public static void setSavedLocations(SavedLocationsHolder holder) {
        String json = holder == null ? "" : new Gson().toJson(holder);
        savedLocationsPrefs().edit().putString(KEY_SAVED_LOCATIONS, json).apply();
    }

    private static SharedPreferences savedLocationsPrefs() {
        return instance.getSharedPreferences(SAVED_LOCATIONS_PREFS, Context.MODE_PRIVATE);
    }
}
