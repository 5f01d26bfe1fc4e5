/*
 * Runs the screen flow of a device-adding wizard by swapping fragments in and out of one
 * container, IdRes2.adddevice_framelayout, and by popping the fragment back stack to earlier
 * steps. Forward methods build a fragment, replace what the container shows, and commit with
 * commitAllowingStateLoss. Most of them record an unnamed back-stack entry, so the system back
 * press undoes them. Entry screens of each setup path also record a named entry, and often a
 * matching fragment tag, taken from the static flag strings. The return and showOrReturn methods
 * later look those names up to jump back. Several entry points first write a config network type
 * number into the shared DeviceAddModel device info, so that value is in place before the new
 * screen is created.
 */
package app.deviceadd.navigation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ids.ViewIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothEnableTipFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothErrorFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothGpsFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothSelectFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep0GuideFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep1PowerFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep2WifiFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep3WifiFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep4PwdFragment;
import com.mm.android.deviceaddphone.p_cloudImport.CloudDeviceImportFragment;
import com.mm.android.deviceaddphone.p_deivceType.AddDeviceTypeSelectAllFragment;
import com.mm.android.deviceaddphone.p_deivceType.AddDeviceTypeSelectFragment;
import com.mm.android.deviceaddphone.p_deivceType.ManualDeviceTypeSelectFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorNetFailedFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorNetFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorNetSearchFailedFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorNetSearchFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorNewStep1SelectAreaFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep1GuideFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep2GateSelectFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep3TipLightFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep3UnPairFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep4PairingFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep5PairFailedFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep5PairSuccessFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep6DistributionAreaFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep7CreateAreaFragment;
import com.mm.android.deviceaddphone.p_detector.GateWayWifiConnectFragment;
import com.mm.android.deviceaddphone.p_detector.GateWayWifiListFragment;
import com.mm.android.deviceaddphone.p_detector.GateWayWifiPwdFragment;
import com.mm.android.deviceaddphone.p_deviceDetail.DeviceAddModeDialogFragment;
import com.mm.android.deviceaddphone.p_deviceDetail.DeviceDetailFragment;
import com.mm.android.deviceaddphone.p_deviceDetail.VTOAbnormalFragment;
import com.mm.android.deviceaddphone.p_init.InitCloudAccessFragment;
import com.mm.android.deviceaddphone.p_init.InitPwdFragment;
import com.mm.android.deviceaddphone.p_onlinesearch.OnlineSearchFragment;
import com.mm.android.deviceaddphone.p_onlinesearch.OnlineSearchNoWifiFragment;
import com.mm.android.deviceaddphone.p_otherwifi.OtherWifiFragment;
import com.mm.android.deviceaddphone.p_otherwifi.WifiSecurityFragment;
import com.mm.android.deviceaddphone.p_qrcard.ImportQRCodeDePwdFragment;
import com.mm.android.deviceaddphone.p_scan.AddEditFragment;
import com.mm.android.deviceaddphone.p_scan.AddScanFragment;
import com.mm.android.deviceaddphone.p_scan.AppealUnbindByPwdFragment;
import com.mm.android.deviceaddphone.p_scan.AppealUnbindDoneFragment;
import com.mm.android.deviceaddphone.p_scan.AppealUnbindStep1Fragment;
import com.mm.android.deviceaddphone.p_scan.AppealUnbindStep2Fragment;
import com.mm.android.deviceaddphone.p_scan.BindByOtherFragment;
import com.mm.android.deviceaddphone.p_scan.CloudLocalDifferentFragment;
import com.mm.android.deviceaddphone.p_scan.OfflineTipFragment;
import com.mm.android.deviceaddphone.p_scan.UnbindDeviceInputSnFragment;
import com.mm.android.deviceaddphone.p_simcard.SimCardErrorFragment;
import com.mm.android.deviceaddphone.p_simcard.SimCardStep1Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep0ErrorFragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep0Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep1Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep1TipFragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep2Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep3Fragment;
import com.mm.android.deviceaddphone.p_softap.ARCCellularNetworkConfigFragment;
import com.mm.android.deviceaddphone.p_softap.ARCWiredNetworkConfigFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep1ExceptionFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep1GuideFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep2AutoWifiErrorFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep2AutoWifiFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep2ManualWifiErrorFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep2ManualWifiFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep3EditInfoFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep4WifiConfigFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep5ShowWifiListFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep6EditSSIDFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep6GateTipFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep7ConfirmNetErrorFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep7ConfirmNetFragment;
import com.mm.android.deviceaddphone.p_softap.SoftApStep6EditSSIDTipFragment;
import com.mm.android.deviceaddphone.p_wired.WiredStep1PowerTipFragment;
import com.mm.android.deviceaddphone.p_wired.WiredStep2ErrorFragment;
import com.mm.android.deviceaddphone.p_wired.WiredStep2SameNetTipFragment;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;

import java.util.ArrayList;

import router.RouteNavigator;

/**
 * A stateless holder of static helpers. Every method acts on the FragmentManager it is given, or
 * on the one it reaches through the passed fragment. All screen changes target the same container,
 * so only one wizard step occupies it at a time, except after showAppealUnbindStep2.
 */
public class DeviceAddNavigator {

