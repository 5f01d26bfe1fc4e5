/*
 * Stands in for FlutterBoost's route delegate (FlutterBoostDelegate, imported by the app as
 * AccountApiInvoker): the app's answer when a Flutter page asks to open a route. Flutter is a
 * host program that is not part of this build, so no route request arrives.
 */
package boost;

public interface AccountApiInvoker {
    void onRoute(RouteArgs routeArgs);

    boolean interceptRoute(RouteArgs routeArgs);

    void onRouteReplace(RouteArgs routeArgs);
}
