/*
 * The contract of a service that the router hands out by path: RouteNavigator creates one
 * instance per path and calls init once with the application context before any caller gets it.
 */
package base;

import android.content.Context;

public interface FeatureFlags {

    /**
     * Called once, right after the router creates the service.
     */
    void init(Context context);
}
