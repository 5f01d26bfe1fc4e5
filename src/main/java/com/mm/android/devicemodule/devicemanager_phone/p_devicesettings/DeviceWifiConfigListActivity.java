/*
 * Lists the Wi-Fi networks a device can join and hands the user's choice back to the calling
 * screen through activity result codes. The presenter reads the launch intent in initData and then
 * drives this screen through the WifiListView callbacks: it switches between the list, error,
 * empty, offline and phone-without-Wi-Fi panels, fills the list adapter and toggles the loading
 * indicators. Tapping an open network passes it straight to the presenter. Tapping a secured one
 * opens DeviceWifiPwdActivity with request 303, and a name failure opens DeviceWifiPwdWaitActivity
 * with request 99. onActivityResult passes results 301 and 302 on to the caller, while leaving by
 * back or the title arrow always returns 305 with the presenter's current Wi-Fi.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.WifiListPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.WifiListAdapter;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.List;

import app.contract.WifiConfigPresenter;
import app.contract.WifiListView;

import router.RouteNavigator;

/**
 * The activity is the view for its presenter, the click listener for the title and panel controls,
 * and the item listener for the network list.
 */
public class DeviceWifiConfigListActivity<T extends WifiConfigPresenter> extends BaseMvpActivity<T> implements WifiListView, View.OnClickListener, AdapterView.OnItemClickListener {
    private View wifiErrorView;
    private View wifiEmptyView;
    private View offlineView;
    private TextView offlineReconfigText;
    private LinearLayout loadingLayout;
    private View wifiListLayout;
    private TextView curWifiText;
    private View curWifiStateLayout;
    private View noWifiView;
    private TextView selectedWifiName;
    private ImageView selectedWifiLockIcon;
    private ImageView selectedWifiIcon;
    private ListView wifiListView;
    private ImageView refreshIcon;
    private WifiListAdapter wifiAdapter;
    private ImageView routerImage;
    private DHBasicTextView wifiEnableItem;
    private ImageView wifiDetailIcon;
    /**
     * Stays true until the user taps refresh. While it is true, a loading request shows the inline
     * loadingLayout rather than the full loading indicator, and refresh taps are ignored while
     * that inline layout is visible.
     */
    private boolean initialLoad = true;

    @Override
    protected void initData() {
        // Must exist before the presenter calls back, since showWifiList and setWifiLoading use
        // wifiAdapter with no null check.
        wifiAdapter = new WifiListAdapter(this, LayoutIds.device_module_wifi_config_item);
        // The device entity checks below run only after the presenter has processed the launch
        // intent.
        mPresenter.dispatchIntentData(getIntent());
        // The detail icon is shown only for devices that have the WIFITOOL ability and are PaaS
        // devices, the same test onClick applies before it opens the Wi-Fi info page.
        if (mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().hasAbility("WIFITOOL") && mPresenter.getDeviceEntity().isPaasDevice()) {
            wifiDetailIcon.setVisibility(View.VISIBLE);
        }

        // Picks the router picture from the device: the 5G-capable image if support5GWiFi() is
        // true, otherwise the 2.4G image.
        routerImage.setImageResource(mPresenter.getDeviceEntity() != null && mPresenter.getDeviceEntity().support5GWiFi() ? DrawableRes2.smb_img_detail_router_120 : DrawableRes2.smb_img_detail_24_grouter_120);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_function_wifi_config_list);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new WifiListPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ImageView rightImage;
        TextView centerText;
        ImageView leftImage = (ImageView) findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImage.setOnClickListener(this);

        rightImage = (ImageView) findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setBackground(null);
        rightImage.setImageResource(DrawableRes2.smb_icon_detail_refresh_24blue_n);
        // The cast assumes the right image sits in a parent whose layout params carry margins; the
        // 26dp end margin is converted to pixels for this screen.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rightImage.getLayoutParams();
        marginLayoutParams.setMarginEnd(UIUtils.dip2px(this, 26.0F));
        rightImage.setOnClickListener(this);
        // Kept so the loading and refresh callbacks can show or hide the refresh button.
        this.refreshIcon = rightImage;