    /**
     * The strings below serve as fragment tags, back-stack entry names, or both. A pop by name
     * works only if the show method recorded that name with addToBackStack. A findFragmentByTag
     * check works only if the show method also passed the name as the replace tag, and the
     * showOrReturn helpers need both. These are mutable statics, so reassigning one after screens
     * were pushed under the old value breaks the lookups for those screens.
     */
    public static String scanFragmentFlag = "scan_fragment_flag";
    /**
     * showAddEdit and showUnbindDeviceInputSn both use this as tag and back-stack name.
     * returnToEdit therefore lands on whichever of those two screens was pushed most recently.
     */
    public static String editFragmentFlag = "edit_fragment_flag";
    public static String smartConfigStep0Flag = "smartconfig_step0_flag";
    public static String softApStep1Flag = "softap_step1_flag";
    /**
     * This is a back-stack name only, because showSoftApStep3EditInfo passes no tag. It can be
     * popped to by name but not found by findFragmentByTag.
     */
    public static String softApStep3Flag = "softap_step3_flag";
    /**
     * This is a back-stack name only, recorded by showSoftApStep4WifiConfig and targeted by
     * returnToSoftApStep4.
     */
    public static String softApStep4Flag = "softap_step4_flag";
    public static String wiredStep1Flag = "wired_step1_flag";
    public static String simCardStep1Flag = "sim_card_step1_flag";
    /**
     * This is recorded as a back-stack name by showAddDetectorStep2GateSelect, without a fragment
     * tag.
     */
    public static String detectorGateSelectFlag = "detector_gate_select_flag";
    /**
     * This is a back-stack name only. showAddDetectorStep1Guide records it and
     * returnToAddDetectorStep1 pops to it.
     */
    public static String addDetectorStep1Flag = "add_detector_step1_flag";
    /**
     * This is a back-stack name only. showGateWayWifiList records it and returnToGateWayWifiList
     * pops to it.
     */
    public static String gatewayWifiListFlag = "gateway_wifi_list";
    public static String arcWiredNetworkConfigFlag = "arc_wired_network_config";
    public static String arcCellularNetworkConfigFlag = "arc_cellular_network_config";
    /**
     * showBluetoothStep0Guide uses this as tag and back-stack name. That lets
     * showOrReturnBluetoothStep0 detect the screen and returnToBluetoothStep0 unwind to it.
     */
    public static String bluetoothStep0Flag = "bluetooth_step0_flag";
    /**
     * This is shared by both Bluetooth step-1 power methods. A pop by this name reaches whichever
     * of them pushed most recently.
     */
    public static String bluetoothStep1Flag = "bluetooth_step1_flag";
    public static String bluetoothStep2Flag = "bluetooth_step2_flag";
    public static String bluetoothStep3Flag = "bluetooth_step3_flag";
    public static String bluetoothStep4PwdFlag = "bluetooth_step4_pwd_flag";
    /**
     * This is the tag and back-stack name for the routed fragment pushed by showBluetoothStep5.
     */
    public static String bluetoothStep5Flag = "bluetooth_step5_flag";
    public static String bluetoothErrorFlag = "bluetooth_error_flag";
    /**
     * Only showManualDeviceTypeSelect sets this. popDeviceTypeSelect therefore returns to the
     * manual type list, never to the untagged screens from showDeviceTypeSelect or
     * showDeviceTypeSelectSingle.
     */
    public static String deviceTypeSelectFlag = "device_type_select_flag";
    public static String bluetoothSelectFlag = "bluetooth_select_flag";
    public static String bluetoothGpsFlag = "bluetooth_gps_flag";
    /**
     * This is a back-stack name only. AddOnlineSearch records it and popOnlineSearch unwinds to
     * it.
     */
    public static String onlineSearchFlag = "online_search_flag";
    /**
     * showBindByOtherWithTag uses this only as a fragment tag and records a null back-stack name.
     * The screen can be found by tag but not popped to by this name.
     */
    public static String bindByOtherFlag = "bind_by_other";

