package com.melrivia.android.utilities.route;

import java.util.List;

/**
 * Hears how one route request went. Every call arrives on the main thread.
 */
public interface RoutingListener {
    void onRoutingFailure(RouteException e);

    void onRoutingStart();

    /**
     * shortestRouteIndex is the index in routes of the route with the smallest distance.
     */
    void onRoutingSuccess(List<Route> routes, int shortestRouteIndex);

    void onRoutingCancelled();
}
