/*
 * Collects the Wi-Fi name and password for a smart-config device add and hands them on to the
 * second step. initPresenter builds a WifiConnectPresenter. initData attaches it and asks it to
 * check the current SSID and the device type, and onDestroyView detaches it. The presenter calls
 * back into this view through setSsid, setHelpAreaVisibility and startConfig. The Next button only
 * asks the presenter to proceed, and the presenter's startConfig callback is what navigates.
 */
package com.mm.android.deviceaddphone.p_smartconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adddevice.contract.WizardPresenter;
import app.adddevice.contract.InputView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.WifiConnectPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import devicepopup.ArcPopupSelector;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import java.io.UnsupportedEncodingException;

/**
 * Generic on the presenter type, but initPresenter always installs a WifiConnectPresenter.
 */
public class SmartConfigStep1Fragment<T extends WizardPresenter> extends BaseMvpFragment<T> implements InputView, View.OnClickListener {
    private TextView ssidText;
    private TextView nextButton;
    private ImageView displayPasswordView;
    private ClearPasswordEditText passwordEdit;
    private View helpArea;

    public static Fragment newInstance() {
        return new SmartConfigStep1Fragment<>();
    }

    @Override
    public void startConfig() {
        // The SSID is trimmed but the password is passed as typed, so leading or trailing spaces
        // in the password reach step 2.
        DeviceAddNavigator.showSmartConfigStep2(this, ssidText.getText().toString().trim(), passwordEdit.getText().toString());
    }

    @Override
    public void setHelpAreaVisibility(int visibility) {
        helpArea.setVisibility(visibility);
    }

    @Override
    protected void initData() {
        // onAttach runs first so the presenter has the activity before the checks run; the SSID
        // result comes back through setSsid.
        mPresenter.onAttach(getActivity());
        mPresenter.checkWifiSsid();
        mPresenter.checkDeviceType();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new WifiConnectPresenter<>(this, this.getActivity());
    }

    @Override
    protected void initView(View rootView) {
        ImageView leftButton = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        leftButton.setBackgroundResource(DrawableRes2.title_btn_back);
        leftButton.setOnClickListener(this);
        TextView titleTxt = (TextView) rootView.findViewById(ViewIds.title_center);
        titleTxt.setText(StringResourceIds.device_add_title);
        ImageView imgright = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        imgright.setVisibility(View.VISIBLE);
        imgright.setOnClickListener(this);
        imgright.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        ssidText = (TextView) rootView.findViewById(ViewIds.ssid);

        nextButton = (TextView) rootView.findViewById(ViewIds.next);
        nextButton.setOnClickListener(this);

        displayPasswordView = (ImageView) rootView.findViewById(ViewIds.display_password);
        displayPasswordView.setOnClickListener(this);
        passwordEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.wifi_pwd);
        // Rejects any edit that would push the password past 64. The existing text is measured in
        // UTF-8 bytes, leaving out the replaced range, and so is the inserted text. With 63 bytes
        // present, typing one letter gives 64 and is kept, while pasting two letters gives 65 and
        // the whole paste is dropped by returning an empty string.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    int oldLength = dest.toString().getBytes("utf-8").length
                            - dest.subSequence(dstart, dend).toString().getBytes("utf-8").length;
                    int newLength = source.subSequence(start, end).toString().getBytes("utf-8").length;
                    if (oldLength + newLength > 64) {
                        return "";
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return "";
                }
                return source;
            }
        };
        passwordEdit.setFilters(new InputFilter[]{filter});
        passwordEdit.setNeedEye(true);

        rootView.findViewById(ViewIds.smartconfig_step1_go_set_wifi).setOnClickListener(this);
        rootView.findViewById(ViewIds.smartconfig_step1_help).setOnClickListener(this);
        helpArea = rootView.findViewById(ViewIds.help_area);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            DeviceAddNavigator.returnToSmartConfigStep0(getFragmentManager());
        } else if (id == ViewIds.title_right_image) {
            ArcPopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.next) {
            mPresenter.next();
        } else if (id == ViewIds.display_password) {
            // The caret position is saved before the transformation method is swapped and restored
            // afterwards, because changing the method can move the cursor. A selected eye icon
            // means the password is currently shown, so clicking it while selected masks the
            // password again.
            int start = passwordEdit.getSelectionStart();
            if (displayPasswordView.isSelected()) {
                displayPasswordView.setSelected(false);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                displayPasswordView.setSelected(true);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            Selection.setSelection(passwordEdit.getText(), start);
        } else if (id == ViewIds.smartconfig_step1_go_set_wifi) {
            // Opens the system Wi-Fi settings screen with request code 99.
            startActivityForResult(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 99);
        } else if (id == ViewIds.smartconfig_step1_help) {
            DeviceAddNavigator.showSmartConfigStep1Tip(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.smartconfig_step1_phone, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base teardown, pairing with the onAttach in initData.
        mPresenter.onDetach(getActivity());
        super.onDestroyView();
    }

    @Override
    public void setSsid(final String ssid) {
        // setSsid may run off the main thread, so the text change is posted to the UI thread. It
        // is skipped when the fragment has no activity, such as after detaching.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ssidText.setText(ssid);
                }
            });
        }
    }
}
