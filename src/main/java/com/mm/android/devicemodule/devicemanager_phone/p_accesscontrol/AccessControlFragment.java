/*
 * Shows one door-access device with its status, open and preview buttons and its latest open
 * records, and picks a cloud or a local variant from the device id. onCreateView first resolves
 * the device, either from the arguments or from the last-accessed value, and that device then
 * decides the layout, the presenter (initPresenter) and the adapter mode (initView). The presenter
 * reports back through the AccessRecordView callbacks, which restyle the screen, fill the record
 * list and drive the open/close button. A Handler resets the door display to closed after the
 * device's delay. onDestroy cancels that Handler's pending work and the preview subscription.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DoorAccessPresenter;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AccessPresenter;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.contract.DeviceStatusPresenter;
import app.contract.AccessRecordView;

import session.AppManager;

import router.RouteNavigator;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import adapter.AccessRecordListAdapter;

/**
 * T is only a cast target: mPresenter is built as one of two concrete presenters, and every call
 * site casts it to DeviceStatusPresenter.
 */
public class AccessControlFragment<T extends DeviceStatusPresenter> extends BaseMvpFragment<T> implements View.OnClickListener, AccessRecordView, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * The only message code the handler acts on; a delayed message with this code puts the door
     * display back to closed.
     */
    private static final int WHAT_HANDLE_DOOR_CLOSE_MESSAGE = 10001;

    private View titleBar;
    private TextView titleCenter;
    private ImageView titleLeftImage;
    private ImageView titleRightImage;
    private ImageView titleRightImage2;

    private RelativeLayout topContainer;
    private LinearLayout deviceContainer;
    private ConstraintLayout headerContainer;
    private LinearLayout noDeviceTip;
    private PullToRefreshListView recordListView;
    private AccessRecordListAdapter recordAdapter;
    private ImageView statusImage;
    private TextView statusText;
    private RelativeLayout previewButton;
    private ImageView previewImage;
    private TextView previewText;
    private RelativeLayout openCloseButton;
    private ImageView openCloseImage;
    private TextView openCloseText;
    private RelativeLayout progressContainer;
    private RelativeLayout noRecordContainer;
    private TextView noRecordText;

    /**
     * Set when no device came in the arguments; it decides whether the device-list title button is
     * shown.
     */
    private boolean fromDeviceList;
    private Device device;
    private int channelIndex;
    /**
     * Delay in milliseconds taken from showDeviceRecords and used by setRecordsVisible; it is 0
     * until the first records callback, so an earlier open resets at once.
     */
    private int delayTime;
    private Subscription deviceSubscription;

    /**
     * Created in initData, then replaced by the presenter's list in showOpenRecords, so later
     * clears act on that latest list.
     */
    private List<AccessControlOpenRecord> records;

    private boolean doorOpen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The device must be known before inflating, because the layout here and the presenter and
        // adapter chosen later all branch on the same field.
        loadDeviceFromArguments();

        // Ids of 1000000 and above take the cloud layout, so 999999 inflates the local one.
        if (device != null && device.getId() >= 1000000) {
            return inflater.inflate(LayoutIds.device_module_cloud_access_control, container, false);
        } else {
            return inflater.inflate(LayoutIds.device_module_access_control, container, false);
        }
    }

    @Override
    protected void initPresenter() {
        // Same threshold as onCreateView, so the presenter always matches the inflated layout.
        if (device != null && device.getId() >= 1000000) {
            mPresenter = (T) new DoorAccessPresenter(this, mContext);
        } else {
            mPresenter = (T) new AccessPresenter(this);
        }
    }

    @Override
    protected void initView(View view) {
        initTitleBar(view);
        this.topContainer = view.findViewById(ViewIds.access_control_top_container);
        this.noDeviceTip = view.findViewById(ViewIds.no_device_tip);
        this.deviceContainer = view.findViewById(ViewIds.access_control_rl_device_container);
        this.headerContainer = view.findViewById(ViewIds.access_control_rl_header_container);
        this.recordListView = view.findViewById(ViewIds.access_control_recyclerview);
        this.recordListView.setOnRefreshListener(this);

        // Cloud mode (2) also gives the adapter the device; local mode (1) does not.
        if (this.device != null && this.device.getId() >= 1000000) {
            this.recordAdapter = new AccessRecordListAdapter(records, getContext(), 2);
            this.recordAdapter.setDevice(this.device);
        } else {
            this.recordAdapter = new AccessRecordListAdapter(records, getContext(), 1);
        }

        // The device is read when the row is clicked, so a device switched in onActivityResult is
        // the one passed on.
        this.recordAdapter.setOnMoreClickListener(new AccessRecordListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                Intent intent = new Intent(getContext(), AccessControlOpenRecordActivity.class);
                intent.putExtra("device", device);
                startActivity(intent);
            }
        });
        this.recordListView.setAdapter(recordAdapter);

        this.statusImage = view.findViewById(ViewIds.access_control_iv_statu);
        this.statusText = view.findViewById(ViewIds.access_control_tv_statu);

        this.previewButton = view.findViewById(ViewIds.access_control_btn_preview);
        this.previewButton.setOnClickListener(this);
        this.previewImage = view.findViewById(ViewIds.access_control_iv_preview);
        this.previewText = view.findViewById(ViewIds.access_control_tv_preview);
        this.openCloseButton = view.findViewById(ViewIds.access_control_btn_open_close);
        this.openCloseButton.setOnClickListener(this);
        this.openCloseImage = view.findViewById(ViewIds.access_control_iv_open_close);
        this.openCloseText = view.findViewById(ViewIds.access_control_tv_open_close);

        this.progressContainer = view.findViewById(ViewIds.progressbar_rl_container);
        this.noRecordContainer = view.findViewById(ViewIds.norecord_rl_container);
        this.noRecordText = view.findViewById(ViewIds.norecord_tv);

        // Start in the closed state with the open button enabled until the presenter reports real
        // status.
        setDoorOpenState(false);
    }

    @Override
    protected void initData() {
        ((DeviceStatusPresenter) mPresenter).dispatchBundleData(getArguments());

        this.records = new ArrayList<>();

        // In landscape the device controls are laid out side by side instead of stacked.
        if (AppManager.getAppProvider().isPad()) {
            deviceContainer.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    /**
     * Returns null once the fragment is detached, so status text calls blank the text rather than
     * reaching through a missing activity.
     */
    private String getString2(int id) {
        if (this.getActivity() != null) {
            return this.getActivity().getResources().getString(id);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v.getId() == ViewIds.title_left_image) {
            AppManager.getUserProvider2().showRankFragment(this);
        } else if (id == ViewIds.title_right_image) {
            // Ignores a second tap within 500 ms so the device list is not opened twice.
            if (UIUtils.isFastDoubleClick(500L)) {
                return;
            }
            if (device != null) {
                // Passes the current id, or 0 when there is no device, so the list can mark the
                // selection.
                AppManager.getUserProvider2().loadRankPage(this, new ArrayList<>(Collections.singletonList(device.getId())), "singleopen_access", false);
            } else {
                AppManager.getUserProvider2().loadRankPage(this, new ArrayList<>(Collections.singletonList(0)), "singleopen_access", false);
            }
        } else if (id == ViewIds.title_right_image2) {
            if (UIUtils.isFastDoubleClick(500L)) {
                return;
            }
            String routePath = "/DeviceModule/activity/ DeviceFunctionCombineActivity";
            // The V2 route is used only for a cloud device that reports support for it.
            if (device != null && device.getCloudDevice() != null && device.getCloudDevice().supportDeviceDetailPageV2()) {
                routePath = "/DeviceModule/activity/ DeviceFunctionCombineActivityV2";
            }
            RouteNavigator.getInstance()
                    .build(routePath)
                    .withBoolean("is_from_play_page", true)
                    .withSerializable("device", device)
                    .navigation();

        } else if (id == ViewIds.access_control_btn_preview) {
            if (device == null) {
                return;
            }
            openPreview(device);
        } else if (id == ViewIds.access_control_btn_open_close) {
            ((DeviceStatusPresenter) mPresenter).loadDevice(device);
            setOpenCloseEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with an OK result is handled, and its intent carries the newly
        // chosen device.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            Device device = (Device) data.getSerializableExtra("device");
            this.device = device;

            // 需要重新createPresenter.
            if (device != null && device.getId() >= 1000000) {
                this.mPresenter = (T) new DoorAccessPresenter(this, mContext);
                initView(getView());
            } else if (this.device != null && this.device.getId() < 1000000) {
                this.mPresenter = (T) new AccessPresenter(this);
                initView(getView());
            }

            showDeviceStatus(device);
        }
    }

    private void initTitleBar(View view) {
        this.titleBar = view.findViewById(ViewIds.title);
        this.titleCenter = view.findViewById(ViewIds.title_center);

        this.titleLeftImage = view.findViewById(ViewIds.title_left_image);
        this.titleLeftImage.setOnClickListener(this);

        this.titleRightImage = view.findViewById(ViewIds.title_right_image);
        this.titleRightImage2 = view.findViewById(ViewIds.title_right_image2);
        // The default settings icon; showDeviceStatus swaps it for the white variant once a device
        // is shown.
        this.titleRightImage2.setBackgroundResource(DrawableRes2.title_setting_btn_selector);

        this.titleRightImage.setOnClickListener(this);
        this.titleRightImage2.setOnClickListener(this);

        // fromDeviceList was already set in onCreateView, so the button visibility is right on the
        // first layout.
        setDeviceListButtonVisible(this.fromDeviceList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-queries the device status and shows the pull-to-refresh spinner until a
        // callback stops it.
        if (mPresenter != null && this.device != null) {
            startRefreshing();
            ((DeviceStatusPresenter) mPresenter).updateDevice(
                    this.device, 11, false, channelIndex);
        }

        // The requested orientation follows the app-wide landscape setting rather than the sensor.
        if (!AppManager.getAppProvider().isPad()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending close reset and status resync so they never run against a destroyed
        // view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (deviceSubscription != null) {
            deviceSubscription.unsubscribe();
        }
    }

    private void loadDeviceFromArguments() {
        // An explicit device argument wins; otherwise the last-accessed value stored by showDevice
        // is used.
        if (getArguments() != null && getArguments().getSerializable("device") != null) {
            this.device = (Device) getArguments().getSerializable("device");
        } else {
            // 列表
            fromDeviceList = true;

            String ip = AppManager.getConfigManager().getLastPlayDevice();
            // The value is "ip#id" for cloud devices and a bare ip for local ones, so a '#'
            // selects the cloud lookup.
            if (StringUtils.notNullNorEmpty(ip) && ip.contains("#")) {
                String sn = null;
                // Only the part before the first '#' is kept, e.g. "X#1000007" gives "X", and it
                // is matched against each door-access entity's SN.
                sn = ip.split("#")[0];
                List<DeviceEntity> doorAccessDeviceList = DeviceDao.getInstance(this.mContext, AppManager.getAccountProvider().getUsername(3)).getDoorAccessDeviceList();
                for (int i = 0; i < doorAccessDeviceList.size(); i++) {
                    if (sn.equals(doorAccessDeviceList.get(i).getSN())) {
                        this.device = doorAccessDeviceList.get(i).toDevice();
                        return;
                    }
                }
            } else {
                // Local devices match on the full stored string against each device's ip; with no
                // match, device stays null.
                List<Device> allDevice = DeviceManager.instance().getAllDevice(4);
                for (int i = 0; i < allDevice.size(); i++) {
                    if (StringUtils.notNullNorEmpty(ip) && ip.equals(allDevice.get(i).getIp())) {
                        this.device = allDevice.get(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void showDevice(Device device) {
        if (device != null) {
            if (device.getId() >= 1000000) {
                // Records the device so the next visit without arguments reopens it in the format
                // loadDeviceFromArguments parses.
                AppManager.getConfigManager().setLastPlayDevice(device.getIp() + "#" + device.getId());
            } else {
                AppManager.getConfigManager().setLastPlayDevice(device.getIp());
            }
        }
    }

    @Override
    public void showDeviceStatus(Device device) {
        // A device switches the screen to its populated look and adopts the device before the
        // presenter's setDeviceOnline call with true; null falls back to the empty look in
        // clearRecords.
        if (device != null) {
            showDevice(device);

            this.topContainer.setBackgroundResource(DrawableRes2.access_body_bg);
            this.titleBar.setBackground(null);
            this.recordListView.setVisibility(View.VISIBLE);
            this.noDeviceTip.setVisibility(View.GONE);
            this.titleRightImage2.setVisibility(View.VISIBLE);
            this.titleRightImage2.setBackgroundResource(DrawableRes2.title_setting_btn_white_selector);
            UIUtils.setEnabledWithAlpha(true, this.titleRightImage2);
            this.titleRightImage.setBackgroundResource(DrawableRes2.title_dev_list_btn_white);
            this.titleRightImage.setVisibility(View.VISIBLE);

            this.device = device;
            titleCenter.setText(device.getDeviceName());
            titleCenter.setTextColor(getResources().getColor(ColorRes.color_common_button_text));
            if (getArguments() != null && getArguments().getBoolean("from_home_page")) {
                titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back_white);
            } else {
                titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back_white);
            }
            ((DeviceStatusPresenter) mPresenter).setDeviceOnline(device, true);
        } else {
            clearRecords();
        }
    }

    @Override
    public void showDeviceRecords(Device device, int value, int delayTime) {
        // Reference comparison: a result for any device other than the current one, such as a
        // stale reply after a switch, is ignored.
        if (this.device == device) {
            this.setPreviewEnabled(true);
            this.deviceContainer.setVisibility(View.VISIBLE);

            // Stored for setRecordsVisible, which schedules the close reset with it.
            this.delayTime = delayTime;
            ((DeviceStatusPresenter) mPresenter).updateDevice(
                    device, 11, true, channelIndex);

            // Cloud and local devices report door state in different value sets.
            if (device.isFromCloud()) {
                updateCloudDoorStatus(value);
            } else {
                updateLocalDoorStatus(value);
            }
        }
    }

    private void updateLocalDoorStatus(int value) {
        // 0 shows normal and allows opening without changing the image; 1 and 2 are the
        // always-closed and always-open states and disable the button; any other value leaves the
        // views unchanged.
        if (value == 0) {
            statusText.setText(getString2(StringResourceIds.device_module_door_normal));
            setOpenCloseEnabled(true);
        } else if (value == 1) {
            statusImage.setImageResource(DrawableRes2.access_body_closedoor_n);
            statusText.setText(getString2(StringResourceIds.device_module_door_always_close));
            setOpenCloseEnabled(false);
        } else if (value == 2) {
            statusImage.setImageResource(DrawableRes2.access_body_opendoor_n);
            statusText.setText(getString2(StringResourceIds.device_module_door_always_open));
            setOpenCloseEnabled(false);
        }
    }

    private void updateCloudDoorStatus(int value) {
        // Of 1001 to 1005 only 1002 shows the closed image with the normal text and enables
        // opening; 1001 and 1005 both show open, 1003 always open and 1004 always closed. Other
        // values change nothing.
        if (value == 1001) {
            statusImage.setImageResource(DrawableRes2.access_body_opendoor_n);
            statusText.setText(getString2(StringResourceIds.device_module_door_open));
            setOpenCloseEnabled(false);
        } else if (value == 1002) {
            statusImage.setImageResource(DrawableRes2.access_body_closedoor_n);
            statusText.setText(getString2(StringResourceIds.device_module_door_normal));
            setOpenCloseEnabled(true);
        } else if (value == 1003) {
            statusImage.setImageResource(DrawableRes2.access_body_opendoor_n);
            statusText.setText(getString2(StringResourceIds.device_module_door_always_open));
            setOpenCloseEnabled(false);
        } else if (value == 1004) {
            statusImage.setImageResource(DrawableRes2.access_body_closedoor_n);
            statusText.setText(getString2(StringResourceIds.device_module_door_always_close));
            setOpenCloseEnabled(false);
        } else if (value == 1005) {
            statusImage.setImageResource(DrawableRes2.access_body_opendoor_n);
            statusText.setText(getString2(StringResourceIds.device_module_door_open));
            setOpenCloseEnabled(false);
        }
    }


    /**
     * Dims the icon and text and disables the button together, so the look always matches
     * clickability.
     */
    private void setPreviewEnabled(boolean enable) {
        UIUtils.setEnabledWithAlpha(enable, this.previewText);
        UIUtils.setEnabledWithAlpha(enable, this.previewImage);
        this.previewButton.setEnabled(enable);
    }

    private void setOpenCloseEnabled(boolean enable) {
        UIUtils.setEnabledWithAlpha(enable, this.openCloseText);
        UIUtils.setEnabledWithAlpha(enable, this.openCloseImage);
        this.openCloseButton.setEnabled(enable);
    }

    private void startRefreshing() {
        if (recordListView != null) {
            this.recordListView.setRefreshing();
        }
    }

    private void stopRefreshing() {
        if (recordListView != null) {
            this.recordListView.onRefreshComplete();
        }
    }

    public void setDeviceListButtonVisible(boolean visible) {
        this.titleRightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            // With the device-list button gone, the settings button keeps its size but is pinned
            // to the right edge to take that place.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(titleRightImage2.getLayoutParams());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            titleRightImage2.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showOpenRecords(List<AccessControlOpenRecord> records) {
        LogUtil.d("AccessControl", "showAccessDeviceOpenRecords is enter list:" + records);
        stopRefreshing();
        // A null list is treated as an error, which shows the no-record panel.
        if (records != null) {
            this.records.clear();
            // Keeps only the first 10 by removing index 10 in place, then appends a record built
            // with -1. For example 13 records become 10 plus that extra one, 11 rows. The caller's
            // list itself is changed.
            if (records.size() > 10) {
                while (records.size() > 10) {
                    records.remove(10);
                }
                records.add(new AccessControlOpenRecord(-1));
            }
            // The field now refers to the passed list, so showRecordsPanel clears that same list
            // later.
            if (records.size() > 0) {
                this.records = records;
                recordAdapter.setRecords(records);
                showRecordsPanel(true, true);
            } else {
                showRecordsPanel(false, true);
            }
        } else {
            // 错误
            showRecordsPanel(false, false);
        }
    }

    @Override
    public void showRecordCount(int count) {
        // The count is not used; the callback shows a connection-failed state with both action
        // buttons disabled and stops the spinner.
        this.setPreviewEnabled(false);
        this.deviceContainer.setVisibility(View.VISIBLE);
        statusText.setText(getString2(StringResourceIds.device_add_scan_connect_failed));
        setOpenCloseEnabled(false);
        stopRefreshing();
    }

    @Override
    public void showRecordPage(int page) {
        // The page number is not used; it only ends the refresh and shows the empty panel.
        stopRefreshing();
        showRecordsPanel(false, false);
    }

    public void showRecordsPanel(boolean hasRecords, boolean needRefresh) {
        // The header and list stay visible in both cases; an empty result only adds the no-record
        // overlay.
        if (hasRecords) {
            headerContainer.setVisibility(View.VISIBLE);
            noRecordContainer.setVisibility(View.GONE);
            recordListView.setVisibility(View.VISIBLE);
        } else {
            // The list is emptied first so the adapter redraws with no rows behind the overlay.
            records.clear();
            recordAdapter.notifyDataSetChanged();
            headerContainer.setVisibility(View.VISIBLE);
            recordListView.setVisibility(View.VISIBLE);
            noRecordContainer.setVisibility(View.VISIBLE);
            noRecordText.setText(getString2(StringResourceIds.device_function_open_door_record_no));
        }
    }

    @Override
    public void clearRecords() {
        // Restores the no-device look: plain title bar, device area and records hidden, settings
        // button shown but disabled, default title text and icons.
        this.topContainer.setBackground(null);
        this.titleBar.setBackgroundColor(getResources().getColor(ColorRes.color_common_all_page_bg));

        this.deviceContainer.setVisibility(View.GONE);
        this.headerContainer.setVisibility(View.GONE);

        this.noDeviceTip.setVisibility(View.VISIBLE);
        this.recordListView.setVisibility(View.GONE);

        this.progressContainer.setVisibility(View.GONE);
        this.noRecordContainer.setVisibility(View.GONE);

        this.titleRightImage2.setVisibility(View.VISIBLE);
        UIUtils.setEnabledWithAlpha(false, this.titleRightImage2);
        this.titleRightImage.setVisibility(View.VISIBLE);
        titleCenter.setText(getString2(StringResourceIds.device_type_door_access));
        titleCenter.setTextColor(getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
        this.titleRightImage2.setBackgroundResource(DrawableRes2.title_setting_btn_selector);
        this.titleRightImage.setBackgroundResource(DrawableRes2.title_dev_list_btn);
        if (getArguments() != null && getArguments().getBoolean("from_home_page")) {
            titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        } else {
            titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        }
    }

    private void openPreview(Device device) {
        // The detail lookup runs on the io scheduler and playback starts on the main thread. The
        // subscription is kept so onDestroy can cancel a preview still loading.
        deviceSubscription = Observable.just(device)
                .map(dev -> loadDeviceDetail(dev))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dev -> playVideo(dev));
    }

    private static Device loadDeviceDetail(Device device) {
        Device deviceDetail;
        // Cloud ids map to the stored entity by subtracting 1000000, so 1000042 reads entity 42;
        // local devices are re-read by id and get their channel list when one exists.
        if (device.getId() >= 1000000) {
            DeviceEntity deviceEntity = DeviceDao.getInstance(AppManager.getContextProvider().getAppContext(), AppManager.getAccountProvider().getUsername(3))
                    .getDeviceById(device.getId() - 1000000);
            deviceDetail = deviceEntity.toDevice();
        } else {
            deviceDetail = DeviceManager.instance().getDeviceByID(device.getId());
            List<Channel> list = ChannelManager.instance().getChannelsByDid(deviceDetail.getId());
            if (list != null) {
                deviceDetail.setChannelList((ArrayList<Channel>) list);
            }
        }
        return deviceDetail;
    }

    private void playVideo(Device device) {
        Bundle b = new Bundle();
        b.putSerializable("device", device);
        // Playback opens without its settings and "none" panels, using the access play type.
        b.putBoolean("play_show_settings", false);
        b.putBoolean("play_show_none", false);
        AppManager.getPlayProvider().startPlay(b, AppDefine.PlayType.access.ordinal(), getContext());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        ((DeviceStatusPresenter) mPresenter).setDeviceOnline(device, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // not support
    }

    @Override
    public void setLoading(boolean isNeed) {
    }

    @Override
    public void setEmpty(boolean isNeed) {
        // The device-list button shows only when isNeed is true and the screen came without a
        // device argument; the settings button follows isNeed alone.
        this.titleRightImage.setVisibility(isNeed ? (this.fromDeviceList ? View.VISIBLE : View.GONE) : View.GONE);
        this.titleRightImage2.setVisibility(isNeed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        // A rename updates the title and cached name only when the event's deviceId equals this
        // device's id as a string, ignoring case; any delete event finishes the hosting activity.
        if (event instanceof DMSSCommonEvent) {
            String code = event.getCode();
            if (DMSSCommonEvent.DEVICE_NAME_MODITY.equalsIgnoreCase(code)) {
                BaseBundle data = ((DMSSCommonEvent) event).getBundle();
                String deviceId = data.getString("deviceId");
                String name = data.getString("devName");

                if (device != null && String.valueOf(device.getId()).equalsIgnoreCase(deviceId)) {
                    titleCenter.setText(name);
                    device.setDeviceName(name);
                }

            } else if (DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(code)) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Skips messages that arrive after the fragment has lost its activity.
            if (getActivity() == null) {
                return;
            }

            if (msg.what == WHAT_HANDLE_DOOR_CLOSE_MESSAGE) {
                setDoorOpenState(false);
            }
        }
    };

    public void setDoorOpenState(boolean isOpen) {
        if (isOpen == true) {
            doorOpen = true;
            statusText.setText(getString2(StringResourceIds.device_module_door_open));
            statusImage.setImageResource(DrawableRes2.access_body_opendoor_n);
        } else {
            doorOpen = false;
            statusText.setText(getString2(StringResourceIds.device_module_door_normal));
            openCloseText.setText(getString2(StringResourceIds.device_module_open));
            setOpenCloseEnabled(true);
            statusImage.setImageResource(DrawableRes2.access_body_closedoor_n);
        }
    }

    @Override
    public void setRecordsVisible(boolean open) {
        // On open the door is shown open and any pending reset is replaced, so repeated opens
        // restart the timer: with a delayTime of 3000 the reset comes 3 s after the last open.
        // Otherwise only the button is enabled again.
        if (getActivity() != null && handler != null) {
            if (open) {
                setDoorOpenState(true);

                handler.removeMessages(WHAT_HANDLE_DOOR_CLOSE_MESSAGE);
                handler.sendEmptyMessageDelayed(WHAT_HANDLE_DOOR_CLOSE_MESSAGE, delayTime);
            } else {
                setOpenCloseEnabled(true);
            }

            // 开关门后同步门禁状态
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((DeviceStatusPresenter) mPresenter).updateDevice(
                            device, 11, false, channelIndex);
                }
            }, 500);

        }
    }
}
