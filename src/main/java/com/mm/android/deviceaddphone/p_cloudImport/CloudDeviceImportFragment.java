/*
 * Login screen for a DDNS-style cloud service with two states: a login form and a logged-in panel.
 * DdnsPresenter, built with the activity, loads stored data, logs in and opens the external pages.
 * It calls onInfoLoaded to fill the service list, spinner and labels, and it reads credentials
 * back through the getters below. initData shows the logged-in panel when the presenter reports a
 * login. DDNS type codes 4, 0, 1 and 2 map to list positions 0 to 3 in the full four-entry list,
 * and the two-entry list maps 4 and 1 to positions 0 and 1.
 */
package com.mm.android.deviceaddphone.p_cloudImport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.adddevice.contract.SetupPresenter;
import app.adddevice.contract.LoginView;

import app.deviceadd.presenter.DdnsPresenter;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

public class CloudDeviceImportFragment<T extends SetupPresenter> extends BaseMvpFragment<T> implements LoginView, View.OnClickListener {

    private TextView serviceText;
    private View loginLayout;

    private TextView usernameLabel;
    private ClearPasswordEditText usernameEdit;
    private ClearPasswordEditText passwordEdit;
    private TextView loginErrorText;
    private CheckBox autoLoginCheck;
    private TextView findPasswordText;

    private TextView registerText;
    private Spinner serviceSpinner;

    private View modifyLayout;
    private TextView  modifyUsernameText ,modifyServiceText;
    private Button editPasswordButton;
    /**
     * Stays null until onInfoLoaded runs. It then holds two entries when the OS flag is "true" and
     * four otherwise.
     */
    private String [] serviceNames;

