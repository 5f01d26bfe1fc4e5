/*
 * The main provider. The pages, activities, dialogs and the login hand-off are jobs MainNavigator
 * (the fragment provider) already does under its own names; the record paths and channel keys are
 * jobs of MainNavigationProvider. This class only routes each call to the one that does it.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.provider.FragmentProvider;
import app.provider.MainProvider;

import session.AppManager2;

public class MainProviderImpl implements MainProvider {

    private FragmentProvider pages() {
        return AppManager2.getFragmentProvider();
    }

    @Override
    public Fragment getHomeFragment(boolean isFirstEnter) {
        return pages().getSearchFragment(isFirstEnter);
    }

    @Override
    public Fragment getMessageFragment() {
        return pages().getAlarmFragment();
    }

    @Override
    public Fragment getMineFragment() {
        return pages().getPreviewFragment();
    }

    /**
     * The record list page; the fragment provider keeps one instance, since the main screen shows
     * it without a tag and so cannot find it again.
     */
    @Override
    public Fragment getDeviceListFragment() {
        return pages().getDeviceFragment();
    }

    /**
     * The access record page, kept as one instance like the device list page.
     */
    @Override
    public Fragment getPushCenterFragment() {
        return pages().getSnapFragment();
    }

    /**
     * The cloud storage page.
     */
    @Override
    public Fragment getBusinessFragment() {
        return pages().getPlayFragment();
    }

    @Override
    public Fragment getPreviewFragment(Bundle bundle) {
        return pages().getPreviewNavFragment(bundle);
    }

    @Override
    public Fragment getPlayParentFragment(Bundle bundle, int playMode) {
        return pages().newFragmentForPage(bundle, playMode);
    }

    @Override
    public void goToLogin(Context context, String tip, int flags, String loginStyle, boolean mustRegisterDCloud, boolean goRegister) {
        pages().launchPlayer(context, tip, flags, loginStyle, mustRegisterDCloud, goRegister);
    }

    @Override
    public String[] getRecordPath(String type, boolean isDav) {
        return AppManager2.getUserProvider2().splitValues(type, isDav);
    }

    @Override
    public void getChannelVK(int channelId, int taskIndex) {
        AppManager2.getUserProvider2().setRankRange(channelId, taskIndex);
    }

    @Override
    public Class getIndexActivityClass() {
        return pages().getSearchClass();
    }

    @Override
    public Class getPlayActivityClass(boolean multiSelect) {
        return pages().getFragmentClass(multiSelect);
    }

    @Override
    public Class getDoorPlayActivityClass() {
        return pages().getPlayerClass();
    }

    @Override
    public Class getAccessPlayActivityClass() {
        return pages().getAlarmClass();
    }

    @Override
    public Class getRankActivityClass() {
        return pages().getMonitorClass();
    }

    @Override
    public Class getAccountUpgradeActivity() {
        return pages().getDeviceClass();
    }

    @Override
    public DialogFragment getAlertDialog() {
        return pages().createDialog();
    }

    @Override
    public DialogFragment getRankDialog() {
        return pages().getProgressDialog();
    }

    @Override
    public boolean isNavigationBlocked() {
        return pages().isPlaying();
    }

    @Override
    public boolean isMainActivity(Activity activity) {
        return pages().canShowDialog(activity);
    }

    @Override
    public void showFragment(Activity activity, Fragment fragment) {
        pages().attachFragment(activity, fragment);
    }

    /**
     * The wired alarm box's security page.
     */
    @Override
    public Fragment createAlarmBoxFragment() {
        return pages().getPtzFragment();
    }

    @Override
    public boolean canReturnToMain(Activity activity) {
        return pages().isPlayerVisible(activity);
    }

    @Override
    public void returnToMain(Activity activity) {
        pages().closePlayer(activity);
    }

    @Override
    public boolean shouldFinish(Activity activity) {
        return pages().isActivityValid(activity);
    }
}
