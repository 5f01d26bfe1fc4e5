/*
 * The main module's pages and jobs that other modules reach through AppManager2 (getMainProvider,
 * getNavigationProvider, getMainService, pageModule): the bottom-tab pages of the main screen
 * (home, messages, mine, device list, push center), the business and play pages it swaps in, the
 * return to the login screen after a logout, the local paths and channel keys the record download
 * uses, and the activities and dialogs of the main module that other modules open.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface MainProvider extends IBaseProvider {

    Fragment getHomeFragment(boolean isFirstEnter);

    Fragment getMessageFragment();

    Fragment getMineFragment();

    Fragment getDeviceListFragment();

    Fragment getPushCenterFragment();

    Fragment getBusinessFragment();

    Fragment getPreviewFragment(Bundle bundle);

    Fragment getPlayParentFragment(Bundle bundle, int playMode);

    /**
     * Opens the login screen after a logout; tip is shown there, loginStyle picks the login form.
     */
    void goToLogin(Context context, String tip, int flags, String loginStyle, boolean mustRegisterDCloud, boolean goRegister);

    /**
     * Returns {videoPath, imagePath} for a new recording of the given kind ("", "door" or "alarmbox").
     */
    String[] getRecordPath(String type, boolean isDav);

    /**
     * Asks for the video key of a channel for the download task at taskIndex.
     */
    void getChannelVK(int channelId, int taskIndex);

    /**
     * The page container that opens the page named by the intent's "index_type".
     */
    Class getIndexActivityClass();

    /**
     * The channel picker the play pages open for a result; door and access devices have their own.
     */
    Class getPlayActivityClass(boolean multiSelect);

    Class getDoorPlayActivityClass();

    Class getAccessPlayActivityClass();

    Class getRankActivityClass();

    Class getAccountUpgradeActivity();

    DialogFragment getAlertDialog();

    DialogFragment getRankDialog();

    boolean isNavigationBlocked();

    boolean isMainActivity(Activity activity);

    /**
     * Shows fragment as the main screen's content; only for an activity isMainActivity accepts.
     */
    void showFragment(Activity activity, Fragment fragment);

    Fragment createAlarmBoxFragment();

    boolean canReturnToMain(Activity activity);

    void returnToMain(Activity activity);

    boolean shouldFinish(Activity activity);
}
