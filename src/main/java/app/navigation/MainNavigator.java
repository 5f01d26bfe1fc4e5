/*
 * Maps the screens and actions a FragmentProvider caller asks for onto concrete fragments,
 * activities and intents. Most getters build a new fragment on each call, while the device and
 * snap fragments are created once and then reused. Some methods ask AppManager2's biz service to
 * build the fragment. Others start activities directly, and onPlayerCreate first routes through
 * the login check. attachFragment and closePlayer cast the activity, so callers must pass the
 * matching activity type.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.device.RequestHelper;
import app.ralbera.PreviewLauncher;
import app.provider.FragmentProvider;
import app.layoutids.AnimResources;
import com.ralrevel.add_device.OtherResIds;

import com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box.PartDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box.PartEditFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.wired_alarm.activity.WiredPreviewActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.wired_alarm.fragment.SecurityFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_devlist.DeviceListActivity;
import com.mm.android.messagemodulephone.p_center.MessageCenterFragment2;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.account.AuthenticationLoginActivity;
import com.mm.android.phone.cloud.AddFavGroupDialogFragment;
import com.mm.android.phone.cloud.AddGroupLandDialogFragment;
import com.mm.android.phone.cloudstorage.EncryptionForgetPwdActivity;
import com.mm.android.phone.devicemanager.DialogActivity;
import com.mm.android.phone.favorite.view.FavoriteListFragment;
import com.mm.android.phone.favorite.view.HomeFavoriteFragment;
import com.mm.android.phone.localfile.view.LocalFileActivity;
import com.mm.android.phone.localfile.view.LocalFileFragment;
import com.mm.android.phone.main.AccountUpgradeActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.phone.main.fragment.AccessRecordFragment;
import com.mm.android.phone.main.fragment.VisualRecordFragment;
import com.mm.android.phone.mine.SettingsMineFragment;
import com.mm.android.phone.storage.CloudRecordQueryFragment;
import com.mm.android.phone.storage.view.CloudStorageCreateListFragment;
import com.mm.android.phone.storage.view.CloudStorageFragment;
import com.mm.android.phone.storage.view.CloudStorageLoginFragment;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.base.PlayParentFragment;
import com.mm.android.playphone.PlayContainerFragment;
import com.mm.android.playphone.playback.cloud.CloudPlaybackFragment;
import com.mm.android.playphone.playback.image.PlaybackPicureFragment;
import com.mm.android.playphone.preview.access.AccessPreviewFragment;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.preview.door.DoorPreviewFragment;
import com.mm.android.usermodule.account.AuthenticationManager;
import com.ralrevel.home.ui.TabHomeFragment;

import session.AppManager2;

import java.io.UnsupportedEncodingException;

public class MainNavigator implements FragmentProvider
{
  private Fragment cachedFragment = null;
  /**
   * Created on the first getDeviceFragment call and returned again on every later call, so all
   * callers share one instance.
   */
  private VisualRecordFragment visualRecordFragment;
  /**
   * Created on the first getSnapFragment call and returned again on every later call, the same way
   * as visualRecordFragment.
   */
  private AccessRecordFragment accessRecordFragment;

  // Opens the authentication login screen when required; returns true if it was opened.
  private boolean launchAuthenticationIfRequired(Activity activity, Intent intent)
  {
    // Both the account service's auth flag and the lock setting must be on; if either is off the
    // caller keeps its own flow.
    if (AppManager2.getAccountService().isAuthActive() && AuthenticationManager.isLockEnabled())
    {
      // Reuses the caller's intent, so extras the caller already put on it reach the login screen
      // unchanged.
      intent.setClass(activity, AuthenticationLoginActivity.class);
      activity.startActivity(intent);
      activity.overridePendingTransition(AnimResources.activity_right, AnimResources.activity_left);
      return true;
    }

    return false;
  }

  @Override
  public boolean canShowDialog(Activity activity)
  {
    // Only CCTVMainActivity passes, which is also the type attachFragment casts to, so this check
    // can guard that call.
    boolean valid = activity instanceof CCTVMainActivity;
    return valid;
  }

  @Override
  public Fragment getSettingsFragment()
  {
    // The biz service gets null as its argument, so nothing from the caller reaches the settings
    // fragment.
    Fragment fragment = AppManager2.getBizService().createSettingsFragment(null);
    return fragment;
  }

  @Override
  public String buildPath(String path, String id)
  {
    // Stays as the empty string when encoding fails, so callers see "" rather than an exception.
    String result = "";

    try
    {
      result = RequestHelper.buildPath(path, id);
    }
    catch(UnsupportedEncodingException e)
    {
      // The exception is only printed; control falls through and returns the empty result.
      e.printStackTrace();
    }

    return result;
  }

  @Override
  public DialogFragment createDialog()
  {
    DialogFragment fragment = new AddFavGroupDialogFragment();
    return fragment;
  }

  @Override
  public Fragment getPlayFragment()
  {
    return new CloudStorageFragment();
  }

  @Override
  public Class getPlayerClass()
  {
    return DeviceListActivity.class;
  }

  @Override
  public Fragment getPlaybackFragment(Bundle bundle)
  {
    // Always returns null, so callers must handle a missing fragment.
    return null;
  }

  @Override
  public Fragment getMainFragment()
  {
    return new HomeFavoriteFragment();
  }

  @Override
  public Fragment getLiveFragment()
  {
    return (Fragment)new FavoriteListFragment();
  }

  @Override
  public Fragment newFragmentForPage(Bundle bundle, int i)
  {
    return PlayParentFragment.newInstance(bundle, i);
  }

  @Override
  public void startPlayback(final Activity activity)
  {
    Intent intent = new Intent(activity, CCTVMainActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public Fragment getPreviewFragment()
  {
    return new SettingsMineFragment();
  }

  @Override
  public boolean isFragmentActive(Fragment fragment)
  {
    // A fragment counts as active when it is a BasePlayFragment or a PlayParentFragment; any other
    // type, and null, gives false.
    return (fragment instanceof BasePlayFragment) || (fragment instanceof PlayParentFragment);
  }

  @Override
  public Fragment getRecordFragment()
  {
    Fragment fragment = new CloudStorageCreateListFragment();
    return fragment;
  }

  @Override
  public void showControls(Activity activity, boolean flag)
  {
    Bundle bundle = new Bundle();
    // The flag is inverted, so passing true stores false under "snapshot_goto_local_file".
    bundle.putBoolean("snapshot_goto_local_file", !flag);
    bundle.putBoolean("is_from_play_page", true);
    Intent intent = new Intent(activity, LocalFileActivity.class);
    // LocalFileActivity receives "index_params" nested in the intent, while "is_from_play_page" is
    // set both inside the bundle and on the intent itself. Here it is always true, so this call
    // acts like navigateToPlayer(activity, flag, true).
    intent.putExtra("index_type", 6);
    intent.putExtra("index_params", bundle);
    intent.putExtra("is_from_play_page", true);
    activity.startActivity(intent);
  }

  @Override
  public Fragment getPtzFragment()
  {
    SecurityFragment fragment = new SecurityFragment();
    return (Fragment)fragment;
  }

  @Override
  public Fragment getAlarmFragment()
  {
    return new MessageCenterFragment2();
  }

  @Override
  public Fragment newAlarmFragment(Bundle bundle)
  {
    return DoorPreviewFragment.newInstance(bundle);
  }

  @Override
  public Class getAlarmClass()
  {
    return DeviceListActivity.class;
  }

  @Override
  public Fragment newFragmentByName(String name)
  {
    return null;
  }

  @Override
  public boolean isPlaying()
  {
    return false;
  }

  @Override
  public Class getPreviewClass()
  {
    return CCTVMainActivity.class;
  }

  @Override
  public Fragment getMonitorFragment()
  {
    return new CloudStorageLoginFragment();
  }

  @Override
  public Class getMonitorClass()
  {
    return DialogActivity.class;
  }

  @Override
  public void attachFragment(Activity activity, Fragment fragment)
  {
    // Throws ClassCastException for any other activity type; check with canShowDialog first.
    CCTVMainActivity cctvMainActivity = (CCTVMainActivity)activity;
    cctvMainActivity.replaceMainFragment(fragment);
  }

  @Override
  public Fragment getDeviceFragment()
  {
    // The null check keeps one instance; a second call after the first returns the same object
    // even if it is still attached elsewhere.
    if (visualRecordFragment == null)
    {
      visualRecordFragment = new VisualRecordFragment();
    }

    return visualRecordFragment;
  }

  @Override
  public void launchPlayer(Context context, String deviceName, int channelId, String deviceId, boolean isOnline, boolean isAlarmBox)
  {
    // All six values go to PreviewLauncher unchanged; no check happens here.
    PreviewLauncher.launch(context, deviceName, channelId, deviceId, isOnline, isAlarmBox);
  }

  @Override
  public void navigateToPlayer(Activity activity, boolean isGallery, boolean primaryParam)
  {
    Bundle bundle = new Bundle();
    // As in showControls, isGallery true stores false here. primaryParam goes into both the bundle
    // and the intent extra.
    bundle.putBoolean("snapshot_goto_local_file", !isGallery);
    bundle.putBoolean("is_from_play_page", primaryParam);

    Intent intent = new Intent(activity, LocalFileActivity.class);
    intent.putExtra("index_type", 6);
    intent.putExtra("index_params", bundle);
    intent.putExtra("is_from_play_page", primaryParam);

    activity.startActivity(intent);
  }

  @Override
  public Fragment getSearchFragment(boolean showHome)
  {
    // showHome does not affect the result; a new TabHomeFragment is returned every time.
    Fragment fragment = new TabHomeFragment();
    return fragment;
  }

  @Override
  public void init(Context context)
  {

  }

  @Override
  public void releasePlayer()
  {

  }

  @Override
  public DialogFragment getProgressDialog()
  {
    return new AddGroupLandDialogFragment();
  }

  @Override
  public Class getSearchClass()
  {
    return ContainActivity.class;
  }

  @Override
  public Class getSettingsClass()
  {
    return EncryptionForgetPwdActivity.class;
  }

  @Override
  public Fragment newLiveFragment(Bundle bundle)
  {
    return PlaybackPicureFragment.newInstance(bundle);
  }

  @Override
  public int getPlayerState()
  {
    // Returns a menu resource id, not a value computed from any playback state.
    return OtherResIds.menu_listitems;
  }

  @Override
  public Fragment getPreviewNavFragment(Bundle bundle)
  {
    return PlayContainerFragment.newPreview(bundle);
  }

  @Override
  public Class getFragmentClass(boolean flag)
  {
    // Returns the same class whatever flag is.
    return DeviceListActivity.class;
  }

  @Override
  public Class getDeviceClass()
  {
    return AccountUpgradeActivity.class;
  }

  @Override
  public boolean isActivityValid(Activity activity)
  {
    // True only for WiredPreviewActivity, with no other state consulted.
    boolean valid = activity instanceof WiredPreviewActivity;
    return valid;
  }

  @Override
  public Fragment getSnapFragment()
  {
    if (accessRecordFragment == null)
    {
      accessRecordFragment = new AccessRecordFragment();
    }

    return accessRecordFragment;
  }

  @Override
  public Fragment newSnapFragment(Bundle bundle)
  {
    return AccessPreviewFragment.newInstance(bundle);
  }

  @Override
  public Fragment getTimelineFragment()
  {
    return new CloudPlaybackFragment();
  }

  @Override
  public Fragment getCloudFragment()
  {
    Fragment fragment = AppManager2.getBizService().createCloudFragment(null);
    return fragment;
  }

  @Override
  public boolean isPlayerVisible(Activity activity)
  {
    // True only for PartDetailActivity, which is the type closePlayer casts to.
    boolean visible = activity instanceof PartDetailActivity;
    return visible;
  }

  @Override
  public void onPlayerCreate(final Activity activity, Bundle bundle)
  {
    Intent intent = new Intent();
    // Position -1 and the caller's bundle under AppConstant.BUNDLE_KEY are set before the branch,
    // so either target activity receives them.
    intent.putExtra("Position", -1);
    intent.putExtra(AppConstant.BUNDLE_KEY, bundle);

    // The auth check runs first; CCTVMainActivity starts only when the login screen was not
    // opened, so exactly one activity starts.
    if (!launchAuthenticationIfRequired(activity, intent))
    {
      intent.setClass(activity, CCTVMainActivity.class);
      activity.startActivity(intent);
      activity.overridePendingTransition(AnimResources.activity_right, AnimResources.activity_left);
    }
  }

  @Override
  public Fragment getHelpFragment()
  {
    Fragment fragment = new CloudRecordQueryFragment();
    return fragment;
  }

  @Override
  public void closePlayer(final Activity activity)
  {
    Fragment fragment = new PartEditFragment();
    // Throws ClassCastException unless activity is a PartDetailActivity; isPlayerVisible returns
    // true for exactly that type.
    PartDetailActivity partDetailActivity = (PartDetailActivity)activity;
    // Swaps in a new PartEditFragment on every call, passing -1 as the second argument.
    partDetailActivity.switchFragment(fragment, -1);
  }

  @Override
  public Fragment getCloudPlayFragment(Bundle bundle)
  {
    return PlayContainerFragment.newPlayback(bundle);
  }

  @Override
  public void uninit()
  {

  }

  @Override
  public Fragment getLocalFragment()
  {
    Fragment fragment = new LocalFileFragment();
    return fragment;
  }

  @Override
  public Fragment getLocalPlayFragment(Bundle bundle)
  {
    // The incoming bundle is not forwarded; the biz service always gets null.
    Fragment fragment = AppManager2.getBizService().createLocalFragment(null);
    return fragment;
  }

  @Override
  public Fragment newDeviceFragment(Bundle bundle)
  {
    // Likewise ignores bundle and passes null to the biz service.
    Fragment fragment = AppManager2.getBizService().createDeviceFragment(null);
    return fragment;
  }

  @Override
  public boolean isRecording()
  {
    // Always false; there is no recording state kept in this class.
    return false;
  }

  @Override
  public Fragment getPreviewFragment(Bundle bundle)
  {
    return PreviewFragment.newInstance(bundle);
  }

  @Override
  public Fragment getOpenPlayFragment(Bundle bundle)
  {
    return PreviewFragment.newInstance(bundle);
  }

  @Override
  public Fragment getDeviceDetailFragment()
  {
    return getCloudFragment();
  }

  // Of the alarm box pages only the home page (the device module's alarm box fragment) is in this
  // tree; its navigation and add pages and the organization pages are not, so none is handed out.
  @Override
  public Fragment getAlarmBoxNavFragment()
  {
    return null;
  }

  @Override
  public Fragment getAlarmBoxMainFragment()
  {
    return AppManager2.getChannelProvider().getQrFragment();
  }

  @Override
  public Fragment getAlarmBoxAddFragment()
  {
    return null;
  }

  @Override
  public Fragment getOrganizationFragment()
  {
    return null;
  }

  @Override
  public Fragment getOrganizationAddDeviceFragment()
  {
    return null;
  }

  @Override
  public void backToPlayPage(Activity activity)
  {
    // The page container's preview page (index type 0), brought back rather than opened anew.
    Intent intent = new Intent(activity, ContainActivity.class);
    intent.putExtra("index_type", 0);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivity(intent);
  }
}
