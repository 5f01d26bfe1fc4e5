/*
 * Shows the third soft-AP step form: a user-name field prefilled with "admin", a masked password
 * field, and a read-only text filled from the presenter. The form hands these values to a
 * DeviceSnPresenterImpl through the ProfileView getters. The next button is enabled only while the
 * password field holds text. initView must run before initData, because initData uses the views
 * that initView finds. For a device with SC-code ability or forced old initialisation, and no
 * password error reported, initData fills the password with the device SC and calls next() without
 * waiting for a tap.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adddevice.contract.PasswordPresenter;
import app.adddevice.contract.ProfileView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.DeviceSnPresenterImpl;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import devicepopup.BluetoothPopupSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import session.AppManager2;

public class SoftAPStep3EditInfoFragment<T extends PasswordPresenter> extends SoftAPBaseFragment<T> implements ProfileView, View.OnClickListener, TextWatcher {
    private ClearPasswordEditText userNameInput;

    private ClearPasswordEditText passwordInput;

    private TextView snText;

    private View nextButton;

    private TextView passwordTip;

    /**
     * Set only by onMessageEvent and read only in initView and initData, so it changes the tip and
     * the auto-advance only when the view is built again.
     */
    private boolean passwordError = false;

    public static Fragment newInstance() {
        return new SoftAPStep3EditInfoFragment();
    }

    @Override
    public String getProfileName() {
        // Go by the fields, not the getter names: this returns the trimmed user name,
        // getProfilePhone the trimmed password, and getProfileEmail the trimmed snText.
        return userNameInput.getText().toString().trim();
    }

    @Override
    public String getProfilePhone() {
        return passwordInput.getText().toString().trim();
    }

    @Override
    public String getProfileEmail() {
        return snText.getText().toString().trim();
    }


    @Override
    protected void initPresenter() {
        // mPresenter is later cast to PasswordPresenter in initData and onClick, so
        // DeviceSnPresenterImpl must implement that interface or those casts throw.
        mPresenter = (T) new DeviceSnPresenterImpl<>(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Attached to the password field only; any non-empty text, even just spaces, enables the
        // button at full opacity, and empty text disables it at half opacity.
        if (!"".equals(s.toString())) {
            nextButton.setEnabled(true);
            nextButton.setAlpha(1f);
        } else {
            nextButton.setEnabled(false);
            nextButton.setAlpha(0.5f);
        }
    }

    @Override
    protected void initData() {
        // getNewPassword() supplies the text shown in snText, not the password field value.
        String text_newNetwork_wifiname = ((PasswordPresenter) mPresenter).getNewPassword();
        // The watcher is attached before setText, so prefilling the password also runs
        // afterTextChanged.
        passwordInput.addTextChangedListener(this);
        snText.setText(text_newNetwork_wifiname);
        passwordInput.setText(((PasswordPresenter) mPresenter).getPwd());
        // This repeats the button state from the trimmed value: a prefilled password of "   " is
        // enabled by afterTextChanged, then trimmed to empty here and disabled.
        if (TextUtils.isEmpty(getProfilePhone())) {
            nextButton.setEnabled(false);
            nextButton.setAlpha(0.5f);
        } else {
            nextButton.setEnabled(true);
            nextButton.setAlpha(1f);
        }
        String userId = AppManager2.getUserService().getUserId();
        // Skipped once passwordError is set, which leaves the form for manual entry. When the SC
        // and a user id are both present, the password is overwritten with the SC first; otherwise
        // next() runs with the password the presenter supplied.
        if (!passwordError && (DeviceAddModel.getDeviceInfo().hasSCCodeAbility() || DeviceAddModel.getDeviceInfo().getIsForceOldInitDevice())) {
            if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc()) && !TextUtils.isEmpty(userId)) {
                passwordInput.setText(DeviceAddModel.getDeviceInfo().getSc());
            }
            ((PasswordPresenter) mPresenter).next();
        }
    }

    @Override
    protected void initView(View view) {
        View titleView = view.findViewById(ViewIds.deivce_soft_ap_step3_editinfo_title);
        ((TextView) titleView.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        ImageView title_left_btn = (ImageView) titleView.findViewById(ViewIds.title_left_image);
        title_left_btn.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        title_left_btn.setOnClickListener(this);
        ImageView rightImage = view.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        snText = view.findViewById(ViewIds.deivce_soft_ap_step3_editinfo_edit_sn);

        userNameInput = view.findViewById(ViewIds.deivce_soft_ap_step3_editinfo_edit_user_name);
        userNameInput.setNeedEye(false);
        passwordInput = view.findViewById(ViewIds.deivce_soft_ap_step3_editinfo_edit_password);
        passwordInput.setNeedEye(true);
        // Prefilled user name; the cursor is then placed after it and the field focused.
        userNameInput.setText("admin");
        // scan picture
        ImageView pic_scan = view.findViewById(ViewIds.deivce_soft_ap_step3_editinfo_pic_scan);
        pic_scan.setOnClickListener(this);

        nextButton = view.findViewById(ViewIds.deivce_soft_ap_step3_editinfo_next_btn);
        nextButton.setOnClickListener(this);
        userNameInput.setSelection(userNameInput.getText().toString().trim().length());
        userNameInput.requestFocus();
        passwordTip = view.findViewById(ViewIds.device_add_soft_ap_step3_password_tip);
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so the form does not
        // shift when the tip appears.
        if (passwordError) {
            passwordTip.setVisibility(View.VISIBLE);
        } else {
            passwordTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Other event codes are ignored. The step-4 fragment posts this same code string when it
        // pops back for a password change.
        if (event.getCode().equals("message_add_device_password_error")) {
            passwordError = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step3_editinfo_phone, container, false);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the double-click window are dropped.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        // The next button calls the presenter's next(); the right image opens the Bluetooth popup.
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            // With add way 104, confirming finishes the whole activity; every other add way
            // returns to the scan screen. Cancel does nothing in either dialog.
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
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

        } else if (id == ViewIds.deivce_soft_ap_step3_editinfo_next_btn) {
            ((PasswordPresenter) mPresenter).next();
        } else if (id == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            LogHelper.d("blue", "SoftAPStep3EditInfoFragment clearnetwork", null);
        }
        super.onDestroyView();
    }

    @Override
    public void hideProfile() {
        // ProfileView callback that opens the step-4 Wi-Fi configuration screen.
        DeviceAddNavigator.showSoftApStep4WifiConfig(this);
    }
}