        centerText = (TextView) findViewById(ViewIds.title_center);
        centerText.setTypeface(Typeface.DEFAULT_BOLD);
        centerText.setText(StringResourceIds.device_add_smartconfig_step1_wifi_ssid);
        centerText.setTextSize(18);
        centerText.setTextColor(ContextCompat.getColor(this, ColorRes.neutral_fg_1_normal));

        offlineReconfigText = (TextView) findViewById(ViewIds.wifi_config_device_offline_reconfig);
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        offlineReconfigText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        offlineReconfigText.setOnClickListener(this);

        wifiErrorView = findViewById(ViewIds.wifi_config_wifi_error);
        wifiEmptyView = findViewById(ViewIds.wifi_config_wifi_empty);
        offlineView = findViewById(ViewIds.wifi_config_device_offline);
        wifiListLayout = findViewById(ViewIds.wifi_config_wifi_list_layout);
        selectedWifiName = (TextView) findViewById(ViewIds.selected_wifi_name);
        selectedWifiName.setOnClickListener(this);
        selectedWifiLockIcon = (ImageView) findViewById(ViewIds.selected_wifi_right_lock);
        selectedWifiIcon = (ImageView) findViewById(ViewIds.selected_wifi_right_icon);
        wifiListView = (ListView) findViewById(ViewIds.select_wifi_list);
        wifiListView.setOnItemClickListener(this);
        curWifiText = (TextView) findViewById(ViewIds.cur_wifi_text);
        curWifiStateLayout = findViewById(ViewIds.cur_wifi_state_layout);
        noWifiView = findViewById(ViewIds.wifi_config_phone_no_wifi);
        wifiDetailIcon = (ImageView) findViewById(ViewIds.selected_wifi_right_detail_icon);
        wifiDetailIcon.setOnClickListener(this);

