/*
 * Shows the device detail form during device adding and relays its input and outcomes between the
 * user and a DeviceDetailPresenter. onCreateView inflates the layout once, then runs
 * initPresenter, initView and initData in that order; the presenter reads the fields through the
 * getters and drives the screen back through the DeviceDetailView callbacks. The same screen hosts
 * two progress flows, TCM (progressView) and Bluetooth (bluetoothProgressView), whose progress
 * listeners post onto a main-looper handler that decides on failure or waiting at fixed
 * percentages. Routing choices read the shared device info from DeviceAddModel.getDeviceInfo() and
 * the device set by the presenter; finished adds open a preview or tab page, or start a child
 * activity whose result goes back to the presenter through onActivityResult.
 */
package com.mm.android.deviceaddphone.p_deviceDetail;

import router.RouteNavigator;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import session.AppManager2;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.helper.ErrorCodeMapper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.CircleCountDownView;
import com.mm.android.deviceaddphone.p_ddns.DeviceDDNSSettingActivity;
import com.mm.android.deviceaddphone.p_tcm.BluetoothInputPwdActivity;
import com.mm.android.deviceaddphone.p_tcm.TCMInputPwdActivity;
import com.mm.android.deviceaddphone.p_timezone.TimeZoneConfigActivity;
import com.mm.android.deviceaddphone.utils.Utils;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.ListSelectDialog;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.flutter.FlutterRoutes;
import com.mm.android.mobilecommon.mm.bean.DeviceAddInfoCache;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.CircleProgressView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.adddevice.contract.PlayerPresenter;
import app.adddevice.contract.DeviceDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.deviceadd.presenter.DeviceDetailPresenter;

import json.JsonHelper;

import kotlin.Unit;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function2;

import app.deviceadd.navigation.DeviceAddNavigator;

import event.DeviceAddEvent;

import com.ralrevel.extensions.RouteBuilder;

/**
 * 添加成功-详情
 */
public class DeviceDetailFragment<T extends PlayerPresenter> extends BaseMvpFragment<T> implements DeviceDetailView, View.OnClickListener {
    /**
     * Set only by the presenter through setDevice and null until then; notifyDeviceAddSuccess and
     * the local and cloud preview routing check it for null before reading its type and cloud
     * abilities.
     */
    private Device device;

    /**
     * Kept across onCreateView calls, so the layout, presenter and listeners are built once for
     * the fragment's lifetime and later calls return the same views.
     */
    private View rootView;
    private TextView snText;
    private TextView registerModeText;
    private ImageView addWayArrow;
    private View registerModeRow;
    private View snRow;
    private View addressRow;
    private View portRow;
    private View usernameRow;
    private View passwordRow;
    private View roomnumRow;
    private View siteRow;
    private View checkReasonRow;
    private ClearPasswordEditText nameEdit;
    private ClearPasswordEditText userNameEdit;
    private ClearPasswordEditText passwordEdit;
    private ClearPasswordEditText addressEdit;
    private ClearPasswordEditText portEdit;
    private TextView roomnumText;
    private ImageView roomnumLoading;
    private TextView roomnumReloadText;
    private TextView titleRightText;
    private TextView siteNameText;
    private View privacyPolicyView;//隐私条款
    private View keyRelationView;//密钥关系控件
    private View localDeviceTips;
    private LinearLayout contentLayout;
    /**
     * Two step rows of the TCM progress screen; updateBindState and showBindProgressFinish mark a
     * step current or done with alpha 1.0 and a pending step with 0.5.
     */
    private View rl_device_query_status, rl_device_bind_status;
    private CircleProgressView progressView, bluetoothProgressView;
    private TextView progressText, bluetoothProgressText;
    /**
     * Built lazily on the first tap on the site row and reused afterwards; updateSiteList
     * refreshes its items only while it is showing.
     */
    private ListSelectDialog siteDialog;

    /**
     * Set by the second callback of the login dialog opened in showLoginError's default case. The
     * next LoginSuccessEvent that reaches onMessageEvent while the view is active and visible
     * clears it and skips the automatic savePreview; any later login event triggers the save
     * again.
     */
    private boolean skipLoginEvent = false;


    public static Fragment newInstance() {
        // A fresh instance carries no arguments; all starting state comes from DeviceAddModel and
        // the presenter.
        return new DeviceDetailFragment<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared on every call, including when the cached rootView is reused, so the base class
        // sees the view as alive again.
        isDestoryView = false;
        // Reuse path: a View can have only one parent, and Android throws when a view that still
        // has a parent is added elsewhere, so the cached root is detached from its old container
        // before being returned.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // First creation only. The order matters: initView asks the presenter for
            // getDeviceModule2 while setting the name filters, and initData makes presenter calls
            // that call back into the views, so the presenter must exist first and the views
            // before the data.
            rootView = inflater.inflate(LayoutIds.device_edit_phone, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this fragment as its view and the host activity; the unchecked
        // cast to T lets every later call go through mPresenter without casting at each call site.
        mPresenter = (T) new DeviceDetailPresenter<>(this, getActivity());
    }

    @Override
    protected void initView(View rootView) {
        View titleLeft = rootView.findViewById(ViewIds.title_left_image);
        titleLeft.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        titleLeft.setOnClickListener(this);
        // 标题
        TextView titleCenter = (TextView) rootView.findViewById(ViewIds.title_center);
        titleCenter.setText(StringResourceIds.device_add_title);

        View titleRightImage = rootView.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.GONE);

        // Acts as the Save button; showProgressStart and showBluetoothProgress hide it once a
        // configuration progress screen takes over the page.
        titleRightText = (TextView) rootView.findViewById(ViewIds.title_right_text);
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText(StringResourceIds.common_save);
        titleRightText.setOnClickListener(this);

        nameEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_name);
        // Module type 2 allows at most 63 characters. Any other type allows at most 50 and adds a
        // WordInputFilter built from a pattern of listed code-point ranges. The filters run in
        // array order, so the pattern filter sees the input before the length cap.
        if (mPresenter.getDeviceModule2() == 2) {
            // 网关类设备使用网关名称过滤器
            nameEdit.setFilters(new InputFilter[]{new GateWayNameInputFilter(), new InputFilter.LengthFilter(63)});
        } else {
            nameEdit.setFilters(new InputFilter[]{new WordInputFilter("[\\x{1F300}-\\x{1F5FF}\\x{1F600}-\\x{1F64F}\\x{1F900}-\\x{1F9FF}\\x{1F680}-\\x{1F6FF}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}]"), new InputFilter.LengthFilter(50)});
        }


