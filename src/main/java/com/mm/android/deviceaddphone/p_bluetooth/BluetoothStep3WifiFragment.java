/*
 * Collects the Wi-Fi name and password that a Bluetooth-connected device will be given. initData
 * runs at setup and on every resume. It refreshes the SSID and any stored password on the UI
 * thread through showProgressStart and initWifiData, then checks GPS, showing the guide if it is
 * off. A text listener enables Next only for a non-empty SSID with an empty or at-least-8-byte
 * password. Next requires GPS and, for devices without 5G support, confirms names that do not look
 * 2.4 GHz only before submitWifiCredential hands the values to the presenter. The presenter later
 * calls showProgressDone, which marks the device as initialised and moves to the detail page or a
 * Bluetooth tip.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.adddevice.contract.CredentialPresenter;
import app.adddevice.contract.ProgressView2;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.WifiConfigPresenter2;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ui.res.StyleRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import devicepopup.PopupSelector;
import kotlin.Unit;

/**
 * Step3：输入WiFi密码
 */
public class BluetoothStep3WifiFragment<T extends CredentialPresenter> extends BaseMvpFragment<T>
        implements ProgressView2, View.OnClickListener {
    private ImageView titleRightImage;
    private TextView wifiNameTv;
    private ClearPasswordEditText wifiPwdEt;
    private CheckBox wifiPwdCb;
    private TextView nextButton;
    private ImageView wifiCoverImage;
    private ImageView wifiSwitchImage;
    private TextView wifiFrequencyTipTv;
    private View wifiConfirmTipView;

    /**
     * A new bottom sheet is created each time the help link is tapped. Its know_tv button reuses
     * this fragment's onClick to dismiss the sheet.
     */
    private BottomSheetDialog frequencyHelpDialog;
    private TextView knowTextView;

    private boolean hasSavedWifi = false;
    /**
     * Refreshed from device info in initWifiData; it selects the banner image and which tips are
     * shown.
     */
    private boolean is5GSupported = false;

    public static Fragment newInstance() {
        return new BluetoothStep3WifiFragment<>();
    }

    @Override
    protected void initPresenter() {
        //  CredentialPresenter 由 WifiConfigPresenter2 实现
        mPresenter = (T) new WifiConfigPresenter2<>(this);
        ((CredentialPresenter) mPresenter).attachCredential(mContext);
    }

    @Override
    protected void initData() {
        // Order matters: the SSID and password are refreshed first, then the GPS check may open
        // the guide over the page.
        showProgressStart();
        checkGpsEnabled(true);
    }

    @Override
    protected void initView(View rootView) {
        TextView centerTV = (TextView) rootView.findViewById(ViewIds.title_center);
        centerTV.setText(StringResourceIds.device_add_title);
        ImageView leftIV = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        leftIV.setOnClickListener(this);
        leftIV.setBackgroundResource(DrawableRes2.title_btn_back);
        titleRightImage = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setOnClickListener(this);
        titleRightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        nextButton = rootView.findViewById(ViewIds.bluetooth_step3_next);
        nextButton.setOnClickListener(this);

        wifiNameTv = rootView.findViewById(ViewIds.wifi_name_tv);
        wifiPwdEt = rootView.findViewById(ViewIds.wifi_pwd_et);
        wifiPwdEt.setNeedEye(true);
        wifiPwdEt.setFocusable(true);
        wifiPwdEt.setFocusableInTouchMode(true);
        wifiPwdEt.requestFocus();
        wifiPwdEt.setTextChangeListener(new ClearPasswordEditText.ITextChangeListener() {
            @Override
            public void beforeChanged(EditText editText, CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(EditText editText, CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterChanged(EditText editText, Editable editable) {
                // Rules: a blank SSID always disables Next. An empty password enables it for open
                // networks. A non-empty password needs at least 8 bytes in the default charset,
                // which is UTF-8 on Android. For example, "abc1234" is 7 bytes and disables Next,
                // while three CJK characters are 9 bytes and enable it.
                if (!StringUtils.isNullOrEmpty(wifiNameTv.getText().toString().trim())) {
                    String wifiPwd = editText.getText().toString();
                    if (StringUtils.isNullOrEmpty(wifiPwd)) {
                        nextButton.setEnabled(true);
                    } else if (wifiPwd.getBytes().length < 8) {
                        nextButton.setEnabled(false);
                    } else {
                        nextButton.setEnabled(true);
                    }
                } else {
                    nextButton.setEnabled(false);
                }

            }
        });
        wifiPwdCb = (CheckBox) rootView.findViewById(ViewIds.wifi_pwd_cb);

        wifiCoverImage = rootView.findViewById(ViewIds.iv_wifi_cover);
        wifiSwitchImage = rootView.findViewById(ViewIds.iv_wifi_switch);
        wifiSwitchImage.setOnClickListener(this);

        wifiFrequencyTipTv = rootView.findViewById(ViewIds.wifi_frequency_tip_tv);
        wifiConfirmTipView = rootView.findViewById(ViewIds.ll_wifi_confirm_tip);

        // The span covers only the appended help text. With a tip of 20 characters and help text
        // of 4, the clickable range is [20, 24).
        String tip = getString(StringResourceIds.device_add_wifi_frequency_tip);
        String helpTip = getString(StringResourceIds.add_device_wifi_config_view_help);
        int start = tip.length();
        int end = tip.length() + helpTip.length();
        Spanned spanned = new SpannableString(tip + helpTip);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showFrequencyHelpDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(ColorRes.color_common_btn_main_bg_h));
            }
        };
        ((SpannableString) spanned).setSpan(clickableSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        wifiFrequencyTipTv.setText(spanned);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        wifiFrequencyTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        boolean isBluetoothEnabled;
        boolean isDeviceConnected;
        int id = v.getId();
        // Back unwinds in flow order. Adapter off goes to step 0, and device not connected to step
        // 1. An invalid saved credential goes to step 2. Otherwise addWay 104 finishes the
        // activity and anything else returns to edit.
        if (id == ViewIds.title_left_image) {
            isBluetoothEnabled = BluetoothScanManager.isBluetoothEnabled();
            isDeviceConnected = DeviceAddModel.getDeviceInfo().isBluetoothConnected();
            if (!isBluetoothEnabled) {
                DeviceAddNavigator.showOrReturnBluetoothStep0(getFragmentManager());
            } else if (!isDeviceConnected) {
                DeviceAddNavigator.returnToBluetoothStep1(getFragmentManager());
            } else if (!((CredentialPresenter) mPresenter).isCredentialValid()) {
                DeviceAddNavigator.returnToBluetoothStep2(getFragmentManager());
            } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                getActivity().finish();
            } else {
                DeviceAddNavigator.returnToEdit(getFragmentManager());
            }
        } else if (id == ViewIds.bluetooth_step3_next) {
            // GPS is required to submit; when it is off the guide is shown and nothing is sent.
            if (!checkGpsEnabled(true)) {
                return;
            }
            // Devices that support 5G get the credential without any check on the network name.
            if (DeviceAddModel.getDeviceInfo().support5GWifi()) {
                submitWifiCredential();
            } else {
                // Traced: "MyNet-2.4G" submits directly. "Home-5G" and "Net-2.4G-5G" reach the 5G
                // dialog, and "Office" reaches the second dialog. An empty name counts as 2.4G,
                // although Next stays disabled for a blank SSID.
                if (is24GHzWifi() && !is5GHzWifi()) {
                    submitWifiCredential();
                } else {
                    // Both dialogs carry the same message, and only the "continue" button submits.
                    // For 5G-looking names "continue" sits on the negative button; for names
                    // showing neither band, the two buttons are swapped.
                    if (is5GHzWifi()) {
                        new CommonAlertDialogWithTitle.Builder(getActivity())
                                .setTile(StringResourceIds.common_alert_hint)
                                .setMessage(StringResourceIds.device_add_wifi_confirm_tip)
                                .setNegativeBtnTextColor(getResources().getColor(ColorRes.color_common_level2_text))
                                .setNegativeButton(StringResourceIds.device_add_continue, (dialog, which) -> {
                                    dialog.dismiss();
                                    submitWifiCredential();
                                })
                                .setPositiveBtnTextColor(getResources().getColor(ColorRes.color_common_default_main_bg))
                                .setPositiveButton(StringResourceIds.device_add_select_repeat, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    } else {
                        new CommonAlertDialogWithTitle.Builder(getActivity())
                                .setTile(StringResourceIds.common_alert_hint)
                                .setMessage(StringResourceIds.device_add_wifi_confirm_tip)
                                .setNegativeBtnTextColor(getResources().getColor(ColorRes.color_common_level2_text))
                                .setNegativeButton(StringResourceIds.device_add_select_repeat, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .setPositiveBtnTextColor(getResources().getColor(ColorRes.color_common_default_main_bg))
                                .setPositiveButton(StringResourceIds.device_add_continue, (dialog, which) -> {
                                    dialog.dismiss();
                                    submitWifiCredential();
                                })
                                .show();
                    }
                }
            }
        } else if (id == ViewIds.title_right_image) {
            PopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.iv_wifi_switch) {
            // Opens system Wi-Fi settings; on return, onResume reruns initData and picks up the
            // new SSID.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == ViewIds.know_tv) {
            if (frequencyHelpDialog != null && frequencyHelpDialog.isShowing()) {
                frequencyHelpDialog.dismiss();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bluetooth_step3_wifi_tip_new, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((CredentialPresenter) mPresenter).onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page rereads the SSID and stored password, overwriting anything
        // typed, and rechecks GPS with the guide.
        initData();
    }

    @Override
    public void showProgressDone() {
        hideProgressDialog();
        boolean isBluetoothEnabled = BluetoothScanManager.isBluetoothEnabled();
        // The init flag is set before navigating, whichever branch is taken.
        DeviceAddModel.getDeviceInfo().setInit(true);
        // The adapter state is read again at completion. If Bluetooth was switched off meanwhile,
        // a tip is shown instead of the detail page.
        if (isBluetoothEnabled) {
            DeviceAddNavigator.showDeviceDetail(this);
        } else {
            DeviceAddNavigator.showBluetoothEnableTip(getFragmentManager());
        }
    }

    @Override
    public void showProgressStart() {
        // Returns when the fragment has no activity yet or any more; otherwise the view refresh is
        // posted to the UI thread.
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> initWifiData());
    }

    /**
     * The SSID and password are sent untrimmed, together with the checkbox state.
     */
    private void submitWifiCredential() {
        ((CredentialPresenter) mPresenter).saveCredential(wifiNameTv.getText().toString(), wifiPwdEt.getText().toString(),
                wifiPwdCb.isChecked());
    }

    private void showFrequencyHelpDialog() {
        // The previous sheet reference is replaced; only the latest one can be dismissed through
        // know_tv.
        frequencyHelpDialog = new BottomSheetDialog(mActivity, StyleRes.BottomSheetDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(LayoutIds.device_add_wifi_frequency_help_dialog, null);
        knowTextView = contentView.findViewById(ViewIds.know_tv);
        knowTextView.setOnClickListener(this);
        frequencyHelpDialog.setContentView(contentView);
        frequencyHelpDialog.setCanceledOnTouchOutside(true);
        frequencyHelpDialog.show();
    }

    /**
     * Same GPS-provider-only test as step 1, with the guide shown only when showGuide is true.
     */
    private boolean checkGpsEnabled(boolean showGuide) {
        if (Settings.Secure.isLocationProviderEnabled(mActivity.getContentResolver(), LocationManager.GPS_PROVIDER)) {
            return true;
        }
        if (showGuide) {
            showGpsGuide();
        }
        return false;
    }

    private void showGpsGuide() {
        PermissionExtKt.showGpsServiceGuide(mActivity, (granted) -> onGpsGuideResult(granted));
    }

    /**
     * GPS guide callback; the result is ignored, and null stands for Kotlin Unit.
     */
    private static Unit onGpsGuideResult(Boolean granted) {
        return null;
    }

    private boolean is24GHzWifi() {
        String wifiName = wifiNameTv.getText().toString();
        // Only "2.4g" and "2.4G" are matched, so "2.4 GHz" with a space does not count; an empty
        // name counts as 2.4G.
        return wifiName.contains("2.4g") || wifiName.contains("2.4G") || TextUtils.isEmpty(wifiName);
    }

    private boolean is5GHzWifi() {
        String wifiName = wifiNameTv.getText().toString();
        // Matches "5g" or "5G" anywhere in the name, so a name such as "Lab15G" is also treated as
        // 5G.
        return wifiName.contains("5g") || wifiName.contains("5G");
    }

    /**
     * 读取当前连接的WiFi信息并刷新界面
     */
    private void initWifiData() {
        // The stored password is looked up with the SSID itself as the key, defaulting to empty.
        // The password field is always overwritten, either with the stored value or with an empty
        // string.
        String currentSsid = DeviceAddHelper.getCurrentSsid();
        LogUtil.i("blue", "BluetoothStep3WifiFragment initWifiData currentSsid = " + currentSsid);
        wifiNameTv.setText(currentSsid);
        String wifiPassword = (String) SPUtils.get(currentSsid, "");
        if (!StringUtils.isNullOrEmpty(wifiPassword)) {
            wifiPwdEt.setText(wifiPassword);
        } else {
            wifiPwdEt.setText("");
        }
        hasSavedWifi = DeviceAddHelper.hasSavedWifi();

        is5GSupported = DeviceAddModel.getDeviceInfo().support5GWifi();
        // For devices without 5G support, the 2.4 GHz banner and the frequency tip are shown. The
        // confirm tip appears under the same condition that makes Next show a dialog, so the page
        // warns before the dialog does.
        if (!is5GSupported) {
            wifiCoverImage.setImageResource(DrawableRes2.common_image_24gwifi);
            wifiFrequencyTipTv.setVisibility(View.VISIBLE);
            if (!is24GHzWifi() || is5GHzWifi()) {
                wifiConfirmTipView.setVisibility(View.VISIBLE);
            } else {
                wifiConfirmTipView.setVisibility(View.GONE);
            }
        } else {
            wifiCoverImage.setImageResource(DrawableRes2.common_image_wifichoose);
            wifiFrequencyTipTv.setVisibility(View.GONE);
            wifiConfirmTipView.setVisibility(View.GONE);
        }
    }
}
