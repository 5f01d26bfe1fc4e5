/*
 * Presenter contract for Android intents: set an action, handle an incoming Intent, start an
 * activity or settings with one string extra, and report validity and whether an intent is
 * pending.
 */
package app.adddevice.contract;

import android.content.Context;
import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface IntentPresenter extends IBasePresenter {
    void setIntentAction(String action);

    void startActivityWithArgs(Context context, String extraKey, String extraValue);

    void handleIntent(Intent intent);

    void openSettings(Context context, String extraKey, String extraValue);

    boolean isIntentValid();

    boolean hasPendingIntent();

    /**
     * Parameters follow the shape of DeviceAddStatusView.showAddResult: a success flag, a string,
     * and a cloud flag.
     */
    void applyIntentResult(boolean result, String message, boolean isCloud);
}
