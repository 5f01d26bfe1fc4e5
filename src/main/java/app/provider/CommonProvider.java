/*
 * Services the play and device screens share: the text for a result code, the context to build
 * views against, and the play-screen switches. One provider serves getCommonProvider,
 * getCommonService, getErrorHelper and getErrorTipProvider of AppManager2.
 */
package app.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface CommonProvider extends IBaseProvider {

    /**
     * The localized text for the result code; fallback when there is no text for it.
     */
    String getErrorDescription(Context context, int errorCode, String fallback);

    /**
     * The screen on top, or the application when none is shown.
     */
    Context getCurrentContext();

    /**
     * Lets the fragment's screen turn with the device.
     */
    void enableOrientation(Fragment fragment);

    boolean isStreamInfoEnabled();

    boolean isLimitedPlayMode();
}
