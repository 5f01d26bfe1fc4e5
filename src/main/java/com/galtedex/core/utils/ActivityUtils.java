/*
 * Tracks the app's activities and foreground state once init registers a lifecycle listener on the
 * Application. Created activities stay in a list until they are destroyed. The activity most
 * recently created, started or resumed is held weakly in topActivityRef. A count of
 * started-minus-stopped activities drives the ForegroundCallback set: onForeground fires when the
 * count goes from 0 to 1, and onBackground fires when it returns to 0. getApplication and
 * getAppContext work only after init.
 */
package com.galtedex.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import logging.AppLogger;

public final class ActivityUtils {

    @SuppressLint("StaticFieldLeak")
    private static Application application;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    static WeakReference<Activity> topActivityRef;
    /**
     * Holds strong references from onActivityCreated until onActivityDestroyed.
     */
    static List<Activity> activities = new LinkedList<Activity>();

    /**
     * Counts activities between onActivityStarted and onActivityStopped. Moving between two of the
     * app's activities keeps it above zero, because the next activity starts before the previous
     * one stops, so no background event fires.
     */
    private static int startedCount = 0;

    static int getStartedCount() {
        return startedCount;
    }

    static void setStartedCount(int count) {
        startedCount = count;
    }

    static void rememberActivity(Activity activity) {
        setTopActivity(activity);
    }

    /**
     * <p>注意:须先调用 {@link #init(Application)} </p>
     *
     * @return Application
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        // Thrown whenever init has not run yet.
        throw new NullPointerException("u should init first");
    }


    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        throw new NullPointerException("u should init first");
    }

    /**
     * 保存Application及其Context，并注册Activity生命周期监听.
     *
     * @param app application
     */
    public static void init(@NonNull final Application app) {
        ActivityUtils.application = app;
        ActivityUtils.appContext = app.getApplicationContext();
        // Only lifecycle events after this call are seen, so activities already open at this point
        // are never counted.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Any 64-bit ABI means true. Otherwise any 32-bit ABI means false. Only when both lists are
     * empty does it fall back to looking for arm64 in Build.CPU_ABI.
     */
    public static boolean is64Bit() {
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        if (abis != null && abis.length > 0) {
            return true;
        }
        String[] abis32 = Build.SUPPORTED_32_BIT_ABIS;
        if (abis32 != null && abis32.length > 0) {
            return false;
        }
        return Build.CPU_ABI != null && Build.CPU_ABI.contains("arm64");
    }


    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            activities.add(activity);
            rememberActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            rememberActivity(activity);
            setStartedCount(getStartedCount() + 1);
            AppLogger.Logger.log("onActivityStarted", "" + getStartedCount());
            // A count of 1 means the app just went from no started activities to one, which is the
            // move into the foreground.
            if (getStartedCount() == 1) {
                for (ForegroundCallback callback : callbacks) {
                    callback.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            rememberActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            setStartedCount(getStartedCount() - 1);
            // Back to zero started activities means the app has gone to the background.
            if (getStartedCount() == 0) {
                for (ForegroundCallback callback : callbacks) {
                    callback.onBackground();
                }
            }
        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };


    /**
     * The reference is weak so the top activity can still be collected. Once it is cleared,
     * ref.get() returns null, equals fails, and a new reference replaces it.
     */
    private static void setTopActivity(Activity activity) {

        Reference ref = topActivityRef;
        if (ref == null
                || !activity.equals(ref.get())) {
            topActivityRef = new WeakReference<>(activity);
        }
    }


    public static interface ForegroundCallback {
        void onForeground();

        void onBackground();
    }

    /**
     * A HashSet, so adding the same callback instance twice notifies it only once per foreground
     * or background transition.
     */
    public static Set<ForegroundCallback> callbacks = new HashSet<>();

    public static int[] codes = new int[]{1, 2, 4, 10, 11};


}
