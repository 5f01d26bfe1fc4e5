/*
 * Asks the main screen to switch to a function page (playback, cloud playback, message playback,
 * alarm box). A request goes to the front activity when it is the main screen (a MainView);
 * otherwise its arguments are kept for that mode. setFunctionParams stores the arguments that a
 * later navigate to the same mode uses.
 */
package com.mm.android.base.devicemain;

import android.app.Activity;
import android.os.Bundle;

import app.mvp.MainView;

import com.mm.android.mobilecommon.AppManager;

import java.util.EnumMap;
import java.util.Map;

public final class MainNativationHelper {

    public enum FunctionMode {
        playback,
        cloud_playback,
        message_playback,
        alarmbox
    }

    private static final Map<FunctionMode, Bundle> functionParams = new EnumMap<>(FunctionMode.class);

    private MainNativationHelper() {
    }

    public static synchronized void setFunctionParams(FunctionMode mode, Bundle bundle) {
        functionParams.put(mode, bundle);
    }

    /**
     * Uses the arguments stored for this mode by setFunctionParams, if any.
     */
    public static void navigate(FunctionMode mode) {
        Bundle bundle;
        synchronized (MainNativationHelper.class) {
            bundle = functionParams.remove(mode);
        }
        navigateWithArgs(mode, bundle);
    }

    public static void navigateWithArgs(FunctionMode mode, Bundle bundle) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof MainView) {
            ((MainView) activity).onFunctionModeChanged(mode, bundle == null ? new Bundle() : bundle);
        } else {
            setFunctionParams(mode, bundle);
        }
    }
}
