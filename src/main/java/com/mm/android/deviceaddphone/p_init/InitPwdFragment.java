/*
 * Shows the device initialisation screen, which collects a new device password, its confirmation
 * and a contact and passes them to a DevicePwdPresenter. newInstance stores the device's network
 * info under "devicNetInfo", and initData hands the arguments to the presenter. The presenter
 * calls back through the AccountView methods: getPwd, getAccountName and isAccountValid read the
 * inputs, showAccountType adapts the contact field, and showAccountLoading, hideAccountLoading and
 * showAccountError choose the next screen. Where the next step depends on the flow, the shared
 * DeviceAddModel info decides it from the add way, the NVR flag and the network configuration
 * type.
 */
package com.mm.android.deviceaddphone.p_init;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adddevice.contract.AccountPresenter;
import app.adddevice.contract.AccountView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.DevicePwdPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.PwdStrengthBar;

import session.AppManager2;

public class InitPwdFragment<T extends AccountPresenter> extends BaseMvpFragment<T> implements AccountView, View.OnClickListener {

    /**
     * Holds the contact field, which is prefilled with the lowercased account email and read by
     * both getAccountName and the confirm button.
     */
    private ClearPasswordEditText contactInput;

    private TextView sureButton;

    private ClearPasswordEditText passwordInput;

    private PwdStrengthBar strengthBar;

    private ClearPasswordEditText confirmPasswordInput;

    /**
     * Its checked state is what isAccountValid reports, and initData makes it visible and checked
     * only for a cloud add when a cloud account exists.
     */
    private CheckBox cloudCheckBox;

    /**
     * Bound to the main looper, so the delayed timeout posted in hideAccountLoading runs on the UI
     * thread, where the dialog and navigation calls are made.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static Fragment newInstance(DEVICE_NET_INFO_EX deviceNetInfo) {
        Fragment fragment = new InitPwdFragment<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("devicNetInfo", deviceNetInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupTitleBar(View view) {
        ImageView backView = (ImageView) view.findViewById(ViewIds.title_left_image);
        backView.setOnClickListener(this);
        backView.setBackgroundResource(DrawableRes2.title_btn_back);

        TextView centerView = (TextView) view.findViewById(ViewIds.title_center);
        centerView.setText(StringResourceIds.device_add_title);
    }

    /**
     * Runs 15 seconds after hideAccountLoading opens its progress dialog, then closes the dialog
     * and moves to the device detail screen.
     */
    private void onInitTimeout() {
        hideProgressDialog();
        DeviceAddNavigator.showDeviceDetail(this);
    }

    @Override
    public void showAccountType(int loginMode) {
        // Every mode other than 1 takes a phone number as contact
        if (loginMode != 1) {
            contactInput.setInputType(InputType.TYPE_CLASS_PHONE);
            // Together with the phone input type, this caps the contact at 11 characters and
            // replaces any filters the field already had.
            contactInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
    }

    @Override
    public void showAccountLoading() {
        DeviceAddNavigator.showSoftApStep4WifiConfig(this);
    }

    @Override
    public String getAccountName() {
        return contactInput.getText().toString();
    }

    @Override
    public void hideAccountLoading() {
        // The branches are tested in order: add way 104 finishes the flow with result 301, then
        // the NVR flag, then network configuration type 2, then the default detail screen. For
        // example, an NVR device with add way 102 goes to the confirm-network step even when its
        // configuration type is 2.
        if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 104) {
            mPresenter.loadAccount();
            // getActivity returns null once the fragment is detached, and this check keeps
            // setResult and finish from throwing after loadAccount.
            if (getActivity() == null) {
                return;
            }
            getActivity().setResult(301);
            getActivity().finish();
        } else if (DeviceAddModel.getDeviceAddInfo().getIsNVR()) {
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
        } else if (DeviceAddModel.getDeviceAddInfo().getConfigNetworkType() == 2) {
            // For configuration type 2 the screen waits behind a progress dialog whose second
            // argument is false, and onInitTimeout moves on after 15000 ms.
            showProgressDialog(StringResourceIds.device_init_initializing, false);
            handler.postDelayed(() -> onInitTimeout(), 15000L);
        } else {
            DeviceAddNavigator.showDeviceDetail(this);
        }
    }

    @Override
    public String getPwd() {
        return passwordInput.getText().toString();
    }