    /**
     * Pushes the edit screen with editFragmentFlag as both tag and back-stack name, so
     * returnToEdit can later find it and pop back to it. The passed fragment must be attached,
     * because its getFragmentManager() supplies the transaction.
     */
    public static void showAddEdit(Fragment fragment, boolean isFromQR) {
        Fragment fragment1 = AddEditFragment.newInstance(isFromQR);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1,editFragmentFlag);
        fragmentTransaction.addToBackStack(editFragmentFlag);
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state. The cost is that this screen change can be missing if the activity is later
        // rebuilt from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * This is the entry screen of the wired path. It stores config network type 2 in the shared
     * device info, then pushes the tip screen under wiredStep1Flag as tag and name, where
     * showOrReturnWiredStep1 and returnToWiredStep1 look for it.
     */
    public static void showWiredStep1Power(FragmentManager fragmentManager) {
        // The value is written before the fragment is created, so it is already in the device info
        // when the new screen starts.
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(2);
        Fragment fragment1 = WiredStep1PowerTipFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, wiredStep1Flag);
        fragmentTransaction.addToBackStack(wiredStep1Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * This is the entry screen of the SIM card path. It stores config network type 5, then pushes
     * under simCardStep1Flag as tag and name, so showOrReturnSimCard can reuse the screen instead
     * of stacking a second copy.
     */
    public static void showSimCardStep1(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(5);
        Fragment fragment1 = SimCardStep1Fragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, simCardStep1Flag);
        fragmentTransaction.addToBackStack(simCardStep1Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Sets config network type 4, the same value the other Bluetooth entry points write. The entry
     * is unnamed and untagged, so none of the Bluetooth return helpers can target this tip screen;
     * they only unwind past it.
     */
    public static void showBluetoothEnableTip(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(4);
        Fragment fragment1 = BluetoothEnableTipFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the wired error screen as an unnamed entry. A back press returns to the screen it
     * replaced, while returnToWiredStep1 removes it along with everything above wired step 1.
     */
    public static void showWiredStep2Error(Fragment fragment) {
        Fragment fragment1 = WiredStep2ErrorFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the smart-config error screen as an unnamed entry. returnToSmartConfigStep0 clears it
     * together with any later screens.
     */
    public static void showSmartConfigStep0Error(Fragment fragment) {
        Fragment fragment1 = SmartConfigStep0ErrorFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Picks one of two type-selection screens from the shared device info. With no gateway device
     * and an add way other than 101, AddDeviceTypeSelectAllFragment is shown; otherwise
     * AddDeviceTypeSelectFragment is shown. Example: add way 101 with no gateway gives the second
     * screen. Neither screen is tagged, so popDeviceTypeSelect cannot return to them.
     */
    public static void showDeviceTypeSelect(Fragment fragment) {
        // The choice is evaluated at call time, so the gateway device and add way must already be
        // stored in DeviceAddModel when this runs.
        Fragment fragment1 = isStandaloneDevice() ? AddDeviceTypeSelectAllFragment.newInstance() : AddDeviceTypeSelectFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    // No gateway device attached and the add way is not 101
    private static boolean isStandaloneDevice() {
        // Both checks read the same shared device info. A non-null gateway device alone makes the
        // result false, whatever the add way is.
        return DeviceAddModel.getDeviceInfo().getAboutGateDevice() == null &&
                DeviceAddModel.getDeviceInfo().getAddWay() != 101;
    }

    /**
     * Pushes the same-network tip for the wired path as an unnamed entry that a back press undoes.
     */
    public static void showWiredStep2SameNetTip(Fragment fragment) {
        Fragment fragment1 = WiredStep2SameNetTipFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Records softApStep4Flag as the back-stack name but sets no tag. returnToSoftApStep4 can pop
     * back here, while findFragmentByTag would not locate the screen.
     */
    public static void showSoftApStep4WifiConfig(Fragment fragment) {
        Fragment fragment1 = SoftAPStep4WifiConfigFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(softApStep4Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reuses editFragmentFlag for both tag and back-stack name. Once this screen is pushed,
     * returnToEdit pops to it rather than to an earlier edit screen, because a pop by name stops
     * at the most recent entry with that name.
     */
    public static void showUnbindDeviceInputSn(Fragment fragment) {
        Fragment fragment1 = UnbindDeviceInputSnFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1,editFragmentFlag);
        fragmentTransaction.addToBackStack(editFragmentFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the serial number straight to the fragment factory. Nothing here checks it, so a null
     * or blank value reaches the fragment as given.
     */
    public static void showInitCloudAccess(Fragment fragment, String sn) {
        Fragment fragment1 = InitCloudAccessFragment.newInstance(sn);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the screen for a device whose cloud and local data differ, as an unnamed entry.
     */
    public static void showCloudLocalDifferent(Fragment fragment) {
        Fragment fragment1 = CloudLocalDifferentFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the offline tip as an unnamed entry; back returns to the screen it replaced.
     */
    public static void showOfflineTip(Fragment fragment) {
        Fragment fragment1 = OfflineTipFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hands the searched device's network info object to the password-initialisation screen. This
     * class keeps no reference to it.
     */
    public static void showInitPwd(Fragment fragment,DEVICE_NET_INFO_EX device) {
        Fragment fragment1 = InitPwdFragment.newInstance(device);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The fragment is created before the guard runs. No transaction is made when the passed
     * fragment has no FragmentManager, which is the case once it is detached. A late call
     * therefore shows nothing instead of failing.
     */
    public static void showSimCardError(Fragment fragment) {
        Fragment fragment1 = SimCardErrorFragment.newInstance();
        if(fragment.getFragmentManager()==null){
            return;
        }
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Clears the gateway association in the model, then unwinds to the scan screen if one exists.
     * Otherwise it tries the manual type list. Example: with the stack [scan, edit, wired step1,
     * wired error], the last three entries are popped and scan is on top again. If neither tagged
     * screen exists, only the model change happens.
     */
    public static void returnToScan(FragmentManager fragmentManager) {
        // Runs before the stack change, so the screen that ends up on top already sees the cleared
        // model state.
        DeviceAddModel.clearAboutGateDevice();
        // findFragmentByTag also searches fragments held by back-stack entries. The check is true
        // while the scan screen is anywhere in the stack, not only when it is visible.
        if(fragmentManager.findFragmentByTag(scanFragmentFlag)!=null) {
            // Flag 0 keeps the named entry itself, so the scan screen ends up on top and every
            // entry recorded after it is removed. The pop is queued and runs asynchronously.
            fragmentManager.popBackStack(scanFragmentFlag, 0);
        }else{
            popDeviceTypeSelect(fragmentManager);
        }
    }

    /**
     * Resets the shared device info through resetDeviceInfoPreservingState before unwinding to the
     * most recent editFragmentFlag entry. If no edit-tagged screen exists, it falls back to
     * popDeviceTypeSelect.
     */
    public static void returnToEdit(FragmentManager fragmentManager) {
        DeviceAddModel.resetDeviceInfoPreservingState();
        if(fragmentManager.findFragmentByTag(editFragmentFlag)!=null) {
            fragmentManager.popBackStack(editFragmentFlag, 0);
        }else{
            popDeviceTypeSelect(fragmentManager);
        }
    }

    /**
     * Sets type 3 in both branches. It either pops back to an existing smart-config step 0 screen
     * or pushes a new one through showSmartConfigStep0, which writes the same value again.
     */
    public static void showOrReturnSmartConfigStep0(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(3);
        // This works only because showSmartConfigStep0 uses smartConfigStep0Flag as both the tag
        // and the back-stack name.
        if(fragmentManager.findFragmentByTag(smartConfigStep0Flag)!=null) {
            fragmentManager.popBackStack(smartConfigStep0Flag, 0);
        }else{
            showSmartConfigStep0(fragmentManager);
        }
    }

    /**
     * Example: with the stack [scan, wired step1, wired error], the step-1 tag is found, so only
     * the error entry is popped and no second step-1 screen is created. With no step-1 screen
     * present, showWiredStep1Power pushes a new one.
     */
    public static void showOrReturnWiredStep1(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(2);
        if(fragmentManager.findFragmentByTag(wiredStep1Flag)!=null) {
            fragmentManager.popBackStack(wiredStep1Flag, 0);
        }else{
            showWiredStep1Power(fragmentManager);
        }
    }

    /**
     * Same reuse-or-push pattern for the soft AP path. Type 1 is stored first in either branch.
     */
    public static void showOrReturnSoftApStep1(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(1);
        if(fragmentManager.findFragmentByTag(softApStep1Flag)!=null) {
            fragmentManager.popBackStack(softApStep1Flag, 0);
        }else{
            showSoftApStep1Guide(fragmentManager);
        }
    }

    /**
     * Pops without setting the network type or checking that the screen exists. If no
     * softApStep1Flag entry is on the stack, the FragmentManager finds no match and leaves the
     * stack unchanged.
     */
    public static void returnToSoftApStep1(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(softApStep1Flag, 0);
    }

    /**
     * Unwinds to the detector step-1 guide, removing every later detector screen. Nothing changes
     * if that named entry is absent.
     */
    public static void returnToAddDetectorStep1(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(addDetectorStep1Flag, 0);
    }

    /**
     * Unwinds to the gateway Wi-Fi list, for example discarding the password and connect screens
     * pushed after it.
     */
    public static void returnToGateWayWifiList(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(gatewayWifiListFlag, 0);
    }

    /**
     * Unwinds to smart-config step 0 without touching the device info, unlike
     * showOrReturnSmartConfigStep0.
     */
    public static void returnToSmartConfigStep0(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(smartConfigStep0Flag, 0);
    }


    /**
     * Unwinds to wired step 1 without setting type 2 again. The value is whatever is currently in
     * the device info.
     */
    public static void returnToWiredStep1(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(wiredStep1Flag, 0);
    }

    /**
     * Pops to the entry recorded by showBluetoothStep0Guide. Unnamed entries above it, such as the
     * enable tip, are removed as well.
     */
    public static void returnToBluetoothStep0(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(bluetoothStep0Flag, 0);
    }

    /**
     * Matches entries from either showBluetoothStep1Power or showBluetoothStep1PowerWithNetType,
     * since both record bluetoothStep1Flag. The most recent one wins.
     */
    public static void returnToBluetoothStep1(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(bluetoothStep1Flag, 0);
    }

    /**
     * Unwinds to the Bluetooth step-2 Wi-Fi screen recorded by showBluetoothStep2Wifi.
     */
    public static void returnToBluetoothStep2(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(bluetoothStep2Flag, 0);
    }

    /**
     * Unwinds to the Bluetooth step-3 screen, removing, for example, the password and step-5
     * entries above it.
     */
    public static void returnToBluetoothStep3(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(bluetoothStep3Flag, 0);
    }


    /**
     * Differs from showAddScan only in using AddScanFragment.newInstanceWithFlag. Both record
     * scanFragmentFlag as tag and name, so returnToScan treats the two alike.
     */
    public static void showScanWithFlag(FragmentManager fragmentManager) {
        Fragment fragment = AddScanFragment.newInstanceWithFlag();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment,scanFragmentFlag);
        fragmentTransaction.addToBackStack(scanFragmentFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records onlineSearchFlag only as the back-stack name. popOnlineSearch can later remove every
     * screen pushed after the search list.
     */
    public static void AddOnlineSearch(FragmentManager fragmentManager) {
        Fragment fragment = OnlineSearchFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment);
        fragmentTransaction.addToBackStack(onlineSearchFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the no-Wi-Fi variant of the online search as an unnamed entry, so it is not a target
     * for popOnlineSearch.
     */
    public static void showOnlineSearchNoWifi(FragmentManager fragmentManager) {
        Fragment fragment = OnlineSearchNoWifiFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Leaves the online search list on top. The stack is unchanged if AddOnlineSearch never ran.
     */
    public static void popOnlineSearch(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(onlineSearchFlag,0);
    }

    /**
     * Stores type 3, then pushes step 0 with one string as tag and name.
     * showOrReturnSmartConfigStep0 and returnToSmartConfigStep0 depend on that pairing.
     */
    public static void showSmartConfigStep0(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(3);
        Fragment fragment1 = SmartConfigStep0Fragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, smartConfigStep0Flag);
        fragmentTransaction.addToBackStack(smartConfigStep0Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses the activity's support FragmentManager instead of the caller's own manager. It returns
     * without effect when the fragment is null, not added, or has no activity, so a call made
     * after the caller left does nothing. For a child fragment caller, this targets the
     * activity-level container.
     */
    public static void showDeviceDetail(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            Fragment fragment1 = DeviceDetailFragment.newInstance();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(ViewIds.adddevice_framelayout, fragment1);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Records addDetectorStep1Flag as the back-stack name without a tag. returnToAddDetectorStep1
     * can unwind to this guide.
     */
    public static void showAddDetectorStep1Guide(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep1GuideFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(addDetectorStep1Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records detectorGateSelectFlag as the back-stack name without a tag. Back press and pops by
     * name both work, but findFragmentByTag does not.
     */
    public static void showAddDetectorStep2GateSelect(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep2GateSelectFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(detectorGateSelectFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the serial number to the QR-code password screen unchanged and pushes it as an
     * unnamed entry.
     */
    public static void showImportQRCodeDePwd(Fragment fragment, String sn) {
        Fragment fragment1 = ImportQRCodeDePwdFragment.newInstance(sn);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Pushes the detector indicator-light tip as an unnamed entry.
     */
    public static void showAddDetectorStep3TipLight(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep3TipLightFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the detector unpaired screen as an unnamed entry; returnToAddDetectorStep1 removes it
     * along with the other later steps.
     */
    public static void showAddDetectorStep3UnPair(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep3UnPairFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the pairing screen. Its unnamed entry lets back press return to the previous detector
     * step.
     */
    public static void showAddDetectorStep4Pairing(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep4PairingFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the pairing-failed result as an unnamed entry above the pairing screen.
     */
    public static void showAddDetectorStep5PairFailed(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep5PairFailedFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the pairing-success result, likewise unnamed.
     */
    public static void showAddDetectorStep5PairSuccess(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep5PairSuccessFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the area list straight to the factory with no null or empty check.
     */
    public static void showAddDetectorStep6DistributionArea(Fragment fragment, ArrayList<AreaRoomBean> areaList) {
        Fragment fragment1 = AddDetectorStep6DistributionAreaFragment.newInstance(areaList);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the create-area screen as an unnamed entry.
     */
    public static void showAddDetectorStep7CreateArea(Fragment fragment) {
        Fragment fragment1 = AddDetectorStep7CreateAreaFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the network-failure result for the detector network flow.
     */
    public static void showAddDetectorNetFailed(Fragment fragment) {
        Fragment fragment1 = AddDetectorNetFailedFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hands the search response object to the network screen's factory without inspecting it.
     */
    public static void showAddDetectorNet(Fragment fragment,ArcSearchSpecificDeviceResp deviceResp) {
        Fragment fragment1 = AddDetectorNetFragment.newInstance(deviceResp);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the search-failed result as an unnamed entry.
     */
    public static void showAddDetectorNetSearchFailed(Fragment fragment) {
        Fragment fragment1 = AddDetectorNetSearchFailedFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the network search screen as an unnamed entry.
     */
    public static void showAddDetectorNetSearch(Fragment fragment) {
        Fragment fragment1 = AddDetectorNetSearchFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the new-flow area selection screen as an unnamed entry.
     */
    public static void showAddDetectorSelectArea(Fragment fragment) {
        Fragment fragment1 = AddDetectorNewStep1SelectAreaFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records gatewayWifiListFlag as the back-stack name, so returnToGateWayWifiList can come back
     * after the password and connect steps.
     */
    public static void showGateWayWifiList(Fragment fragment) {
        Fragment fragment1 = GateWayWifiListFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(gatewayWifiListFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the chosen Wi-Fi entry and the typed password to the connect screen. Neither value is
     * stored here.
     */
    public static void showGateWayWifiConnect(Fragment fragment,WifiInfo info,String mPassword) {
        Fragment fragment1 = GateWayWifiConnectFragment.newInstance(info,mPassword);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the selected Wi-Fi entry to the password screen, which sits above the named list
     * entry.
     */
    public static void showGateWayWifiPwd(Fragment fragment,WifiInfo info) {
        Fragment fragment1 = GateWayWifiPwdFragment.newInstance(info);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the cloud import screen on the given manager as an unnamed entry.
     */
    public static void showCloudDeviceImport(FragmentManager fragmentManager) {
        Fragment fragment = CloudDeviceImportFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Stores type 1 and pushes the soft AP guide under softApStep1Flag as tag and name. Both
     * showOrReturnSoftApStep1 and returnToSoftApStep1 depend on this.
     */
    public static void showSoftApStep1Guide(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(1);
        Fragment fragment1 = SoftAPStep1GuideFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, softApStep1Flag);
        fragmentTransaction.addToBackStack(softApStep1Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the soft AP step-1 exception screen as an unnamed entry.
     */
    public static void showSoftApStep1Exception(Fragment fragment) {
        Fragment fragment1 = SoftAPStep1ExceptionFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Guards against both a null fragment and a missing FragmentManager before any fragment is
     * built. In either case it silently does nothing.
     */
    public static void showSoftApStep2AutoWifiError(Fragment fragment) {
        if (fragment == null || fragment.getFragmentManager() == null) {
            return;
        }
        Fragment fragment1 = SoftAPStep2AutoWifiErrorFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the automatic Wi-Fi connection step as an unnamed entry.
     */
    public static void showSoftApStep2AutoWifi(Fragment fragment) {
        Fragment fragment1 = SoftAPStep2AutoWifiFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the manual Wi-Fi error screen as an unnamed entry.
     */
    public static void showSoftApStep2ManualWifiError(Fragment fragment) {
        Fragment fragment1 = SoftAPStep2ManualWifiErrorFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }



    /**
     * Pushes the manual Wi-Fi connection step as an unnamed entry.
     */
    public static void showSoftApStep2ManualWifi(Fragment fragment) {
        Fragment fragment1 = SoftAPStep2ManualWifiFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records softApStep3Flag as the back-stack name without a tag, so returnToSoftApStep3 can
     * unwind to it.
     */
    public static void showSoftApStep3EditInfo(Fragment fragment) {
        Fragment fragment1 = SoftAPStep3EditInfoFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(softApStep3Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the Wi-Fi list step as an unnamed entry above the step-4 configuration screen.
     */
    public static void showSoftApStep5WifiList(Fragment fragment) {
        Fragment fragment1 = SoftAPStep5ShowWifiListFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the gateway tip screen of step 6 as an unnamed entry.
     */
    public static void showSoftApStep6GateTip(Fragment fragment) {
        Fragment fragment1 = SoftAPStep6GateTipFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the SSID edit screen as an unnamed entry.
     */
    public static void showSoftApStep6EditSsid(Fragment fragment) {
        Fragment fragment1 = SoftAPStep6EditSSIDFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the SSID edit tip as an unnamed entry.
     */
    public static void showSoftApStep6EditSsidTip(Fragment fragment) {
        Fragment fragment1 = SoftApStep6EditSSIDTipFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Like showSimCardError, it builds the fragment first and then returns before committing when
     * the caller has no FragmentManager.
     */
    public static void showSoftApStep7ConfirmNetError(Fragment fragment) {
        Fragment fragment1 = SoftAPStep7ConfirmNetErrorFragment.newInstance();
        if (fragment.getFragmentManager()==null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the network confirmation step as an unnamed entry.
     */
    public static void showSoftApStep7ConfirmNet(Fragment fragment) {
        Fragment fragment1 = SoftAPStep7ConfirmNetFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Unwinds to the step-3 edit screen. Nothing happens if softApStep3Flag was never recorded.
     */
    public static void returnToSoftApStep3(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(softApStep3Flag, 0);
    }

    /**
     * Unwinds to the step-4 Wi-Fi configuration screen, removing, for example, the Wi-Fi list and
     * later steps.
     */
    public static void returnToSoftApStep4(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(softApStep4Flag, 0);
    }

    /**
     * Pushes smart-config step 1 as an unnamed entry above step 0.
     */
    public static void showSmartConfigStep1(Fragment fragment) {
        Fragment fragment1 = SmartConfigStep1Fragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the step-1 tip as an unnamed entry.
     */
    public static void showSmartConfigStep1Tip(Fragment fragment) {
        Fragment fragment1 = SmartConfigStep1TipFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Forwards the SSID and password strings to the step-2 factory as given.
     */
    public static void showSmartConfigStep2(Fragment fragment,String ssid,String mPassword) {
        Fragment fragment1 = SmartConfigStep2Fragment.newInstance(ssid,mPassword);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes smart-config step 3 as an unnamed entry; returnToSmartConfigStep0 clears it.
     */
    public static void showSmartConfigStep3(Fragment fragment) {
        Fragment fragment1 = SmartConfigStep3Fragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records scanFragmentFlag as tag and name, which returnToScan looks for first.
     */
    public static void showAddScan(FragmentManager fragmentManager) {
        Fragment fragment = AddScanFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment,scanFragmentFlag);
        fragmentTransaction.addToBackStack(scanFragmentFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Stores type 4, then pushes the Bluetooth guide under bluetoothStep0Flag as tag and name.
     */
    public static void showBluetoothStep0Guide(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(4);
        Fragment fragment1 = BluetoothStep0GuideFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothStep0Flag);
        fragmentTransaction.addToBackStack(bluetoothStep0Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Unlike showBluetoothStep1PowerWithNetType, it leaves the config network type as it already
     * is in the device info.
     */
    public static void showBluetoothStep1Power(Fragment fragment) {
        Fragment fragment1 = BluetoothStep1PowerFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothStep1Flag);
        fragmentTransaction.addToBackStack(bluetoothStep1Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same screen and flag as showBluetoothStep1Power, but it writes type 4 first.
     * showOrReturnBluetoothStep3 uses it when no step-3 screen exists.
     */
    public static void showBluetoothStep1PowerWithNetType(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(4);
        Fragment fragment1 = BluetoothStep1PowerFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothStep1Flag);
        fragmentTransaction.addToBackStack(bluetoothStep1Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records bluetoothStep2Flag as tag and name for returnToBluetoothStep2.
     */
    public static void showBluetoothStep2Wifi(Fragment fragment) {
        Fragment fragment1 = BluetoothStep2WifiFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothStep2Flag);
        fragmentTransaction.addToBackStack(bluetoothStep2Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records bluetoothStep3Flag as tag and name. showOrReturnBluetoothStep3 and
     * returnToBluetoothStep3 look for that pairing.
     */
    public static void showBluetoothStep3Wifi(Fragment fragment) {
        Fragment fragment1 = BluetoothStep3WifiFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothStep3Flag);
        fragmentTransaction.addToBackStack(bluetoothStep3Flag);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Gets the fragment from the RouteNavigator router by path instead of a factory. The
     * navigation() result is cast to Fragment, then tagged and named with bluetoothStep5Flag.
     */
    public static void showBluetoothStep5(Fragment fragment) {
        Fragment fragment1 = (Fragment) RouteNavigator.getInstance().build("/DeviceModule/fragment/ DeviceAddBluetoothFragment").navigation();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothStep5Flag);
        fragmentTransaction.addToBackStack(bluetoothStep5Flag);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Pushes the password step under bluetoothStep4PwdFlag as tag and name.
     */
    public static void showBluetoothStep4Pwd(Fragment fragment) {
        Fragment fragment1 = BluetoothStep4PwdFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothStep4PwdFlag);
        fragmentTransaction.addToBackStack(bluetoothStep4PwdFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the Bluetooth error screen on the given manager with bluetoothErrorFlag as tag and
     * name.
     */
    public static void showBluetoothError(FragmentManager fragmentManager) {
        Fragment fragment1 = BluetoothErrorFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothErrorFlag);
        fragmentTransaction.addToBackStack(bluetoothErrorFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the Bluetooth device selection screen with bluetoothSelectFlag as tag and name.
     */
    public static void showBluetoothSelect(FragmentManager fragmentManager) {
        Fragment fragment1 = BluetoothSelectFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothSelectFlag);
        fragmentTransaction.addToBackStack(bluetoothSelectFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reuses an existing selection screen by popping to it, or pushes a new one. The device info
     * is not modified in either branch.
     */
    public static void showOrReturnBluetoothSelect(FragmentManager fragmentManager) {
        if(fragmentManager.findFragmentByTag(bluetoothSelectFlag)!=null) {
            fragmentManager.popBackStack(bluetoothSelectFlag, 0);
        }else{
            showBluetoothSelect(fragmentManager);
        }
    }

    /**
     * Writes type 4 before either branch. Returning to an existing step-0 screen therefore also
     * resets the type, as a fresh push does.
     */
    public static void showOrReturnBluetoothStep0(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(4);
        if(fragmentManager.findFragmentByTag(bluetoothStep0Flag)!=null) {
            fragmentManager.popBackStack(bluetoothStep0Flag, 0);
        }else{
            showBluetoothStep0Guide(fragmentManager);
        }
    }

    /**
     * Pops back to Bluetooth step 3 when that screen is present. Otherwise it starts again at the
     * step-1 power screen, not step 3, through showBluetoothStep1PowerWithNetType, which also sets
     * type 4. Example: the stack [scan, bt step0, bt step1] has no step-3 tag, so a fresh step-1
     * screen is pushed above the existing one.
     */
    public static void showOrReturnBluetoothStep3(FragmentManager fragmentManager) {
        if(fragmentManager.findFragmentByTag(bluetoothStep3Flag)!=null) {
            fragmentManager.popBackStack(bluetoothStep3Flag, 0);
        }else{
            showBluetoothStep1PowerWithNetType(fragmentManager);
        }
    }

    /**
     * Writes type 5, then reuses or pushes the SIM card step-1 screen.
     */
    public static void showOrReturnSimCard(FragmentManager fragmentManager) {
        DeviceAddModel.getDeviceInfo().setConfigNetworkType(5);
        if(fragmentManager.findFragmentByTag(simCardStep1Flag)!=null) {
            fragmentManager.popBackStack(simCardStep1Flag, 0);
        }else{
            showSimCardStep1(fragmentManager);
        }
    }

    /**
     * Always pushes AddDeviceTypeSelectFragment, skipping the isStandaloneDevice choice that
     * showDeviceTypeSelect makes.
     */
    public static void showDeviceTypeSelectSingle(FragmentManager fragmentManager) {
        Fragment fragment1 = AddDeviceTypeSelectFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records deviceTypeSelectFlag as tag and name. This is the only screen popDeviceTypeSelect
     * can return to.
     */
    public static void showManualDeviceTypeSelect(FragmentManager fragmentManager) {
        Fragment fragment1 = ManualDeviceTypeSelectFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1,deviceTypeSelectFlag);
        fragmentTransaction.addToBackStack(deviceTypeSelectFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pops only when the manual type list exists, and otherwise does nothing. returnToScan and
     * returnToEdit use it as their fallback.
     */
    public static void popDeviceTypeSelect(FragmentManager fragmentManager) {
        if(fragmentManager.findFragmentByTag(deviceTypeSelectFlag)!=null) {
            fragmentManager.popBackStack(deviceTypeSelectFlag, 0);
        }
    }

    /**
     * Pushes the Wi-Fi security screen as an unnamed entry.
     */
    public static void showWifiSecurity(Fragment fragment) {
        Fragment fragment1 = WifiSecurityFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the other-Wi-Fi screen as an unnamed entry.
     */
    public static void showOtherWifi(Fragment fragment) {
        Fragment fragment1 = OtherWifiFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pushes the abnormal-device screen as an unnamed entry.
     */
    public static void showVtoAbnormal(Fragment fragment) {
        Fragment fragment1 = VTOAbnormalFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds the step-1 screen with its public constructor and makes no setArguments call before
     * replacing the container.
     */
    public static void showAppealUnbindStep1(Fragment fragment, int appealType) {
        AppealUnbindStep1Fragment fragment1 = new AppealUnbindStep1Fragment();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout, fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses add rather than replace, so the fragment already in the container stays underneath this
     * one. Popping this entry removes only the added fragment. appealType goes to the companion
     * factory.
     */
    public static void showAppealUnbindStep2(Fragment fragment, int appealType) {
        AppealUnbindStep2Fragment fragment1 = AppealUnbindStep2Fragment.Companion.newInstance(appealType);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.add(ViewIds.adddevice_framelayout, fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Chooses the screen from the two flags. The password screen appears only when the device is
     * bound by another account and is not a cloud device. Example: isBindByOther true with
     * isCloudDevice false gives the password screen; any other combination gives step 1.
     */
    public static void showAppealUnbind(Fragment fragment, boolean isBindByOther, String areaCode, boolean isCloudDevice) {
        if (!isBindByOther || isCloudDevice) {
            AppealUnbindStep1Fragment fragment1 = new AppealUnbindStep1Fragment();
            FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
            fragmentTransaction.replace(ViewIds.adddevice_framelayout, fragment1);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // Only this branch uses areaCode, storing it under the "areaCode" key. The arguments
            // are set before the fragment is committed, as Fragment requires.
            AppealUnbindByPwdFragment pwdFragment = new AppealUnbindByPwdFragment();
            Bundle bundle = new Bundle();
            bundle.putString("areaCode", areaCode);
            pwdFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
            fragmentTransaction.replace(ViewIds.adddevice_framelayout, pwdFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The replace is not recorded on the back stack. Popping afterwards reverses only earlier
     * recorded transactions, not this switch to the done screen.
     */
    public static void showAppealUnbindDone(Fragment fragment, int appealType) {
        AppealUnbindDoneFragment fragment1 = AppealUnbindDoneFragment.Factory.create(appealType);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout, fragment1);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes areaCode to the factory and pushes the screen without a tag or name.
     */
    public static void showBindByOther(Fragment fragment, String areaCode) {
        Fragment fragment1 = BindByOtherFragment.newInstance(areaCode);
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout, fragment1);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same screen as showBindByOther but tagged with bindByOtherFlag, so callers can detect it
     * with findFragmentByTag. Its back-stack entry stays unnamed.
     */
    public static void showBindByOtherWithTag(FragmentManager fragmentManager, String areaCode) {
        Fragment fragment = BindByOtherFragment.newInstance(areaCode);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout, fragment, bindByOtherFlag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows a dialog through DialogFragment.show with a fixed tag. The dialog is not placed in the
     * wizard container, and this call adds no back-stack entry.
     */
    public static void showDeviceAddModeDialogFragment(Fragment fragment) {
        DeviceAddModeDialogFragment.newInstance().show(fragment.getFragmentManager(), "DeviceAddModeDialogFragment");
    }

    /**
     * Builds the screen through its FACTORY and records bluetoothGpsFlag as tag and name.
     */
    public static void showBluetoothGps(Fragment fragment) {
        Fragment fragment1 = BluetoothGpsFragment.Factory.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1, bluetoothGpsFlag);
        fragmentTransaction.addToBackStack(bluetoothGpsFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records arcWiredNetworkConfigFlag as the back-stack name without a tag, so only a pop by
     * name can find this entry.
     */
    public static void showArcWiredNetworkConfig(Fragment fragment) {
        Fragment fragment1 = ARCWiredNetworkConfigFragment.Factory.create();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(arcWiredNetworkConfigFlag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same pattern as the wired config screen, using arcCellularNetworkConfigFlag as the
     * back-stack name and no fragment tag.
     */
    public static void showArcCellularNetworkConfig(Fragment fragment) {
        Fragment fragment1 = ARCCellularNetworkConfigFragment.FACTORY.create2();
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.adddevice_framelayout,fragment1);
        fragmentTransaction.addToBackStack(arcCellularNetworkConfigFlag);
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Asks for the location permission the local network and Bluetooth searches need; the answer
     * goes to the fragment's onRequestPermissionsResult.
     */
    public static void requestLocationPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    public static void openBluetoothSettings(Fragment fragment) {
        fragment.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    public static void openLocationSettings(Fragment fragment) {
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Adding a camera starts from scanning its QR code.
     */
    public static void showCameraAdd(Fragment fragment) {
        showAddScan(fragment.getFragmentManager());
    }

    /**
     * The phone's settings, where the network and Bluetooth the add ways need are switched on.
     */
    public static void showDeviceSettings(Fragment fragment) {
        fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * The app's page in the phone's settings, where its permissions are granted.
     */
    public static void showPermissionPage(Fragment fragment) {
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
    }

    /**
     * The scan page shows where a device's QR code is and how to scan it.
     */
    public static void showScanHelp(FragmentManager fragmentManager) {
        showAddScan(fragmentManager);
    }

    public static void showScanGuide(FragmentManager fragmentManager) {
        showAddScan(fragmentManager);
    }

    /**
     * The tip on switching Bluetooth on for adding a device over Bluetooth.
     */
    public static void showBluetoothHelp(FragmentManager fragmentManager) {
        showBluetoothEnableTip(fragmentManager);
    }
}
