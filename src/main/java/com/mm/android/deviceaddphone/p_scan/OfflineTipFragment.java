/*
 * Tells the user the device is offline and offers two actions: retry or switch the network
 * configuration mode. Retry reloads through OnlineCheckPresenter, whose refreshList callback opens
 * the device detail screen. When no account is logged in, a login dialog comes first, and
 * mNeedRefresh carries the pending state until a LoginSuccessEvent marks the device as cloud. Both
 * the network chooser and DeviceAddEvent switch codes reuse the list-view callbacks
 * hideListLoading, showListEmpty and showListLoading to navigate to the wired, smart-config and
 * soft-AP steps, and the chooser's Bluetooth item goes to the Bluetooth guide.
 */
package com.mm.android.deviceaddphone.p_scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talberel.huadesign.actionsheet.GridActionSheets;
import com.talberel.huadesign.actionsheet.GridSheetItem;
import com.talberel.huadesign.actionsheet.HDGridActionSheet;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.utils.Utils;
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.adddevice.contract.DeviceListView;
import app.adddevice.contract.ReloadPresenter;

import event.DeviceAddEvent;

import java.util.ArrayList;
import java.util.List;

import app.deviceadd.presenter.OnlineCheckPresenter;

import kotlin.Unit;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

import kotlin.jvm.functions.Function0;

import session.AppManager2;

public class OfflineTipFragment<T extends ReloadPresenter> extends BaseMvpFragment<T> implements View.OnClickListener, DeviceListView {

    /**
     * Set only by the second login-dialog callback and cleared once a LoginSuccessEvent is handled
     * while this screen is shown.
     */
    private boolean mNeedRefresh = false;

