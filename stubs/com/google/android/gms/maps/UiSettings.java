// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK): the map's built-in controls,
// which the stand-in map does not draw.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
    }
}
