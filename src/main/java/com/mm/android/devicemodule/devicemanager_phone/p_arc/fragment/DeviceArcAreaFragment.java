/*
 * Shows the areas (rooms) of one alarm device as a pull-to-refresh list and sends arm, disarm and
 * countdown commands for them through the presenter. bindEvent reads the device from the fragment
 * arguments and builds the adapter, and it must run before anything that touches the adapter or
 * device. Area lists reach showAreaRooms, and arm results reach saveAreaMode, setAreaModeAt,
 * applyAreaMode or showAreaModeDetail, which show toasts, dialogs or a countdown. setAreaModeAt's
 * countdown polls the device every five seconds through the handler, and removeCountDown stops it.
 * Any change to the rows from event-bus events or alarm status is written back as JSON to
 * DeviceDao on a background thread, and onResume reads that JSON back into the list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ArcAreaModePresenter;
import app.contract.ArcAreaModeView;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import area.AreaRoomHolder;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcSensorPresenterImpl;
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState;
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.DeviceArcAreaViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcAreaDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.EditArcAreaActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.DeviceArcAreaAdapter;
import com.mm.android.mobilecommon.AppManager;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonScrollDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcRoomInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.arc.mode.DetailElement;
import com.mm.android.mobilecommon.entity.arc.mode.DeviceFaultElement;
import com.mm.android.mobilecommon.entity.arc.mode.ZoneAbnormalElement;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CountDownDialog;
import com.mm.android.mobilecommon.widget.NumberCountDown;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import session.AppManager2;

/**
 * T is bound to ArcAreaModePresenter, but initPresenter always assigns an ArcSensorPresenterImpl cast to
 * T, and every call site casts mPresenter back to ArcAreaModePresenter.
 */
public class DeviceArcAreaFragment<T extends ArcAreaModePresenter> extends BaseMvpFragment<T> implements ArcAreaModeView, OnRefreshListener {

