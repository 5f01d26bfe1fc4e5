/*
 * Stands in for FlutterBoost's entry point (FlutterBoost.instance()): the bridge between native
 * pages and the Flutter host program. Flutter and FlutterBoost are a host program that is not
 * part of this build, so no Dart code runs: events sent to Flutter reach no one and no Flutter
 * event arrives; the listeners the app adds are kept until their remover is called.
 * register keeps the application and the app's route delegate, follows the activity stack for
 * getTopActivity, and hands the app's engine callback a stand-in engine.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {

    /** Called with the engine once register has made it. */
    public interface EngineCallback {
        void onEngineCreated(FlutterEngine engine);
    }

    /** Receives the events that Flutter sends under one key. */
    public interface EventListener {
        void onEvent(String key, Map<String, Object> args);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private Application application;
    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    private FlutterBoost() {
    }

    public static FlutterBoost getInstance() {
        return INSTANCE;
    }

    /** The application context that register was given; null before that. */
    public static Context getContext() {
        return INSTANCE.application;
    }

    public void register(Application app, FlutterBoostDelegate routeDelegate, EngineCallback callback) {
        this.application = app;
        this.delegate = routeDelegate;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
        engine = new FlutterEngine(app);
        if (callback != null) {
            callback.onEngineCreated(engine);
        }
    }

    /** The activity most recently created or resumed that is still alive; null if none. */
    public Activity getTopActivity() {
        return topActivity.get();
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> forKey = listeners.get(key);
            if (forKey == null) {
                forKey = new ArrayList<>();
                listeners.put(key, forKey);
            }
            forKey.add(listener);
        }
        return () -> {
            synchronized (listeners) {
                List<EventListener> forKey = listeners.get(key);
                if (forKey != null) {
                    forKey.remove(listener);
                }
            }
        };
    }

    /** No Flutter program runs in this build, so the event has no receiver. */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
    }
}