    @Override
    public void showAccountError(String mac) {
        DeviceAddNavigator.showInitCloudAccess(this, mac);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchBundleData(getArguments());

        // A checked box needs both a non-empty cloud account and a cloud add. If either is
        // missing, the box is hidden and unchecked, so isAccountValid returns false.
        if (!TextUtils.isEmpty(AppManager2.getSettingsProvider().getCloudAccount()) && DeviceAddModel.getDeviceAddInfo().isCloud()) {
            cloudCheckBox.setChecked(true);
            cloudCheckBox.setVisibility(View.VISIBLE);
        } else {
            cloudCheckBox.setChecked(false);
            cloudCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter is built as a raw DevicePwdPresenter and cast to T. clearAccount runs
        // here, before initData dispatches the arguments.
        mPresenter = (T) (new DevicePwdPresenter(this, getActivity()));
        mPresenter.clearAccount();
    }

    @Override
    protected void initView(View view) {
        setupTitleBar(view);

        contactInput = (ClearPasswordEditText) view.findViewById(ViewIds.device_init_contact);
        sureButton = (TextView) view.findViewById(ViewIds.device_init_sure);
        passwordInput = (ClearPasswordEditText) view.findViewById(ViewIds.device_init_password);
        strengthBar = (PwdStrengthBar) view.findViewById(ViewIds.device_new_pwd_strength);
        confirmPasswordInput = (ClearPasswordEditText) view.findViewById(ViewIds.device_init_confirm_password);
        cloudCheckBox = (CheckBox) view.findViewById(ViewIds.cb_dhcp);

        sureButton.setOnClickListener(this);

        confirmPasswordInput.setNeedEye(true);
        // Both password fields reject the space character and cap input at 32 characters, so the
        // password and its confirmation accept the same input.
        confirmPasswordInput.setFilters(new InputFilter[]{new WordInputFilter(" "), new InputFilter.LengthFilter(32)});

        passwordInput.setNeedEye(true);
        passwordInput.setFilters(new InputFilter[]{new WordInputFilter(" "), new InputFilter.LengthFilter(32)});
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // The strength bar shows only while the field holds text and gets StringHelper's score
            // on every change. An emptied field hides the bar but still updates it with the empty
            // string's score.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    strengthBar.setVisibility(View.VISIBLE);
                } else {
                    strengthBar.setVisibility(View.GONE);
                }
                strengthBar.updateBar(StringHelper.getPwdStrength(editable.toString()));
            }
        });
        passwordInput.setFocusable(true);
        passwordInput.setFocusableInTouchMode(true);
        passwordInput.requestFocus();

        // Hidden at start because the watcher fires only on changes and the field begins empty.
        strengthBar.setVisibility(View.GONE);

        String contact = AppManager2.getAccountProvider().getAccountEmail();
        // The email is lowercased only when it is non-empty, so a null email is never
        // dereferenced.
        if (!TextUtils.isEmpty(contact)) {
            contact = contact.toLowerCase();
        }
        contactInput.setText(contact);
    }

    @Override
    public boolean isAccountValid() {
        return cloudCheckBox.isChecked();
    }

    @Override
    public void onClick(View view) {
        // Ignores rapid repeat taps, so a fast double tap does not run saveAccount or open the
        // exit dialog twice.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }

        int viewId = view.getId();

        if (viewId == ViewIds.device_init_sure) {
            // The contact is trimmed but both passwords are sent exactly as typed, and this
            // fragment does not compare the password with its confirmation itself.
            mPresenter.saveAccount(passwordInput.getText().toString(), confirmPasswordInput.getText().toString(), contactInput.getText().toString().trim());
        } else if (viewId == ViewIds.title_left_image) {
            // Back asks for confirmation first. Add way 104 confirms by finishing the activity,
            // 102 by popping back to online search, and any other add way by returning to scan.
            // The cancel handlers take no action.
            if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 104) {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                builder.setMessage(StringResourceIds.device_add_exit_net_config);
                builder.setPositiveButton(StringResourceIds.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        getActivity().finish();
                    }
                });
                builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                    }
                });
                builder.show();
            } else if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 102) {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                builder.setMessage(StringResourceIds.device_add_exit_tips);
                builder.setPositiveButton(StringResourceIds.common_button_done, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        DeviceAddNavigator.popOnlineSearch(getFragmentManager());
                    }
                });
                builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                    }
                });
                builder.show();
            } else {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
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
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_init_layout_phone, container, false);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
