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
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterInitializer {

    public static void init(Application application) {
        FlutterBoost.getInstance().register(application, new FlutterBoostDelegate() {
            @Override
            public void onRoute(FlutterBoostRouteOptions options) {
                PageRouter.openRoute(FlutterBoost.getInstance().getTopActivity(), options.getRoute(), options.getParams(), options.getUniqueId(), options.getRequestCode());
            }

            @Override
            public boolean interceptRoute(FlutterBoostRouteOptions options) {
                return false;
            }

            @Override
            public void onRouteReplace(FlutterBoostRouteOptions options) {
                PageRouter.openRoute(FlutterBoost.getInstance().getTopActivity(), options.getRoute(), options.getParams(), options.getUniqueId(), options.getRequestCode());
            }
        }, new FlutterBoost.EngineCallback() {
            @Override public void onEngineCreated(FlutterEngine engine) {
            }
        });

    }

}
