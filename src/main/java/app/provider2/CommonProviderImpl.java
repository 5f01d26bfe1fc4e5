/*
 * Services the play and device screens share. Result codes are turned into text by
 * ErrorMessages in the language of the given context. The stream-mode label of the play window
 * shows in debuggable builds. init must run before any other method.
 */
package app.provider2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.provider.CommonProvider;
import app.ralbera.ErrorMessages;
import session.AppManager2;

public class CommonProviderImpl implements CommonProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getErrorDescription(Context context, int errorCode, String fallback) {
        String message = ErrorMessages.getErrorMessage(errorCode, context);
        return TextUtils.isEmpty(message) ? fallback : message;
    }

    @Override
    public Context getCurrentContext() {
        Activity activity = AppManager2.getAppProvider().getTopActivity();
        return activity != null ? activity : context;
    }

    @Override
    public void enableOrientation(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public boolean isStreamInfoEnabled() {
        return AppManager2.getSettings().isDebug();
    }

    /**
     * Every window of a multi-window preview plays.
     */
    @Override
    public boolean isLimitedPlayMode() {
        return false;
    }
}
