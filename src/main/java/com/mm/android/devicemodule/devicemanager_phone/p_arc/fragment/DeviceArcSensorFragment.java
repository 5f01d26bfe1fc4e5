/*
 * Shows the alarm parts of one gateway device in a pull-to-refresh list, keeps that list in step
 * with a local part store, and runs actions on single parts. Part lists come back through
 * showAlarmParts after requestPartList. They are shown at once and written to AlarmPartManager on
 * an io thread. Bus events change single parts in memory, save them with persistPartAsync, and the
 * list is then redrawn from the store through loadPartsFromDb. Row actions (detail, channel, move,
 * delete, output toggle, snapshot) come from the adapter listener and a popup, and snapshot
 * capture is driven by captureWaitDialog, captureCancelled, loadTimeSeconds and loadHandler
 * together.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcSensorPresenterImpl;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcAreaListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcCardListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.PartChannelHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.DeviceArcSensorAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartUpgradeActivity;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import app.contract.ArcAreaModePresenter;
import app.contract.ArcAreaModeView;
import app.resources2.DimenRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import image.callback.ImageCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import session.AppManager2;

import alarm.AlarmPartManager;

/**
 * T must be an ArcAreaModePresenter because toggleOutput and startCapture cast mPresenter to it,
 * while initPresenter always installs an ArcSensorPresenterImpl through an unchecked cast. Several
 * handlers cast getActivity() or mContext to AlarmBoxArcHomeActivity, so the fragment must be
 * hosted by that activity.
 */
public class DeviceArcSensorFragment<T extends ArcAreaModePresenter > extends BaseMvpFragment<T> implements ArcAreaModeView, OnRefreshListener, DeviceArcSensorAdapter.OnSensorItemListener{
    /**
     * Read from the fragment arguments in bindEvent, so it stays null until then; most handlers
     * skip their work when it is null, and reloadDevice replaces it after an upgrade event.
     */
    private DeviceEntity device;
    private SmartRefreshLayout refreshLayout;
    private DeviceArcSensorAdapter sensorAdapter;
    private SwipeRecyclerView recyclerView;
    private View noAreaView;
    private TextView tipsText;
    private View addButton;
    private TextView cardCountText;
    private View jumpToCardView;
    private View dividerLine;
    /**
     * Built once in initView, and only when mContext is non-null; showKeypadUpgradeDialog reuses
     * it and rebinds both of its buttons every time it is shown.
     */
    private AlertDialog keypadUpgradeDialog;

    /**
     * Recreated on every showMorePopup call; the pop click handlers dismiss whichever instance is
     * current.
     */
    private PopupWindow morePopupWindow;

    /**
     * Shown by startCapture while a snapshot is pending; whether it is showing is what keeps the
     * retry and countdown loops in loadHandler running.
     */
    private AlertDialog captureWaitDialog;
    /**
     * Seconds left for the snapshot wait; message 2000 decrements it and every path that ends the
     * countdown sets it back to 30.
     */
    private int loadTimeSeconds = 30;
    private ImageView captureImageView;
    private ImageView clearButton;
    private AlertDialog snapshotDialog;
    /**
     * Last URL accepted by showAreaName; message 1000 loads from it, retries included.
     */
    private String snapshotUrl;
    /**
     * Background of the wait dialog's animated image; it is cast to Animatable to start and stop
     * the spinner.
     */
    private Drawable loadingDrawable;
    /**
     * Set when the user cancels the wait dialog and cleared by the first of showAreaName, a
     * finished load, or hideAreaMode, so one late URL, retry or snapshot is dropped instead of
     * reopening the flow.
     */
    private boolean captureCancelled = false;
    /**
     * One worker thread, so snapshot loads run one at a time and off the main thread, which
     * matters because Picasso's get() blocks.
     */
    private ExecutorService backgroundExecutor = Executors.newFixedThreadPool(1);
    /**
     * Set by the "device_arc_update_external" event and cleared in onResume, so that reload is
     * deferred until the fragment resumes.
     */
    private boolean externalUpdatePending = false;


    @Override
    public void setAreaModeAt(int areaId, ArcDeviceAreaModeReq arcDeviceAreaModeReq) {
    }

    @Override
    public void showAreaModeEmpty() {
        // Both error callbacks stop the refresh spinner before showing their toast, so a failed
        // load never leaves it spinning.
        finishRefreshing();
        showToastInfo(StringResourceIds.web_cos_errorcode_DC10020411);
    }

    @Override
    public void showAreaModeLoading() {
        finishRefreshing();
        showToastInfo(StringResourceIds.mobile_common_bec_device_offline);
    }

    @Override
    public void showAreaModeDetail(ArcDeviceAreaModeReq arcDeviceAreaModeReq) {
    }

    @Override
    public void refreshAreaMode() {
        finishRefreshing();
        // Shows the empty-state view with the offline tip; the adapter data is left untouched.
        noAreaView.setVisibility(View.VISIBLE);
        tipsText.setText(getString(StringResourceIds.mobile_common_bec_device_offline));
    }

    @Override
    public void hideAreaMode() {
        // Clears any pending cancel so the next capture starts fresh, then closes the wait dialog
        // and its spinner; loadHandler's loops stop at their next check because the dialog is no
        // longer showing.
        captureCancelled = false;
        captureWaitDialog.dismiss();
        ((Animatable )loadingDrawable).stop();
    }

    @Override
    public void clearAreaMode() {
    }

