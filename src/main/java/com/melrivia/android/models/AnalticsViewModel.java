package com.melrivia.android.models;

import android.os.Bundle;

/**
 * An analytics event (name and parameters) that a view model posts for its screen to log.
 */
public class AnalticsViewModel {

    private final String name;
    private final Bundle bundle;

    public AnalticsViewModel(String name, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }

    public String getName() {
        return name;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