        snText = (TextView) rootView.findViewById(ViewIds.device_edit_sn);
        snRow = rootView.findViewById(ViewIds.sn_row);

        userNameEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_user_name);
        usernameRow = rootView.findViewById(ViewIds.username_row);

        passwordEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_password);
        passwordEdit.setNeedEye(true);
        passwordRow = rootView.findViewById(ViewIds.password_row);

        registerModeRow = rootView.findViewById(ViewIds.register_mode_row);
        registerModeRow.setOnClickListener(this);
        registerModeText = (TextView) rootView.findViewById(ViewIds.register_mode_text);
        addWayArrow = (ImageView) rootView.findViewById(ViewIds.device_addway_arrow);

        addressRow = rootView.findViewById(ViewIds.address_row);
        portRow = rootView.findViewById(ViewIds.port_row);
        addressEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_address);
        portEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_port);
        // The pattern matches every character except digits and '+', which is what the port
        // WordInputFilter is given.
        portEdit.setFilters(new InputFilter[]{new WordInputFilter("[^0-9\\+]")});

        roomnumRow = rootView.findViewById(ViewIds.roomnum_row);

        roomnumText = (TextView) rootView.findViewById(ViewIds.device_roomnum_show);

        roomnumLoading = (ImageView) rootView.findViewById(ViewIds.detail_roomnum_loading);
        roomnumReloadText = (TextView) rootView.findViewById(ViewIds.detail_roomnum_reload);
        // A tap on the reload text calls stopRoomAdd on the presenter, the same call initData
        // makes, so reloading starts the room-number step again.
        roomnumReloadText.setOnClickListener(this);

        siteRow = rootView.findViewById(ViewIds.site_row);
        siteRow.setOnClickListener(this);
        siteNameText = (TextView) rootView.findViewById(ViewIds.site_name_text);

        checkReasonRow = rootView.findViewById(ViewIds.check_reason_row);
        rootView.findViewById(ViewIds.check_reason).setOnClickListener(this);

        keyRelationView = rootView.findViewById(ViewIds.ll_device_key_relation);
        privacyPolicyView = rootView.findViewById(ViewIds.ll_device_key_relation_privacy_policy);
        privacyPolicyView.setOnClickListener(this);

        // The preview button shares onClick with everything else, but no branch there matches its
        // id, so a tap currently does nothing.
        rootView.findViewById(ViewIds.preview_btn).setOnClickListener(this);

        localDeviceTips = rootView.findViewById(ViewIds.local_device_tips);

        // The layouts below belong to the TCM and Bluetooth progress screens; showProgressStart
        // and showBluetoothProgress switch which of them is visible, and contentLayout holds the
        // editable form.
        contentLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_content);
        tcmLayout = (FrameLayout) rootView.findViewById(ViewIds.fl_tcm);
        countdownArea = (LinearLayout) rootView.findViewById(ViewIds.countdown_area);
        addStatusLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_add_status);
        countDownView = (CircleCountDownView) rootView.findViewById(ViewIds.countdown_view);
        loadingImage = (ImageView) rootView.findViewById(ViewIds.iv_loading_image);
        countdownTipText = (TextView) rootView.findViewById(ViewIds.countdown_tip);
        addSuccessImage = (ImageView) rootView.findViewById(ViewIds.iv_add_success);
        addSuccessTipText = (TextView) rootView.findViewById(ViewIds.tv_add_success_tip);
        addStatusBottomLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_add_status_bottom);

        countDownLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_count_down_view);
        progressView = (CircleProgressView) rootView.findViewById(ViewIds.circle_progress_view);
        progressText = (TextView) rootView.findViewById(ViewIds.tv_progress);
        rl_device_query_status = rootView.findViewById(ViewIds.ll_device_query_status);
        rl_device_bind_status = rootView.findViewById(ViewIds.ll_device_bind_status);
        rootView.findViewById(ViewIds.tv_try_again).setOnClickListener(this);
        rootView.findViewById(ViewIds.tv_restart).setOnClickListener(this);

        bluetoothConfigLayout = rootView.findViewById(ViewIds.ll_bluetooth_config);
        bluetoothProgressView = (CircleProgressView) rootView.findViewById(ViewIds.bluetooth_progress_pv);
        bluetoothProgressText = (TextView) rootView.findViewById(ViewIds.bluetooth_progress_tv);
        bluetoothTip1Layout = rootView.findViewById(ViewIds.bluetooth_step4_tip1_layout);
        bluetoothTip2Layout = rootView.findViewById(ViewIds.bluetooth_step4_tip2_layout);

        // Only site mode shows the site row; getSiteId and getSiteName read the choice made in it,
        // and in site mode initData also forces ADD_MODE_3.
        if (AppManager2.getLoginProvider().isSiteMode()) {
            siteRow.setVisibility(View.VISIBLE);
        } else {
            siteRow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // A network config type of 4 starts the Bluetooth check; otherwise an addToCloud value of
        // 1 starts TCM handling, so at most one of the two runs. updateAddMode, refreshView(false)
        // and stopRoomAdd then run in every case. In site mode the add mode is forced to
        // ADD_MODE_3 and EVENT_REFRESH_DETAIL is posted; when that event reaches onMessageEvent,
        // the presenter refreshes again with refreshView(true) under the forced mode.
        if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 4) {
            mPresenter.checkBluetoothState();
        } else if (DeviceAddModel.getDeviceInfo().getAddToCloud() == 1) {
            mPresenter.handleTcm();
        }
        mPresenter.updateAddMode();
        mPresenter.refreshView(false);
        mPresenter.stopRoomAdd();
        if (AppManager2.getLoginProvider().isSiteMode()) {
            DeviceAddModel.getDeviceInfo().setAddMode(DeviceAddModel.ADD_MODE_3);
            new DeviceAddEvent(DeviceAddEvent.EVENT_REFRESH_DETAIL).notifyEvent();
        }
    }

    @Override
    protected void unInitView() {
        // After the base cleanup, any presenter wait is cancelled and both progress animations are
        // stopped, so their listeners cannot post callbacks against a torn-down view. The
        // Bluetooth scan is stopped, and presenter onDestroy runs last, after everything that
        // still uses it.
        super.unInitView();
        mPresenter.cancelWaiting();
        if (bluetoothProgressView != null) {
            bluetoothProgressView.cancel();
        }
        BluetoothScanManager.stopScan();
        if (progressView != null) {
            progressView.cancel();
        }
        mPresenter.onDestroy();
    }

    @Override
    public void showLoginError(final int loginResult, final int failTime) {
        // May be called off the UI thread, so all dialogs are built inside runOnUiThread;
        // getActivity() is not checked here and must be non-null when this is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (loginResult) {
                    // For this group of codes, a failTime from 1 to 5 shows the count message with
                    // failTime passed for both format arguments: 3 fills both placeholders with 3.
                    // A failTime of 0, a negative one or 6 and above falls through to the dialog
                    // with the message from ErrorCodeMapper.
                    case -2147483548:
                    case -2147483547:
                    case -2147483531:
                    case 201:
                    case 202:
                    case 217:
                        if (failTime > 0 && failTime <= 5) {
                            String errorCountTip = String.format(getActivity().getResources().getString(StringResourceIds.device_add_login_error_count), failTime, failTime);
                            new CommonAlertDialog.Builder(getActivity()).setMessage(errorCountTip).setNegativeButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                            // Leaves the switch at once, so the count dialog and the
                            // mapped-message dialog are never shown together.
                            break;
                        }
                        new CommonAlertDialog.Builder(getActivity()).setMessage(ErrorCodeMapper.getErrorMessage(loginResult, getActivity())).setNegativeButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    // These codes show the lock message with only a cancel button that closes the
                    // dialog.
                    case -2147483544:
                    case 205:
                        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.device_add_lock_tag).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    // Not cancelable; both buttons go to handleUpgradeDialog, which tells them
                    // apart by the which value the dialog passes.
                    case 199:
                        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.login_device_safe_mode_not_surpport)
                                .setCancelable(false)
                                .setNegativeButton(StringResourceIds.upgreade, new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog dialog, int which) {
                                        handleUpgradeDialog(dialog, which);
                                    }
                                })
                                .setPositiveButton(StringResourceIds.login_device_safe_mode_continue, new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog dialog, int which) {
                                        handleUpgradeDialog(dialog, which);
                                    }
                                }).show(true);
                        break;
                    case 220:
                        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.gx_login_with_compatible_mode_fail)
                                .setNegativeButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show(true);
                        break;

                    // Every other code shows the mapped text as a bottom toast, which showMessage
                    // skips when the text is empty. When the text is not the account-error string,
                    // the login dialog from Utils also opens; its second callback sets
                    // skipLoginEvent, so the login that follows does not start savePreview on its
                    // own.
                    default:
                        String tip = ErrorCodeMapper.getErrorMessage(loginResult, getActivity());
                        showMessage(tip, Toast.LENGTH_SHORT);
                        //非用户名密码错误
                        if (!getString(StringResourceIds.mobile_common_bec_common_account_error).equals(tip)) {
                            Utils.checkAndShowLoginDialog2(requireContext(), () -> {
                                return null;
                            }, () -> {
                                skipLoginEvent = true;
                                return null;
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * A which value of 1 closes the dialog, turns safe mode off in DeviceAddInfoCache and retries
     * savePreview, the opposite of the Save button, which turns safe mode on before saving. Any
     * other value leaves the first dialog open and stacks the upgrade instructions dialog on top
     * of it.
     */
    public void handleUpgradeDialog(CommonAlertDialog dialog, int which) {
        if (1 == which) {
            dialog.dismiss();
            DeviceAddInfoCache.newInstance().setIsToUseSafeMode(false);
            mPresenter.savePreview();
        } else {
            new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.login_device_how_to_upgrade)
                    .setNegativeButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show(true);
        }
    }


    @Override
    public String getSerialNumber() {
        // Each getter trims its field, so input made only of spaces reaches the presenter as an
        // empty string.
        return snText.getText().toString().trim();
    }

    @Override
    public String getDeviceName() {
        return nameEdit.getText().toString().trim();
    }

    @Override
    public String getUserName() {
        return userNameEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return addressEdit.getText().toString().trim();
    }

    @Override
    public String getPort() {
        return portEdit.getText().toString().trim();
    }

    @Override
    public String getRoomNum() {
        // Reads the text shown on screen, which showRoomNum and updateRoomNumState fill from the
        // presenter's getRoomNumShowText.
        return roomnumText.getText().toString().trim();
    }

    @Override
    public void setRegisterModeArrowEnabled(boolean enabled) {
        // The argument sets both the arrow and whether the row takes taps. Site mode then always
        // hides the arrow, but it leaves the row's enabled state as passed.
        if (enabled) {
            addWayArrow.setVisibility(View.VISIBLE);
            registerModeRow.setEnabled(true);
        } else {
            addWayArrow.setVisibility(View.GONE);
            registerModeRow.setEnabled(false);
        }
        if (AppManager2.getLoginProvider().isSiteMode()) {
            addWayArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRoomNumVisibility(int v) {
        roomnumRow.setVisibility(v);
        // Showing the room row also hides username and password. Hiding it again does not bring
        // them back; the caller must use setUsernameRowVisibility for that, and the password row
        // has no setter here at all.
        if (v == View.VISIBLE) {
            //当RoomNum区域显示时，隐藏UserName和Password区域
            usernameRow.setVisibility(View.GONE);
            passwordRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRoomNum(boolean show) {
        // false leaves the row and its text as they are; it does not hide the row.
        if (show) {
            roomnumRow.setVisibility(View.VISIBLE);
            roomnumText.setText(mPresenter.getRoomNumShowText());
        }
    }

    @Override
    public void setUsernameRowVisibility(int v) {
        // The null checks let the presenter call these setters even before initView has found the
        // rows.
        if (usernameRow != null) {
            usernameRow.setVisibility(v);
        }
    }

    @Override
    public void setUserNameEnabled(boolean enabled) {
        userNameEdit.setEnabled(enabled);
    }

    @Override
    public void setCheckReasonVisibility(int v) {
        if (checkReasonRow != null) {
            checkReasonRow.setVisibility(v);
        }
    }

    @Override
    public void setKeyRelationVisibility(int v) {
        if (keyRelationView != null) {
            keyRelationView.setVisibility(v);
        }
    }

    @Override
    public void setLocalDeviceTipsVisibility(int v) {
        localDeviceTips.setVisibility(v);
    }

    @Override
    public void updateRoomNumState(int state) {
        // Only states 2, 1 and -1 change anything; any other value leaves the three room-number
        // views as they are. The loading view's background must be an AnimationDrawable, or the
        // cast throws. AnimationDrawable.start does nothing while the animation is already
        // running, so it is stopped first to restart from the first frame.
        if (state == 2) {//加载中
            roomnumLoading.setVisibility(View.VISIBLE);
            roomnumReloadText.setVisibility(View.GONE);
            roomnumText.setVisibility(View.GONE);

            AnimationDrawable anim = (AnimationDrawable) roomnumLoading.getBackground();
            anim.stop();
            anim.start();
        } else if (state == 1) {//加载成功
            roomnumLoading.setVisibility(View.GONE);
            roomnumReloadText.setVisibility(View.GONE);
            roomnumText.setVisibility(View.VISIBLE);
            roomnumText.setText(mPresenter.getRoomNumShowText());
        } else if (state == -1) {//加载失败，展示重新加载按钮
            roomnumLoading.setVisibility(View.GONE);
            roomnumReloadText.setVisibility(View.VISIBLE);
            roomnumText.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideAllInputRows(boolean hide) {
        // false is a no-op and does not restore rows hidden by an earlier call with true.
        if (hide) {
            registerModeRow.setVisibility(View.GONE);
            snRow.setVisibility(View.GONE);
            addressRow.setVisibility(View.GONE);
            portRow.setVisibility(View.GONE);
            usernameRow.setVisibility(View.GONE);
            passwordRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoginMode(int loginMode, String sn) {
        // The second argument is shown as the serial number in mode 0 but written into the address
        // field in modes 1 and 2. Any other mode leaves rows and text unchanged.
        if (0 == loginMode) {
            snRow.setVisibility(View.VISIBLE);
            addressRow.setVisibility(View.GONE);
            portRow.setVisibility(View.GONE);
            snText.setText(sn);
        } else if (1 == loginMode) {// 显示地址和端口
            snRow.setVisibility(View.GONE);
            addressRow.setVisibility(View.VISIBLE);
            portRow.setVisibility(View.VISIBLE);
            addressEdit.setText(sn);
        } else if (2 == loginMode) {// 只显示地址
            snRow.setVisibility(View.GONE);
            addressRow.setVisibility(View.VISIBLE);
            portRow.setVisibility(View.GONE);
            addressEdit.setText(sn);
        }
    }

    @Override
    public void updateRegisterModeText(int addMode) {
        // Site mode always shows the DDNS/P2P text whatever addMode is passed; an addMode outside
        // the five listed constants leaves the current text.
        if (AppManager2.getLoginProvider().isSiteMode()) {
            registerModeText.setText(StringResourceIds.ddns_p2p);
        } else if (addMode == DeviceAddModel.ADD_MODE_0) {// IP/域名
            registerModeText.setText(StringResourceIds.ip_domian);
        } else if (addMode == DeviceAddModel.ADD_MODE_3) {
            registerModeText.setText(StringResourceIds.ddns_p2p);
        } else if (addMode == DeviceAddModel.ADD_MODE_1) {//DDNS
            registerModeText.setText(StringResourceIds.ddns_);
        } else if (addMode == DeviceAddModel.ADD_MODE_2) {
            registerModeText.setText(StringResourceIds.ddns_quick);
        } else if (addMode == DeviceAddModel.ADD_MODE_4) {
            registerModeText.setText(StringResourceIds.Son_Activate_IP);
        }
    }

    @Override
    public void setDevice(Device device) {
        this.device = device;
    }

    @Override
    public void showNotLoginTips(int tipsType) {
        // tipsType 0 to 3 choose the message. Any other value still shows the non-cancelable
        // dialog, with no message set but with the same login and cancel buttons.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                switch (tipsType) {
                    case 0:
                        builder.setMessage(StringResourceIds.add_device_only_p2p_way_unlogined_tips);
                        break;
                    case 1:
                        builder.setMessage(StringResourceIds.add_device_only_account_unlogined_tips);
                        break;
                    case 2:
                        builder.setMessage(StringResourceIds.add_device_type_error_unlogined_tips);
                        break;
                    case 3:
                        builder.setMessage(StringResourceIds.add_device_only_sn_tips);
                        break;
                }
                builder.setCancelable(false)
                        .setPositiveButton(StringResourceIds.common_login, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                // The login route is opened only while the fragment is still
                                // attached; otherwise the tap has no effect.
                                if (getActivity() != null) {
                                    RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 11).prepare().navigation(getActivity());
                                }
                            }
                        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every clickable view set in initView reports here and is told apart by its id.
        int vid = v.getId();
        if (vid == ViewIds.title_left_image) {
            mPresenter.exitPage();
        } else if (vid == ViewIds.title_right_text) {
            // Saving always asks for safe mode first. The presenter's answer comes back as
            // showLoginError on failure or as one of the go* methods on success.
            hideSoftKeyBoard();
            DeviceAddInfoCache.newInstance().setIsToUseSafeMode(true);
            mPresenter.savePreview();
        } else if (vid == ViewIds.register_mode_row) {
            // Devices with this flag keep their register mode; the row's tap is ignored even when
            // it is enabled.
            if (DeviceAddModel.getDeviceInfo().isDhPassLimitDevice()) {
                return;
            }
            DeviceAddNavigator.showDeviceAddModeDialogFragment(this);
        } else if (vid == ViewIds.detail_roomnum_reload) {
            mPresenter.stopRoomAdd();
        } else if (vid == ViewIds.check_reason) {
            DeviceAddNavigator.showVtoAbnormal(this);
        } else if (vid == ViewIds.ll_device_key_relation_privacy_policy) {
            // Uses the bundled HTML page, the Chinese one only when the default locale's language
            // is "zh", otherwise the provider's own privacy-policy page.
            if (AppManager2.getAppProvider().usesLocalPrivacyPolicy() || AppManager2.getAppProvider().usesLocalPrivacyPolicy()) {
                String hmtlUrl = "zh".equals(Locale.getDefault().getLanguage()) ? "file:///android_asset/declare_easyview/DMSS_Privacy_Policy_CN.html" : "file:///android_asset/declare_easyview/DMSS_Privacy_Policy.html";
                AppManager2.getEnvProvider().openLocalWebPage(getActivity(), hmtlUrl, StringResourceIds.mobile_flutter_privacy_policy_title);
            } else {
                AppManager2.getPolicyProvider().goPrivacyPolicy(mContext);
            }
        } else if (vid == ViewIds.site_row) {
            showSiteSelectDialog();
        } else if (vid == ViewIds.tv_try_again) {
            mPresenter.handleTcm();
        } else if (vid == ViewIds.tv_restart) {
            // Add way 104 restarts at once by posting EVENT_RESTART_ADD; every other way asks
            // first, and only the confirm button goes back to the edit step.
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.EVENT_RESTART_ADD));
            } else {
                new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.device_add_soft_ap_step7_restart_tip).setCancelable(true).setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> onRestartConfirm(dialog, which)).setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> dismissDialog(dialog, which)).show();
            }
        }
    }

    private static void dismissDialog(CommonAlertDialog dialog, int which) {
        dialog.dismiss();
    }

    private void onRestartConfirm(CommonAlertDialog dialog, int which) {
        // Returns through the navigator using the fragment's own manager; the dialog and which
        // values are not used.
        DeviceAddNavigator.returnToEdit(getFragmentManager());
    }

    /**
     * All setup already happened in onCreateView, so nothing is done here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    protected void showMessage(final String tip, final int duration) {
        // Empty or null text shows no toast, which covers codes ErrorCodeMapper maps to an empty
        // message.
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        // Skipped when detached. The toast uses the shared custom layout and sits 60 dp above the
        // bottom: at a density of 3.0 the offset is 180 px.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Toast toast = Toast.makeText(getActivity().getApplicationContext(), tip, Toast.LENGTH_SHORT);
                    View layout = getActivity().getLayoutInflater().inflate(com.mm.android.mobilecommon.R.layout.toast_layout, null);

                    TextView text = layout.findViewById(com.mm.android.mobilecommon.R.id.toast_text);
                    text.setText(tip);
                    toast.setView(layout);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (getResources().getDisplayMetrics().density * 60));
                    toast.show();
                }
            });
        }
    }

    @Override
    public void showToast(final int stringId) {
        // Unlike showMessage there is no detached check, so getActivity() must be non-null; the
        // toast is long and centred.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getActivity(), stringId, Toast.LENGTH_LONG);
                View layout = getActivity().getLayoutInflater().inflate(com.mm.android.mobilecommon.R.layout.toast_layout, null);
                TextView text = (TextView) layout.findViewById(com.mm.android.mobilecommon.R.id.toast_text);
                text.setText(stringId);
                toast.setView(layout);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    private CircleCountDownView countDownView;
    private ImageView loadingImage;
    private TextView countdownTipText;
    private ImageView addSuccessImage;
    private TextView addSuccessTipText;
    private LinearLayout countdownArea;
    private LinearLayout addStatusLayout;
    private LinearLayout addStatusBottomLayout;
    private LinearLayout countDownLayout;
    private FrameLayout tcmLayout;
    private View bluetoothTip1Layout, bluetoothTip2Layout;

    /**
     * Bound to the main looper, so every delayed step and every progress callback posted through
     * it runs on the UI thread whatever thread posted it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private View bluetoothConfigLayout;

    /*******************************逻辑跳转******************************************************************************/
    @Override
    public void goDeviceList() {
        // All routing methods below return quietly when the fragment is detached. This one
        // announces the added device, asks the device list to refresh, starts the device manager
        // page and closes the add flow, in that order.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goDeviceList", null);
        notifyDeviceAddSuccess();
        new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
        new DMSSCommonEvent(DMSSCommonEvent.OTHER_GO_DEVICE_MANAGER_START).notifyEvent();
        getActivity().finish();
    }

    @Override
    public void goTimeZoneConfig(DeviceEntity deviceEntity) {
        // Does not finish the activity; the time-zone page reports back with request code 156
        // through onActivityResult to the presenter.
        if (getActivity() == null) {
            return;
        }
        notifyDeviceAddSuccess();
        Intent intent = new Intent();
        intent.putExtra("deviceEntity", deviceEntity);
        intent.setClass(getActivity(), TimeZoneConfigActivity.class);
        startActivityForResult(intent, 156);
    }

    @Override
    public void goLocalPreview(Bundle bundle) {
        // Site mode plays at once without the success notice. Otherwise the DDNS/UPnP page opens
        // only while the bundle's flag is false or missing, the device is known with type 0 and
        // the add mode is none of 0, 1, 2 or 4; for example ADD_MODE_3 qualifies. That page
        // answers with request code 166; every other case plays the preview, refreshes the list
        // and finishes.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goLocalPreview", null);
        if (AppManager2.getLoginProvider().isSiteMode()) {
            AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.preview.ordinal(), getContext());
            new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
            getActivity().finish();
        } else {
            notifyDeviceAddSuccess();
            boolean isDDNSUpnpSettingOver = bundle.getBoolean("is_ddns_upnp_setting_over", false);
            if (!isDDNSUpnpSettingOver && device != null && device.getType() == 0 &&
                    DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_0 && //IP/域名
                    DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_1  //DDNS
                    && DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_2
                    && DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_4) {
                Intent intent = new Intent(getActivity(), DeviceDDNSSettingActivity.class);
                intent.putExtra("bundle_key", bundle);
                intent.putExtra("device", device);
                startActivityForResult(intent, 166);
            } else {
                AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.preview.ordinal(), getContext());
                new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
                getActivity().finish();
            }
        }
    }

    @Override
    public void goCloudPreview(Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goCloudPreview", null);
        if (AppManager2.getLoginProvider().isSiteMode()) {
            AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.preview.ordinal(), getContext());
            new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
            getActivity().finish();
        } else {
            notifyDeviceAddSuccess();
            boolean isDdnsOver = bundle.getBoolean("is_ddns_upnp_setting_over", false);
            // Needs the DHPenetrate ability and a cloud device type of 2, 3, 7, 10, 18 or 22; type
            // 5 with the ability would not qualify.
            boolean penetrateDevice = device != null && device.getCloudDevice() != null && (device.getCloudDevice().hasAbility("DHPenetrate"))
                    && (device.getCloudDevice().getDeviceType() == 2 ||
                    device.getCloudDevice().getDeviceType() == 7 ||
                    device.getCloudDevice().getDeviceType() == 18 ||
                    device.getCloudDevice().getDeviceType() == 22 ||
                    device.getCloudDevice().getDeviceType() == 3 ||
                    device.getCloudDevice().getDeviceType() == 10);
            // Holds only for an NVR cloud device that has both the DDNS and the UPNP ability; one
            // of the two alone is not enough.
            boolean nvrDeviceNeedDDNSUpnpSetting = device != null && device.getCloudDevice() != null && (device.getCloudDevice().isNVRDevice()) && device.getCloudDevice().hasAbility("DDNS") && device.getCloudDevice().hasAbility("UPNP");
            if (AppManager2.getLoginProvider().getLoginType() == 101 && !isDdnsOver && !DeviceAddModel.getDeviceInfo().hasTCMAbility() && (penetrateDevice || nvrDeviceNeedDDNSUpnpSetting)
                    && DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_0 && //IP/域名
                    DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_1  //DDNS
                    && DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_2
                    && DeviceAddModel.getDeviceInfo().getAddMode() != DeviceAddModel.ADD_MODE_4) {
                Intent intent = new Intent(getActivity(), DeviceDDNSSettingActivity.class);
                intent.putExtra("bundle_key", bundle);
                intent.putExtra("device", device);
                startActivityForResult(intent, 167);
            } else {
                // Only the direct-play path sets the flag to hide channel 0; the DDNS path
                // forwards the bundle without it.
                bundle.putBoolean("play_hide_0_channel", true);
                AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.preview.ordinal(), getContext());
                new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
                getActivity().finish();
            }
        }
    }

    @Override
    public void goDoorLocalPreview(final Bundle bundle) {
        // Uses the door play type, unlike goLocalPreview, and never goes through the DDNS step.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goDoorLocalPreview", null);
        notifyDeviceAddSuccess();
        AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.door.ordinal(), getContext());
        new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
        getActivity().finish();
    }

    /**
     * 门禁
     */
    @Override
    public void goDoorAccessPreview(final Bundle bundle) {
        // Site mode opens tab page 14 with settings hidden and no success notice. Otherwise a
        // cloud device of type 20 found in the bundle under AppConstant.DEVICE is routed to the
        // AscHome path, and any other device, including a missing one, opens tab page 14 as in
        // site mode.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goDoorAccessPreview", null);
        if (AppManager2.getLoginProvider().isSiteMode()) {
            CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.OTHER_DOORACCESS_PAGE_START);
            bundle.putBoolean("play_show_settings", false);
            AppManager2.getUserProvider2().startActivityWithResult(getActivity(), bundle, 14);
            new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
            getActivity().finish();
        } else {
            notifyDeviceAddSuccess();
            Device jumpDevice = (Device) bundle.getSerializable(AppConstant.DEVICE);
            if (jumpDevice != null && jumpDevice.getCloudDevice() != null && jumpDevice.getCloudDevice().getDeviceType() == 20) {
                RouteNavigator.getInstance().build("/DeviceModule/activity/AscHomeActivity").with(bundle).navigation();
            } else {
                CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.OTHER_DOORACCESS_PAGE_START);
                bundle.putBoolean("play_show_settings", false);
                AppManager2.getUserProvider2().startActivityWithResult(getActivity(), bundle, 14);
            }
            new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
            getActivity().finish();
        }
    }

    @Override
    public void goDoorCloudPreview(final Bundle bundle) {
        // Same as goDoorLocalPreview; the door play type is used for the cloud case as well.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goDoorCloudPreview", null);
        notifyDeviceAddSuccess();
        AppManager2.getPlayProvider().startPlay(bundle, AppDefine.PlayType.door.ordinal(), getContext());
        new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
        getActivity().finish();
    }


    @Override
    public void goArc3000GatePreview(final Bundle bundle, DeviceEntity deviceEntity) {
        // The bundle is not used; the gateway page is built only from deviceEntity, which must be
        // non-null.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goArc3000GatePreview", null);
        notifyDeviceAddSuccess();
        launchGatewayCare(deviceEntity);
        new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
        getActivity().finish();
    }

    @Override
    public void goAlarmBox(final Bundle bundle) {
        // Opens tab page 4 after the alarm-box start event, then refreshes the device list and
        // finishes like the other routes.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goAlarmbox", null);
        notifyDeviceAddSuccess();
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.OTHER_ALARMBOX_PAGE_START);
        AppManager2.getUserProvider2().startActivityWithResult(getActivity(), bundle, 4);
        new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
        getActivity().finish();
    }

    @Override
    public void goVthPreview(Bundle bundle) {
        // Marks the bundle with device_add_over_key before routing, so the VTH home page receives
        // it together with the device data.
        if (getActivity() == null) {
            return;
        }
        LogHelper.d("blue", "goVTHPreview", null);
        notifyDeviceAddSuccess();
        bundle.putBoolean("device_add_over_key", true);
        RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity").with(bundle).navigation();
        new DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent();
        getActivity().finish();
    }

    private void launchGatewayCare(DeviceEntity deviceEntity) {
        // Builds a new local Device, separate from the device field, with the typed name and the
        // cloud entity, and passes it as a JSON string under json_param; the entity's SN selects
        // the page.
        Bundle args = new Bundle();
        Device device = new Device();
        device.setDeviceName(getDeviceName());
        device.setCloudDevice(deviceEntity);
        String deviceInfo = JsonHelper.Companion.toJson(device);
        args.putSerializable("json_param", deviceInfo);
        FlutterRoutes.launchGatewayCarePage(deviceEntity.getSN(), args);
    }

    private void showSiteSelectDialog() {
        // loadChannelList is called before the empty check, so it runs even when the user has no
        // sites and no dialog opens.
        final UniUserInfo userInfo = AppManager2.getUserProvider().getUserInfo();
        mPresenter.loadChannelList();
        if (userInfo.getCurrentUserSites().isEmpty()) {
            return;
        }
        final List<String> siteTextList = new ArrayList<>();
        for (UserSiteInfo userSiteInfo : userInfo.getCurrentUserSites()) {
            siteTextList.add(userSiteInfo.getOrgName());
        }
        // The picker is built once; the index it reports is looked up in
        // userInfo.getCurrentUserSites(), which matches siteTextList because both are built in the
        // same list order. The chosen org name goes into the text and the site id into the tag
        // that getSiteId reads.
        if (siteDialog == null) {
            siteDialog = new ListSelectDialog.Builder(requireActivity(), siteTextList, new Function2<Integer, String, Unit>() {
                @Override
                public Unit invoke(Integer integer, String s) {
                    siteNameText.setText(s);
                    siteNameText.setTag(userInfo.getCurrentUserSites().get(integer).getId());
                    return null;
                }
            }).build();
        }
        // Called on every open so the reused dialog always lists the sites fetched by this call.
        siteDialog.setData(requireActivity(), siteTextList);
        siteDialog.show(requireFragmentManager(), ListSelectDialog.class.getSimpleName());
    }

    @Override
    public void scheduleNextStep(final boolean isAddSuccess) {
        // A zero delay still defers the step to a later turn of the main loop, so callers on any
        // thread, including progress callbacks, return before navigation starts.
        handler.postDelayed(() -> jumpToNextStep(isAddSuccess), 0);
    }

    @Override
    public void onAddFinished(boolean isAddSuccess) {
        handler.postDelayed(() -> finishAddFlow(isAddSuccess), 0);
    }

    private void onProgressSeekChanged(int variation) {
        handler.postDelayed(() -> onAddProgressUpdate(variation), 0);
    }

    private void onBluetoothProgressChanged(int progress, int variation) {
        // Argument order matters: the listener passes the showBluetoothProgress start value first
        // and the live progress second, so onProgressTextChanged gets the live value as value and
        // the start value as progress.
        handler.post(() -> onProgressTextChanged(variation, progress));
    }

    private void jumpToNextStep(boolean isAddSuccess) {
        // Stops the TCM animation in both outcomes. On failure, devices that support SIM-card
        // config or whose type contains MODEL_SDT2A200 see the SIM-card error, and all others see
        // the soft-AP network error; success needs nothing more here.
        if (progressView != null) {
            progressView.cancel();
        }
        if (!isAddSuccess) {
            if (DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode() || DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_SDT2A200)) {
                DeviceAddNavigator.showSimCardError(this);
            } else {
                DeviceAddNavigator.showSoftApStep7ConfirmNetError(this);
            }
        }
    }

    private void finishAddFlow(boolean flag) {
        // Failure opens the Bluetooth error page only while a fragment manager exists. Success
        // acts only for add way 104, returning result 301 to the caller before finishing; other
        // ways do nothing here.
        if (!flag) {
            if (getFragmentManager() != null) {
                DeviceAddNavigator.showBluetoothError(getFragmentManager());
            }
        } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
            getActivity().setResult(301);
            getActivity().finish();
        }
    }

    private void onProgressTextChanged(int value, int progress) {
        // Example: showBluetoothProgress(-1, 80, d) reaches 80 with start value -1 and starts a
        // second phase from 80 to 100 over 40 s. That phase's listener has start value 80, so 80
        // is ignored, and reaching 100 cancels the wait and reports a failed add.
        bluetoothProgressText.setText(String.valueOf(value) + "%");
        if (value == 100) {
            mPresenter.cancelWaiting();
            onAddFinished(false);
        } else if (value == 80) {
            if (progress == -1) {
                showBluetoothProgress(80, 100, 40000L);
            }
        }
    }

    private void onAddProgressUpdate(int value) {
        // TCM timeline: showProgressStart moves from 1 to 100 in 100 s, about one percent per
        // second. Reaching 100 means timeout and failure. At 80, a state of 1 (query step not yet
        // bound) stops the bar there and fails. At 99, a state of 2 freezes the bar, so 100 is
        // never reached once binding has begun and success must come from the presenter.
        progressText.setText(String.valueOf(value));
        if (value == 100) {
            mPresenter.cancelWaiting();
            scheduleNextStep(false);
        } else if (value == 80) {
            if (DeviceAddModel.getDeviceInfo().getDeviceAddState() == 1) {
                progressView.cancel();
                progressView.setProgress(80);
                mPresenter.cancelWaiting();
                scheduleNextStep(false);
            }
        } else if (value == 99) {
            if (DeviceAddModel.getDeviceInfo().getDeviceAddState() == 2) {
                progressView.cancel();
                progressView.setProgress(99);
            }
        }
    }

    /*******************************逻辑执行******************************************************************************/
    @Override
    public void updateBindState() {
        // State 1 highlights only the query step. State 2 jumps a bar still below 80 to 80 within
        // 500 ms, so the failure check at 80 (which needs state 1) does not fire, then after one
        // second shows the bind step as done and runs the final stretch.
        if (DeviceAddModel.getDeviceInfo().getDeviceAddState() == 1) {
            rl_device_query_status.setAlpha(1.0f);
            rl_device_bind_status.setAlpha(0.5f);
        } else if (DeviceAddModel.getDeviceInfo().getDeviceAddState() == 2) {
            int progress = progressView.getProgress();
            if (progress < 80) {
                progressView.setProgress(80, 500);
            }
            handler.postDelayed(() -> showBindProgressFinish(), 1000);
        }
    }

    @Override
    public void updateBluetoothStepState() {
        // Uses the same state values as updateBindState: 1 highlights the first Bluetooth tip
        // only, 2 both; other values change nothing.
        if (DeviceAddModel.getDeviceInfo().getDeviceAddState() == 1) {
            bluetoothTip1Layout.setAlpha(1.0f);
            bluetoothTip2Layout.setAlpha(0.5f);
        } else if (DeviceAddModel.getDeviceInfo().getDeviceAddState() == 2) {
            bluetoothTip1Layout.setAlpha(1.0f);
            bluetoothTip2Layout.setAlpha(1.0f);
        }
    }

    private void showBindProgressFinish() {
        rl_device_query_status.setAlpha(1.0f);
        rl_device_bind_status.setAlpha(1.0F);
        // Stepping to 81 first moves the bar past the check at 80 before the 30-second run to 100,
        // which onAddProgressUpdate stops at 99 while the state stays 2.
        progressView.setProgress(81);
        progressView.setProgress(100, 30 * 1000);
    }

    @Override
    public void fillAccount(String account, String pwd) {
        // Fills the presenter-provided credentials; the getters above read them back trimmed.
        userNameEdit.setText(account);
        passwordEdit.setText(pwd);
    }

    @Override
    public void showProgressStart() {
        // Replaces the form and Save button with the TCM countdown layout, resets the bar to 1 and
        // attaches the listener before the 100,000 ms run to 100, so every value on the way
        // reaches onAddProgressUpdate.
        titleRightText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        tcmLayout.setVisibility(View.VISIBLE);
        countdownArea.setVisibility(View.GONE);
        addStatusLayout.setVisibility(View.GONE);
        bluetoothConfigLayout.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.VISIBLE);
        progressView.setProgress(1);
        progressView.setOnSeekBarChangeListener(progress -> onProgressSeekChanged(progress));
        progressView.setProgress(100, 100 * 1000);
    }

    @Override
    public void scheduleBluetoothConfig(long delayMillis) {
        // Skipped when detached. The runnable is not cancelled in unInitView, but
        // goBluetoothInputPwd checks attachment again before opening the page with request code
        // 168.
        if (getActivity() == null) {
            return;
        }
        handler.postDelayed(() -> goBluetoothInputPwd(), delayMillis);
    }

    @Override
    public void goTcmInputPwd(long delayMillis) {
        // Attachment is checked both now and when the delay ends, since the fragment can be
        // detached meanwhile. The countdown and the TCM bar are stopped before the password page
        // opens with request code 165.
        if (getActivity() == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (countDownView != null) {
                    countDownView.stopCountDown();
                }
                if (progressView != null) {
                    progressView.cancel();
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), TCMInputPwdActivity.class);
                startActivityForResult(intent, 165);
            }
        }, delayMillis);
    }

    private void goBluetoothInputPwd() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), BluetoothInputPwdActivity.class);
        startActivityForResult(intent, 168);
    }

    @Override
    public void showBluetoothProgress(final int startProgress, final int endProgress, long duration) {
        // Shows only the Bluetooth layout and replaces the listener on every call. A start value
        // of -1 keeps the bar where it is and is also the marker onProgressTextChanged uses to
        // chain the 80-to-100 phase.
        titleRightText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        tcmLayout.setVisibility(View.GONE);
        countdownArea.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.GONE);
        addStatusLayout.setVisibility(View.GONE);
        bluetoothConfigLayout.setVisibility(View.VISIBLE);
        bluetoothProgressView.setOnSeekBarChangeListener(progress -> onBluetoothProgressChanged(startProgress, progress));
        if (startProgress != -1) {
            bluetoothProgressView.setProgress(startProgress);
        }
        bluetoothProgressView.setProgress(endProgress, duration);
    }

    @Override
    public void showExitDialog(int showMode) {
        // Mode 1 asks first and returns to scanning only on confirm; mode 2 returns to scanning at
        // once; any other mode just pops this fragment off the back stack.
        if (showMode == 1) {
            final CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
            builder.setMessage(StringResourceIds.device_add_exit_tips);
            builder.setPositiveButton(StringResourceIds.common_button_done, new CommonAlertDialog.OnClickListener() {

                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    DeviceAddNavigator.returnToScan(getFragmentManager());
                }
            });
            builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                }
            });
            builder.show();
        } else if (showMode == 2) {
            DeviceAddNavigator.returnToScan(getFragmentManager());
        } else {
            getFragmentManager().popBackStack();
        }
    }


    /*******************************页面回调******************************************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
        // The presenter sees the result first, for the request codes this fragment starts: 156,
        // 165, 166, 167 and 168.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first. EVENT_DETAIL_BACK is honoured only while the
        // view is active; refresh, about-DS, SC retry and Bluetooth retry events are handled
        // whatever the view state.
        super.onMessageEvent(event);
        if (event instanceof DeviceAddEvent) {
            if (DeviceAddEvent.EVENT_REFRESH_DETAIL.equals(event.getCode())) {
                ((PlayerPresenter) mPresenter).refreshView(true);
            } else if (DeviceAddEvent.EVENT_DETAIL_BACK.equals(event.getCode()) && isViewActive()) {
                LogHelper.d("blue", "DEVICE_DETAIL_BACK", null);
                ((PlayerPresenter) mPresenter).exitPage();
            } else if (DeviceAddEvent.EVENT_ABOUT_DS_BACK.equals(event.getCode())) {
                LogHelper.d("blue", "ABOUT_DS_BACK DeviceDetailFragment", null);
                ((PlayerPresenter) mPresenter).openCloudPreview(((DeviceAddEvent) event).getBundle());
            } else if (DeviceAddEvent.EVENT_SC_TRY_AGAIN_BACK.equals(event.getCode())) {
                LogHelper.d("blue", "DEVICE_ADD_SC_CODE_TRY_AGAIN_BACK DeviceDetailFragment", null);
                mPresenter.handleTcm();
            } else if (DeviceAddEvent.EVENT_BLUETOOTH_TRY_AGAIN_BACK.equals(event.getCode())) {
                LogHelper.d("blue", "DEVICE_ADD_BLUETOOTH_TRY_AGAIN_BACK DeviceDetailFragment", null);
                mPresenter.handleBluetoothConfig(true);
            }
        } else if (event instanceof LoginSuccessEvent) {
            // Ignored unless the view is active and visible. The flag consumes exactly one login;
            // otherwise the save is retried after 500 ms, and visibility is checked again then
            // because the page may change during the delay.
            if (isViewActive() && isVisible()) {
                if (skipLoginEvent) {
                    skipLoginEvent = false;
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewActive() && isVisible()) {
                                mPresenter.savePreview();
                            }
                        }
                    }, 500);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void notifyDeviceAddSuccess() {
        // Sent only outside site mode and only once the presenter has supplied a device, which
        // travels in the event under the key device.
        if (!AppManager2.getLoginProvider().isSiteMode() && device != null) {
            Bundle arg = new Bundle();
            arg.putSerializable("device", device);
            DeviceManagerCommonEvent managerCommonEvent = new DeviceManagerCommonEvent("device_add_success_scene_type", arg);
            managerCommonEvent.notifyEvent(true);
        }
    }

    /**
     * 站点ID
     */
    @Override
    public String getSiteId() {
        // With no site chosen the tag is null and the id is the empty string; otherwise it is the
        // chosen site's id as text.
        if (siteNameText.getTag() == null) {
            return "";
        }
        return siteNameText.getTag().toString();
    }

    /**
     * 站点名字
     */
    @Override
    public String getSiteName() {
        // Reads the shown text, which before any choice is whatever the layout set, not an empty
        // string guaranteed by this code.
        return siteNameText.getText().toString();
    }

    /**
     * 更新站点列表
     *
     * @param siteNames 站点信息
     */
    @Override
    public void updateSiteList(List<UserSiteInfo> siteNames) {
        // While the picker is closed the new list is dropped; the next showSiteSelectDialog builds
        // its list from the user info instead.
        if (siteDialog != null && siteDialog.isVisible()) {
            List<String> siteTextList = new ArrayList<>();
            for (UserSiteInfo userSiteInfo : siteNames) {
                siteTextList.add(userSiteInfo.getOrgName());
            }
            siteDialog.setData(requireActivity(), siteTextList);
        }
    }
}
