/*
 * Stands in for FlutterBoost's route delegate (FlutterBoostDelegate): the app's answer when a
 * Flutter page asks to open a route. Flutter is a host program that is not part of this build, so
 * no route request arrives.
 */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void onRoute(FlutterBoostRouteOptions options);

    boolean interceptRoute(FlutterBoostRouteOptions options);

    void onRouteReplace(FlutterBoostRouteOptions options);
}