    /**
     * Created in bindEvent; after showAreaRooms its list ends with an extra item whose item_type
     * is -1.
     */
    private DeviceArcAreaAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private DeviceEntity device;
    private View noAreaView;
    private TextView noAreaText;
    private CommonScrollDialog scrollDialog;
    /**
     * Adapter position of the last row acted on, set by the arm, disarm and edit callbacks; the
     * AreaRoomHolder events for removing or renaming a row apply to this position.
     */
    private int selectedPosition = 0;
    /**
     * Rebuilt for each countdown so that it holds that countdown's callback, then given its text
     * and buttons.
     */
    private CountDownDialog countDownDialog;
    private View cancelView;
    private DeviceArcAreaViewModel viewModel;
    private final int initialState = 1;
    // Queries the area mode while the arming countdown is running
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what == 1 is used; onTick posts it and removeCountDown clears it, so a queued
            // query never reaches the presenter after the countdown is stopped.
            if (msg.what == 1) {
                if (msg.obj != null && msg.obj instanceof ArcDeviceAreaModeReq) {
                    if (mPresenter != null) {
                        ((ArcAreaModePresenter) mPresenter).queryAreaMode((ArcDeviceAreaModeReq) msg.obj);
                    }
                }
            }
        }
    };

    /**
     * Keeps only enabled rooms, in their original order. Each kept item takes its alarm-icon flag
     * from the adapter row with the same id, so a fresh server list keeps the badges until alarm
     * status is queried again. The incoming items themselves are changed. A null or empty source
     * gives a new empty list.
     */
    private List<AreaRoomBean> filterEnabledRooms(List<AreaRoomBean> source) {
        List<AreaRoomBean> result = new ArrayList<>();
        if (source == null || source.size() <= 0) {
            return result;
        }
        for (AreaRoomBean item : source) {
            if (item.isEnable()) {
                // The first adapter row with a matching id wins; a room with no match keeps
                // whatever flag it arrived with.
                for (AreaRoomBean local : adapter.mData) {
                    if (local.getId() == item.getId()) {
                        item.setShowAlarmIcon(local.isShowAlarmIcon());
                        break;
                    }
                }
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Builds the request from serial, user name and real password and hands it to the presenter's
     * addArcDevice. Initial load, pull-to-refresh, refresh events and successful arm results all
     * come through here.
     */
    private void queryDeviceArea(DeviceEntity device, boolean refresh) {
        ArcDeviceReq deviceReq = new ArcDeviceReq(device.getSN(), device.getUserName(), device.getRealPwd());
        ((ArcAreaModePresenter) mPresenter).addArcDevice(deviceReq);
    }

    /**
     * Called on countdown finish, on cancel, after any arm result and after a success. Removing
     * message 1 here stops queries that are still queued after the dialog closes.
     */
    private void removeCountDown() {
        LogUtil.d("DeviceArcAreaFragment", "removeCountDown");
        if (countDownDialog != null && countDownDialog.isShowing()) {
            countDownDialog.dismiss();
            LogUtil.d("DeviceArcAreaFragment", "countDownDialog.dismiss");
        }
        handler.removeMessages(1);
    }

    /**
     * The host activity must be AlarmBoxArcHomeActivity, or this cast throws.
     */
    private void setActivityArmed(boolean armed) {
        ((AlarmBoxArcHomeActivity) mActivity).setSwitchesEnabled(armed);
    }

    /**
     * While the cancel bar shows, pull-to-refresh is off and the list gets an 83 dp bottom margin
     * so its last rows are not covered by the bar; hiding the bar turns refresh back on and sets
     * the margin back to 0.
     */
    private void setCancelVisibility(int visibility) {
        cancelView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            refreshLayout.setEnableRefresh(false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = UIUtils.dp2px(mContext, 83.0F);
        } else {
            refreshLayout.setEnableRefresh(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = UIUtils.dp2px(mContext, 0.0F);
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // The refresh indicator closes after a 200 ms delay; the null check covers callbacks
            // that arrive before initView has run.
            refreshLayout.finishRefresh(200);
        }
    }

    private void showEmptyView() {
        // Only shows the empty view when the adapter list is non-null and empty; hiding it again
        // is left to showAreaRooms.
        if (adapter.getDatas() != null && adapter.getDatas().isEmpty()) {
            noAreaView.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorToast(int errorCode) {
        // The toast is dropped unless the home activity is on top, so it does not appear over
        // another screen.
        if (AppManager.getAppManager().currentActivity() instanceof AlarmBoxArcHomeActivity) {
            showToastInfo(errorCode);
        }
    }

    private void enableAllowanceSelect(AreaRoomBean bean) {
        bean.setAllowanceSelect(true);
        adapter.setSelectMode(true);
    }

    /**
     * Wraps the list in ArcRoomInfo, serializes it with Gson and stores it under the device serial
     * for the user from getUsername(3). Callers run it on ThreadPool or the Rx io scheduler. Any
     * exception is only logged, so a failed write leaves the stored list as it was.
     */
    private void saveRoomsToDb(List<AreaRoomBean> source) {
        try {
            DeviceDao deviceDao = DeviceDao.getInstance(getContext(), AppManager2.getInstance().getUsername(3));
            ArcRoomInfo arcRoomInfo = new ArcRoomInfo();
            arcRoomInfo.setRoomList(source);
            deviceDao.updateArcRoom(device.getSN(), Gsoner.getInstance().toJson(arcRoomInfo));
        } catch (Exception e) {
            LogUtil.d("hsv", "e ==" + e);
        }
    }

    public DeviceArcAreaFragment() {
    }

    /**
     * Clears every row's alarm icon, then sets it again when any zone of the matching area has
     * status "Alarm", compared without case. Device areas are one-based and room ids zero-based:
     * an area of 3 matches the row with id 2.
     */
    private void showAreaStatus(List<AlarmBoxAreaStatus> statuses) {
        for (AreaRoomBean item : adapter.getDatas()) {
            item.setShowAlarmIcon(false);
            for (AlarmBoxAreaStatus status : statuses) {
                if ((status.getArea() - 1) == item.getId()) {
                    List<AlarmBoxAreaStatus.Zone> zones = status.getZones();
                    for (AlarmBoxAreaStatus.Zone zone : zones) {
                        if (zone.getStatus().equalsIgnoreCase("Alarm")) {
                            item.setShowAlarmIcon(true);
                        }
                    }
                }
            }
        }
        // The emitted 1 is ignored. The list is saved on the io thread, and only after that are
        // the rows redrawn on the main thread.
        Observable.just(1)
                .map(this::persistRoomsForRx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyAdapterChanged);
    }

    /**
     * Gives a blank DeviceEntity when no device is set; otherwise it reads the stored entity by
     * serial. It is called from background threads.
     */
    private DeviceEntity loadDeviceEntity() {
        DeviceEntity entity = new DeviceEntity();
        if (device != null) {
            entity = DeviceDao.getInstance(getContext(), AppManager2.getInstance().getUsername(3)).getDeviceBySN(device.getSN());
        }
        return entity;
    }

    /**
     * bindEvent reads the entity back under BUNDLE_KEY, so the fragment has to be created this
     * way.
     */
    public static DeviceArcAreaFragment newInstance(DeviceEntity deviceEntity) {
        DeviceArcAreaFragment<?> fragment = new DeviceArcAreaFragment<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.BUNDLE_KEY, deviceEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this ViewModel and
        // its LiveData.
        viewModel = new ViewModelProvider(getActivity()).get(DeviceArcAreaViewModel.class);
        viewModel.getAreaList().observe(this, areaRoomBeans -> {
            if (getActivity() != null) {
                showAreaRooms(areaRoomBeans);
            }
        });
        viewModel.getExceptionLiveData().observe(this, businessException -> {
            // Error 3009 gets no toast; it goes through refreshAreaMode (empty view plus offline
            // text). Any other error shows its business tip and ends the refresh.
            if (3009 == businessException.errorCode) {
                refreshAreaMode();
            } else {
                if (getActivity() != null) {
                    showToastInfo(UniBusinessErrorTip.getErrorTip(businessException, getActivity()), Toast.LENGTH_SHORT);
                }
                finishRefresh();
            }
        });
        viewModel.getUiState().observe(this, uiState -> {
            // Loading shows the progress dialog, and both Failure and Success hide it.
            if (uiState instanceof UiState.Loading) {
                showLoading();
            } else if (uiState instanceof UiState.Failure) {
                hideLoading();
            } else if (uiState instanceof UiState.Success) {
                hideLoading();
            }
        });
    }


    /**
     * Ends the refresh, filters to enabled rooms, hides the empty view and appends the trailing
     * type -1 item before handing the list to the adapter. It then has the activity refresh its
     * room mode and queries alarm status, so the icons catch up with the new list.
     */
    @Override
    public void showAreaRooms(List<AreaRoomBean> list) {
        finishRefresh();
        List<AreaRoomBean> filtered = filterEnabledRooms(list);
        if (filtered != null && filtered.size() >= 0) {
            noAreaView.setVisibility(View.GONE);
            // Trailing item of type -1 shown after the areas
            AreaRoomBean lastItem = new AreaRoomBean();
            lastItem.item_type = -1;
            filtered.add(lastItem);
            adapter.refreshDatas(filtered);
        }
        if (getActivity() != null) {
            ((AlarmBoxArcHomeActivity) getActivity()).refreshModes();
        }
        queryAlarmStatus();
    }

    /**
     * Redraws the current rows without reloading them, then queries alarm status and the
     * activity's room mode.
     */
    public void refreshAfterSetMode() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        queryAlarmStatus();
        if (getActivity() != null) {
            ((AlarmBoxArcHomeActivity) getActivity()).refreshModes();
        }
    }

    @Override
    public void showAreaIndex(int i) {

    }

    /**
     * mContext must be a BaseActivity.
     */
    public void showDeviceErrorToast() {
        ((BaseActivity) mContext).showToast(StringResourceIds.web_cos_errorcode_DC10020411);
    }


    /**
     * Needs the adapter, so it only works after bindEvent.
     */
    public boolean isSelectMode() {
        return adapter.isSelectMode();
    }

    @Override
    public void showAlarmParts(List<AlarmPartEntity> list) {

    }

    /**
     * Starts or restarts the arming countdown for one request. While it runs, the device is
     * queried about every five seconds. When it ends, or the arm button is pressed, the request is
     * resent as "Immediate"; the cancel button resends it as "Cancel".
     */
    @Override
    public void setAreaModeAt(int time, ArcDeviceAreaModeReq arcDeviceAreaModeReq) {
        NumberCountDown.countDownCallback countDownCallback = new NumberCountDown.countDownCallback() {
            @Override
            public void onFinish() {
                if (device != null && arcDeviceAreaModeReq != null) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
                    // The request object is shared with onTick, which sets it to "Query", so the
                    // operation is set again just before sending.
                    arcDeviceAreaModeReq.setArmOperate("Immediate");
                    ((ArcAreaModePresenter) mPresenter).setAreaMode(arcDeviceAreaModeReq);
                }
                LogUtil.d("DeviceArcAreaFragment", "onFinish-removeCountDown");
                // The countdown is over, so the dialog and pending queries are cleared even if
                // nothing was sent.
                removeCountDown();
            }

            @Override
            public void onTick(long millisUntilFinished, int leftTime) {
                // Only left times above zero and divisible by 5 post a query: 25 or 20 posts one,
                // 24 or 0 does not.
                if (arcDeviceAreaModeReq != null && leftTime > 0 && leftTime % 5 == 0) {
                    arcDeviceAreaModeReq.setArmOperate("Query");
                    // Posting through the handler rather than calling the presenter directly lets
                    // removeCountDown drop queued queries with removeMessages(1).
                    handler.sendMessage(handler.obtainMessage(1, arcDeviceAreaModeReq));
                }
            }
        };
        // The dialog is built for each countdown when a context is available, so it uses this
        // countdown's callback.
        if (getContext() != null) {
            if (countDownDialog != null && countDownDialog.isShowing()) {
                countDownDialog.dismiss();
            }
            countDownDialog = new CountDownDialog(getContext(), countDownCallback);
        }
        countDownDialog.setContent(getString(StringResourceIds.countdown_tip));
        countDownDialog.setPositiveButton(getString(StringResourceIds.arm_arming), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The countdown is not stopped here; removeCountDown runs when the result arrives
                // in showAreaModeDetail, applyAreaMode or saveAreaMode with armResult 1.
                if (device != null && arcDeviceAreaModeReq != null) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
                    arcDeviceAreaModeReq.setArmOperate("Immediate");
                    ((ArcAreaModePresenter) mPresenter).setAreaMode(arcDeviceAreaModeReq);
                }
            }
        });
        countDownDialog.setNegativeButton(getString(StringResourceIds.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel is sent to the device, and the countdown stops at once rather than
                // waiting for the answer.
                if (device != null && arcDeviceAreaModeReq != null) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
                    arcDeviceAreaModeReq.setArmOperate("Cancel");
                    ((ArcAreaModePresenter) mPresenter).setAreaMode(arcDeviceAreaModeReq);
                }
                LogUtil.d("DeviceArcAreaFragment", "setNegativeButton-removeCountDown");
                removeCountDown();
            }
        });
        countDownDialog.show(time, 1000, time);
    }


    /**
     * Gives an empty list when there is no adapter. Otherwise it casts the adapter's list to
     * ArrayList so it can go into a Bundle as Serializable; a list of another type would throw
     * here.
     */
    public ArrayList<AreaRoomBean> getAllAreaRooms() {
        ArrayList<AreaRoomBean> allDatas = new ArrayList<>();
        if (adapter != null) {
            allDatas = (ArrayList<AreaRoomBean>) adapter.getDatas();
        }
        return allDatas;
    }

    @Override
    public void showAreaName(String s) {

    }

    /**
     * Builds a failure message. The header depends on the request mode: "p1" indoor, "T" outdoor,
     * "D" disarm, any other mode arm. One line follows per device fault (device name plus reason)
     * and one per abnormal zone (zone name, reason, area name). With no such lines, or a null
     * result, only the generic device error toast shows.
     */
    @Override
    public void applyAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean mode) {
        if (mode != null) {
            List<String> alarmDesc = new ArrayList<>();
            if (mode.getDeviceFault() != null && mode.getDeviceFault().size() > 0) {
                for (DeviceFaultElement faultElement : mode.getDeviceFault()) {
                    alarmDesc.add(device.getDeviceName() + " " + faultElement.getReason());
                }
            }
            if (mode.getDetail() != null && mode.getDetail().size() > 0) {
                for (DetailElement details : mode.getDetail()) {
                    if (details.getZoneAbnormal() != null && details.getZoneAbnormal().size() > 0) {
                        for (ZoneAbnormalElement detail : details.getZoneAbnormal()) {
                            alarmDesc.add(String.format(getString(StringResourceIds.text_arc_set_mode_detail_error),
                                    detail.getName(), detail.getReason(), arcDeviceAreaModeReq.getAreaName()));
                        }
                    }
                }
            }
            // Example: mode "T" with one fault whose reason is R gives the outdoor-failed header,
            // then "<device name> R" on its own line.
            if (alarmDesc.size() > 0 && arcDeviceAreaModeReq != null) {
                String oper = arcDeviceAreaModeReq.getMode();
                String errorMsg;
                if (oper.equalsIgnoreCase("p1")) {
                    errorMsg = getString(StringResourceIds.alarmbox_state_indoor_failed_new);
                } else if (oper.equalsIgnoreCase("T")) {
                    errorMsg = getString(StringResourceIds.alarmbox_state_outdoor_failed);
                } else if (oper.equalsIgnoreCase("D")) {
                    errorMsg = getString(StringResourceIds.alarmbox_state_disarm_failed);
                } else {
                    errorMsg = getString(StringResourceIds.alarmbox_state_arm_failed);
                }
                StringBuilder sb = new StringBuilder(errorMsg);
                sb.append("\n");
                for (String desc : alarmDesc) {
                    sb.append(desc).append("\n");
                }
                showToastInfo(sb.toString());
            } else {
                showDeviceErrorToast();
            }
        } else {
            showDeviceErrorToast();
        }
        // Reached on every path, so any running countdown ends once a result arrives.
        removeCountDown();
    }

    @Override
    public void showAreaModeEmpty() {

    }

    /**
     * Handles an arm result that needs confirmation. armResult 1 stops the countdown. The same
     * fault and zone lines as applyAreaMode go into a scroll dialog, which offers a force arm that
     * resends the request. With no lines, or a null result, the generic device error toast shows
     * instead.
     */
    @Override
    public void saveAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean mode) {
        if (mode != null) {
            if (mode.getArmResult() == 1) {
                removeCountDown();
            }
            List<String> alarmDesc = new ArrayList<>();
            if (mode.getDeviceFault() != null && mode.getDeviceFault().size() > 0) {
                for (DeviceFaultElement faultElement : mode.getDeviceFault()) {
                    alarmDesc.add(device.getDeviceName() + " " + faultElement.getReason());
                }
            }
            if (mode.getDetail() != null && mode.getDetail().size() > 0) {
                for (DetailElement details : mode.getDetail()) {
                    if (details.getZoneAbnormal() != null && details.getZoneAbnormal().size() > 0) {
                        for (ZoneAbnormalElement detail : details.getZoneAbnormal()) {
                            alarmDesc.add(String.format(getString(StringResourceIds.text_arc_set_mode_detail_error),
                                    detail.getName(), detail.getReason(), arcDeviceAreaModeReq.getAreaName()));
                        }
                    }
                }
            }
            if (alarmDesc.size() > 0) {
                // The dialog is built once, but the force-arm listener is replaced on every call,
                // so it always captures the current request.
                if (scrollDialog == null) {
                    scrollDialog = new CommonScrollDialog(mContext, getString(StringResourceIds.ptz_reset_title),
                            getString(StringResourceIds.common_button_know), getString(StringResourceIds.arm_arming));
                }
                scrollDialog.setCanceledOnTouchOutside(false);
                scrollDialog.setOnForceArmListener(new CommonScrollDialog.OnForceArmListener() {
                    @Override
                    public void onForceArm() {
                        // Force arm resends the same mode, room ids and area name, with "Force" in
                        // place of the original operation and "Delayed" as before.
                        if (device != null) {
                            ((ArcAreaModePresenter) mPresenter).setAreaMode(new ArcDeviceAreaModeReq(device.getSN(), device.getUserName(), device.getRealPwd(), "Force",
                                    arcDeviceAreaModeReq.getMode(), "Delayed", arcDeviceAreaModeReq.getRoomIds(), arcDeviceAreaModeReq.getAreaName()));
                        }
                    }
                });
                scrollDialog.show();
                scrollDialog.setMgs(alarmDesc);
                // When armingWithFault is 2 the confirm button is hidden; any other value shows
                // it.
                if (mode.getArmingWithFault() == 2) {
                    scrollDialog.getRtvConfirm().setVisibility(View.GONE);
                } else {
                    scrollDialog.getRtvConfirm().setVisibility(View.VISIBLE);
                }
            } else {
                showDeviceErrorToast();
            }
        } else {
            showDeviceErrorToast();
        }
    }

    @Override
    public void showAreaModeIndex(int i) {

    }

    @Override
    public void hideAreaMode() {

    }

    @Override
    protected void bindEvent() {
        // The arguments must hold the entity stored by newInstance; device is used at once, so a
        // missing one throws here.
        device = (DeviceEntity) getArguments().getSerializable(AppConstant.BUNDLE_KEY);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DeviceArcAreaAdapter(ResourceIds2.adapter_device_arc_area, device.getSN(), device);
        recyclerView.setAdapter(adapter);
        // Each arm or disarm callback records the row position, sends a single-room request with
        // operation "Auto" and timing "Delayed", and shows a wait dialog until the result
        // callbacks respond. The mode codes "T", "D" and "p1" are the ones applyAreaMode maps back
        // to its failure headers.
        adapter.setOnAreaActionListener(new DeviceArcAreaAdapter.OnAreaActionListener() {
            @Override
            public void onOutdoorArm(int position, AreaRoomBean data) {
                selectedPosition = position;
                List<Integer> ids = new ArrayList<>();
                ids.add(data.getId());
                if (device != null) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
                    ((ArcAreaModePresenter) mPresenter).setAreaMode(new ArcDeviceAreaModeReq(device.getSN(), device.getUserName(), device.getRealPwd(), "Auto",
                            "T", "Delayed", ids, data.getName()));
                }
            }

            @Override
            public void onAddArea() {
                ((AlarmBoxArcHomeActivity) getActivity()).addArea();
            }

            @Override
            public void onEditArea(int position, AreaRoomBean data) {
                // The position is kept so that a later AreaRoomHolder event with index -1 or 1
                // removes or renames this row.
                selectedPosition = position;
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstant.DEVICE, device);
                bundle.putSerializable("arcArea", data);
                bundle.putBoolean("create_new_area", false);
                // The whole list goes along with the edited area; this includes the trailing item
                // added by showAreaRooms.
                bundle.putSerializable("allAreaDatas", getAllAreaRooms());
                goToActivity(EditArcAreaActivity.class, bundle);
            }

            @Override
            public void onSelectModeChanged(boolean armed) {
                setActivityArmed(armed);
            }

            @Override
            public void onItemDetail(int position) {
                AreaRoomBean bean = adapter.getData(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("arcArea", bean);
                bundle.putSerializable(AppConstant.DEVICE, device);
                bundle.putSerializable("allAreaDatas", getAllAreaRooms());
                goToActivity(ArcAreaDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(int position, AreaRoomBean data) {
                setCancelVisibility(View.VISIBLE);
                enableAllowanceSelect(data);
                setActivityArmed(true);
            }

            @Override
            public void onDisarm(int position, AreaRoomBean data) {
                selectedPosition = position;
                List<Integer> ids = new ArrayList<>();
                ids.add(data.getId());
                if (device != null) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
                    ((ArcAreaModePresenter) mPresenter).setAreaMode(new ArcDeviceAreaModeReq(device.getSN(), device.getUserName(), device.getRealPwd(), "Auto",
                            "D", "Delayed", ids, data.getName()));
                }
            }

            @Override
            public void onIndoorArm(int position, AreaRoomBean data) {
                selectedPosition = position;
                List<Integer> ids = new ArrayList<>();
                ids.add(data.getId());
                if (device != null) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
                    ((ArcAreaModePresenter) mPresenter).setAreaMode(new ArcDeviceAreaModeReq(device.getSN(), device.getUserName(), device.getRealPwd(), "Auto",
                            "p1", "Delayed", ids, data.getName()));
                }
            }
        });

        // The cancel bar leaves multi-select through cancelSelection.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSelection();
            }
        });
    }

    /**
     * Success path: it stops the countdown first. Any operation other than "Cancel" reloads the
     * areas and shows a success toast; a cancel reloads them without a toast. A null request only
     * stops the countdown.
     */
    @Override
    public void showAreaModeDetail(ArcDeviceAreaModeReq arcDeviceAreaModeReq) {
        LogUtil.d("DeviceArcAreaFragment", "setAreaModeSuc-removeCountDown");
        removeCountDown();
        if (arcDeviceAreaModeReq != null && !arcDeviceAreaModeReq.getArmOperate().equalsIgnoreCase("Cancel")) {
            queryDeviceArea(device, false);
            if (mContext != null) {
                ((BaseActivity) mContext).showToast(StringResourceIds.mobile_common_bec_operate_success);
            }
        } else if (arcDeviceAreaModeReq != null && arcDeviceAreaModeReq.getArmOperate().equalsIgnoreCase("Cancel")) {
            if (device != null) {
                queryDeviceArea(device, true);
            }
        }
    }


    @Override
    public void showAreaRange(int start, int end) {

    }

    /**
     * Ends the refresh and shows the device-offline message.
     */
    @Override
    public void showAreaModeLoading() {
        finishRefresh();
        showToastInfo(StringResourceIds.mobile_common_bec_device_offline);
    }


    public int getAreaCount() {
        // Returns 0 before bindEvent has created the adapter.
        return adapter != null ? adapter.getDataSize() : 0;
    }

    @Override
    public void showAreaStatuses(List<AlarmBoxAreaStatus> statuses) {
        showAreaStatus(statuses);
    }


    @Override
    protected void initData() {
        // Initial load; nothing is requested when no device was passed.
        if (device != null) {
            queryDeviceArea(device, false);
        }
    }

    @Override
    protected void initPresenter() {
        // The ViewModel observers are registered before the presenter is created.
        bindViewModel();
        mPresenter = (T) new ArcSensorPresenterImpl<>(mContext, this);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(ViewIds.srl);
        // Only pull-to-refresh is used; load-more is off, and the fragment itself is passed to the
        // refresh layout.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(ViewIds.rv);
        noAreaView = view.findViewById(ViewIds.ll_no_area);
        noAreaText = view.findViewById(ViewIds.tv_no_area);
        cancelView = view.findViewById(ViewIds.rl_cancel);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the areas through the same request as the initial load, with refresh set to
        // true.
        if (device != null) {
            queryDeviceArea(device, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds2.device_arc_area_fragment, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AreaRoomHolder holder) {
        // Index 0 appends a new area. Index -1 removes the row at selectedPosition and rebinds
        // the rows after it. Index 1 renames the row at selectedPosition. Each
        // change is then saved on ThreadPool, and other indices are ignored.
        if (holder.getAreaRoom() != null && holder.getIndex() == 0) {
            adapter.appendData(holder.getAreaRoom());
            List<AreaRoomBean> snapshot = new ArrayList<>(adapter.getDatas());
            ThreadPool.submit(() -> saveRoomsToDb(snapshot));
        } else if (holder.getAreaRoom() != null && holder.getIndex() == -1) {
            if (selectedPosition >= 0) {
                adapter.removeData(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, adapter.getDataSize());
            }
            ThreadPool.submit(() -> persistRoomsAfterRemove());
        } else if (holder.getAreaRoom() != null && holder.getIndex() == 1) {
            adapter.getData(selectedPosition).setName(holder.getAreaRoom().getName());
            adapter.notifyItemChanged(selectedPosition);
            ThreadPool.submit(() -> persistRoomsAfterRename());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceManagerCommonEvent event) {
        // The refresh action shows the refresh animation and reloads the areas, the alarm-icon
        // code only queries alarm status again, and the room event reloads the areas silently.
        if ("refresh_arc_area_action".equalsIgnoreCase(event.getCode())) {
            if (device != null) {
                refreshLayout.autoRefreshAnimationOnly();
                queryDeviceArea(device, false);
            }
        } else if ("device_alarm_box_room_alarm_icon".equalsIgnoreCase(event.getCode())) {
            queryAlarmStatus();
        } else if ("refresh_room_event".equalsIgnoreCase(event.getCode())) {
            if (device != null) {
                queryDeviceArea(device, false);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DMSSCommonEvent event) {
        if (DMSSCommonEvent.UPGRADE_SUCCESS_REFRESH_LIST.equalsIgnoreCase(event.getCode())) {
            if (device != null) {
                // After an upgrade, the device field is reloaded from the database on a pool
                // thread.
                ThreadPool.submit(() -> reloadDevice());
            }
        } else if (DMSSCommonEvent.ARC_ROOM_DOOR_STATE.equalsIgnoreCase(event.getCode()) || DMSSCommonEvent.ARC_DOOR_STATE.equalsIgnoreCase(event.getCode())) {
            Bundle bundle = event.getBundle();
            // Both keys are required. The room is matched on the string form of its id (id 4
            // matches "4"), and only the first match is updated and redrawn. The list is saved
            // even when no row matched.
            if (bundle != null && bundle.containsKey("room_door_status") && bundle.containsKey("room_id")) {
                String roomDoorStatus = bundle.getString("room_door_status");
                String roomId = bundle.getString("room_id");
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    AreaRoomBean areaRoomBean = adapter.getDatas().get(i);
                    if (TextUtils.equals(String.valueOf(areaRoomBean.getId()), roomId)) {
                        areaRoomBean.setStatus(roomDoorStatus);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                ThreadPool.submit(() -> persistRoomsAfterDoorState());
            }
        }
    }

    /**
     * Replaces device with the stored copy read from the database by serial.
     */
    private void reloadDevice() {
        device = loadDeviceEntity();
    }

    /**
     * This and the two methods below all save the whole adapter list; each serves as the target
     * of a ThreadPool submission.
     */
    private void persistRoomsAfterRemove() {
        saveRoomsToDb(adapter.getDatas());
    }

    private void persistRoomsAfterRename() {
        saveRoomsToDb(adapter.getDatas());
    }

    private void persistRoomsAfterDoorState() {
        saveRoomsToDb(adapter.getDatas());
    }

    /**
     * The Integer from the Rx chain is ignored. On the io thread it reloads device from the
     * database and reports whether the stored room JSON is non-empty.
     */
    private Boolean hasRoomList(Integer integer) {
        device = loadDeviceEntity();
        return !TextUtils.isEmpty(device.getRoomList());
    }

    /**
     * Runs on the main thread and replaces the adapter rows with the stored room list when one
     * exists.
     */
    private void loadRoomsFromDevice(Boolean hasRoomList) {
        if (hasRoomList) {
            ArcRoomInfo arcRoomInfo = Gsoner.getInstance().fromJson(device.getRoomList(), ArcRoomInfo.class);
            adapter.refreshDatas(arcRoomInfo.getRoomList());
        }
    }

    /**
     * Returns true only so that the Rx map step has a value to pass on to notifyAdapterChanged.
     */
    private Boolean persistRoomsForRx(Integer integer) {
        saveRoomsToDb(adapter.getDatas());
        return true;
    }

    private void notifyAdapterChanged(Boolean ready) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a device whose isOnline string is "true" reloads its stored rooms; the database
        // read runs on io and the adapter update on the main thread.
        if (device.getIsOnline().equals("true")) {
            Observable.just(1)
                    .map(this::hasRoomList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::loadRoomsFromDevice);
        }
    }

    /**
     * Shows the empty view only if no rows are left, but the offline text is set either way.
     */
    @Override
    public void refreshAreaMode() {
        finishRefresh();
        showEmptyView();
        noAreaText.setText(getString(StringResourceIds.mobile_common_bec_device_offline));
    }

    /**
     * Undoes onItemLongClick: the bar is hidden, refresh is back on, multi-select is off and the
     * activity buttons are turned off.
     */
    public void cancelSelection() {
        setCancelVisibility(View.GONE);
        adapter.setSelectMode(false);
        setActivityArmed(false);
    }

    /**
     * Like refreshAreaMode but with an error toast in place of the offline text, and only while
     * the home activity is on top.
     */
    @Override
    public void clearAreaMode() {
        finishRefresh();
        showEmptyView();
        showErrorToast(StringResourceIds.web_cos_errorcode_DC10020411);
    }

    /**
     * Used wherever alarm icons need refreshing; it passes the device serial to the presenter's
     * setAreaName.
     */
    private void queryAlarmStatus() {
        if (device != null) {
            ((ArcAreaModePresenter) mPresenter).setAreaName(device.getSN());
        }
    }

    /**
     * Wrappers called by the uiState observer in bindViewModel.
     */
    private void showLoading() {
        showProgressDialog();
    }

    private void hideLoading() {
        hideProgressDialog();
    }
}
