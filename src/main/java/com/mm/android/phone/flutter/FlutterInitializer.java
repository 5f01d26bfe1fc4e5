/*
 * Registers the app with FlutterBoost once at startup so that Flutter route requests open through
 * PageRouter. Normal and replace requests are both forwarded to PageRouter.openRoute with the top
 * activity, so a replace opens a new page the same way. interceptRoute returns false, so no route
 * is taken over, and the engine callback does nothing.
 */
package com.mm.android.phone.flutter;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import boost.RouteArgs;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterInitializer {

    public static void init(Application application) {
        FlutterBoost.getInstance().register(application, new FlutterBoostDelegate() {
            @Override
            public void onRoute(RouteArgs ra) {
                PageRouter.openRoute(FlutterBoost.getInstance().getTopActivity(), ra.getRoute(), ra.getParams(), ra.getUniqueId(), ra.getRequestCode());
            }

            @Override
            public boolean interceptRoute(RouteArgs ra) {
                return false;
            }

            @Override
            public void onRouteReplace(RouteArgs ra) {
                PageRouter.openRoute(FlutterBoost.getInstance().getTopActivity(), ra.getRoute(), ra.getParams(), ra.getUniqueId(), ra.getRequestCode());
            }
        }, new FlutterBoost.EngineCallback() {
            @Override public void onEngineCreated(FlutterEngine engine) {
            }
        });

    }

}
