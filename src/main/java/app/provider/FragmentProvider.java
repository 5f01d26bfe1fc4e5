/*
 * Declares the contract another module implements to hand out screens. It offers fragment getters,
 * fragment factories that take a Bundle, raw Class objects for starting activities, and player
 * control such as launching, closing and releasing the player. Adding a method here obliges every
 * implementation to add it.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface FragmentProvider extends IBaseProvider {
    boolean canShowDialog(Activity activity);

    Fragment getSettingsFragment();

    String buildPath(String deviceId, String channelId);

    DialogFragment createDialog();

    Fragment getPlayFragment();

    /**
     * Returns a raw, unparameterised Class, so callers get no compile-time check of the type they
     * start.
     */
    Class getPlayerClass();

    Fragment getPlaybackFragment(Bundle bundle);

    Fragment getMainFragment();

    Fragment getLiveFragment();

    /**
     * Needs the tabPanelId int as well as the Bundle.
     */
    Fragment newFragmentForPage(Bundle bundle, int tabPanelId);

    void startPlayback(Activity activity);

    Fragment getPreviewFragment();

    boolean isFragmentActive(Fragment fragment);

    Fragment getRecordFragment();

    void showControls(Activity activity, boolean visibility);

    Fragment getPtzFragment();

    Fragment getAlarmFragment();

    Fragment newAlarmFragment(Bundle bundle);

    Class getAlarmClass();

    Fragment newFragmentByName(String name);

    boolean isPlaying();

    Class getPreviewClass();

    Fragment getMonitorFragment();

    Class getMonitorClass();

    void attachFragment(Activity activity, Fragment fragment);

    Fragment getDeviceFragment();

    /**
     * deviceId and title are both Strings, and fullscreen and autoPlay are adjacent booleans;
     * swapping either pair compiles silently.
     */
    void launchPlayer(Context context, String deviceId, int channelIndex, String title, boolean fullscreen, boolean autoPlay);

    /**
     * Uses the same fullscreen-then-autoPlay boolean order as launchPlayer.
     */
    void navigateToPlayer(Activity activity, boolean fullscreen, boolean autoPlay);

    /**
     * Named only by a boolean b, so what true selects is decided by the implementation, as in
     * getFragmentClass.
     */
    Fragment getSearchFragment(boolean b);

    void releasePlayer();

    DialogFragment getProgressDialog();

    Class getSearchClass();

    Class getSettingsClass();

    Fragment newLiveFragment(Bundle bundle);

    int getPlayerState();

    Fragment getPreviewNavFragment(Bundle bundle);

    Class getFragmentClass(boolean b);

    Class getDeviceClass();

    boolean isActivityValid(Activity activity);

    Fragment getSnapFragment();

    Fragment newSnapFragment(Bundle bundle);

    Fragment getTimelineFragment();

    Fragment getCloudFragment();

    boolean isPlayerVisible(Activity activity);

    void onPlayerCreate(Activity activity, Bundle bundle);

    Fragment getHelpFragment();

    void closePlayer(Activity activity);

    Fragment getCloudPlayFragment(Bundle bundle);

    Fragment getLocalFragment();

    Fragment getLocalPlayFragment(Bundle bundle);

    Fragment newDeviceFragment(Bundle bundle);

    boolean isRecording();

    /**
     * The preview page with the windows bundle asks for ("key_win_count").
     */
    Fragment getPreviewFragment(Bundle bundle);

    /**
     * The preview page that opens and plays what its arguments name.
     */
    Fragment getOpenPlayFragment(Bundle bundle);

    Fragment getDeviceDetailFragment();

    /**
     * The alarm box pages (navigation, main, add) and the organization pages (list, add device)
     * of the page container, index types 8, 10, 11, 12 and 13; null when the build has no such page.
     */
    Fragment getAlarmBoxNavFragment();

    Fragment getAlarmBoxMainFragment();

    Fragment getAlarmBoxAddFragment();

    Fragment getOrganizationFragment();

    Fragment getOrganizationAddDeviceFragment();

    /**
     * Returns to the play page after a page opened from it (the local files) closes.
     */
    void backToPlayPage(Activity activity);
}
