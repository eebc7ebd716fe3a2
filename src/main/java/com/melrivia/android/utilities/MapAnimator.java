/*
 * Animates a route on a Google map through one process-wide instance. animateRoute adds a full
 * grey polyline, then a dark polyline that starts at the first point and gains points as a
 * ValueAnimator counts from 1 to the route size over two seconds, slowing toward the end. The
 * single animator field is what lets a later call cancel the running animation.
 */
package com.melrivia.android.utilities;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a route on a map as a grey line with a dark line growing along it from the start to the
 * end. One animation runs at a time; a new route stops the one before.
 */
public class MapAnimator {

    private static MapAnimator instance;

    private static final int GREY = Color.parseColor("#B0B0B0");
    private static final int DARK = Color.parseColor("#202020");
    private static final float WIDTH = 10f;
    private static final long DURATION_MS = 2000;

    private ValueAnimator animator;

    private MapAnimator() {
    }

    public static synchronized MapAnimator getInstance() {
        if (instance == null) {
            instance = new MapAnimator();
        }
        return instance;
    }

    public void animateRoute(GoogleMap map, List<LatLng> route) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (map == null || route == null || route.isEmpty()) {
            return;
        }
        // Copies the route so later changes to the caller's list cannot alter what the update
        // listener slices.
        final List<LatLng> points = new ArrayList<>(route);
        map.addPolyline(new PolylineOptions().addAll(points).width(WIDTH).color(GREY));
        final Polyline growing = map.addPolyline(new PolylineOptions().add(points.get(0)).width(WIDTH).color(DARK));

        animator = ValueAnimator.ofInt(1, points.size());
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int count = (Integer) animation.getAnimatedValue();
            // Clamps the count into 1..size; for a five-point route an animated value of 3 shows
            // points 0 to 2.
            growing.setPoints(points.subList(0, Math.max(1, Math.min(count, points.size()))));
        });
        animator.start();
    }
}
