/*
 * Shows an edit screen for one cloud device taken from the intent. From it the user can copy the
 * serial number, rename the device, open the lens-name, label, time-zone and motion-area screens,
 * change the device password, reveal the password after a slider check, and edit, delete or add
 * linked channels. initData hides, enables and fills views that initView looked up, so it must run
 * after initView. For device type 3, a CloudChannelHelper strategy picked in initData fetches
 * channels on an io thread on every onResume, and applyChannelList splits them into linked rows
 * for the swipe list and unlinked ones kept for the add screen. Results from rename (111),
 * verification (10001) and password change (10002) come back through onActivityResult. Leaving
 * returns result 403 with the linked count and the current name.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceDeletePresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.lens.LensNameActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceStateChecker;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.ralrevel.bean.LinkedChanelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.CopyExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel;
import com.mm.android.mobilecommon.slider_verify.ToastInfo;
import com.mm.android.mobilecommon.utils.AccountFunctionSpec;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.contract.DeviceManagePresenter;
import app.contract.DeviceVersionView;

import callback.DefenceCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CloudDeviceEditActivity2<T extends DeviceManagePresenter> extends BaseMvpActivity<T>  implements DeviceVersionView {
    /**
     * Mirrors the last isShowPassword passed to updatePasswordView; onActivityResult writes a new
     * password into the view only while this is true.
     */
    private boolean passwordVisible = false;
    private TextView addChannelButton;
    private TextView linkChannelNumText;
    private TextView titleCenterText;
    private ImageView titleLeftImage;
    private TextView snText;
    private TextView nameText;
    private TextView firmwareText;
    private TextView modelText;
    private View startButton;
    private TextView linkChannelTitle;
    private SwipeRecyclerView linkChannelList;
    private DeviceManagerLinedChannelAdapter channelAdapter;
    /**
     * Set only by applyChannelList and returned as "linkChannelNum" when leaving; stays 0 if no
     * non-empty channel list was ever fetched.
     */
    private int linkedChannelCount;
    private TextView modelTextName;
    private TextView firmwareTextName;
    /**
     * Assigned in initData only when the cloud device type is 3; the channel list, add button and
     * refreshes go through it.
     */
    private CloudChannelHelper editStrategy;
    private TextView titleRightText;
    private RelativeLayout nameTextLayout;
    private View lensNameLayout;
    private View deviceLabelLayout;
    private View pirAreaLayout;
    /**
     * Null until the first non-empty fetch, and the add-channel button does nothing while it is
     * null; refilled in place on each refresh.
     */
    private ArrayList<LinkedChanelEntity> unLinkedChannels;
    private ImageView copyIcon;
    private DeviceEntity deviceEntity;
    private Device device;
    private DefenceStateChecker defenceHelper;
    /**
     * Raw "defence" extra, compared against the names of AppConstant.Defence values when the
     * modify-password row is tapped.
     */
    private String defenceState;
    private View versionProgress;
    /**
     * Firmware from the intent; when empty, initData asks the presenter and showVersionInfo fills
     * it in later.
     */
    private String firmware;
    /**
     * Defaults to -1 when the intent carries no "channelNum"; passed on to the version query and
     * the rename screen.
     */
    private int channelNum;
    private RelativeLayout modifyPwdLayout;
    private RelativeLayout devicePwdLayout;
    private LinearLayout passwordHideLayout;
    private TextView devicePwdContent;
    private ImageView pwdHideIcon;

    /**
     * Handles taps on the swipe menu of a linked-channel row; only direction -1 is acted on, and
     * any other direction just closes the menu.
     */
    private OnItemMenuClickListener channelMenuClickListener=new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int position = menuBridge.getPosition();
            if (direction == -1) {
                // adapterPosition indexes the adapter data, which applyChannelList fills with
                // enabled channels only.
                LinkedChanelEntity channel = channelAdapter.getData().get(adapterPosition);
                Intent intent;
                // Position 0 is the edit item because channelMenuCreator adds it to the right menu
                // before the delete item.
                if (position == 0) {
                    // An enabled PoE channel cannot be edited or deleted here; the user only gets
                    // a toast.
                    if (channel.DeviceInfo.Enable && channel.DeviceInfo.PoE) {
                        CloudDeviceEditActivity2.this.showToast(CloudDeviceEditActivity2.this.getResources().getString(StringResourceIds.lock_nvr_edit_tips));
                    } else {
                        intent = new Intent().setClassName(CloudDeviceEditActivity2.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceNvrIpEditActivity");
                        intent.putExtra("data", channel);
                        intent.putExtra("deviceEntity", deviceEntity);
                        CloudDeviceEditActivity2.this.startActivity(intent);
                    }
                } else if (position == 1) {
                    if (channel.DeviceInfo.Enable && channel.DeviceInfo.PoE) {
                        CloudDeviceEditActivity2.this.showToast(CloudDeviceEditActivity2.this.getResources().getString(StringResourceIds.lock_nvr_delete));
                    } else {
                        // The dialog is not cancelable, so only its cancel or confirm button
                        // closes it.
                        final AlertDialog dialog = (new AlertDialog.Builder(CloudDeviceEditActivity2.this)).setWidthAndHeight(-2, -2).setContentView(LayoutIds.common_alertdialog_add_delete_layout).setCancelable(false).create();
                        dialog.setText(ViewIds.common_alertdialog_msg, CloudDeviceEditActivity2.this.getResources().getString(StringResourceIds.dev_msg_delete));
                        dialog.setText(ViewIds.common_alertdialog_title, CloudDeviceEditActivity2.this.getResources().getString(StringResourceIds.common_title_del));
                        dialog.getView(ViewIds.common_alertdialog_title).setVisibility(View.VISIBLE);
                        dialog.setOnClickListener(ViewIds.common_alertdialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnClickListener(ViewIds.common_alertdialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CloudDeviceEditActivity2.this.showProgressDialog(StringResourceIds.common_msg_wait, false);
                                // The delete call runs on the io scheduler with the channel's
                                // UniqueChannel as i, and the result is handled on the main
                                // thread.
                                Observable.just(channel.UniqueChannel).map(new Func1<Integer, Boolean>() {
                                    @Override
                                    public Boolean call(Integer i) {
                                        boolean isDeleteSuc = false;

                                        try {
                                            // Uses the stored device user name, password and cloud
                                            // SN, so this needs device and its cloud device to be
                                            // set.
                                            isDeleteSuc = AppManager2.getDeviceManager().deleteLinkedChannel(CloudDeviceEditActivity2.this.device.getUserName(), CloudDeviceEditActivity2.this.device.getPassWord(), CloudDeviceEditActivity2.this.device.getCloudDevice().getSN(), i, 30000);
                                        } catch (BusinessException e) {
                                            // A BusinessException leaves isDeleteSuc false, so the
                                            // subscriber shows the delete-failed toast.
                                            e.printStackTrace();
                                        } finally {
                                            // Runs in finally so the wait dialog closes whether
                                            // the call returned or threw.
                                            CloudDeviceEditActivity2.this.hindProgressDialog();
                                        }

                                        return isDeleteSuc;
                                    }
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean isDeleteSuc) {
                                        if (isDeleteSuc) {
                                            // On success the whole list is fetched again instead
                                            // of dropping one row, which also updates the count
                                            // text, the event and the unlinked list.
                                            CloudDeviceEditActivity2.this.refreshLinkedChannels();
                                        } else {
                                            Toast.makeText(CloudDeviceEditActivity2.this, StringResourceIds.play_module_delete_failed, Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                            }
                        });
                        dialog.show();
                    }
                }
            }

        }
    };
    private SwipeMenuCreator channelMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each menu item is 70dp wide, converted to pixels for this screen.
            int width = UIUtils.dip2px(CloudDeviceEditActivity2.this, 70.0F);
            SwipeMenuItem deleteItem = (new SwipeMenuItem(CloudDeviceEditActivity2.this)).setBackground(ColorRes.color_common_btn_delete_bg_h).setImage(DrawableRes2.common_body_leftslide_delete_n).setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            SwipeMenuItem editItem = (new SwipeMenuItem(CloudDeviceEditActivity2.this)).setBackground(ColorRes.permissionBgColorBlue).setImage(DrawableRes2.devicemanager_body_leftslide_dedit_n).setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Edit is added before delete, so channelMenuClickListener sees edit as position 0 and
            // delete as position 1.
            rightMenu.addMenuItem(editItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    public CloudDeviceEditActivity2() {
    }

    /**
     * Splits the fetched channels by DeviceInfo.Enable. For example, 4 channels of which 3 are
     * enabled show "(3 / 4)", set linkedChannelCount to 3, put the 3 in the adapter and post
     * accessChannelNum 3. A null or empty list, which also covers a failed fetch, only disables
     * the add button and leaves the old rows and count in place.
     */
    private void applyChannelList(List<LinkedChanelEntity> channelList) {
        if (channelList != null && channelList.size() > 0) {
            List<LinkedChanelEntity> linkedList = new ArrayList();
            // The unlinked list is cleared rather than replaced, so repeated refreshes on resume
            // do not pile up duplicates.
            if (this.unLinkedChannels == null) {
                this.unLinkedChannels = new ArrayList();
            } else {
                this.unLinkedChannels.clear();
            }

            Iterator<LinkedChanelEntity> iterator = channelList.iterator();

            while(iterator.hasNext()) {
                LinkedChanelEntity channel = iterator.next();
                if (channel.DeviceInfo.Enable) {
                    linkedList.add(channel);
                } else {
                    this.unLinkedChannels.add(channel);
                }
            }

            String num = "(" + linkedList.size() + " / " + channelList.size() + ")";
            this.linkedChannelCount = linkedList.size();
            this.linkChannelNumText.setText(num);
            this.channelAdapter.setData(linkedList);
            Bundle bundle = new Bundle();
            bundle.putInt("accessChannelNum", linkedList.size());
            (new DeviceManagerCommonEvent("access_channel_num", bundle)).notifyEvent();
        } else {
            this.findViewById(ViewIds.add_channel).setEnabled(false);
        }

    }

    /**
     * Drives three password states. Offline: text hidden, and both the icon and the row only toast
     * that the device is offline. Online and shown: text from the presenter, and the icon becomes
     * a copy button. Online and hidden: the icon opens the verify dialog and the row opens the tip
     * dialog.
     */
    private void updatePasswordView(boolean isShowPassword, boolean isOnline) {
        this.passwordVisible = isShowPassword;
        if (!isOnline) {
            this.devicePwdContent.setVisibility(View.GONE);
            this.passwordHideLayout.setVisibility(View.VISIBLE);
            this.pwdHideIcon.setImageDrawable(AppCompatResources.getDrawable(this, DrawableRes2.icon_hide));
            this.pwdHideIcon.setOnClickListener(this::onPwdHideClick);
            this.passwordHideLayout.setOnClickListener(this::onPwdLayoutHideClick);
        } else if (isShowPassword) {
            this.devicePwdContent.setVisibility(View.VISIBLE);
            // The password text comes from the presenter for the current deviceEntity, not from
            // the intent.
            this.devicePwdContent.setText(((DeviceManagePresenter) this.mPresenter).getDeviceName(this.deviceEntity));
            this.passwordHideLayout.setVisibility(View.GONE);
            this.pwdHideIcon.setImageDrawable(AppCompatResources.getDrawable(this, DrawableRes2.selector_common_body_copy));
            // The hide layout's listener is left as it was, but the layout is gone in this state,
            // so it cannot be tapped.
            this.pwdHideIcon.setOnClickListener(this::onCopyPwdClick);
        } else {
            this.devicePwdContent.setVisibility(View.GONE);
            this.passwordHideLayout.setVisibility(View.VISIBLE);
            this.pwdHideIcon.setImageDrawable(AppCompatResources.getDrawable(this, DrawableRes2.icon_hide));
            this.pwdHideIcon.setOnClickListener(this::showPwdVerifyDialog);
            this.passwordHideLayout.setOnClickListener(this::showPasswordTipDialog);
        }

    }

    /**
     * Verifies the account by phone when a login phone exists, otherwise by email, and builds the
     * function spec with a different first argument for each. On a successful slider check,
     * onVerifyResult starts account verification with the same info, spec and requestCode.
     */
    private void showSliderVerify(UniAccountUniversalInfo.Usage usage, int functionSpec, int requestCode) {
        UniUserInfo userInfo = AppManager2.getAccountManager().getUserInfo();
        UniAccountUniversalInfo accountInfo;
        int spec;
        if (!TextUtils.isEmpty(userInfo.getLoginPhone())) {
            accountInfo = UniAccountUniversalInfo.createChangePhoneInfo(userInfo.getLoginPhone(), usage);
            accountInfo.setAreaCode(userInfo.getLoginAreaCode());
            accountInfo.setSelectPhone(true);
            accountInfo.setCountry(AreaCodeManager.INSTANCE.getCountry());
            spec = AccountFunctionSpec.makeAccountFunctionSpec(0, functionSpec);
        } else {
            accountInfo = UniAccountUniversalInfo.createChangeEmailInfo(userInfo.getLoginEmail(), usage);
            spec = AccountFunctionSpec.makeAccountFunctionSpec(1073741824, functionSpec);
        }

        // ViewModelProvider(this) returns the same view model for this activity on every call, so
        // its observers stay tied to this activity's lifecycle.
        SliderVerifyViewModel viewModel = (new ViewModelProvider(this)).get(SliderVerifyViewModel.class);
        viewModel.removeObservers(this);
        viewModel.getLoading().observe(this, this::showLoading);
        // Callers pass 10001, which onActivityResult handles by revealing the password.
        viewModel.getVerifyResult().observe(this, result -> onVerifyResult(accountInfo, spec, requestCode, result));
        viewModel.getToastData().observe(this, this::showVerifyToast);
        viewModel.setAccountInfo(accountInfo);
        (new SliderVerifyDialog()).show(this.getSupportFragmentManager(), SliderVerifyDialog.class.getSimpleName());
    }

    /**
     * Returns false when device or its cloud device is missing, so initData treats an unknown
     * device like a shared one and locks the edit rows.
     */
    private boolean isNotShared() {
        return this.device != null && this.device.getCloudDevice() != null && this.device.getCloudDevice().getIsShared() == 0;
    }

    /**
     * The fast-double-click guard stops two lens-name screens from opening; deviceId falls back to
     * 0 when device is null.
     */
    private void onLensNameClick(View view) {
        if (!UIUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            intent.putExtra("deviceId", this.device != null ? this.device.getId() : 0);
            intent.putExtra("device", this.deviceEntity);
            intent.setClass(this, LensNameActivity.class);
            this.goToActivity(intent);
        }

    }

    private void onDeviceLabelClick(View view) {
        if (!UIUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            intent.putExtra("device", this.device);
            intent.setClass(this, DeviceLabelActivity.class);
            this.goToActivity(intent);
        }

    }

    /**
     * Opened from a tap on the hidden-password row; confirming starts the slider check with usage
     * GetDevicePassword, spec 10 and request 10001.
     */
    private void showPasswordTipDialog(View v) {
        (new CommonAlertDialog.Builder(this)).setMessageTitle(StringResourceIds.common_alert_hint).setMessage(StringResourceIds.device_show_password_tips).showTitle(true).setCancelable(false).setPositiveButton(StringResourceIds.user_account_bind_terminal_verify, this::onPwdConfirm).setNegativeButton(StringResourceIds.common_cancel, CloudDeviceEditActivity2::onPwdCancel).show();
    }

    private void onPwdHideClick(View view) {
        this.showToast(StringResourceIds.mobile_common_bec_device_offline);
    }

    private void onPwdLayoutHideClick(View view) {
        this.showToast(StringResourceIds.mobile_common_bec_device_offline);
    }

    /**
     * Copies the password shown on screen, trimmed, and only when it is not empty.
     */
    private void onCopyPwdClick(View view) {
        String pwd = this.devicePwdContent.getText().toString().trim();
        if (StringUtils.notNullNorEmpty(pwd)) {
            CopyExtKt.copyStr(this, pwd);
            this.showToast(StringResourceIds.mobile_flutter_switch_sn_copy_success);
        }

    }

    /**
     * Starts the slider check before dismissing the dialog that asked for it.
     */
    private void onPwdDialogConfirm(CommonAlertDialog dialog, int which) {
        this.showSliderVerify(UniAccountUniversalInfo.Usage.GetDevicePassword, 10, 10001);
        dialog.dismiss();
    }

    private static void onPwdDialogCancel(CommonAlertDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opened from the hide icon; leads to the same slider check as showPasswordTipDialog.
     */
    private void showPwdVerifyDialog(View v) {
        (new CommonAlertDialog.Builder(this)).setMessageTitle(StringResourceIds.common_alert_hint).setMessage(StringResourceIds.device_show_password_tips).showTitle(true).setCancelable(false).setPositiveButton(StringResourceIds.user_account_bind_terminal_verify, this::onPwdDialogConfirm).setNegativeButton(StringResourceIds.common_cancel, CloudDeviceEditActivity2::onPwdDialogCancel).show();
    }

    private void onPwdConfirm(CommonAlertDialog dialog, int which) {
        this.showSliderVerify(UniAccountUniversalInfo.Usage.GetDevicePassword, 10, 10001);
        dialog.dismiss();
    }

    private static void onPwdCancel(CommonAlertDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Follows the view model's loading flag, so the progress dialog matches the slider request.
     */
    private void showLoading(Boolean show) {
        if (show) {
            this.showProgressDialog(LayoutIds.common_progressdialog_layout);
        } else {
            this.hideProgressDialog();
        }

    }

    /**
     * Static, so it uses only its arguments; a failed slider result does nothing here.
     */
    private static void onVerifyResult(UniAccountUniversalInfo accountInfo, int functionSpec, int requestCode, SliderVerifyViewModel.VerifyResult result) {
        if (result.getSuccess()) {
            AppManager2.getAccountManager().startVerification(accountInfo, functionSpec, requestCode);
        }

    }

    private void showVerifyToast(ToastInfo toastInfo) {
        // Shows the server's own message when the view model reports one; otherwise it maps the
        // error code to a local tip.
        if (SliderVerifyViewModel.hasDMSSErrorMessage(toastInfo)) {
            this.showToastInfo(toastInfo.getErrorMessage());
        } else {
            this.showToastInfo(UniBusinessErrorTip.getErrorTip(toastInfo.getErrorCode(), AppManager2.getInstance().getAppContext(), new int[0]), 0);
        }

    }

    @Override
    protected void initData() {
        this.defenceHelper = new DefenceStateChecker();
        // "device" holds the DeviceEntity used for display and editing, while "device_arc" holds
        // the Device used for channel calls and the version query.
        this.deviceEntity = (DeviceEntity)this.getIntent().getSerializableExtra("device");
        this.device = (Device)this.getIntent().getSerializableExtra("device_arc");
        this.defenceState = this.getIntent().getStringExtra("defence");
        this.firmware = this.getIntent().getStringExtra("firmware");
        this.channelNum = this.getIntent().getIntExtra("channelNum", -1);
        // The linked-channel strategy depends on share state and penetration ability
        if (this.device != null && this.device.getCloudDevice() != null && this.device.getCloudDevice().getDeviceType() == 3) {
            if (this.device.getCloudDevice().getIsShared() == 0 && this.device.getCloudDevice().hasAbility("DHPenetrate")) {
                this.editStrategy = new CloudChannelWithAddStrategy();
            } else if (this.device.getCloudDevice().getIsShared() == 0 && !this.device.getCloudDevice().hasAbility("DHPenetrate")) {
                this.editStrategy = new LocalChannelStrategy();
            } else if (this.device.getCloudDevice().getIsShared() == 1 && this.device.getCloudDevice().hasAbility("DHPenetrate")) {
                this.editStrategy = new CloudChannelStrategy();
            } else {
                this.editStrategy = new CloudChannelHelperImpl();
            }
        }

        // Platform 0 hides both the time-area and PIR rows; a PaaS-supported device not of type 5
        // loses only the PIR row.
        if (this.deviceEntity != null && this.deviceEntity.getDevPlatform() == 0) {
            this.findViewById(ViewIds.cloud_device_timearea_setting).setVisibility(View.GONE);
            this.pirAreaLayout.setVisibility(View.GONE);
        } else if (this.deviceEntity != null && this.deviceEntity.isPaasSupport() && this.deviceEntity.getDeviceType() != 5) {
            this.pirAreaLayout.setVisibility(View.GONE);
        }

        // Devices not of type 3, or without a known cloud device, have no linked channels, so the
        // whole channel section is hidden; otherwise the chosen strategy decides on the add button
        // and sets up the swipe list.
        if (this.device == null || this.device.getCloudDevice() == null || this.device.getCloudDevice().getDeviceType() != 3) {
            this.linkChannelTitle.setVisibility(View.GONE);
            this.linkChannelNumText.setVisibility(View.GONE);
            this.addChannelButton.setVisibility(View.GONE);
            this.linkChannelList.setVisibility(View.GONE);
        } else {
            this.editStrategy.hideAddChannel(this.addChannelButton);
            this.editStrategy.setupChannelAdapter(this.linkChannelList, this.channelAdapter, this.channelMenuCreator, this.channelMenuClickListener);
        }

        // isOnline is a string and is compared with "false" ignoring case; an offline device gets
        // dimmed, disabled rows and the offline password state.
        if (this.deviceEntity != null && "false".equalsIgnoreCase(this.deviceEntity.getIsOnline())) {
            this.nameTextLayout.setEnabled(false);
            this.nameTextLayout.setAlpha(0.5F);
            this.lensNameLayout.setEnabled(false);
            this.lensNameLayout.setAlpha(0.5F);
            this.modifyPwdLayout.setEnabled(false);
            this.modifyPwdLayout.setAlpha(0.5F);
            this.titleRightText.setEnabled(false);
            this.titleRightText.setAlpha(0.5F);
            this.updatePasswordView(false, false);
        }

        // A shared device not of type 11 cannot be renamed or have its password changed, and its
        // password row is hidden.
        if (this.device != null && this.device.getCloudDevice() != null && this.device.getCloudDevice().getDeviceType() != 11 && this.deviceEntity != null && this.deviceEntity.getIsShared() == 1) {
            this.nameTextLayout.setEnabled(false);
            this.lensNameLayout.setEnabled(false);
            this.modifyPwdLayout.setEnabled(false);
            this.modifyPwdLayout.setAlpha(0.5F);
            this.devicePwdLayout.setVisibility(View.GONE);
        }

        // Runs after the offline and shared blocks and re-enables the rows they dimmed;
        // isNotShared below still has the last word. For example, a shared device with shareEnable
        // 0 is disabled here first, then re-enabled, then locked again with its password rows
        // hidden.
        if (this.deviceEntity != null && this.deviceEntity.getShareEnable() == 0) {
            this.nameTextLayout.setEnabled(true);
            this.nameTextLayout.setAlpha(1.0F);
            this.lensNameLayout.setEnabled(true);
            this.lensNameLayout.setAlpha(1.0F);
            this.modifyPwdLayout.setEnabled(true);
            this.modifyPwdLayout.setAlpha(1.0F);
        }

        // The lens-name row is shown only when the entity has the "MultiFlag" ability.
        if (this.deviceEntity != null && this.deviceEntity.hasAbility("MultiFlag")) {
            this.lensNameLayout.setVisibility(View.VISIBLE);
        } else {
            this.lensNameLayout.setVisibility(View.GONE);
        }

        if (this.deviceEntity != null && this.deviceEntity.getIsShared() != 1) {
            this.deviceLabelLayout.setVisibility(View.VISIBLE);
        } else {
            this.deviceLabelLayout.setVisibility(View.GONE);
        }

        this.snText.setText(this.deviceEntity == null ? "" : this.deviceEntity.getSN());
        this.nameText.setText(this.deviceEntity == null ? "" : this.deviceEntity.getDeviceName());
        this.firmwareText.setText(this.firmware);
        this.modelText.setText(this.deviceEntity == null ? "" : this.deviceEntity.getDeviceModel());
        // With no firmware in the intent, the spinner shows until the presenter calls
        // showVersionInfo.
        if (StringUtils.isNullOrEmpty(this.firmware)) {
            this.versionProgress.setVisibility(View.VISIBLE);
            ((DeviceManagePresenter) this.mPresenter).moveDevice(this.device, this.channelNum);
        } else {
            this.versionProgress.setVisibility(View.GONE);
            this.firmwareText.setText(this.firmware);
        }

        if (!this.isNotShared()) {
            this.nameTextLayout.setEnabled(false);
            this.lensNameLayout.setEnabled(false);
            this.devicePwdLayout.setVisibility(View.GONE);
            this.modifyPwdLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initLayout() {
        this.setContentView(LayoutIds.device_module_cloud_device_edit2);
    }

    @Override
    protected void initPresenter() {
        // Every call made on mPresenter in this class goes through this DeviceDeletePresenter.
        this.mPresenter = (T) new DeviceDeletePresenter<>(this);
    }

    @Override
    protected void initView() {
        this.titleLeftImage = (ImageView)this.findViewById(ViewIds.title_left_image);
        this.titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        this.titleLeftImage.setVisibility(View.VISIBLE);
        // Returns the same result as onBackPressed, so the caller sees the linked count and any
        // new name either way.
        this.titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("linkChannelNum", CloudDeviceEditActivity2.this.linkedChannelCount);
                if (CloudDeviceEditActivity2.this.deviceEntity != null) {
                    intent.putExtra("deviceName", CloudDeviceEditActivity2.this.deviceEntity.getDeviceName());
                }

                CloudDeviceEditActivity2.this.setResult(403, intent);
                CloudDeviceEditActivity2.this.finish();
            }
        });
        this.titleCenterText = (TextView)this.findViewById(ViewIds.title_center);
        this.titleCenterText.setText(StringResourceIds.device_function_edit);
        this.linkChannelNumText = (TextView)this.findViewById(ViewIds.link_channel_num);
        this.titleRightText = (TextView)this.findViewById(ViewIds.title_right_text);
        this.titleRightText.setText(this.getResources().getString(StringResourceIds.common_save));
        // The save button is hidden; if it were shown, it would only close the screen.
        this.titleRightText.setVisibility(View.GONE);
        this.titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudDeviceEditActivity2.this.finish();
            }
        });
        this.copyIcon = (ImageView)this.findViewById(ViewIds.copy_iv);
        // The serial is read from snText at click time, after initView has assigned that field
        // further down.
        this.copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sn = CloudDeviceEditActivity2.this.snText.getText().toString().trim();
                if (StringUtils.notNullNorEmpty(sn)) {
                    CopyExtKt.copyStr(CloudDeviceEditActivity2.this, sn);
                    CloudDeviceEditActivity2.this.showToast(StringResourceIds.mobile_flutter_switch_sn_copy_success);
                }

            }
        });
        this.snText = (TextView)this.findViewById(ViewIds.sn_text);
        this.nameText = (TextView)this.findViewById(ViewIds.name_text);
        this.firmwareText = (TextView)this.findViewById(ViewIds.firmware_text);
        this.modelText = (TextView)this.findViewById(ViewIds.model_text);
        this.firmwareTextName = (TextView)this.findViewById(ViewIds.firmware_text_name);
        this.modelTextName = (TextView)this.findViewById(ViewIds.model_text_name);
        // Colons are stripped from the label strings so the row titles show without them.
        this.firmwareTextName.setText(this.getResources().getString(StringResourceIds.dev_version).replaceAll(":", ""));
        this.modelTextName.setText(this.getResources().getString(StringResourceIds.deviceDetailWithDeviceModel).replaceAll(":", ""));
        this.findViewById(ViewIds.cloud_device_timearea_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("deviceEntity", CloudDeviceEditActivity2.this.deviceEntity);
                intent.putExtra("type", 1);
                intent.setClassName(CloudDeviceEditActivity2.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceTimeZoneActivity");
                CloudDeviceEditActivity2.this.goToActivity(intent);
            }
        });
        this.devicePwdLayout = (RelativeLayout)this.findViewById(ViewIds.layout_device_pwd);
        this.passwordHideLayout = (LinearLayout)this.findViewById(ViewIds.layout_password_hide);
        this.devicePwdContent = (TextView)this.findViewById(ViewIds.tv_device_pwd_content);
        this.pwdHideIcon = (ImageView)this.findViewById(ViewIds.iv_pwd_hide_copy);
        // Starts in the online, hidden state; initData switches to the offline state when the
        // device is offline.
        this.updatePasswordView(false, true);
        this.modifyPwdLayout = (RelativeLayout)this.findViewById(ViewIds.modify_pwd);
        this.modifyPwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password can only be changed while the device is disarmed. An armed state
                // shows a tip, and an unknown state is queried first. A null or unmatched state
                // does nothing.
                if (AppConstant.Defence.defence.name().equals(CloudDeviceEditActivity2.this.defenceState)) {
                    CloudDeviceEditActivity2.this.showToast(StringResourceIds.web_cos_gateway_tip_xii, 0);
                } else if (AppConstant.Defence.unDefence.name().equals(CloudDeviceEditActivity2.this.defenceState)) {
                    Intent intent = new Intent();
                    intent.putExtra("device", CloudDeviceEditActivity2.this.deviceEntity);
                    intent.setClassName(CloudDeviceEditActivity2.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceModifyPwdActivity");
                    // Request 10002 brings back NEW_DEVICE_PASSWORD, which onActivityResult shows
                    // if the password is visible.
                    CloudDeviceEditActivity2.this.goToActivityForResult(intent, 10002);
                } else if (AppConstant.Defence.unKnown.name().equals(CloudDeviceEditActivity2.this.defenceState)) {
                    CloudDeviceEditActivity2.this.defenceHelper.checkDefence(CloudDeviceEditActivity2.this.device, null, new DefenceCallback() {
                        @Override
                        public void onDefenceResult(AppConstant.Defence defence) {
                            if (AppConstant.Defence.defence.equals(defence)) {
                                CloudDeviceEditActivity2.this.showToast(StringResourceIds.web_cos_gateway_tip_xii, 0);
                            } else if (AppConstant.Defence.unDefence.equals(defence)) {
                                Intent intent = new Intent();
                                intent.putExtra("device", CloudDeviceEditActivity2.this.deviceEntity);
                                intent.setClassName(CloudDeviceEditActivity2.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceModifyPwdActivity");
                                CloudDeviceEditActivity2.this.goToActivityForResult(intent, 10002);
                            } else if (AppConstant.Defence.unKnown.equals(defence)) {
                                // A state that is still unknown after the query only shows an
                                // error toast.
                                CloudDeviceEditActivity2.this.showToast(StringResourceIds.Service_Error_DC10020339, 0);
                            }

                        }
                    });
                }

            }
        });
        this.nameTextLayout = (RelativeLayout)this.findViewById(ViewIds.name_text_layout);
        this.nameTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("deviceEntity", CloudDeviceEditActivity2.this.deviceEntity);
                intent.putExtra("device", CloudDeviceEditActivity2.this.device);
                intent.putExtra("channelNum", CloudDeviceEditActivity2.this.channelNum);
                intent.setClassName(CloudDeviceEditActivity2.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceNameActivity");
                // Request 111 returns the new name, which onActivityResult writes into
                // deviceEntity and nameText.
                CloudDeviceEditActivity2.this.goToActivityForResult(intent, 111);
            }
        });
        this.lensNameLayout = this.findViewById(ViewIds.lens_name_layout);
        this.lensNameLayout.setOnClickListener(this::onLensNameClick);
        this.deviceLabelLayout = this.findViewById(ViewIds.device_label_layout);
        this.deviceLabelLayout.setOnClickListener(this::onDeviceLabelClick);
        this.startButton = this.findViewById(ViewIds.start);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudDeviceEditActivity2.this.finish();
            }
        });
        this.pirAreaLayout = this.findViewById(ViewIds.pir_area);
        this.pirAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("sn", CloudDeviceEditActivity2.this.deviceEntity == null ? "" : CloudDeviceEditActivity2.this.deviceEntity.getSN());
                intent.setClassName(CloudDeviceEditActivity2.this, "com.mm.android.base.views.VTOMotionActivity");
                CloudDeviceEditActivity2.this.goToActivity(intent);
            }
        });
        this.linkChannelTitle = (TextView)this.findViewById(ViewIds.link_channel_title);
        this.linkChannelList = (SwipeRecyclerView)this.findViewById(ViewIds.link_channel_list);
        // The adapter is created here, but initData has the strategy attach it and the swipe menu
        // to the list.
        this.channelAdapter = new DeviceManagerLinedChannelAdapter(this.linkChannelList, LayoutIds.device_manager_link_channel);
        this.linkChannelList.setLayoutManager(new LinearLayoutManager(this));
        this.addChannelButton = (TextView)this.findViewById(ViewIds.add_channel);
        this.addChannelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled in effect until a fetch has set unLinkedChannels; the linked rows are
                // sent only when there are any.
                if (CloudDeviceEditActivity2.this.unLinkedChannels != null) {
                    Intent intent = new Intent().setClassName(CloudDeviceEditActivity2.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceManagerListActivity");
                    intent.putExtra("device", CloudDeviceEditActivity2.this.deviceEntity);
                    ArrayList<LinkedChanelEntity> channelData = (ArrayList)CloudDeviceEditActivity2.this.channelAdapter.getData();
                    if (channelData != null && channelData.size() > 0) {
                        intent.putExtra("data", channelData);
                    }

                    intent.putExtra("unLinked", CloudDeviceEditActivity2.this.unLinkedChannels);
                    CloudDeviceEditActivity2.this.startActivity(intent);
                }

            }
        });
        this.versionProgress = this.findViewById(ViewIds.device_version_pb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updating deviceEntity means the name returned on exit reflects the rename.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            String deviceName = data.getStringExtra("deviceName");
            this.deviceEntity.setDeviceName(deviceName);
            this.nameText.setText(deviceName);
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            this.updatePasswordView(true, true);
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            // If the password is hidden, the new value is not shown now; the next reveal reads it
            // from the presenter again.
            String devicePwd = data.getStringExtra("NEW_DEVICE_PASSWORD");
            if (this.passwordVisible && !TextUtils.isEmpty(devicePwd)) {
                this.devicePwdContent.setText(devicePwd);
            }
        }

    }

    /**
     * Result 403 carries the linked count and the current name back to the caller.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("linkChannelNum", this.linkedChannelCount);
        if (this.deviceEntity != null) {
            intent.putExtra("deviceName", this.deviceEntity.getDeviceName());
        }

        this.setResult(403, intent);
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on each resume shows channel changes made in the edit and add screens
        // when the user returns.
        if (this.device != null && this.device.getCloudDevice() != null && this.device.getCloudDevice().getDeviceType() == 3) {
            this.refreshLinkedChannels();
        }

    }

    /**
     * Shows a wait dialog, asks the strategy for the channel list on the io scheduler, and gives
     * the result to applyChannelList on the main thread. A BusinessException yields null, which
     * applyChannelList treats as an empty list.
     */
    private void refreshLinkedChannels() {
        this.showProgressDialog(StringResourceIds.common_msg_wait, false);
        Observable.just(1).map(new Func1<Integer, List<LinkedChanelEntity>>() {
            @Override
            public List<LinkedChanelEntity> call(Integer value) {
                try {
                    return CloudDeviceEditActivity2.this.editStrategy.buildLinkedChannelList(CloudDeviceEditActivity2.this.device);
                } catch (BusinessException e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally so the dialog closes even when the fetch throws.
                    CloudDeviceEditActivity2.this.hindProgressDialog();
                }

                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<LinkedChanelEntity>>() {
            @Override
            public void call(List<LinkedChanelEntity> linkedChanelList) {
                // Hidden again on the main thread before the list is applied.
                CloudDeviceEditActivity2.this.hindProgressDialog();
                CloudDeviceEditActivity2.this.applyChannelList(linkedChanelList);
            }
        });
    }

    @Override
    public BaseActivity getActivity() {
        // Gives the presenter this activity as its host.
        return this;
    }

    @Override
    public void hideVersion() {
    }

    @Override
    public void showVersionLoading() {
    }

    @Override
    public void showVersionInfo(boolean wifi, String cloudVersion, String localVersion, DeviceVersion deviceVersion) {
        // Skipped while finishing. Otherwise the spinner is always hidden, but the text changes
        // only for a wifi result that has a software version; any other result leaves the firmware
        // text as it was.
        if (!this.isFinishing()) {
            this.versionProgress.setVisibility(View.GONE);
            if (wifi && deviceVersion != null && deviceVersion.getSWVersion() != null) {
                this.firmware = deviceVersion.getSWVersion();
                this.firmwareText.setText(this.firmware);
            }

        }
    }
}
