// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK): a camera move, applied by
// the stand-in GoogleMap to its current camera position and view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        return move.apply(current, widthPx, heightPx, density);
    }
}
