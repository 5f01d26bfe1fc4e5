/*
 * Runs a search screen over a device list handed in as JSON through WeakDataHolder, optionally
 * narrowed to one device-type tab, and lets the user open the matching device or channel. Typed
 * text is debounced on a main-thread Handler and passed to the presenter with the device list. The
 * presenter calls back through showSearchResults, showResultTypes and showHistory to fill the
 * adapters. A tapped result is routed by handleDeviceResult or handleChannelResult to the play,
 * alarm-box, detail or home screens, using bundles keyed by string extras. The views found in
 * initView are shared by every later callback, so they must be bound first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.AppManager2;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.HomeDeviceSearchPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeDeviceSearchTypeAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceSearchResultTypeBean;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StatusBarUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonTitle;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.contract.ContextPresenter;
import app.contract.SearchResultView;

import router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

// 局域网搜索界面
public class HomeDeviceSearchActivity<T extends ContextPresenter>
        extends BaseMvpActivity<T>
        implements SearchResultView {
    /**
     * Tab index read from the launching bundle in initData; it selects the type filter applied to
     * devices.
     */
    private int drawerGroupIndex;
    /**
     * Posts the debounced search runnable; its pending posts are cleared on each keystroke and in
     * onDestroy.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ClearPasswordEditText searchEdit;
    private RecyclerView searchResultList;
    private CommonTitle titleBar;
    /**
     * Devices decoded from the shared JSON and then filtered; stays null when no JSON was handed
     * over.
     */
    private ArrayList<Device> devices;
    private View noResultView;
    private HomeDeviceSearchTypeAdapter searchTypeAdapter;
    private View historyLayout;
    private HomeDeviceHistoryAdapter historyAdapter;

    /**
     * Ids passed in here carry a 1000000 offset over the channel row id, and results carry it too.
     * For example, gid 1000005 looks up channel 5. If that channel's device is dual-eye, every
     * channel of the same serial number is returned, re-offset; otherwise only gid itself is
     * returned. An unknown channel gives an empty list.
     */
    private List<Integer> getChannelIds(int gid) {
        List<Integer> channelIds = new ArrayList<>();
        ChannelDao channelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getContext(), AppManager2.getAccountProvider().getUsername(3));
        int id = gid - 1000000;
        ChannelEntity channelEntity = channelDao.getChannelEntityById(id);
        if (channelEntity != null) {
            String deviceSN = channelEntity.getDeviceSN();
            DeviceEntity deviceEntity = DeviceDao.getInstance(AppManager2.getAppProvider().getContext(), AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(deviceSN);
            // For a dual-eye device, both lenses are returned, so playback opens every channel of
            // that device rather than just the tapped one.
            if (DeviceEntityExtensionKt.isDualEye(deviceEntity)) {
                List<ChannelEntity> channelEntities = channelDao.getChannelListBySN(deviceSN);
                for (int i = 0; i < channelEntities.size(); i++) {
                    channelIds.add(channelEntities.get(i).getId() + 1000000);
                }
            } else {
                channelIds.add(gid);
            }
        }
        return channelIds;
    }

    /**
     * Tab 0 returns the original list itself, not a copy. Any other tab keeps only devices with an
     * id of at least 1000000, a cloud device and a device type listed in typesByTab for that tab.
     * A tab index beyond typesByTab yields an empty list.
     */
    private ArrayList<Device> filterDevicesByType(int type) {
        ArrayList<Device> newDevices = new ArrayList<>();
        if (type == 0) {
            return devices;
        }
        if (type < ResourceIds.typesByTab.size()) {
            for (Device device : devices) {
                int[] types = ResourceIds.typesByTab.get(type);
                if (device.getId() >= 1000000 && device.getCloudDevice() != null) {
                    // A device is added once for each entry in the tab's type array that equals
                    // its device type.
                    for (int i = 0; i < types.length; i++) {
                        if (device.getCloudDevice().getDeviceType() == types[i]) {
                            newDevices.add(device);
                        }
                    }
                }
            }
        }
        return newDevices;
    }

    /**
     * Reopens the home activity at index type 14 with an empty parameter bundle.
     */
    private void openSettingsPage() {
        Intent intent = new Intent(HomeDeviceSearchActivity.this, AppManager2.getHomeProvider().getHomeActivityClass());
        intent.putExtra("index_type", 14);
        intent.putExtra("index_params", new Bundle());
        goToActivity(intent);
    }


    /**
     * Chooses the player by the bean's channel result type. Type 0 opens the home activity in
     * single-window preview with the expanded channel ids. Type 1 starts door playback. Any other
     * value does nothing.
     */
    private void handleChannelResult(HomeSearchBean homeSearchBean) {
        Bundle bundle = new Bundle();
        int channelResultType = homeSearchBean.getChannelResultType();
        switch (channelResultType) {
            case 0:
                bundle.putIntegerArrayList("gIds", getChannelIdsOfResult(homeSearchBean));
                bundle.putBoolean("play_with_single_window", true);
                bundle.putBoolean("play_show_settings", true);
                Intent intent = new Intent(HomeDeviceSearchActivity.this, AppManager2.getHomeProvider().getHomeActivityClass());
                intent.putExtra("index_type", 0);
                intent.putExtra("index_params", bundle);
                goToActivity(intent);
                break;
            case 1:
                ChannelEntity channelEntity = homeSearchBean.getChannel().getChannelEntity();
                if (channelEntity != null) {
                    DeviceEntity deviceEntity = DeviceDao.getInstance(AppManager2.getAppProvider().getContext(), AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(channelEntity.getDeviceSN());
                    // Device type 19 is played as a cloud door preview, addressed by serial number
                    // and channel number instead of by id; the early return skips the generic door
                    // start below.
                    if (deviceEntity != null && deviceEntity.getDeviceType() == 19) {
                        bundle.putString("previewType", "cloud");
                        bundle.putString("deviceSN", channelEntity.getDeviceSN());
                        bundle.putInt("vth_vto_channel_num", channelEntity.getNum());
                        bundle.putBoolean("play_show_settings", true);
                        bundle.putBoolean("play_show_none", false);
                        AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.door.ordinal(), getApplicationContext());
                        return;
                    }
                }
                // Generic door playback passes a single int under the same gIds key that case 0
                // fills with an integer list.
                bundle.putInt("gIds", homeSearchBean.getChannelResultDeviceId());
                bundle.putBoolean("play_show_settings", true);
                AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.door.ordinal(), getApplicationContext());
                break;
        }

    }

    /**
     * Routes a device hit first by its cloud device type (11 detail page, 19 and 20 routed
     * screens, 17 home index 14). When none of those match, it routes by the device's own type: 1
     * door play, 0 local preview, 2 or 3 alarm box, 4 settings. Any other type does nothing.
     */
    private void handleDeviceResult(HomeSearchBean homeSearchBean) {
        Bundle bundle = new Bundle();
        if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice() != null && homeSearchBean.getDevice().getCloudDevice().getDeviceType() == 11) {
            bundle.putBoolean("from_home_page", false);
            bundle.putSerializable(AppConstant.DEVICE, homeSearchBean.getDevice().getCloudDevice());
            goToActivity(AppManager2.getDeviceProvider().getDeviceDetailActivityClass(), bundle);
            // The device record provider is given the device's ip field; for cloud devices that
            // field also holds the serial number, as the previewType branches below show.
            AppManager2.getDeviceRecordProvider().recordDevice(homeSearchBean.getDevice().getIp());
        } else if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice() != null && homeSearchBean.getDevice().getCloudDevice().getDeviceType() == 19) {
            Bundle destBundle = new Bundle();
            destBundle.putSerializable(AppConstant.DEVICE, homeSearchBean.getDevice());
            RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity").with(destBundle).navigation();
        } else if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice() != null && homeSearchBean.getDevice().getCloudDevice().getDeviceType() == 20) {
            Bundle destBundle = new Bundle();
            destBundle.putSerializable(AppConstant.DEVICE, homeSearchBean.getDevice());
            RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(destBundle).navigation();
        } else if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice() != null && homeSearchBean.getDevice().getCloudDevice().getDeviceType() == 17) {
            Bundle destBundle = new Bundle();
            destBundle.putSerializable("device", homeSearchBean.getDevice());
            destBundle.putBoolean("from_home_page", false);
            Intent intent = new Intent(HomeDeviceSearchActivity.this, AppManager2.getHomeProvider().getHomeActivityClass());
            intent.putExtra("index_type", 14);
            intent.putExtra("index_params", destBundle);
            goToActivity(intent);
        } else {
            switch (homeSearchBean.getDevice().getType()) {
                case 1:
                    // Door playback starts only when the presenter reports at least one id for
                    // this device; otherwise the tap has no effect.
                    ArrayList<Integer> channelIds = ((ContextPresenter) mPresenter).getDeviceIds(homeSearchBean.getDevice().getId());
                    if (channelIds != null && channelIds.size() > 0) {
                        if (homeSearchBean.getDevice().isFromCloud()) {
                            bundle.putString("previewType", "cloud");
                            bundle.putString("deviceSN", homeSearchBean.getDevice().getIp());
                        }
                        bundle.putInt("gIds", homeSearchBean.getDevice().getId());
                        bundle.putBoolean("play_show_settings", true);
                        AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.door.ordinal(), getApplicationContext());
                    }

                    break;
                case 0:
                    channelIds = ((ContextPresenter) mPresenter).getDeviceIds(homeSearchBean.getDevice().getId());
                    // More than one channel opens single-window mode only when the cloud device
                    // reports the MultiFlag ability. With one channel or none, single-window mode
                    // is always set.
                    if (channelIds.size() > 1) {
                        // 当device的cloudDevice不为空才可以判断是否有"MultiFlag"能力
                        if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice() != null && homeSearchBean.getDevice().getCloudDevice().hasAbility("MultiFlag")) {
                            bundle.putBoolean("play_with_single_window", true);
                        }
                    } else {
                        bundle.putBoolean("play_with_single_window", true);
                    }

                    if (homeSearchBean.getDevice().isFromCloud()) {
                        bundle.putString("previewType", "cloud");
                        bundle.putString("deviceSN", homeSearchBean.getDevice().getIp());
                        bundle.putBoolean("play_hide_0_channel", true);
                    }
                    bundle.putIntegerArrayList("gIds", channelIds);
                    // When the hit was a specific channel, its position in channelIds becomes
                    // maxWindow. For example, ids [1000003, 1000004] and channel id 1000004 give
                    // maxWindow 1.
                    if (homeSearchBean.getChannel() != null) {
                        for (int i = 0; i < channelIds.size(); i++) {
                            if (channelIds.get(i) == homeSearchBean.getChannel().getId()) {
                                bundle.putInt("maxWindow", i);
                            }
                        }
                    }

                    bundle.putBoolean("play_show_settings", true);
                    goToLocalPreview(bundle);
                    break;
                case 2:
                case 3:
                    openAlarmBox(homeSearchBean.getDevice());
                    break;
                case 4:
                    openSettingsPage();
                    break;
            }
        }
    }

    /**
     * Copies the expanded channel ids into an ArrayList, because Bundle.putIntegerArrayList needs
     * that type.
     */
    private ArrayList<Integer> getChannelIdsOfResult(HomeSearchBean homeSearchBean) {
        ArrayList<Integer> ids = new ArrayList<>();
        List<Integer> channelIds = getChannelIds(homeSearchBean.getChannel().getId());
        ids.addAll(channelIds);
        return ids;
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Title position 0 hides the keyboard and then finishes 50 ms later, so the hide request is
     * issued before the window closes. Other positions are ignored.
     */
    private void onTitleClicked(int position) {
        if (position == 0) {
            hideSoftKeyBoard();
            titleBar.postDelayed(this::finishActivity, 50);
        }
    }

    /**
     * Static method matching the dialog button callback shape; the position argument is unused.
     */
    private static void dismissDialog(CommonAlertDialog dialog, int position) {
        dialog.dismiss();

    }

    /**
     * Asks the presenter to clear the cached search history, then closes the dialog.
     */
    private void confirmClearHistory(CommonAlertDialog dialog, int position) {
        ((ContextPresenter) mPresenter).clearCache(this);
        dialog.dismiss();

    }

    private void showClearHistoryDialog(View v) {
        new CommonAlertDialog.Builder(this)
                .setMessage(StringResourceIds.history_clear_all_tips)
                .setCancelable(true)
                .setNegativeButton(StringResourceIds.common_cancel, HomeDeviceSearchActivity::dismissDialog)
                .setPositiveButton(StringResourceIds.common_title_del, this::confirmClearHistory)
                .show();
    }


    /**
     * Must run before any listener is set on searchTypeAdapter, because it creates that adapter.
     */
    private void initResultList() {
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchTypeAdapter = new HomeDeviceSearchTypeAdapter(LayoutIds.adapter_home_device_result_type);
        searchResultList.setAdapter(searchTypeAdapter);
    }


    /**
     * Wraps all hits in one group bean of result type 2 and replaces the adapter data. An empty or
     * null result calls setResultListVisible(true), which hides the list.
     */
    @Override
    public void showSearchResults(List<HomeSearchBean> result) {
        if (result != null && result.size() > 0) {
            setNoResultVisible(false);
            List<HomeDeviceSearchResultTypeBean> list = new ArrayList<>();
            HomeDeviceSearchResultTypeBean resultTypeBean = new HomeDeviceSearchResultTypeBean();
            resultTypeBean.setResultType(2);
            resultTypeBean.setHistoryResults(result);
            list.add(resultTypeBean);
            searchTypeAdapter.refreshDatas(list);
        } else {
            setResultListVisible(true);
        }
    }

    /**
     * Only hides the history block when the list is empty; it is shown again by the text watcher
     * when the query is cleared.
     */
    @Override
    public void showHistory(List<String> list) {
        historyAdapter.submitList(list);
        if (list.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the grouped results, or the no-result view when the presenter returns nothing.
     */
    @Override
    public void showResultTypes(List<HomeDeviceSearchResultTypeBean> list) {
        if (list != null && list.size() > 0) {
            setNoResultVisible(false);
            searchTypeAdapter.refreshDatas(list);
        } else {
            setNoResultVisible(true);
        }
    }

    /**
     * Relies on initView having bound searchEdit, searchResultList, noResultView and
     * historyLayout.
     */
    @Override
    public void bindEvent() {
        initResultList();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runnables posted with postDelayed carry message code 0, so this drops a search
                // still waiting to run. Each keystroke restarts the 400 ms window, so typing "abc"
                // quickly runs one search for "abc".
                mainHandler.removeMessages(0);
                // The text is captured now, so the delayed run sees the text as it stood at this
                // keystroke.
                final String keyword = s.toString();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty query shows the result list, asks the presenter to search
                        // and hides history. An empty query restores history, hides both result
                        // views and clears any selection mode.
                        if (keyword.length() > 0) {
                            setResultListVisible(false);
                            //搜索设备
                            if (devices != null && mPresenter != null) {
                                ((ContextPresenter) mPresenter).saveDeviceGroup(devices, keyword);
                            }
                            historyLayout.setVisibility(View.GONE);
                        } else {
                            historyLayout.setVisibility(View.VISIBLE);
                            searchResultList.setVisibility(View.GONE);
                            noResultView.setVisibility(View.GONE);
                            if (mPresenter != null) {
                                ((ContextPresenter) mPresenter).cancelSelect(HomeDeviceSearchActivity.this);
                            }
                        }
                        // The adapter gets the keyword even when it is empty, which clears
                        // whatever it derives from the keyword.
                        if (searchTypeAdapter != null) {
                            searchTypeAdapter.setKeyword(keyword);
                        }
                    }
                }, 400);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard search key searches at once, bypassing the 400 ms delay; returning true
        // consumes the action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((ContextPresenter) mPresenter).saveDeviceGroup(devices, v.getText().toString());
                    hideSoftKeyBoard();
                    return true;
                }
                return false;
            }
        });
        searchTypeAdapter.setOnItemClickListener(new HomeDeviceSearchTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeSearchBean bean) {
                hideSoftKeyBoard();
                // The 100 ms delay lets the keyboard hide start before another screen opens. A
                // bean with a device takes priority over its channel, and the presenter is told
                // the current query afterwards either way.
                searchResultList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.getDevice() != null) {
                            handleDeviceResult(bean);
                        } else if (bean.getChannel() != null) {
                            handleChannelResult(bean);
                        }
                        ((ContextPresenter) mPresenter).showDetail(HomeDeviceSearchActivity.this, searchEdit.getText().toString());
                    }
                }, 100);
            }
        });
        // Selecting a mode sets it on the presenter and then has the presenter remove devices from
        // the loaded list; starting selection hides the result list.
        searchTypeAdapter.setOnTypeActionListener(new HomeDeviceSearchTypeAdapter.OnTypeActionListener() {
            @Override
            public void onModeSelected(int mode) {
                ((ContextPresenter) mPresenter).setDeviceMode(HomeDeviceSearchActivity.this, mode);
                if (devices != null && mPresenter != null) {
                    ((ContextPresenter) mPresenter).removeDevices(HomeDeviceSearchActivity.this, devices);
                }
            }

            @Override
            public void onStartSelect() {
                ((ContextPresenter) mPresenter).startSelect(HomeDeviceSearchActivity.this);
                setResultListVisible(true);
            }
        });

    }

    /**
     * Opens the keyboard, reads the tab index, then decodes, filters and submits the device list
     * for checking. Selection is always cancelled at the end, even when no list was supplied.
     */
    @Override
    public void initData() {
        showSoftInputFromWindow(searchEdit);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY);
        if (bundle != null) {
            drawerGroupIndex = bundle.getInt("drawer_group_index");
        }
        String devicesJson = (String) WeakDataHolder.getInstance().getData("devicesJson");
        if (!TextUtils.isEmpty(devicesJson)) {
            devices = (ArrayList<Device>) JsonUtil.formJson(devicesJson, new TypeToken<List<Device>>() {
            }.getType());
            // 过滤
            devices = filterDevicesByType(drawerGroupIndex);
            ((ContextPresenter)mPresenter).checkDevices(devices);
        }
        ((ContextPresenter) mPresenter).cancelSelect(this);
    }

    @Override
    protected void initLayout() {

        setContentView(LayoutIds.activity_home_device_search);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(ColorRes.color_common_new_bg));

    }

    @Override
    protected void initPresenter() {
        // The presenter is created here with this activity as its view; every call site casts
        // mPresenter to ContextPresenter.
        mPresenter = (T) new HomeDeviceSearchPresenter(this);
    }

    /**
     * Position 0 from the title callback is the left icon set here, which onTitleClicked treats as
     * back.
     */
    protected void initTitle() {
        titleBar.setTitleCenter(StringResourceIds.device_search_local);
        titleBar.setIconLeft(DrawableRes2.title_btn_back);
        titleBar.setOnTitleClickListener(position -> onTitleClicked(position));
    }

    @Override
    public void initView() {
        searchEdit = findViewById(ViewIds.device_search_search_edit);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchResultList = findViewById(ViewIds.rv_search_result);
        noResultView = findViewById(ViewIds.ll_no_search_result);
        titleBar = findViewById(ViewIds.title);
        RecyclerView historyListView = findViewById(ViewIds.rv_history);
        historyListView.setHasFixedSize(false);
        // A flexbox layout wraps history chips across rows; animations are disabled, so list
        // updates redraw without item animation.
        historyListView.setLayoutManager(new FlexboxLayoutManager(this));
        historyListView.setItemAnimator(null);
        historyAdapter = new HomeDeviceHistoryAdapter(
                new TextCallback() {
                    @Override
                    public void onDataUpdated(@NonNull String data) {
                        searchEdit.setText(data);
                        searchEdit.setSelection(data.length());
                    }

                    @Override
                    public void onDataReceived(@NonNull String data) {
                        ((ContextPresenter) mPresenter).openDevice(HomeDeviceSearchActivity.this, data);
                    }
                });
        historyListView.setAdapter(historyAdapter);
        historyLayout = findViewById(ViewIds.layout_history);
        findViewById(ViewIds.iv_clear_history).setOnClickListener(this::showClearHistoryDialog);
        initTitle();

    }


    /**
     * Passes the whole device as alarmBoxInfo with the settings button shown; the provider is
     * called with the fixed code 4.
     */
    public void openAlarmBox(Device alarmbox) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("alarmBoxInfo", alarmbox);
        //settings按钮是否显示
        bundle.putBoolean("play_show_settings", true);
        bundle.putBoolean("play_show_none", false);
        AppManager2.getAlarmBoxProvider().openAlarmBox(this, bundle, 4);

    }


    /**
     * Starts the player in preview mode with the bundle built in handleDeviceResult.
     */
    public void goToLocalPreview(Bundle bundle) {
        LogHelper.d("blue", "goLocalPreview", null);

        AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.preview.ordinal(), getApplicationContext());
    }

    /**
     * Removes a pending debounced search so it cannot touch views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            mainHandler.removeMessages(0);
        }
    }

    /**
     * Back from another screen with a blank or whitespace-only query, selection mode is reset,
     * matching what clearing the text does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (searchEdit != null) {
            if (StringUtils.isNullOrEmpty(searchEdit.getText().toString().trim())) {
                ((ContextPresenter) mPresenter).cancelSelect(HomeDeviceSearchActivity.this);
            }
        }
    }


    /**
     * Passing true hides the result list and false shows it; the no-result view is left unchanged.
     */
    public void setResultListVisible(boolean visible) {
        if (visible) {
            searchResultList.setVisibility(View.GONE);
        } else {
            searchResultList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the list and the no-result view mutually exclusive: exactly one of them is visible
     * after each call.
     */
    public void setNoResultVisible(boolean visible) {
        if (visible) {
            noResultView.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);
        } else {
            searchResultList.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
        }
    }

}