        wifiEnableItem = (DHBasicTextView) findViewById(ViewIds.dh_basic_wifi_enable);
        // The switch does not flip itself here. It asks the presenter for the opposite of its
        // current selected state, and the selected state is only changed in setWifiLoading and
        // setWifiRefreshing.
        wifiEnableItem.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                mPresenter.setWifiEnabled(!wifiEnableItem.getRightIvSelect());
            }
        });

        routerImage = (ImageView) findViewById(ViewIds.aciv_wifi_img);
        loadingLayout = (LinearLayout) findViewById(ViewIds.ll_child_loading);
    }

    /**
     * Guarded because findViewById returns null when the layout has no view with that id.
     */
    private void showChildLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value picks one panel: 0 list, 1 error, 2 empty, 3 offline, 4 phone without Wi-Fi, and
     * any other value changes nothing. Only 0 also hides the current-Wi-Fi row and its label, and
     * only 3 also hides the Wi-Fi switch.
     */
    @Override
    public void showWifiSignal(int signal) {
        if (signal == 0) {
            wifiListLayout.setVisibility(View.VISIBLE);
            curWifiStateLayout.setVisibility(View.GONE);
            curWifiText.setVisibility(View.GONE);
            wifiErrorView.setVisibility(View.GONE);
            wifiEmptyView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            noWifiView.setVisibility(View.GONE);
        } else if (signal == 1) {
            wifiListLayout.setVisibility(View.GONE);
            wifiErrorView.setVisibility(View.VISIBLE);
            wifiEmptyView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            noWifiView.setVisibility(View.GONE);
        } else if (signal == 2) {
            wifiListLayout.setVisibility(View.GONE);
            wifiErrorView.setVisibility(View.GONE);
            wifiEmptyView.setVisibility(View.VISIBLE);
            offlineView.setVisibility(View.GONE);
            noWifiView.setVisibility(View.GONE);
        } else if (signal == 3) {
            wifiListLayout.setVisibility(View.GONE);
            wifiErrorView.setVisibility(View.GONE);
            wifiEmptyView.setVisibility(View.GONE);
            offlineView.setVisibility(View.VISIBLE);
            // The reconfigure link is shown when there is no device entity or it lacks the TCM
            // ability, and hidden otherwise.
            if (mPresenter.getDeviceEntity() == null || !mPresenter.getDeviceEntity().hasTCMAbility()) {
                offlineReconfigText.setVisibility(View.VISIBLE);
            } else {
                offlineReconfigText.setVisibility(View.GONE);
            }
            noWifiView.setVisibility(View.GONE);
            wifiEnableItem.setVisibility(View.GONE);
        } else if (signal == 4) {
            wifiListLayout.setVisibility(View.GONE);
            wifiErrorView.setVisibility(View.GONE);
            wifiEmptyView.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            noWifiView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCurrentWifi(CurWifiInfo info) {
        {
            // Result 302 with a curWifiInfo extra, the same form DeviceWifiPwdActivity returns, so
            // the caller gets one shape for a chosen network.
            Intent data = new Intent();
            data.putExtra("curWifiInfo", info);
            setResult(302, data);
            finish();
        }
    }

    @Override
    public void showWifiList(List<WifiInfo> wifiList) {
        // Replaces the adapter's data and attaches the adapter again on each call.
        wifiAdapter.setData(wifiList);
        wifiListView.setAdapter(wifiAdapter);
    }

    @Override
    public void setWifiLoading(boolean isLoading) {
        // The selected state is set first and then read back from the widget, so both branches
        // follow what the switch now shows.
        wifiEnableItem.setRightIvSelect(isLoading);
        if (wifiEnableItem.getRightIvSelect()) {
            // With the switch on and no networks loaded yet, the presenter is asked to load them
            // and the list visibility is left unchanged. For example, setWifiLoading(true) with 0
            // items calls bindContext, while with 3 items it shows the list.
            if (wifiAdapter.getData().size() == 0) {
                mPresenter.bindContext(this);
            } else {
                wifiListLayout.setVisibility(View.VISIBLE);
            }
            refreshIcon.setVisibility(View.VISIBLE);
        } else {
            wifiListLayout.setVisibility(View.GONE);
            refreshIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWifiRefreshing(boolean isRefreshing) {
        // Makes the switch visible again, since the offline panel and setWifiScanning hide it.
        wifiEnableItem.setVisibility(View.VISIBLE);
        wifiEnableItem.setRightIvSelect(isRefreshing);
        if (isRefreshing) {
            refreshIcon.setVisibility(View.VISIBLE);
        } else {
            refreshIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWifiScanning(boolean isBack) {
        // Both branches hide the switch. true starts a scan, and false asks the presenter to load
        // through bindContext.
        if (isBack) {
            mPresenter.startWifiScan();
            wifiEnableItem.setVisibility(View.GONE);
        } else {
            mPresenter.bindContext(this);
            wifiEnableItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWifiItem(String name, boolean isConnected, int signal) {
        // name must not be null. An empty name hides the current-Wi-Fi row and its label.
        if (name.isEmpty()) {
            curWifiText.setVisibility(View.GONE);
            curWifiStateLayout.setVisibility(View.GONE);
        } else {
            curWifiText.setVisibility(View.VISIBLE);
            curWifiStateLayout.setVisibility(View.VISIBLE);
            selectedWifiName.setText(name);
            selectedWifiLockIcon.setVisibility(View.VISIBLE);
            // Strength maps to an icon: 5 gives wifi5, 3 or 4 give wifi4, 2 gives wifi3, 1 gives
            // wifi2 and 0 gives wifi6. Any other value keeps the previous icon, so intensity 4
            // shows the wifi4 icon.
            if (signal == 5) {
                selectedWifiIcon.setImageResource(DrawableRes2.smb_icon_card_wifi5_24_n);
            } else if (signal == 3 || signal == 4) {
                selectedWifiIcon.setImageResource(DrawableRes2.smb_icon_card_wifi4_24_n);
            } else if (signal == 2) {
                selectedWifiIcon.setImageResource(DrawableRes2.smb_icon_card_wifi3_24_n);
            } else if (signal == 1) {
                selectedWifiIcon.setImageResource(DrawableRes2.smb_icon_card_wifi2_24_n);
            } else if (signal == 0) {
                selectedWifiIcon.setImageResource(DrawableRes2.smb_icon_card_wifi6_24_n);
            }
        }
    }

    @Override
    public void clearWifiList() {
        // Hides both kinds of loading indicator, because showWifiEmpty may have shown either one.
        hideLoading();
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWifiEmpty() {
        // Before the first user refresh, loading appears inline; after it, the full loading
        // indicator is used.
        if (initialLoad) {
            showChildLoading();
        } else {
            showLoading();
        }
    }

    @Override
    public void showWifiError(String targetSSID, String deviceSN) {
        // Opens the wait screen with the target SSID and device serial under request 99. A 308
        // from it is turned into a result in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("targetSSID", targetSSID);
        intent.putExtra("deviceSN", deviceSN);
        intent.setClass(this, DeviceWifiPwdWaitActivity.class);
        goToActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 300/301 comes from the reconfigure flow and closes this screen with 301 as well.
        if (requestCode == 300 && resultCode == 301) {
            setResult(301);
            finish();
        } else if (requestCode == 303 && resultCode == 302) {
            if (data != null) {
                // The 302 result is set before the device-type test. For type 11 the screen stays
                // open, so leaving later through backWithCurWifi replaces the result with 305.
                // Other types return the data straight away.
                setResult(302, data);
                if (mPresenter.getDeviceEntity().getDeviceType() == 11) {
                    CurWifiInfo curWifiInfo = (CurWifiInfo) data.getSerializableExtra("curWifiInfo");
                    if (curWifiInfo != null) {
                        // Stores the network in the presenter and shows it as the connected row,
                        // using its SSID and intensity.
                        mPresenter.setCurrentWifi(curWifiInfo);
                        showWifiItem(curWifiInfo.getSSID(), true, curWifiInfo.getIntensity());
                    }
                } else {
                    finish();
                }
            }
        } else if (requestCode == 99 && resultCode == 308) {
            // The wait screen returns 308 with no data, so the SSID and intensity come from the
            // presenter's selected Wi-Fi, and the network is marked linked.
            CurWifiInfo info = new CurWifiInfo();
            info.setLinkEnable(true);
            info.setSSID(mPresenter.getSelectedWifi().getSSID());
            info.setIntensity(mPresenter.getSelectedWifi().getIntensity());
            showCurrentWifi(info);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result 305 carries the presenter's current Wi-Fi, whether or not it changed on this screen.
     */
    public void backWithCurWifi() {
        Intent intent = new Intent();
        intent.putExtra("curWifiInfo", mPresenter.getCurrentWifi());
        setResult(305, intent);
        finish();
    }

    public void onBackPressed() {
        backWithCurWifi();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            backWithCurWifi();
        } else if (id == ViewIds.title_right_image || id == ViewIds.title_right_text) {
            // A refresh tap is dropped while the inline loading layout is visible. Otherwise it
            // clears initialLoad, so later loading uses the full indicator.
            if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            initialLoad = false;
            mPresenter.bindContext(this);
        } else if (id == ViewIds.wifi_config_device_offline_reconfig) {
            // Starts the add-device flow with addWay 104 and this device under request 300. Its
            // 301 result closes this screen.
            RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity").withInt("addWay", 104).withSerializable("deviceEntity", mPresenter.getDeviceEntity()).navigation(this, 300);
        } else if (id == ViewIds.selected_wifi_right_detail_icon || id == ViewIds.selected_wifi_name) {
            // The name and detail icon open the Wi-Fi info page only under the same WIFITOOL and
            // PaaS test used in initData, and do nothing otherwise.
            if (mPresenter != null && mPresenter.getDeviceEntity() != null) {
                if (mPresenter.getDeviceEntity().hasAbility("WIFITOOL") && mPresenter.getDeviceEntity().isPaasDevice()) {
                    RouteNavigator.getInstance().build("/DeviceModule/activity/DeviceWiFiInfoActivity").withSerializable("device", mPresenter.getDeviceEntity()).navigation();
                }
            }
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WifiInfo config = wifiAdapter.getItem(position);
        // The auth comparison ignores case, so "open" or "Open" saves the network directly with no
        // password screen.
        if ("OPEN".equalsIgnoreCase(config.getAuth())) {
            mPresenter.saveWifi(config);
        } else {
            Intent intent = new Intent(this, DeviceWifiPwdActivity.class);
            intent.putExtra("wifiInfo", config);
            intent.putExtra("deviceEntity", mPresenter.getDeviceEntity());
            // Any other auth opens the password screen with the network and device under request
            // 303. Its 302 result is handled in onActivityResult.
            startActivityForResult(intent, 303);
        }
    }
}
