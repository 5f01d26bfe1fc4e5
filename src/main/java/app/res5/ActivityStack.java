/*
 * App-wide state shared between screens that hold no reference to each other: the application
 * context, the activity on top and the one resumed (tracked through the application's activity
 * callbacks from the first getInstance on), whether the device-list query has finished (from the
 * QueryDeviceListEvent codes), the call answered / hung-up marks per push message id, and the flags
 * set while the app hands over to the camera or a system page.
 */
package app.res5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.BaseApp;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityStack {

    private static volatile ActivityStack instance;

    /** Set while one screen requests the device list, so a second request is not started. */
    public boolean isRequestingDeviceList;

    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, Boolean> callAnsweredMap = new ConcurrentHashMap<>();
    private final Map<String, Boolean> callHangupMap = new ConcurrentHashMap<>();
    private Activity currentActivity;
    private volatile boolean queryDeviceListOver;
    private volatile boolean takingPhoto;
    private volatile boolean jumpToSystemPage;
    private boolean prepared;

    private ActivityStack() {
        Context context = BaseApp.Companion.getContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    activities.add(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    currentActivity = activity;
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
                    activities.remove(activity);
                    if (currentActivity == activity) {
                        currentActivity = null;
                    }
                }
            });
        }
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return BaseApp.Companion.getContext();
    }

    /** Starts following the device-list query; called once the first screen is up. */
    public synchronized void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryDeviceListEvent(QueryDeviceListEvent event) {
        if ("CODE_QUERY_DEVICE_ING".equals(event.getCode())) {
            queryDeviceListOver = false;
        } else if ("CODE_QUERY_DEVICE_OVER".equals(event.getCode())) {
            queryDeviceListOver = true;
        }
    }

    /** The most recently created activity that is not destroyed yet, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The activity resumed last, or null once it is destroyed. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isQueryDeviceListOver() {
        return queryDeviceListOver;
    }

    public Map<String, Boolean> getCallAnsweredMap() {
        return callAnsweredMap;
    }

    public Map<String, Boolean> getCallHangupMap() {
        return callHangupMap;
    }

    public void setTakingPhoto(boolean takingPhoto) {
        this.takingPhoto = takingPhoto;
    }

    public void setJumpToSystemPage(boolean jumpToSystemPage) {
        this.jumpToSystemPage = jumpToSystemPage;
    }
}