    public static Fragment newInstance() {
        return new OfflineTipFragment();
    }


    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Codes are compared without regard to case: SWITCH_WIRED opens wired step 1,
        // SWITCH_WIRELESS opens smart-config step 0, and SWITCH_SOFTAP opens the soft-AP guide.
        if (event instanceof DeviceAddEvent) {
            if (DeviceAddEvent.SWITCH_WIRED.equalsIgnoreCase(event.getCode())) {
                hideListLoading();
            } else if (DeviceAddEvent.SWITCH_WIRELESS.equalsIgnoreCase(event.getCode())) {
                showListEmpty();
            } else if (DeviceAddEvent.SWITCH_SOFTAP.equalsIgnoreCase(event.getCode())) {
                showListLoading();
            }
        }
        if (event instanceof LoginSuccessEvent) {
            // If the screen is not active and visible, the flag stays set and a later login event
            // can still apply it.
            if (this.isViewActive() && this.isVisible() && mNeedRefresh) {
                DeviceAddModel.getDeviceInfo().setCloud(true);
                mNeedRefresh = false;
            }
        }
    }

    @Override
    public void refreshList() {
        // The presenter's list-refresh callback is used to move on to the device detail screen.
        DeviceAddNavigator.showDeviceDetail(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new OnlineCheckPresenter(this, getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        TextView title_tv = (TextView) view.findViewById(ViewIds.title_center);
        title_tv.setText(StringResourceIds.device_add_title);
        ImageView imageView = (ImageView) view.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_btn_back);
        imageView.setOnClickListener(this);


        ImageView titleRightImage = (ImageView) view.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.GONE);
        titleRightImage.setOnClickListener(this);
        titleRightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        // The extra tip appears only when no account is logged in and the TM-country check is
        // false. The "3." prefix numbers it after the layout's existing tips.
        if (TextUtils.isEmpty(AppManager2.getAccountService().getLoginAccount()) && !LoginModule.instance().isTMCountry()) {
            TextView offlineTips = view.findViewById(ViewIds.offline_tips);
            String tips = "3." + getResources().getString(StringResourceIds.Device_Add_Account_Not_Login);
            offlineTips.setText(tips);
            TextView offlineTipsMsg = view.findViewById(ViewIds.offline_tips_msg);
            offlineTips.setVisibility(View.VISIBLE);
            offlineTipsMsg.setVisibility(View.VISIBLE);
        }
        view.findViewById(ViewIds.offline_tye_again_btn).setOnClickListener(this);
        view.findViewById(ViewIds.offline_change_network_btn).setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.offline_tip_layout, container, false);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (i == ViewIds.title_right_image) {
            // The type is matched by substring, and the first matching branch wins. For example, a
            // type containing MODEL_ARC3000H gets OPTION8 even if it also contains a later model
            // name.
            String type = DeviceAddModel.getDeviceInfo().getDeviceType();
            PopWindowFactory.PopWindowType popWindowType;
            if (type.contains(DeviceAddModel.MODEL_ARC3000H) || type.contains(DeviceAddModel.MODEL_ARC3800H)) {
                popWindowType = PopWindowFactory.PopWindowType.OPTION8;
            } else if (type.contains(DeviceAddModel.MODEL_L26) || type.contains(DeviceAddModel.MODEL_IPC_WL46) || type.contains(DeviceAddModel.MODEL_IPC_E4AP) || type.contains(DeviceAddModel.MODEL_DH_H3A) || type.contains(DeviceAddModel.MODEL_DH_H2C) || type.contains(DeviceAddModel.MODEL_DH_H3B) || type.contains(DeviceAddModel.MODEL_DH_P3B) || type.contains(DeviceAddModel.MODEL_DH_C3A) || type.contains(DeviceAddModel.MODEL_DH_T3D) || type.contains(DeviceAddModel.MODEL_DH_H3D) || type.contains(DeviceAddModel.MODEL_DH_P3D) || type.contains(DeviceAddModel.MODEL_DH_C2K) || type.contains(DeviceAddModel.MODEL_C26) || type.contains(DeviceAddModel.TYPE_DOORBELL) || type.contains(DeviceAddModel.TYPE_BELL_RING) || type.contains(DeviceAddModel.TYPE_DB11) || type.contains(DeviceAddModel.TYPE_DS11) || type.contains(DeviceAddModel.TYPE_DH_DS21) || type.contains(DeviceAddModel.MODEL_IPC_C26E) || type.contains(DeviceAddModel.MODEL_IPC_L26) || type.contains(DeviceAddModel.MODEL_ADC2W)) {
                popWindowType = PopWindowFactory.PopWindowType.OPTION9;
            } else if (type.contains(DeviceAddModel.MODEL_ARC5402)) {
                popWindowType = PopWindowFactory.PopWindowType.OPTION10;
            } else if (type.contains(DeviceAddModel.MODEL_HY_SAV849HA) || type.contains(DeviceAddModel.TYPE_ASC)) {
                popWindowType = PopWindowFactory.PopWindowType.OPTION5;
            } else {
                popWindowType = PopWindowFactory.PopWindowType.OPTION7;
            }
            PopWindowFactory manager = new PopWindowFactory();
            manager.createPopWindow(requireActivity(), popWindowType);
        } else if (i == ViewIds.offline_tye_again_btn) {
            if (TextUtils.isEmpty(AppManager2.getAccountService().getLoginAccount())) {
                // The first callback reloads the data. The second only sets mNeedRefresh, so the
                // LoginSuccessEvent handler can mark the device as cloud once the login completes.
                Utils.checkAndShowLoginDialog2(requireContext(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mPresenter.reloadData();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mNeedRefresh = true;
                        return null;
                    }
                });
            } else {
                // An account is already logged in, so the reload runs without a dialog.
                mPresenter.reloadData();
            }
        } else if (i == ViewIds.offline_change_network_btn) {
            showNetworkChooser();
        }
    }

    // Offers only the network configuration modes supported by the device type
    private void showNetworkChooser() {
        // Same first-match substring rule as the popup choice. ARC3000H or ARC3800H offers wired
        // and soft-AP, the long model list offers only soft-AP, and ARC5402 offers wired and
        // wireless. HY_SAV849HA or ASC offers only wired, the DH Bluetooth models offer only
        // Bluetooth, and any other type offers wired, wireless and soft-AP.
        String type = DeviceAddModel.getDeviceInfo().getDeviceType();
        List<GridSheetItem> mList = new ArrayList();
        GridSheetItem mWired = new GridSheetItem(getResources().getString(StringResourceIds.device_add_change_config_wired), DrawableRes2.devicemanager_adddevice_network_wired);
        GridSheetItem mWireless = new GridSheetItem(getResources().getString(StringResourceIds.device_add_change_config_wireless), DrawableRes2.devicemanager_adddevice_network_wireless);
        GridSheetItem mSoftap = new GridSheetItem(getResources().getString(StringResourceIds.device_add_change_config_softap), DrawableRes2.devicemanager_adddevice_network_softap);
        GridSheetItem mBluetooth = new GridSheetItem(getResources().getString(StringResourceIds.device_add_change_config_bluetooth), DrawableRes2.devicemanager_adddevice_network_bluetooth);
        if (type.contains(DeviceAddModel.MODEL_ARC3000H) || type.contains(DeviceAddModel.MODEL_ARC3800H)){
            mList.add(mWired);
            mList.add(mSoftap);
        }else if (type.contains(DeviceAddModel.MODEL_L26) || type.contains(DeviceAddModel.MODEL_IPC_WL46) || type.contains(DeviceAddModel.MODEL_IPC_E4AP) || type.contains(DeviceAddModel.MODEL_DH_H3A) || type.contains(DeviceAddModel.MODEL_DH_H2C) || type.contains(DeviceAddModel.MODEL_C26) || type.contains(DeviceAddModel.TYPE_DOORBELL) || type.contains(DeviceAddModel.TYPE_BELL_RING) || type.contains(DeviceAddModel.TYPE_DB11) || type.contains(DeviceAddModel.TYPE_DS11) || type.contains(DeviceAddModel.TYPE_DH_DS21) || type.contains(DeviceAddModel.MODEL_IPC_C26E) || type.contains(DeviceAddModel.MODEL_IPC_L26) || type.contains(DeviceAddModel.MODEL_ADC2W)){
            mList.add(mSoftap);
        }else if (type.contains(DeviceAddModel.MODEL_ARC5402)) {
            mList.add(mWired);
            mList.add(mWireless);
        }else if(type.contains(DeviceAddModel.MODEL_HY_SAV849HA) || type.contains(DeviceAddModel.TYPE_ASC)) {
            mList.add(mWired);
        }else if (type.contains(DeviceAddModel.MODEL_DH_H3B) || type.contains(DeviceAddModel.MODEL_DH_P3B) || type.contains(DeviceAddModel.MODEL_DH_C3A) || type.contains(DeviceAddModel.MODEL_DH_T3D) || type.contains(DeviceAddModel.MODEL_DH_H3D) || type.contains(DeviceAddModel.MODEL_DH_P3D) || type.contains(DeviceAddModel.MODEL_DH_C2K)) {
            mList.add(mBluetooth);
        }else{
            mList.add(mWired);
            mList.add(mWireless);
            mList.add(mSoftap);
        }
        GridActionSheets.Companion.builder().setTitle(getResources().getString(StringResourceIds.device_add_switch_network_way)).setItems(mList).setOnItemClickListener(new HDGridActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int index, GridSheetItem sheetEntity, HDGridActionSheet actionSheet) {
                // The chosen item is identified by its icon resource rather than its index,
                // because the list contents vary by type; each mode's icon must therefore stay
                // distinct.
                if (sheetEntity.getIconRes() == DrawableRes2.devicemanager_adddevice_network_wired) {
                    hideListLoading();
                } else if (sheetEntity.getIconRes() == DrawableRes2.devicemanager_adddevice_network_wireless) {
                    showListEmpty();
                } else if(sheetEntity.getIconRes()== DrawableRes2.devicemanager_adddevice_network_softap){
                    showListLoading();
                }else if (sheetEntity.getIconRes() == DrawableRes2.devicemanager_adddevice_network_bluetooth) {
                    goToBluetoothConfig();
                }
                // The sheet closes after any item is tapped, whether or not it matched a mode.
                actionSheet.dismiss();
            }
        }).build().show(getFragmentManager(), "network_dialog");
    }

    @Override
    public void showListLoading() {
        // Repurposed list callback that opens the soft-AP guide; the chooser and the SWITCH_SOFTAP
        // event both arrive here.
        DeviceAddNavigator.showSoftApStep1Guide(getFragmentManager());
    }

    @Override
    public void hideListLoading() {
        // Repurposed list callback that opens wired step 1, used by the wired choice and the
        // SWITCH_WIRED event.
        DeviceAddNavigator.showWiredStep1Power(getFragmentManager());
    }

    @Override
    public void showListEmpty() {
        // Repurposed list callback that opens smart-config step 0, used by the wireless choice and
        // the SWITCH_WIRELESS event.
        DeviceAddNavigator.showSmartConfigStep0(getFragmentManager());
    }

    /**
     * Reached from the chooser's Bluetooth item; it has no matching DeviceAddEvent code.
     */
    public void goToBluetoothConfig() {
        DeviceAddNavigator.showBluetoothStep0Guide(getFragmentManager());
    }


}