    @Override
    public void applyAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean arcSetModeBean) {
    }

    @Override
    public void saveAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean arcSetModeBean) {
    }

    @Override
    public void showAreaIndex(int index) {
        // The number is turned into plain text here, and the "device_card_delete" event parses
        // this same text back to decrement it, so nothing else may be written into this view.
        cardCountText.setText(index + "");
    }

    @Override
    public void showAlarmParts(List<AlarmPartEntity> parts) {
        finishRefreshing();


        // Runs on an io thread while refreshPartList below shows the fresh parts right away on the
        // calling thread; the stored list is read before it is replaced, so each part's camera
        // channel settings carry over into the fresh list.
        Observable.just(device.getSN()).map(new Func1<String, List<AlarmPartEntity>>() {
            @Override
            public List<AlarmPartEntity> call(String sn) {
                List<AlarmPartEntity> alarmPartList= AlarmPartManager.getInstance().getAlarmParts(mContext, sn);

                /*** 摄像通道id的处理 ***/
                if(alarmPartList!=null && alarmPartList.size()>0 && parts!=null && parts.size()>0) {
                    // Matches by serial: every fresh part with the same serial as a stored part
                    // takes over its channel id and channel-open flag; for example 2 stored and 3
                    // fresh parts make 6 comparisons. The device serial is set only inside this
                    // loop, so only when the stored list was non-empty.
                    for (int i = 0; i < alarmPartList.size(); i++) {
                        for (int j = 0; j < parts.size(); j++) {
                            if(alarmPartList.get(i).getSn().equals(parts.get(j).getSn())) {
                                parts.get(j).setChannelId(alarmPartList.get(i).getChannelId());
                                parts.get(j).setChannelIdOpen(alarmPartList.get(i).isChannelIdOpen());
                            }
                            parts.get(j).setDeviceSn(sn);
                        }
                    }
                }
                // All stored parts of the device are deleted before saving, so the store ends up
                // holding exactly the fresh list; a null fresh list leaves the store empty for
                // this device.
                AlarmPartManager.getInstance().deleteArcParts(mContext, sn);
                if(parts != null){
                    AlarmPartManager.getInstance().insertArcParts(mContext, parts);
                }

                // Posts "device_refresh_home" with the device serial so other screens listening on
                // the bus can reload this device.
                Bundle bundle = new Bundle();
                bundle.putString("refreshDeviceSn", sn);
                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_refresh_home", bundle));
                return alarmPartList;
            }
        }).subscribeOn(Schedulers.io()).subscribe();

        // true marks a network result, the only kind that may clear the list when it is empty.
        refreshPartList(parts,true);
    }

    /**
     * A non-empty list replaces the adapter data and may raise the keypad upgrade prompt; an empty
     * list clears the rows only when isRequest is true, so reloads from the store never blank the
     * list; null changes no rows. The card entry and its divider follow the supCard capability on
     * every call.
     */
    private void refreshPartList(List<AlarmPartEntity> parts , boolean isRequest){
        if (parts != null && parts.size() > 0) {
            noAreaView.setVisibility(View.GONE);
            sensorAdapter.refreshDatas(parts);

            showKeypadUpgradeDialog(parts);
        }

        if (parts != null &&parts.size() == 0 && isRequest ) {//只有下拉列表刷新列表才能清理
            sensorAdapter.refreshDatas(parts);
        }

        // Capabilities are parsed from the device's JSON caps string each time; if parsing yields
        // null, the card entry is hidden.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
        if (deviceCaps != null && deviceCaps.getSupCard()) {
            jumpToCardView.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            jumpToCardView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    private void requestPartList(){
        // Credentials come from the current device, and the last constructor argument is passed as
        // null; results return through showAlarmParts or the error callbacks above.
        AreaAlarmPartListReq arcPartListReq = new AreaAlarmPartListReq(device.getSN(), device.getUserName(), device.getRealPwd(), null);
        mPresenter.loadAlarmPartList(arcPartListReq);
    }

    /**
     * The device travels in the argument bundle as a Serializable under AppConstant.BUNDLE_KEY,
     * and bindEvent reads it back under the same key.
     */
    public static DeviceArcSensorFragment newInstance(DeviceEntity device) {
        DeviceArcSensorFragment fragment = new DeviceArcSensorFragment();
        Bundle args = new Bundle();
        args.putSerializable(AppConstant.BUNDLE_KEY, device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // The unchecked cast always installs an ArcSensorPresenterImpl bound to this view, whatever T is.
        mPresenter = (T) new ArcSensorPresenterImpl(mContext, this);
    }


    @Override
    protected void initView(View view) {
        // Only pull-down refresh is enabled and load-more is off; the fragment registers itself as
        // the refresh listener.
        refreshLayout = (SmartRefreshLayout) view.findViewById(ViewIds.srl);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (SwipeRecyclerView) view.findViewById(ViewIds.rv);
        noAreaView = view.findViewById(ViewIds.ll_no_area);
        tipsText = view.findViewById(ViewIds.tv_tips);
        addButton = view.findViewById(ViewIds.addTv);
        cardCountText = view.findViewById(ViewIds.cardCountTv);
        jumpToCardView = view.findViewById(ViewIds.jumpToCard);
        dividerLine = view.findViewById(ViewIds.line);
        // With card support, a bottom sheet offers sensor, card and, when the camera Access
        // feature is set, camera options; without card support a tap goes straight to adding a
        // sensor. Each action is handed to the host activity after the sheet is dismissed.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(device !=null){
                    DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
                    if (deviceCaps != null && deviceCaps.getSupCard()) {
                        View dialogView = LayoutInflater.from(mContext).inflate(ResourceIds2.device_arc_sensor_add, null);
                        if (deviceCaps.getSupCameraFeatures() != null) {
                            if(deviceCaps.getSupCameraFeatures().Access){
                                dialogView.findViewById(ViewIds.add_ipc_tv).setVisibility(View.VISIBLE);
                            }
                        }
                        AlertDialog addDialog = new AlertDialog.Builder(getContext()).setContentView(dialogView).fullWidth().fromBottom(true).setCancelable(true).create();
                        addDialog.setOnClickListener(ViewIds.add_sensor_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addDialog.dismiss();
                                ((AlarmBoxArcHomeActivity) getActivity()).openGatewaySettings();
                            }
                        });
                        addDialog.setOnClickListener(ViewIds.add_card_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addDialog.dismiss();
                                ((AlarmBoxArcHomeActivity) getActivity()).addNewCard();
                            }
                        });
                        addDialog.setOnClickListener(ViewIds.cancel_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addDialog.dismiss();
                            }
                        });
                        addDialog.setOnClickListener(ViewIds.add_ipc_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addDialog.dismiss();
                                ((AlarmBoxArcHomeActivity) getActivity()).addGatewayIpc(device);
                            }
                        });
                        addDialog.show();
                    } else {
                        ((AlarmBoxArcHomeActivity) getActivity()).openGatewaySettings();
                    }
                }
            }
        });
        // The card list screen receives the whole device entity under "device".
        jumpToCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ArcCardListActivity.class);
                intent.putExtra("device", device);
                goToActivity(intent);
            }
        });

        // The capture and snapshot dialogs exist only when this branch runs; later capture code
        // calls captureWaitDialog and loadingDrawable directly, so it depends on this.
        if (mContext != null) {
            keypadUpgradeDialog = new AlertDialog.Builder(mContext).setContentView(ResourceIds2.dialog_arc_keypad_upgrade).setCancelable(false).create();
            captureWaitDialog = new AlertDialog.Builder(mContext).setContentView(ResourceIds2.dialog_capture_wait).setCancelable(false).create();
            snapshotDialog = new AlertDialog.Builder(mContext).setContentView(ResourceIds2.dialog_arc_snapshot).setCancelable(false).create();
            // The snapshot dialog window loses its decor padding and is stretched to full width
            // with wrap-content height, so the image spans the screen width.
            Window window = snapshotDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // The wait dialog's image background becomes loadingDrawable, and its cancel button
            // routes to onCaptureCancel.
            ImageView animalImg = (ImageView) captureWaitDialog.findViewById(ViewIds.animal_img);
            loadingDrawable = animalImg.getBackground();
            captureWaitDialog.setOnClickListener(ViewIds.cancelTv, view1 -> onCaptureCancel(view1));
        }
        // snapshotDialog is null here only when mContext was null above; the clear button simply
        // dismisses the dialog.
        if (snapshotDialog != null) {
            captureImageView = (ImageView) snapshotDialog.findViewById(ViewIds.image_capture);
            clearButton = (ImageView) snapshotDialog.findViewById(ViewIds.btn_clear);
            clearButton.setOnClickListener(view1 -> onSnapshotDialogClose(view1));
        }
    }

    /**
     * Requests a fresh part list from the network whenever a device is set; the stored copy is not
     * read here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (device != null) {
            requestPartList();
        }
    }

    @Override
    public void onShowMorePopup(View view, AlarmPartEntity entity, int position, DeviceCaps deviceCaps) {
        // Requires an attached fragment, because showMorePopup inflates with getContext() and dims
        // the activity window.
        if (getContext() != null && getActivity() != null) {
            showMorePopup(view, entity, position, deviceCaps);
        }
    }

    @Override
    protected void initData() {
        // The stored copy is shown first (for online devices only), then the network request
        // replaces it; both need device and sensorAdapter, which bindEvent sets, so bindEvent must
        // run first.
        loadPartsFromDb();
        requestPartList();
    }

    @Override
    protected void bindEvent() {
        // The configure flag of the device's ArcAuthInfo decides whether adding is allowed; a null
        // device leaves the button enabled, though its click handler then does nothing.
        device = (DeviceEntity) getArguments().getSerializable(AppConstant.BUNDLE_KEY);
        if (device != null && !device.getArcAuthInfo().getConfigure()) {
            addButton.setEnabled(false);
            addButton.setAlpha(0.5f);
        } else {
            addButton.setEnabled(true);
            addButton.setAlpha(1f);
        }

        // Nested scrolling is turned off, so the list scrolls together with its parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter is created only when a device is present, so sensorAdapter stays null if the
        // argument is missing.
        if (device != null) {
            DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
            sensorAdapter = new DeviceArcSensorAdapter(ResourceIds2.adapter_device_arc_sensor, deviceCaps,device);
            sensorAdapter.setSensorItemListener(this);
            recyclerView.setAdapter(sensorAdapter);

            sensorAdapter.setOnItemClickListener((view, position) -> onSensorClicked(view, position));
        }
    }

    private void onSensorClicked(View view, int i) {
        // The position indexes the adapter's current data; caps are parsed again for the detail
        // screen.
        ArcPartInfo arcPartInfo = sensorAdapter.getDatas().get(i).getArcPart();

        DeviceCaps deviceCaps = null;
        deviceCaps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
        openPartDetail(arcPartInfo, i, deviceCaps);
    }

    /**
     * Parts whose model equals "IPC" (ignoring case) open a Flutter page through FlutterExEvent;
     * all other parts start the detail activity supplied by the device provider.
     */
    private void openPartDetail(ArcPartInfo arcPartInfo, int position, DeviceCaps deviceCaps) {
        if (device == null) {
            return;
        }
        if ("IPC".equalsIgnoreCase(arcPartInfo.getModel())) {
            Bundle args = new Bundle();
            // All page parameters go into one map that is serialized to JSON under "json_param";
            // the keys form the page's input, so renaming one changes what the page receives.
            Map<String, Object> params = new HashMap<>();
            String sn = device.getSN();
            String userName = device.getUserName();
            params.put("deviceId", sn);
            params.put("name", device.getUserName());
            params.put("pwd", device.getRealPwd());
            // User name and password are sent both plain (under "name" and "pwd") and encrypted
            // through the encrypt provider, with the device serial as the second argument.
            params.put("devUser", AppManager2.getEncryptProvider().encrypt(userName, sn));
            params.put("devPassword", AppManager2.getEncryptProvider().encrypt(device.getRealPwd(), sn));
            params.put("shortAddr", arcPartInfo.getShortAddr());
            // The logic channel start is added only when the caps carry camera features.
            if (deviceCaps.getSupCameraFeatures() != null) {
                params.put("logicChannelStart", deviceCaps.getSupCameraFeatures().LogicChannelStart);
            }
            params.put("ipcName", arcPartInfo.getName());
            params.put("door_sensor_enable", arcPartInfo.getDoorSensorEnable());
            // Siren linkage is true when the linkage list is absent; otherwise it is true only if
            // the list contains -1.
            params.put("door_sensor_siren_linkage", arcPartInfo.getDoorSensorSirenLinkage() != null ? arcPartInfo.getDoorSensorSirenLinkage().contains(-1) : true);
            // Only the first area number is sent; a part with no areas omits the key.
            if (arcPartInfo.getAreaNumber() != null && arcPartInfo.getAreaNumber().size() > 0) {
                params.put("area_Number", arcPartInfo.getAreaNumber().get(0));
            }
            params.put("sn", arcPartInfo.getSn());
            params.put("max_prerecord_time", arcPartInfo.getArcCaps().getMaxPreRecordTime());
            // Null format lists become empty lists, so the JSON always carries arrays for these
            // keys.
            params.put("main_format", arcPartInfo.getArcCaps().getResolutionType().mainFormat == null ? new ArrayList<>() : (ArrayList) arcPartInfo.getArcCaps().getResolutionType().mainFormat);
            params.put("extra_format", arcPartInfo.getArcCaps().getResolutionType().extraFormat == null ? new ArrayList<>() : (ArrayList) arcPartInfo.getArcCaps().getResolutionType().extraFormat);
            // Each resolution element becomes a map of type, width and height; a null info list
            // sends an empty array.
            List<Map<String, Object>> resolutionList = new ArrayList<>();
            if (arcPartInfo.getArcCaps().getResolutionTypeInfo() != null) {
                for (SensorCaps.ResolutionTypeInfoElement element : arcPartInfo.getArcCaps().getResolutionTypeInfo()) {
                    Map<String, Object> resolution = new HashMap<>();
                    resolution.put("resolutionType", element.resolutionType);
                    resolution.put("width", element.width);
                    resolution.put("height", element.height);
                    resolutionList.add(resolution);
                }
            }
            params.put("resolution_Type_Info", arcPartInfo.getArcCaps().getResolutionTypeInfo() == null ? new ArrayList<>() : resolutionList);
            params.put("is_online", arcPartInfo.getOnline());
            // The zone-config capability is sent in its String.valueOf form.
            params.put("supZoneConf", String.valueOf(arcPartInfo.getArcCaps().getSupZoneConf()));
            args.putSerializable("json_param", JsonUtil.toJson(params));
            EventBus.getDefault().post(new FlutterExEvent("gateway_ipc_device_detail_page", args));
        } else {
            Intent intent = new Intent(getActivity(), AppManager2.getActivityRouter().getArcPartActivityClass());
            // Area data comes from the host activity, so mContext must be an
            // AlarmBoxArcHomeActivity here.
            intent.putExtra("allAreaDatas", ((AlarmBoxArcHomeActivity) mContext).getAreaList());
            intent.putExtra("device", device);
            intent.putExtra("device_part", sensorAdapter.getData(position));
            goToActivity(intent);
        }
    }

    /**
     * Moving or deleting parts is not allowed while an enabled area is in "p1" or "T" mode.
     */
    private boolean isAreaModeAllowed() {
        // Reads the area list from the host activity. For example, areas [enabled "P1", disabled
        // "T"] return false at the first, because the mode compare ignores case; a disabled area
        // in either mode never blocks.
        for (AreaRoomBean areaRoomBean : (ArrayList<AreaRoomBean>) ((AlarmBoxArcHomeActivity) mContext).getAreaList()) {
            if (areaRoomBean.isEnable() && ("p1".equalsIgnoreCase(areaRoomBean.getMode()) || "T".equalsIgnoreCase(areaRoomBean.getMode()))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Shared devices (getIsShared() == 1) get no swipe actions; for others the right menu holds
     * Move at index 0 and Delete at index 1, the order menuClickListener relies on.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            if (device!=null && device.getIsShared() == 1) {
                return;
            }
            // Items are 75dp wide, and a height of -1 equals ViewGroup.LayoutParams.MATCH_PARENT,
            // so each item fills the row height.
            int width = getResources().getDimensionPixelSize(DimenRes.dp_75);
            SwipeMenuItem setItem = new SwipeMenuItem(mContext).setBackground(DrawableRes2.selector_blue).setText(getString(StringResourceIds.device_arc_area_detail_move)).setTextColor(Color.WHITE).setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(setItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(DrawableRes2.selector_red).setText(getString(StringResourceIds.common_title_del)).setTextColor(Color.WHITE).setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes first; while an area mode blocks changes, both actions only show the
            // tip toast.
            menuBridge.closeMenu();
            boolean isAllowed = isAreaModeAllowed();
            if (isAllowed) {
                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();
                // Only direction -1 is handled: index 0 opens the area list to move the part by
                // its short address, and index 1 asks to delete it by serial.
                if (direction == -1) {
                    if (device == null) {
                        return;
                    }
                    if (menuPosition == 0) {
                        Bundle args = new Bundle();
                        args.putInt("alarmPartShortAddr", sensorAdapter.getData(adapterPosition).getShortAddr());
                        args.putSerializable(AppConstant.DEVICE, device);
                        goToActivity(ArcAreaListActivity.class, args);
                    } else if (menuPosition == 1) {
                        AlarmPartEntity partEntity = sensorAdapter.getData(adapterPosition);
                        showDeletePartDialog(device, partEntity.getSn(), adapterPosition);

                    }
                }
            } else {
                showToastInfo(StringResourceIds.web_cos_gateway_tip_xii);
            }
        }
    };

    private void showDeletePartDialog(DeviceEntity device, String partSn, int position) {
        // Deletion runs only from the positive button; the adapter position goes to the presenter,
        // and showAreaModeIndex receives a position to remove.
        new CommonAlertDialog.Builder(mContext).setMessage(StringResourceIds.common_msg_del_confirm).setCancelable(false).setNegativeButton(StringResourceIds.common_cancel, null).setPositiveButton(StringResourceIds.common_title_del, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog alertDialog, int buttonId) {
                ArcDeleteAlarmPartReq deleteAlarmPartReq = new ArcDeleteAlarmPartReq(device.getSN(), device.getUserName(), device.getRealPwd(), partSn);
                mPresenter.deleteAlarmPart(deleteAlarmPartReq, position);
            }
        }).show();
    }

    @Override
    public void showAreaModeIndex(int position) {
        // The local row is removed first, then other screens are told through
        // "device_arc_part_delete_only_refresh_home".
        removePart(position);
        notifyHomeRefresh();
    }

    private void removePart(int position) {
        // After removal, rows from this position onward are rebound so their bound positions match
        // the shifted data; for example, deleting row 2 of 5 moves old rows 3 and 4 to 2 and 3.
        sensorAdapter.removeData(position);
        sensorAdapter.notifyItemRangeChanged(position, sensorAdapter.getDataSize());
    }

    private void notifyHomeRefresh() {
        if (device != null) {
            Bundle args = new Bundle();
            // The event carries device.toDevice(), not the DeviceEntity itself.
            args.putSerializable(AppConstant.DEVICE, device.toDevice());
            EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_delete_only_refresh_home", args));
        }
    }

    @Override
    public void showAreaRange(int autoProgram, int areaId) {
        // areaId is used as an index into the adapter data: the part in that row takes autoProgram
        // as its output status, is saved on an io thread, and the list is then reloaded from the
        // store on the main thread.
        ArcPartInfo partInfo = (sensorAdapter.mData).get(areaId).getArcPart();
        partInfo.setOutputStatus(autoProgram);

        Observable.just(1)
                .map(integer -> persistArcPartOutput(partInfo, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onOutputSaved(aBoolean));
    }

    private void onCaptureCancel(View view) {
        // The cancel flag is set after closing, so a URL or failed load that arrives later is
        // discarded once instead of restarting the flow.
        captureWaitDialog.dismiss();
        ((Animatable) loadingDrawable).stop();
        captureCancelled = true;
    }

    private void onSnapshotDialogClose(View view) {
        snapshotDialog.dismiss();
    }

    /**
     * Message 1000 starts a load from snapshotUrl, and message 2000 is a once-a-second countdown;
     * showAreaName sends both together. The handler runs on the looper of the thread that built
     * the fragment, so load results are posted back through it from the worker thread.
     */
    private Handler loadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                LogUtil.d("hsv", "load start");
                if (!TextUtils.isEmpty(snapshotUrl)) {
                    // The load runs on backgroundExecutor, and the callback methods below are
                    // invoked on that worker thread.
                    loadSnapshotInBackground(snapshotUrl, new ImageCallback() {
                        @Override
                        public void onStart() {
                            // A failed load (null bitmap) consumes a pending cancel and stops;
                            // otherwise, while the wait dialog is up, 1000 is sent again, so
                            // loading retries at once until it succeeds, is cancelled, or the
                            // countdown closes the dialog.
                            loadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (captureCancelled) {
                                        captureCancelled = false;
                                    } else if (captureWaitDialog.isShowing()) {
                                        loadHandler.sendEmptyMessage(1000);
                                        LogUtil.d("hsv", "load fail");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            // UI work is posted back to the handler thread; the image is shown
                            // only if the dialog, its image view and the context still exist.
                            loadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.d("hsv", "load success");
                                    captureWaitDialog.dismiss();
                                    ((Animatable) loadingDrawable).stop();
                                    if (captureCancelled) {
                                        captureCancelled = false;
                                        return;
                                    }
                                    if (snapshotDialog != null && captureImageView != null && mContext != null) {
                                        captureImageView.setImageBitmap(bitmap);
                                        snapshotDialog.show();
                                    }
                                }
                            });
                        }
                    });
                }
            } else if (msg.what == 2000) {
                // The first tick is sent immediately at 30, so ticks leaving 29 down to 0 each
                // reschedule one second later, and the tick that reaches -1, about 30 seconds in,
                // reports a timeout. If the user cancelled or the dialog closed (for example after
                // success), the count goes back to 30 and ticking stops.
                loadTimeSeconds--;
                if (loadTimeSeconds >= 0) {
                    if (!captureCancelled && captureWaitDialog.isShowing()) {
                        loadHandler.sendEmptyMessageDelayed(2000, 1000);
                        LogUtil.d("hsv", "倒计时  loadTime = " + loadTimeSeconds);
                    } else {
                        loadTimeSeconds = 30;
                        LogUtil.d("hsv", "主动关闭弹窗或者抓图已成功  loadTime = " + loadTimeSeconds);
                    }
                } else {
                    // On timeout the dialog and spinner stop and a snapshot-failed toast appears;
                    // a retry still in flight then sees the dialog closed and ends. The count is
                    // set back to 30 for the next capture.
                    LogUtil.d("hsv", "超时，加载失败  loadTime = " + loadTimeSeconds);
                    captureWaitDialog.dismiss();
                    ((Animatable) loadingDrawable).stop();
                    showToastInfo(StringResourceIds.preview_snapshot_failed);
                    loadTimeSeconds = 30;
                }
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    private void loadSnapshotInBackground(final String url, final ImageCallback listener) {
        // Every load is queued on the single worker, so retries run strictly one after another.
        if (!backgroundExecutor.isShutdown()) {
            backgroundExecutor.execute(() -> loadSnapshot(url, listener));
        }
    }

    private void loadSnapshot(String url, ImageCallback listener) {
        Bitmap bitmap = null;

        try {
             // A blocking Picasso get() that skips both memory and network caches, so each try
             // fetches a new image; an IOException leaves bitmap null.
             bitmap = Picasso.with(getContext())
                    .load(url)
                    .priority(Picasso.Priority.HIGH)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null bitmap is reported through onStart, which the handler above treats as a failure
        // to retry, not as a start signal.
        if(bitmap == null){
            listener.onStart();
        }else {
            listener.onBitmapLoaded(bitmap);
        }

    }

    @Override
    public void showAreaName(String url) {
        // A cancel pressed before the URL arrived swallows this URL and clears the flag.
        if (captureCancelled) {
            captureCancelled = false;
            return;
        }
        // An empty URL or a missing context starts neither the load nor the countdown.
        if (!TextUtils.isEmpty(url) && mContext != null) {
            snapshotUrl = url;
            loadHandler.sendEmptyMessage(1000);
            loadHandler.sendEmptyMessage(2000);
        }
    }

    private void reloadDevice() {
        // Re-reads the device by serial from DeviceDao for the current user; it is called on
        // ThreadPool after an upgrade event.
        device = DeviceDao.getInstance(getContext(), AppManager2.getUserProvider().getUsername(3)).getDeviceBySN(device.getSN());
    }

    private void onPopDetailClick(ArcPartInfo arcPartInfo, int i, DeviceCaps deviceCaps, View view) {
        // Each pop handler dismisses the popup first, which also restores the window alpha through
        // the dismiss listener.
        morePopupWindow.dismiss();
        openPartDetail(arcPartInfo, i, deviceCaps);
    }

    private void onPopChannelClick(AlarmPartEntity partEntity, View view) {
        morePopupWindow.dismiss();
        Bundle args = new Bundle();
        // The channel page receives the whole part entity under "ArcPartInfo" through
        // FlutterExEvent.
        args.putSerializable("ArcPartInfo", partEntity);
        EventBus.getDefault().post(new FlutterExEvent("deviceChannel", args));
    }

    private void onPopMoveClick(int i, View view) {
        morePopupWindow.dismiss();
        // Same area-mode rule as the swipe menu; unlike the swipe action, the move screen here
        // also receives the part under "device_part".
        boolean isAllowed = isAreaModeAllowed();
        if (isAllowed) {
            if (device == null) {
                return;
            }
            Bundle args = new Bundle();
            args.putInt("alarmPartShortAddr", sensorAdapter.getData(i).getShortAddr());
            args.putSerializable(AppConstant.DEVICE, device);
            args.putSerializable("device_part", sensorAdapter.getData(i));
            goToActivity(ArcAreaListActivity.class, args);
        } else {
            showToastInfo(StringResourceIds.web_cos_gateway_tip_xii);
        }
    }

    private void onPopDeleteClick(int i, View view) {
        morePopupWindow.dismiss();
        boolean isAllowed = isAreaModeAllowed();
        if (isAllowed) {
            if (device == null) {
                return;
            }
            AlarmPartEntity partEntity = sensorAdapter.getData(i);
            showDeletePartDialog(device, partEntity.getSn(), i);
        } else {
            showToastInfo(StringResourceIds.web_cos_gateway_tip_xii);
        }
    }

    /**
     * Builds a new popup on every call, sets visibility and enabled state for each entry from the
     * part, dims the activity to 0.7, and places the popup below the anchor or above it when the
     * space below is too small.
     */
    private void showMorePopup(View v, AlarmPartEntity alarmPartEntity, int i, DeviceCaps deviceCaps) {
        ArcPartInfo arcPartInfo = alarmPartEntity.getArcPart();

        morePopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
        }

        View moreView = LayoutInflater.from(getContext()).inflate(ResourceIds2.device_module_arc_more_pop, (ViewGroup) null);
        morePopupWindow.setContentView(moreView);
        // A transparent background together with outside-touchable lets a tap outside close the
        // popup, and the dismiss listener sets the window alpha back to 1.
        morePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        morePopupWindow.setOutsideTouchable(true);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        View pop_device_detail = moreView.findViewById(ViewIds.pop_device_detail);
        pop_device_detail.setOnClickListener(view -> onPopDetailClick(arcPartInfo, i, deviceCaps, view));

        View pop_device_channel = moreView.findViewById(ViewIds.pop_device_channel);
        pop_device_channel.setOnClickListener(view -> onPopChannelClick(alarmPartEntity, view));

        String model = arcPartInfo.getModel();

        // For the three listed models with index-info support and an external sensor list, the
        // channel entry follows the sensor enable flags: with one sensor it shows only when the
        // flag is exactly TRUE (null hides it); with two it hides only when both are exactly FALSE
        // (null counts as shown). Other sizes and models keep the layout's default.
        if ((model.equals("ARD324-W2") || model.equals("ARD323-W2") || model.equals("ARD512-W2")) && deviceCaps.getSupIndexInfo() && arcPartInfo.getExternalSensorList() != null) {
            if (arcPartInfo.getExternalSensorList().size() == 1) {
                pop_device_channel.setVisibility(Boolean.TRUE.equals(arcPartInfo.getExternalSensorList().get(0).getExternalSensorEnable()) ? View.VISIBLE : View.GONE);
            }

            if (arcPartInfo.getExternalSensorList().size() == 2) {
                if (Boolean.FALSE.equals(arcPartInfo.getExternalSensorList().get(0).getExternalSensorEnable()) && Boolean.FALSE.equals(arcPartInfo.getExternalSensorList().get(1).getExternalSensorEnable())) {
                    pop_device_channel.setVisibility(View.GONE);
                } else {
                    pop_device_channel.setVisibility(View.VISIBLE);
                }
            }

        }
        View pop_move = moreView.findViewById(ViewIds.pop_move);
        pop_move.setOnClickListener(view -> onPopMoveClick(i, view));
        // Camera parts keep the detail entry usable at all times; every other entry is enabled
        // only when getOnline() returns 2, and is otherwise greyed to 0.5 alpha.
        if (model.equals("IPC")) {
            pop_device_detail.setEnabled(true);
            pop_device_detail.setAlpha(1.0F);
        } else {
            pop_device_detail.setEnabled(arcPartInfo.getOnline() == 2);
            pop_device_detail.setAlpha(arcPartInfo.getOnline() == 2 ? 1.0F : 0.5F);
        }
        pop_device_channel.setEnabled(arcPartInfo.getOnline() == 2);
        pop_device_channel.setAlpha(arcPartInfo.getOnline() == 2 ? 1.0F : 0.5F);
        pop_move.setEnabled(arcPartInfo.getOnline() == 2);
        pop_move.setAlpha(arcPartInfo.getOnline() == 2 ? 1.0F : 0.5F);

        View pop_delete = moreView.findViewById(ViewIds.pop_delete);
        pop_delete.setOnClickListener(view -> onPopDeleteClick(i, view));
        // Without configure rights, move and delete are greyed and disabled even for online parts,
        // overriding the settings just above.
        if (device != null ) {
            if (!device.getArcAuthInfo().getConfigure()) {
                pop_move.setAlpha(0.5f);
                pop_move.setEnabled(false);

                pop_delete.setAlpha(0.5f);
                pop_delete.setEnabled(false);
            }
        }

        // Window coordinates of the anchor; index 1 is its top edge.
        int[] positions = getViewLocationInWindow(v);
        int x = positions[0];
        int y = positions[1];
        setWindowAlpha(0.7f);

        // Above: the arrow is flipped to point down and the popup is placed at the anchor top
        // minus the popup height, e.g. top 1400 and height 300 give y 1100. Below: a drop-down
        // raised 7dp so the arrow overlaps the anchor. shouldShowPopupAbove has already measured
        // moreView, so getMeasuredHeight() holds a real value here.
        if (shouldShowPopupAbove(v, moreView)) {
            View popBgArrow = moreView.findViewById(ViewIds.pop_bg_arrow);
            View popBgArrowDown = moreView.findViewById(ViewIds.pop_bg_arrow_down);
            popBgArrow.setVisibility(View.GONE);
            popBgArrowDown.setVisibility(View.VISIBLE);
            morePopupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, x, y - moreView.getMeasuredHeight());
        } else {
            morePopupWindow.showAsDropDown(v, 0, -UIUtils.dip2px(getContext(), 7.0f));
            moreView.findViewById(ViewIds.pop_bg_arrow).setVisibility(View.VISIBLE);
            moreView.findViewById(ViewIds.pop_bg_arrow_down).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the host window's alpha; when Build.MANUFACTURER matches the listed values it also adds
     * FLAG_DIM_BEHIND while dimming and clears it at 1.0. Does nothing when the fragment is
     * detached.
     */
    public void setWindowAlpha(float f) {
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = f;
            String brand = Build.MANUFACTURER;
            if ("huawei".equals(brand) || "HUAWEI".equals(brand)) {
                if (f == 1.0F) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            activity.getWindow().setAttributes(lp);
        }
    }

    private int[] getViewLocationInWindow(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return location;
    }

    /**
     * Space below equals screen height minus anchor top minus anchor height; for example screen
     * 2000, top 1700 and height 150 leave 150, so a popup 300 high goes above. Measuring with
     * UNSPECIFIED gives the popup its natural height.
     */
    private boolean shouldShowPopupAbove(View anchor, View popup) {

        int[] location = getViewLocationInWindow(anchor);
        int anchorHeight = anchor.getHeight();

        int screenHeight = DisplayUtil.getScreenHeight(getContext());
        popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popup.getMeasuredHeight();

        return screenHeight - location[1] - anchorHeight < popupHeight;
    }

    /**
     * Returns early while the dialog is already up, so repeated refreshes do not stack prompts;
     * otherwise it offers only the first part matching a fixed keypad model and an exact firmware
     * version string, then stops scanning.
     */
    private void showKeypadUpgradeDialog(List<AlarmPartEntity> parts) {
        if (keypadUpgradeDialog != null && keypadUpgradeDialog.isShowing()){
            return;
        }
        for (int i = 0; i < parts.size(); i++) {
            if (TextUtils.equals(parts.get(i).getModel(), "ARK30T-W2") && TextUtils.equals(parts.get(i).getVersion(), "V1.002.0000000.0.R.20220322")) {
                String txt = getResources().getString(StringResourceIds.dialog_keypad_upgrade_msg);
                TextView textView = keypadUpgradeDialog.findViewById(ViewIds.dialog_msg);
                // The message template is filled with the part's name through String.format.
                textView.setText(String.format(txt, parts.get(i).getName()));
                keypadUpgradeDialog.setOnClickListener(ViewIds.cancelTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keypadUpgradeDialog.dismiss();
                    }
                });
                // finalI holds the matched index for the listener, which also keeps a reference to
                // the parts list passed in.
                int finalI = i;
                keypadUpgradeDialog.setOnClickListener(ViewIds.upgradeTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keypadUpgradeDialog.dismiss();
                        Bundle args = new Bundle();
                        args.putSerializable("device", device);
                        args.putSerializable("device_part", parts.get(finalI));
                        // The upgrade screen receives the device, the part and a new ArcPartInfo
                        // that carries only the battery percentage.
                        ArcPartInfo arcPartInfo = new ArcPartInfo();
                        arcPartInfo.setBatteryPercent(parts.get(finalI).getBatteryPercent());
                        args.putSerializable("ArcPartInfo", arcPartInfo);
                        goToActivity(ArcPartUpgradeActivity.class, args);
                    }
                });
                keypadUpgradeDialog.show();
                break;
            }
        }
    }

    /**
     * Bus handler on the main thread. DMSSCommonEvent codes change one part in memory, matched by
     * serial, then save it; persistPartAsync then reloads the list from the store, which redraws
     * the row. DeviceManagerCommonEvent codes either start a network reload or change a part the
     * same way, and each branch updates only the first part whose serial matches.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent bus) {
        if (bus instanceof DMSSCommonEvent) {
            if (DMSSCommonEvent.ARC_ALARM_STATE.equalsIgnoreCase(bus.getCode())) {
                DMSSCommonEvent dmssCommonEvent = (DMSSCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null && bundle.containsKey("alarmPartSN")
                        && bundle.containsKey("msg_type")) {
                    String partSn = bundle.getString("alarmPartSN");
                    String msgType = bundle.getString("msg_type");

                    // The external channel defaults to 0, which turns off the silent-signal branch
                    // below.
                    int exCh = 0;
                    if (bundle != null && bundle.containsKey("external_sensor_ex_channel")) {
                        exCh = bundle.getInt("external_sensor_ex_channel");
                    }

                    int sensorStatus = 0;

                    List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                    for (int i = 0; i < sensorAdapter.getDataSize(); i++) {

                        if (partSn.equals(partList.get(i).getSn())) {
                            ArcPartInfo arcPartInfo = partList.get(i).getArcPart();
                            String MODEL = arcPartInfo.getModel();

                            // Water-leakage start and stop map to status 1 and 0: one model
                            // records it on its first external sensor (only when that list is
                            // non-empty), another on the part's alarm state, and other models
                            // ignore these messages.
                            if (TextUtils.equals(MODEL, "ARM320-W2")) {
                                if(arcPartInfo.getExternalSensorList() != null && arcPartInfo.getExternalSensorList().size() > 0) {
                                    if (msgType.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Start")) {
                                        sensorStatus = 1;
                                        arcPartInfo.getExternalSensorList().get(0).setExternalSensorStatus(sensorStatus);
                                    } else if (msgType.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Stop")) {
                                        sensorStatus = 0;
                                        arcPartInfo.getExternalSensorList().get(0).setExternalSensorStatus(sensorStatus);
                                    }
                                }
                            } else if (TextUtils.equals(MODEL, "ARD912-W2")) {
                                if (msgType.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Start")) {
                                    sensorStatus = 1;
                                    arcPartInfo.setAlarmState(sensorStatus);
                                } else if (msgType.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Stop")) {
                                    sensorStatus = 0;
                                    arcPartInfo.setAlarmState(sensorStatus);
                                }
                            }

                            // Tamper messages apply to every model and are stored as "on" or
                            // "off".
                            if (msgType.equalsIgnoreCase("gwMsg_SensorAbnormal_Start")) {
                                sensorStatus = 1;
                                arcPartInfo.setTamper("on");
                            } else if (msgType.equalsIgnoreCase("gwMsg_SensorAbnormal_Stop")) {
                                sensorStatus = 0;
                                arcPartInfo.setTamper("off");
                            }

                            if (arcPartInfo.getExternalSensorList() != null
                                    && arcPartInfo.getExternalSensorList().size() > 0) {
                                // External tamper start and stop set status 1 or 0 on the first
                                // external sensor's tamper info.
                                if (msgType.equalsIgnoreCase("gwMsg_AlarmLocal_Tamper_Start")) {
                                    sensorStatus = 1;
                                    arcPartInfo.getExternalSensorList().get(0).getTamperInfo().setStatus(sensorStatus);
                                } else if (msgType.equalsIgnoreCase("gwMsg_AlarmLocal_Tamper_Stop")) {
                                    sensorStatus = 0;
                                    arcPartInfo.getExternalSensorList().get(0).getTamperInfo().setStatus(sensorStatus);
                                }

                                LogUtil.d("C2DM", "size ==" + arcPartInfo.getExternalSensorList().size() + "   exChannel ==" + exCh);
                                //外部输入
                                if (exCh != 0 && arcPartInfo.getExternalSensorList().size() > (exCh + 1 - 2)) {
                                    // The channel number maps to list index exCh − 1; for example
                                    // exCh 2 updates index 1 and requires at least two sensors,
                                    // while exCh 0 skips this step.
                                    if (msgType.equalsIgnoreCase("gwMsg_InputSilentSignal_Start")) {
                                        sensorStatus = 1;
                                        arcPartInfo.getExternalSensorList().get(exCh + 1 - 2).setExternalSensorStatus(sensorStatus);
                                    } else if (msgType.equalsIgnoreCase("gwMsg_InputSilentSignal_Stop")) {
                                        sensorStatus = 0;
                                        arcPartInfo.getExternalSensorList().get(exCh + 1 - 2).setExternalSensorStatus(sensorStatus);
                                    }
                                }
                            }


                            // Lock start stores 2 and lock stop stores 1, unlike the 1/0 pairs
                            // used elsewhere.
                            if (msgType.equalsIgnoreCase("gwMsg_KeypadLock_Start")) {
                                sensorStatus = 2;
                                arcPartInfo.setLockState(sensorStatus);
                            } else if (msgType.equalsIgnoreCase("gwMsg_KeypadLock_Stop")) {
                                sensorStatus = 1;
                                arcPartInfo.setLockState(sensorStatus);
                            }
                            // Output start and stop store 1 and 0 in the same field that
                            // showAreaRange writes.
                            if (msgType.equalsIgnoreCase("gwMsg_AlarmOutput_Start")) {
                                sensorStatus = 1;
                                arcPartInfo.setOutputStatus(sensorStatus);
                            } else if (msgType.equalsIgnoreCase("gwMsg_AlarmOutput_Stop")) {
                                sensorStatus = 0;
                                arcPartInfo.setOutputStatus(sensorStatus);
                            }

                            // The part is saved once its serial matched, even if the message
                            // changed no field, and each save triggers a reload from the store.
                            persistPartAsync(arcPartInfo);
                            break;
                        }
                    }
                }
            } else if (DMSSCommonEvent.ARC_DOOR_STATE.equalsIgnoreCase(bus.getCode())) {
                DMSSCommonEvent dmssCommonEvent = (DMSSCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null && bundle.containsKey("alarmPartSN") && bundle.containsKey("door_state")) {
                    String partSn = bundle.getString("alarmPartSN");
                    String doorState = bundle.getString("door_state");
                    List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                    for (int i = 0; i < sensorAdapter.getDataSize(); i++) {
                        if (partSn.equals(partList.get(i).getSn())) {
                            // The entity and its ArcPartInfo are kept in step, but only the
                            // ArcPartInfo JSON is saved.
                            partList.get(i).setDoorState(doorState);
                            ArcPartInfo arcPartInfo = partList.get(i).getArcPart();
                            arcPartInfo.setDoorState(doorState);
                            LogUtil.d("hsv", "doorState =" + doorState);
                            persistPartAsync(arcPartInfo);
                            break;
                        }
                    }
                }
            } else if (DMSSCommonEvent.ARC_CAMERA_STATUS.equalsIgnoreCase(bus.getCode())) {
                DMSSCommonEvent dmssCommonEvent = (DMSSCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null && bundle.containsKey("alarmPartSN") && bundle.containsKey("camera_status")) {
                    String partSn = bundle.getString("alarmPartSN");
                    int cameraStatus = bundle.getInt("camera_status");
                    List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                    for (int i = 0; i < sensorAdapter.getDataSize(); i++) {
                        if (partSn.equals(partList.get(i).getSn())) {
                            partList.get(i).setCameraStatus(cameraStatus);
                            ArcPartInfo arcPartInfo = partList.get(i).getArcPart();
                            // Camera status goes to both the entity and the part's camera info
                            // before saving.
                            arcPartInfo.getCameraInfo().setStatus(cameraStatus);
                            persistPartAsync(arcPartInfo);
                            break;
                        }
                    }
                }
            } else if (DMSSCommonEvent.ARC_EXTERNAL_INPUT.equalsIgnoreCase(bus.getCode())) {

                //外部输入
                DMSSCommonEvent dmssCommonEvent = (DMSSCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null && bundle.containsKey("alarmPartSN")) {
                    String partSn = bundle.getString("alarmPartSN");

                    List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                    for (int i = 0; i < sensorAdapter.getDataSize(); i++) {
                        if (partSn.equals(partList.get(i).getSn())) {
                            // Needs at least two external sensors on the entity; status keys 1 and
                            // 2 map to indices 0 and 1 and are each applied only when present. The
                            // break sits inside this check, so a matching part with fewer sensors
                            // lets the scan continue.
                            if (partList.get(i).getExternalSensorList() != null
                                    && partList.get(i).getExternalSensorList().size() >= 2) {
                                ArcPartInfo arcPartInfo = partList.get(i).getArcPart();
                                if (bundle.containsKey("external_sensor_status_1")) {
                                    partList.get(i).getExternalSensorList().get(0).setExternalSensorStatus(bundle.getInt("external_sensor_status_1"));
                                    arcPartInfo.getExternalSensorList().get(0).setExternalSensorStatus(bundle.getInt("external_sensor_status_1"));
                                }

                                if (bundle.containsKey("external_sensor_status_2")) {
                                    partList.get(i).getExternalSensorList().get(1).setExternalSensorStatus(bundle.getInt("external_sensor_status_2"));
                                    arcPartInfo.getExternalSensorList().get(1).setExternalSensorStatus(bundle.getInt("external_sensor_status_2"));
                                }

                                persistPartAsync(arcPartInfo);
                                break;
                            }
                        }
                    }
                }

            } else if (DMSSCommonEvent.UPGRADE_SUCCESS_REFRESH_LIST.equalsIgnoreCase(bus.getCode())) {
                if (device != null) {
                    // The device is re-read on ThreadPool instead of on the main thread.
                    ThreadPool.submit(() -> reloadDevice());
                }
            } else if (DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION.equalsIgnoreCase(bus.getCode())) {
                //上线下线
                DMSSCommonEvent dmssCommonEvent = (DMSSCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null) {
                    String deviceId = (String) bundle.get("deviceId");
                    // Online state comes from "arcIsOnline" and is applied only when deviceId
                    // equals this device's serial.
                    int isOnline = (int) bundle.get("arcIsOnline");
                    String partSN = (String) bundle.get("alarmPartSN");
                    if (TextUtils.equals(deviceId, device.getSN())) {
                        List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                        for (AlarmPartEntity partEntity : partList) {
                            if (partSN.equals(partEntity.getSn())) {
                                partEntity.setOnline(isOnline);
                                ArcPartInfo arcPartInfo = partEntity.getArcPart();
                                arcPartInfo.setOnline(isOnline);
                                persistPartAsync(arcPartInfo);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (bus instanceof DeviceManagerCommonEvent) {
            // These codes start a network reload and show only the refresh animation.
            if ("device_arc_part_delete".equalsIgnoreCase(bus.getCode()) || "add_alarm_part_action".equalsIgnoreCase(bus.getCode()) || "refresh_arc_detail_alarm_part_list_action".equalsIgnoreCase(bus.getCode())) {
                if (device != null) {
                    refreshLayout.autoRefreshAnimationOnly();
                    requestPartList();
                }
            } else if ("device_arc_part_modifyname".equals(bus.getCode())) {
                DeviceManagerCommonEvent dmssCommonEvent = (DeviceManagerCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null && bundle.containsKey("alarmPartSN") && bundle.containsKey("alarmPartName")) {
                    String partSn = bundle.getString("alarmPartSN");
                    String partName = bundle.getString("alarmPartName");
                    List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                    for (int i = 0; i < sensorAdapter.getDataSize(); i++) {
                        if (partSn.equals(partList.get(i).getSn())) {
                            partList.get(i).setName(partName);
                            ArcPartInfo arcPartInfo = partList.get(i).getArcPart();
                            arcPartInfo.setName(partName);
                            persistPartAsync(arcPartInfo);
                            break;
                        }
                    }
                }
            } else if ("device_arc_part_modify_defenceswitch24h".equals(bus.getCode())) {
                DeviceManagerCommonEvent dmssCommonEvent = (DeviceManagerCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null && bundle.containsKey("alarmPartSN") && bundle.containsKey("bool_param")) {
                    String partSn = bundle.getString("alarmPartSN");
                    boolean boolPtam = bundle.getBoolean("bool_param");
                    // The 24-hour flag is always applied; alarm type and input type change only
                    // when string_param is non-empty.
                    String stringParam = bundle.getString("string_param");
                    String inputType = bundle.getString("external_param_input_type");
                    List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                    for (int i = 0; i < sensorAdapter.getDataSize(); i++) {
                        if (partSn.equals(partList.get(i).getSn())) {
                            ArcPartInfo arcPartInfo = partList.get(i).getArcPart();
                            partList.get(i).setFullDayAlarm(boolPtam);
                            arcPartInfo.setFullDayAlarm(boolPtam);
                            if (!TextUtils.isEmpty(stringParam)) {
                                partList.get(i).setAlarmType(stringParam);
                                partList.get(i).setInputType(inputType);
                                arcPartInfo.setAlarmType(stringParam);
                                arcPartInfo.setInputType(inputType);
                            }
                            persistPartAsync(arcPartInfo);
                            break;
                        }
                    }
                }
            } else if ("device_arc_part_modify_enable_config".equals(bus.getCode())) {
                DeviceManagerCommonEvent dmssCommonEvent = (DeviceManagerCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                if (bundle != null && bundle.containsKey("alarmPartSN") && bundle.containsKey("string_param")) {
                    String partSn = bundle.getString("alarmPartSN");
                    String stringParam = bundle.getString("string_param");
                    List<AlarmPartEntity> partList = sensorAdapter.getDatas();
                    for (int i = 0; i < sensorAdapter.getDataSize(); i++) {
                        if (partSn.equals(partList.get(i).getSn())) {
                            partList.get(i).setSmartDevStatus(stringParam);
                            ArcPartInfo arcPartInfo = partList.get(i).getArcPart();
                            arcPartInfo.setSmartDevStatus(stringParam);
                            persistPartAsync(arcPartInfo);
                            break;
                        }
                    }
                }
            } else if ("device_arc_part_modify_relay_enable".equals(bus.getCode())) {
                // A relay change reloads from the network without the refresh animation.
                requestPartList();
            } else if ("device_card_delete".equals(bus.getCode())) {
                // The card count shown as text is decremented by one, e.g. "5" becomes "4".
                int con = Integer.parseInt(cardCountText.getText().toString()) - 1;
                cardCountText.setText(con + "");
            } else if ("ipc_add_success_event".equals(bus.getCode()) || "ipc_device_setting_event".equals(bus.getCode()) || "by_passed_mode_reset".equals(bus.getCode())) {
                LogUtil.d("hsv", "code == " + bus.getCode());
                refreshLayout.autoRefreshAnimationOnly();
                requestPartList();
            } else if ("device_arc_update_external".equals(bus.getCode())) {
                // Only marked here; the reload happens in onResume.
                externalUpdatePending = true;
            } else if ("device_arc_update_arc_part_entity".equals(bus.getCode())) {
                DeviceManagerCommonEvent dmssCommonEvent = (DeviceManagerCommonEvent) bus;
                Bundle bundle = dmssCommonEvent.getBundle();
                // The single part is re-read from the store by serial and swapped into the
                // adapter.
                if(bundle.containsKey("arc_part_sn")){
                    refreshPartEntity(bundle.getString("arc_part_sn"));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after one reload, so one external change causes exactly one reload.
        if (externalUpdatePending) {
            LogUtil.d("hsv", "onResume refreshData");
            refreshLayout.autoRefreshAnimationOnly();
            requestPartList();
            externalUpdatePending = false;
        }
    }

    /**
     * After a part is saved, the whole list is re-read from the store, which is what redraws the
     * changed row.
     */
    private void onPartInfoSaved(Boolean success) {
        loadPartsFromDb();
    }

    /**
     * false marks data from the store, which may not clear a visible list.
     */
    private void onPartsLoaded(List<AlarmPartEntity> parts) {
        refreshPartList(parts,false);
    }

    /**
     * Stores the part's JSON under its serial; the Integer argument exists only to fit the
     * Observable map.
     */
    private Boolean persistArcPartOutput(ArcPartInfo arcPartInfo, Integer Integer1) {
        AlarmPartManager.getInstance().updateArcPartInfo(getContext(), arcPartInfo.getSn(), Gsoner.getInstance().toJson(arcPartInfo));
        return true;
    }

    private void onOutputSaved(Boolean aBoolean) {
        loadPartsFromDb();
    }

    private void finishRefreshing() {
        if (refreshLayout != null) {
            // Ends the refresh after a 200 ms delay; the null check covers calls made before
            // initView has set refreshLayout.
            refreshLayout.finishRefresh(200);
        }
    }

    /**
     * Same write as persistArcPartOutput, used by persistPartAsync.
     */
    private Boolean persistArcPartInfo(ArcPartInfo arcPartInfo, Integer Integer1) {
        AlarmPartManager.getInstance().updateArcPartInfo(getContext(), arcPartInfo.getSn(), Gsoner.getInstance().toJson(arcPartInfo));
        return true;
    }

    private void notifyPartChanged(Integer Integer1) {
        // Rebinds the row whose index refreshPartBySn returned.
        sensorAdapter.notifyItemChanged(Integer1);
    }

    /**
     * 展示单个part
     * @param alarmPartEntity
     * @return
     */
    private Integer refreshPartBySn(AlarmPartEntity alarmPartEntity) {
        // Returns the adapter index it replaced, or 0 when the part is missing from the store or
        // the list, in which case row 0 is rebound unchanged.
        int position = 0;
        for (int i = 0; i < sensorAdapter.getDataSize(); i++) {
            if(alarmPartEntity != null && TextUtils.equals(alarmPartEntity.getSn(), sensorAdapter.getData(i).getSn())){
                sensorAdapter.mData.set(i, alarmPartEntity);
                position = i;
                break;
            }
        }
        return position;
    }

    private void loadPartsFromDb() {
        // Reloads only when the device's online string equals "true", so offline devices keep
        // whatever is shown; parts without info get an ArcPartInfo built before they reach the
        // list.
        if (device != null && mContext != null && device.getIsOnline().equals("true")) {
            Observable.just(1)
                    .map(Integer -> {
                        List<AlarmPartEntity> alarmPartList = AlarmPartManager.getInstance().getAlarmParts(mContext, device.getSN());
                        for (AlarmPartEntity alarmPartEntity : alarmPartList) {
                            if (alarmPartEntity.getInfo() == null) {
                                alarmPartEntity.createArcPartInfo();
                            }
                        }
                        return alarmPartList;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(parts -> onPartsLoaded(parts));

        }
    }
    private void persistPartAsync(ArcPartInfo arcPartInfo) {
        // Writes on an io thread, then reloads the list from the store on the main thread.
        Observable.just(1)
                .map(Integer -> persistArcPartInfo(arcPartInfo, Integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onPartInfoSaved(aBoolean));
    }

    private void refreshPartEntity(String sn) {
        // Skipped when detached; the part is read on the io thread, and the adapter data is
        // swapped and the row change is signalled on the main thread.
        if(getContext() != null)
         Observable.just(1)
                .map(Integer -> AlarmPartManager.getInstance().getPartInfo(getContext(), sn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(part -> refreshPartBySn(part))
                .subscribe(aBoolean -> notifyPartChanged(aBoolean));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the fragment layout without attaching it; initView later looks up its views by
        // id.
        View view = inflater.inflate(ResourceIds2.device_arc_sensor_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every message stops pending countdown ticks and load retries once the fragment
        // is destroyed, and a running spinner is stopped as well.
        if (loadHandler != null) {
            loadHandler.removeCallbacksAndMessages(null);
        }
        backgroundExecutor.shutdown();
        if (loadingDrawable != null && loadingDrawable instanceof Animatable) {
            if (((Animatable)loadingDrawable).isRunning())
                ((Animatable)loadingDrawable).stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (recyclerView != null) {
                // Hiding the fragment closes any open swipe menu.
                recyclerView.smoothCloseMenu();
            }
        }
    }

    @Override
    public void openChannelHome(AlarmPartEntity alarmpartEntity) {
        // The channel home screen receives the device and the part.
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putSerializable("device_part", alarmpartEntity);
        goToActivity(PartChannelHomeActivity.class, args);
    }

    @Override
    public void toggleOutput(AlarmPartEntity sensor, int position) {
        // Flips 0 to 1 and 1 to 0; any other value (e.g. 2) gives 0. The request carries the
        // adapter position and uses device.getPassWord(), not getRealPwd().
        int output = sensor.getArcPart().getOutputStatus() == 0 ? 1 : 0;
        output = sensor.getArcPart().getOutputStatus() == 1 ? 0 : output;
        ((ArcAreaModePresenter )mPresenter).setAreaParams(device.getSN(), device.getUserName(), device.getPassWord(), sensor.getSn(), output, position);
    }

    @Override
    public void showAreaRooms(List<AreaRoomBean> rooms) {
        return;
    }

    @Override
    public void showAreaStatuses(List<AlarmBoxAreaStatus> areaStatus) {
        return;
    }

    @Override
    public void startCapture(AlarmPartEntity sensor) {
        if (getActivity() != null) {
            // A capture that is already waiting is not restarted; otherwise the dialog and spinner
            // start and the presenter is asked through setAreaPassword with the device serial, the
            // part's short address and its serial.
            if (!captureWaitDialog.isShowing()) {
                captureWaitDialog.show();
                ((Animatable)loadingDrawable).start();
                ((ArcAreaModePresenter )mPresenter).setAreaPassword(device.getSN(), sensor.getArcPart().getShortAddr(), sensor.getSn());
            }
        }
    }
}
