/*
 * Stands in for FlutterBoost's route delegate (FlutterBoostDelegate): the app's answer when a
 * Flutter page asks to open a route. Flutter is a host program that is not part of this build, so
 * no route request arrives.
 */
package com.idlefish.flutterboost;

import boost.RouteArgs;

public interface FlutterBoostDelegate {
    void onRoute(RouteArgs routeArgs);

    boolean interceptRoute(RouteArgs routeArgs);

    void onRouteReplace(RouteArgs routeArgs);
}