    public static Fragment newInstance() {
        CloudDeviceImportFragment fragment = new CloudDeviceImportFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // The presenter initialises first, so its login state is known before the logged-in panel
        // is chosen.
        mPresenter.initData();
        if (mPresenter.isLoggedIn()) {
            showModifyView();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DdnsPresenter(this, getActivity());
    }

    @Override
    protected void initView(View view) {
        ImageView left = (ImageView) view.findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(this);

        TextView title = (TextView) view.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.cloud_device);

        serviceText = (TextView) view.findViewById(ViewIds.ddns_service_text);
        view.findViewById(ViewIds.ddns_server_row).setOnClickListener(this);

        loginLayout = view.findViewById(ViewIds.login_layout);
        usernameEdit = (ClearPasswordEditText) view.findViewById(ViewIds.ddns_username);
        passwordEdit = (ClearPasswordEditText) view.findViewById(ViewIds.ddns_password);
        passwordEdit.setNeedEye(true);
        loginErrorText = (TextView) view.findViewById(ViewIds.ddns_login_error_tip);
        autoLoginCheck = (CheckBox) view.findViewById(ViewIds.auto_login);

        findPasswordText = (TextView) view.findViewById(ViewIds.find_password);
        findPasswordText.setOnClickListener(this);
        view.findViewById(ViewIds.ddns_login).setOnClickListener(this);
        registerText = (TextView) view.findViewById(ViewIds.ddns_register);
        registerText.setOnClickListener(this);
        serviceSpinner = (Spinner) loginLayout.findViewById(ViewIds.spinner_device);

        modifyLayout = view.findViewById(ViewIds.modify_layout);
        view.findViewById(ViewIds.login_out).setOnClickListener(this);
        editPasswordButton = (Button) view.findViewById(ViewIds.edit_password);
        editPasswordButton.setOnClickListener(this);

        usernameLabel = (TextView) view.findViewById(ViewIds.ddns_username_text);

        // Sets the label, hint and links from the current DDNS type. It needs usernameLabel,
        // usernameEdit, findPasswordText and registerText to be bound already.
        refreshServiceFields();
        // The screen starts in the login state, and initData may then switch it to the logged-in
        // panel.
        showLoginView(false);

        // Bound last; only onInfoLoaded writes to them.
        modifyServiceText = (TextView) view.findViewById(ViewIds.modify_ddns_service_text);
        modifyUsernameText = (TextView) view.findViewById(ViewIds.modify_ddns_username);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.cloud_device_import, container, false);
        return view;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.ddns_server_row) {
            showServiceDialog();

        } else if (i == ViewIds.title_left_image) {
            getActivity().finish();

        } else if (i == ViewIds.find_password) {
            mPresenter.openForgotPasswordPage();

        } else if (i == ViewIds.ddns_login) {
            mPresenter.login();

        } else if (i == ViewIds.ddns_register) {
            mPresenter.openRegisterPage();

        } else if (i == ViewIds.login_out) {
            // Logout is handled only here: it clears both flags in the private "dss_config"
            // preferences with commit, which writes synchronously, then empties the password and
            // shows the login form. The presenter is not told.
            SharedPreferences config = getActivity().getSharedPreferences("dss_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = config.edit();
            editor.putBoolean("ddnsAutoLogin", false);
            editor.putBoolean("ddnsLogined", false);
            editor.commit();
            passwordEdit.setText("");
            showLoginView(true);
        } else if (i == ViewIds.edit_password) {
            mPresenter.openHomePage();

        }
    }

    private void showServiceDialog() {
        // map the current DDNS type to its position in serviceNames
        int selected = 0;
        if (mPresenter.getDdnsType() == 4) {
            selected = 0;
        } else if (mPresenter.getDdnsType() == 0) {
            selected = 1;
        } else if (mPresenter.getDdnsType() == 1) {
            selected = serviceNames.length == 2 ? 1 : 2;
        } else if (mPresenter.getDdnsType() == 2) {
            selected = 3;
        }
        // The dialog lists serviceNames, so onInfoLoaded must have run before the service row is
        // tapped.
        new AlertDialog.Builder(getActivity())
                .setTitle(StringResourceIds.ddns_device)
                .setSingleChoiceItems(serviceNames, selected,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Reverse of the mapping above: position 0 sets type 4, 2 sets 1
                                // and 3 sets 2. Position 1 sets 0 in the four-entry list but 1 in
                                // the two-entry list, which matches onInfoLoaded, where type 1
                                // selects index 1 of the short list.
                                if (which == 0) {
                                    mPresenter.setDdnsType(4);
                                } else if (which == 1) {
                                    if (serviceNames.length == 2) {
                                        mPresenter.setDdnsType(1);
                                    } else {
                                        mPresenter.setDdnsType(0);
                                    }
                                } else if (which == 2) {
                                    mPresenter.setDdnsType(1);
                                } else if (which == 3) {
                                    mPresenter.setDdnsType(2);
                                }
                                // The label and field states are refreshed from the new type
                                // before the dialog closes.
                                serviceText.setText(serviceNames[which]);
                                refreshServiceFields();
                                dialog.dismiss();

                            }
                        }).show();
    }

    private void refreshServiceFields() {
        // Types other than 0 and 4 get the register-username label, an email-style hint and active
        // links with normal colour. Types 0 and 4 get the plain user label, no hint, and links
        // that cannot be clicked and are dimmed to 0.3 alpha. Only the active branch sets the text
        // colour.
        if (mPresenter.getDdnsType() != 0 && mPresenter.getDdnsType() != 4) {
            usernameLabel.setText(getString(StringResourceIds.ddns_register_username));
            usernameEdit.setHint("xxx@xxx.com");
            findPasswordText.setClickable(true);
            findPasswordText.setAlpha(1.0f);
            findPasswordText.setTextColor(getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
            registerText.setClickable(true);
            registerText.setAlpha(1.0f);
            registerText.setTextColor(getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
        } else {
            usernameLabel.setText(getString(StringResourceIds.ddns_register_username_user));
            usernameEdit.setHint("");
            findPasswordText.setClickable(false);
            findPasswordText.setAlpha(0.3f);
            registerText.setClickable(false);
            registerText.setAlpha(0.3f);
        }
    }


    private void showModifyView() {
        loginLayout.setVisibility(View.GONE);
        modifyLayout.setVisibility(View.VISIBLE);

    }

    private void showLoginView(boolean needCleanAutoLogin) {
        loginLayout.setVisibility(View.VISIBLE);
        modifyLayout.setVisibility(View.GONE);

    }

    @Override
    public void onInfoLoaded() {
        usernameEdit.setText(mPresenter.getDdnsName());

        // A plain string comparison with "true"; any other value selects the four-entry list.
        if(OEMMoudle.instance().getIsOSVersion().equals("true")) {
            serviceNames = new String[]{getString(StringResourceIds.ddns_p2p), getString(StringResourceIds.ddns_quick)};
        }else{
            serviceNames = new String[]{getString(StringResourceIds.ddns_p2p), getString(StringResourceIds.ddns_ralbera), getString
                    (StringResourceIds.ddns_quick), getString(StringResourceIds.ddns_)
            };
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, serviceNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceSpinner.setAdapter(adapter);

        // Mirrors the mapping in showServiceDialog, but also covers the two-entry list: type 4
        // selects 0 and type 1 selects 1. Any type not listed keeps position 0.
        int selected = 0;
        if(OEMMoudle.instance().getIsOSVersion().equals("true")) {
            if (mPresenter.getDdnsType() == 4) {
                selected = 0;
            } else if (mPresenter.getDdnsType() == 1) {
                selected = 1;
            }
        }else {
            if (mPresenter.getDdnsType() == 4) {
                selected = 0;
            } else if (mPresenter.getDdnsType() == 0) {
                selected = 1;
            } else if (mPresenter.getDdnsType() == 1) {
                selected = 2;
            } else if (mPresenter.getDdnsType() == 2) {
                selected = 3;
            }
        }
        serviceSpinner.setSelection(selected);
        // The selected name is shown in both the login row and the logged-in panel.
        serviceText.setText(serviceNames[selected]);

        // For types 0 and 4 the edit-password button is hidden, and nothing in this class shows it
        // again.
        if (mPresenter.getDdnsType() == 0 || mPresenter.getDdnsType() == 4)  {
            editPasswordButton.setVisibility(View.GONE);
        }

        modifyUsernameText.setText(mPresenter.getDdnsName());
        modifyServiceText.setText(serviceNames[selected]);
    }

    @Override
    public void openIntent(Intent intent) {
        // Any failure to start the activity, such as having no app to handle the intent, is caught
        // and shown as a short toast.
        try {
            startActivity(intent);
        } catch (Exception e) {
            showToastInfo(StringResourceIds.Service_Error_DC10020339, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public boolean isViewVisible() {
        // Uses Fragment.isVisible, which is true only while the fragment is added, not hidden, and
        // its view is attached and visible.
        return isVisible();
    }

    @Override
    public void setLoginErrorVisibility(int visibility) {
        loginErrorText.setVisibility(visibility);
    }

    @Override
    public String getPassword() {
        // The password and username getters both trim, so leading and trailing spaces never reach
        // the presenter.
        return passwordEdit.getText().toString().trim();
    }

    @Override
    public String getUsername() {
        return usernameEdit.getText().toString().trim();
    }

    @Override
    public boolean isAutoLogin() {
        return autoLoginCheck.isChecked();
    }

    @Override
    public void onPause() {
        // Clears any error shown on the username field and drops focus from both fields before the
        // fragment pauses.
        usernameEdit.setError(null);
        usernameEdit.clearFocus();
        passwordEdit.clearFocus();
        super.onPause();
    }
}
