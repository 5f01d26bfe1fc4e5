/*
 * Lets the user share a chosen set of devices with another account, entered as an email or as an
 * area code plus phone number, either typed or taken from a scanned code. initData keeps only the
 * selected devices from the launching intent in deviceList, which the list adapter, the permission
 * screens and the share confirmation all read and change. The share button is enabled only while
 * deviceList is non-empty and the input passes isInputValid. Pressing it rejects the signed-in
 * account itself, asks for confirmation, then hands the list and account to the presenter. The
 * presenter answers through setLoading, showShareResult and showProgress. Area code state lives in
 * the shared AreaCodeManager, which this screen observes and resets when it is destroyed.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import session.AppManager2;

import com.lxj.xpopup.util.KeyboardUtils;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSharePresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.FlutterEventSender;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.BatchShareResult;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.devicemodule.devicemanager_phone.widget.InputValidator;
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.AreaCodeUtilsKt;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.SharedPreferUtility;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.ToastUtil;
import com.mm.android.mobilecommon.widget.AccountTypeChangeView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.ralrevel.extensions.LogTags;
import com.galtedex.core.utils.GsonUtils;

import app.ids.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.contract.BatchShareView;
import app.contract.ShareDevicePresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ranges.IntRange;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharedDevieListActivity extends BaseMvpActivity<ShareDevicePresenter> implements BatchShareView, View.OnClickListener {
    private ClearPasswordEditText shareInput;
    private TextView areaCodeText;
    private FlutterEventSender adapter;
    private ListView deviceListView;
    private TextView deviceCountText;
    private View shareButton;
    private AccountTypeChangeView accountTypeChangeView;
    private TextView emailTipText;
    private View titleLeftImage;
    private View countryTipDivider;
    /**
     * The one list behind the screen: deletions and permission edits change it in place, its size
     * feeds the count label and the confirmation text, and it is what gets shared. It is created
     * with the object so callbacks never see null.
     */
    private ArrayList<HomeDeviceShareBean> deviceList = new ArrayList<>();
    /**
     * Holds the account text and area code that validation and sharing read. shareInput is the raw
     * edit text that onActivityResult writes scan results into.
     */
    private DeviceShareInputLayout inputLayout;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof DMSSCommonEvent) {
            switch (event.getCode()) {
                case "h5_share_device_scan":
                    String result = ((DMSSCommonEvent) event).getBundle().getString("result");
                    if (StringHelper.isEmail(result)) {
                        // selectType marks the tab, and switchAccountType then hides or shows the
                        // area code views to match.
                        accountTypeChangeView.selectType("email");
                        inputLayout.setText(result);
                        switchAccountType("email");
                    } else {
                        // A scanned phone account has the form "<area code> <number>"
                        String[] array = result.split(" ");
                        // Needs a space and exactly two parts: "44 12345" gives area code "44" and
                        // number "12345", while "a b c" splits into three parts and goes into the
                        // field whole, still in phone mode.
                        if (result.contains(" ") && array.length == 2) {
                            accountTypeChangeView.selectType("phone");
                            // The broadcast reaches the AreaCodeManager observers registered in
                            // initView, and setAreaCode updates the layout directly as well.
                            AreaCodeManager.INSTANCE.broadAreaCodeByCode(array[0]);
                            inputLayout.setAreaCode(array[0]);
                            inputLayout.setText(array[1]);
                            switchAccountType("phone");
                        } else {
                            accountTypeChangeView.selectType("phone");
                            inputLayout.setText(result);
                            switchAccountType("phone");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // The button starts disabled and semi-transparent, the same 0.4 alpha used everywhere to
        // show it is off.
        shareButton.setEnabled(false);
        shareButton.setAlpha(0.4f);
        // The extra is null when the caller sent none, which the null check further down handles.
        List<HomeDeviceShareBean> lists = (ArrayList<HomeDeviceShareBean>) getIntent().getSerializableExtra("shared_device_list");
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // relies on initData running during creation. Results from both permission screens come
        // back to onScanResult.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onScanResult
        );

        adapter = new FlutterEventSender(getContextInfo(), LayoutIds.listitem_shared_device_info_with_permission, new FlutterEventSender.OnItemActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removing by position changes deviceList in place. The count and button are then
                // refreshed, and an empty list forces the button off whatever the input holds, the
                // same rule as updateShareButtonState.
                deviceList.remove(position);
                adapter.notifyDataSetChanged();
                deviceCountText.setText(getString(StringResourceIds.SON_SelectedDevices) + deviceList.size());
                if (deviceList.size() == 0) {
                    shareButton.setEnabled(false);
                    shareButton.setAlpha(0.4F);
                } else {
                    shareButton.setEnabled(inputLayout.hasInput() && isInputValid());
                    shareButton.setAlpha(inputLayout.hasInput() && isInputValid() ? 1F : 0.4F);
                }
            }

            @Override
            public void onPermissionClick(int position) {
                HomeDeviceShareBean bean = deviceList.get(position);
                // The permission screen shows the ARC rows itself for device type 11 or a catalog
                // containing "ARC", and the generic rows otherwise. It receives the clicked
                // position and the whole list.
                Intent intent = new Intent(SharedDevieListActivity.this, SharedDevicePermissionListActivity.class)
                        .putExtra("position", position)
                        .putExtra("list", deviceList);
                launcher.launch(intent);
            }
        });
        if (lists != null) {
            // Only entries with isSelect set are kept. For example, 5 devices passed in with 2
            // selected gives a count label ending in 2.
            List<HomeDeviceShareBean> lists2 = new ArrayList<>();
            for (HomeDeviceShareBean devicesBean : lists) {
                if (devicesBean.isSelect()) {
                    lists2.add(devicesBean);
                }
            }
            deviceList.addAll(lists2);
            // The presenter's cancelShare receives the filtered list before the list is shown.
            mPresenter.cancelShare(deviceList);
            deviceCountText.setText(String.valueOf(getString(StringResourceIds.SON_SelectedDevices) + deviceList.size()));
            adapter.setData(deviceList);
            deviceListView.setAdapter(adapter);
        }

    }

    /**
     * Only RESULT_OK with data replaces the list; a cancelled permission screen leaves deviceList
     * untouched. On success the whole contents are swapped for the edited "list" extra and the
     * adapter is pointed at it again.
     */
    private void onScanResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() == null) return;
            deviceList.clear();
            deviceList.addAll(result.getData().getParcelableArrayListExtra("list"));
            adapter.setData(deviceList);
        }
    }

    private void updateAreaCodeText(AreaCodeBean bean) {
        // Runs on each AreaCodeManager emission and formats the dialing code for the label next to
        // the input.
        areaCodeText.setText(AreaCodeUtilsKt.appendAreaCode(bean.getInternationalDialingCode()));
    }

    /**
     * Returns the Kotlin Unit type so it fits the input layout's scan callback.
     */
    private Unit onGoScan() {
        checkCameraPermissionAndScan();
        return null;
    }

    private Unit onChangeAreaCode() {
        // Opens region selection seeded with the current label wrapped by wrapAreaCode, under the
        // "select_area_code" key.
        AreaCodeUtilsKt.launchRegionSelectActivity(SharedDevieListActivity.this, AreaCodeUtilsKt.wrapAreaCode(inputLayout.getAreaCodeLabel()), "select_area_code", false);
        return null;
    }

    private void onAreaCodeObserved(AreaCodeBean it) {
        // An empty dialing code is never shown; the default area code bean is broadcast instead.
        // Otherwise the label is built as short name, tab, plus sign and code, so "GB" with "44"
        // becomes "GB\t+44".
        if (it.getInternationalDialingCode().isEmpty()) {
            AreaCodeManager.INSTANCE.broadAreaCode(AreaCodeUtilsKt.getDefaultAreaCodeBean());
        } else {
            inputLayout.setAreaCode(it.getShortName() + '\t' + '+' + it.getInternationalDialingCode());
        }
    }

    /**
     * The input layout calls this on each input change, so the button follows both the list size
     * and isInputValid.
     */
    private Unit updateShareButtonState() {
        if (deviceList.isEmpty()) {
            shareButton.setEnabled(false);
            shareButton.setAlpha(0.4f);
        } else {
            shareButton.setEnabled(inputLayout.hasInput() && isInputValid());
            shareButton.setAlpha(inputLayout.hasInput() && isInputValid() ? 1f : 0.4f);
        }
        return null;
    }


    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_shared_device_list);
    }

    /**
     * With the camera already granted, the scanner opens at once. Otherwise a rationale dialog is
     * shown first, and the permission is requested only after the user taps continue; a grant
     * opens the scanner and a refusal shows a toast.
     */
    private void checkCameraPermissionAndScan() {
        if (!HiPermission.checkPermission(SharedDevieListActivity.this, Manifest.permission.CAMERA)) {
            String appName = "";
            try {
                // If the package lookup throws, appName stays empty and the message is still
                // formatted with an empty name.
                appName = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String errorMsg = String.format(getString(StringResourceIds.permission_camera_tips), appName);
            CommonAlertDialog.Builder commonAlertDialog = new CommonAlertDialog.Builder(SharedDevieListActivity.this).setMessage(errorMsg).setPositiveButton(StringResourceIds.nextToCouse, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog commonAlertDialog, int i) {
                    HiPermission.create(SharedDevieListActivity.this).checkSinglePermission(Manifest.permission.CAMERA, new PermissionCallback() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onDeny(String s, int i) {
                            Toast.makeText(SharedDevieListActivity.this, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onGuarantee(String s, int i) {
                            openScanActivity();
                        }
                    });
                }
            });
            commonAlertDialog.show();
        } else {
            openScanActivity();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceSharePresenter<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared area code back to the one for the stored first-selected country, so a
        // code picked on this screen does not remain in AreaCodeManager for other observers.
        AreaCodeManager.INSTANCE.broadAreaCodeByCode(AreaCodeUtilsKt.getAreaCodeByShortName(this,
                SharedPreferUtility.getIsFirstSelectCountry(this)));
    }

    private void openScanActivity() {
        // No result is awaited here, unlike the scan button path, which uses request code 124. On
        // this path a scanned account can only come back through the event that onMessageEvent
        // handles.
        Intent intent = new Intent(SharedDevieListActivity.this, AppManager2.getScanProvider().getScanActivityClass());
        intent.putExtra("type", "homeDeviceShare");
        // FLAG_ACTIVITY_NEW_TASK, since the scan is started from a non-activity context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager2.getAppProvider().getAppContext().startActivity(intent);
    }

    @Override
    protected void initView() {
        titleLeftImage = findViewById(ViewIds.title_left_image);
        titleLeftImage.setOnClickListener(this);
        countryTipDivider = findViewById(ViewIds.v_country_tip_divider);
        shareInput = findViewById(ViewIds.device_function_add_share_edittext);
        // Typed input is capped at 50 characters.
        shareInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        shareInput.setHint(getResources().getString(StringResourceIds.device_function_add_share_hint));
        shareInput.setTextChangeListener(new ClearPasswordEditText.ITextChangeListener() {
            @Override
            public void beforeChanged(EditText view, CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(EditText view, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterChanged(EditText view, Editable s) {
                updateShareButtonState();
            }
        });

        emailTipText = findViewById(ViewIds.tv_email_tip);
        deviceCountText = findViewById(ViewIds.tv_device_list_num);
        deviceListView = findViewById(ViewIds.lv_device_shared_permission);
        deviceListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        // Draws no divider line between rows, only 30 pixels of transparent spacing.
        deviceListView.setDividerHeight(30);
        accountTypeChangeView = findViewById(ViewIds.atcv_account_type_change);
        accountTypeChangeView.setType(AccountTypeChangeView.getGATEWAY_SHARE_TYPE());
        accountTypeChangeView.attachEditText(shareInput);

        areaCodeText = findViewById(ViewIds.country_tip);
        areaCodeText.setOnClickListener(this);
        countryTipDivider = findViewById(ViewIds.v_country_tip_divider);
        findViewById(ViewIds.scan_btn).setOnClickListener(this);
        shareButton = findViewById(ViewIds.btn_device_share);
        shareButton.setOnClickListener(this);

        // Tapping an account type tab goes to switchAccountType, which shows or hides the area
        // code views.
        accountTypeChangeView.setAccountTypeChangeListener(this::switchAccountType);
        // Two observers share the AreaCodeManager source: this one updates areaCodeText, and the
        // one below updates the input layout's label.
        AreaCodeManager.INSTANCE.observeAreaCode(this, this::updateAreaCodeText);
        inputLayout = findViewById(ViewIds.input);
        inputLayout.setGoScan(this::onGoScan);
        inputLayout.setChangeAreaCode(this::onChangeAreaCode);
        AreaCodeManager.INSTANCE.observeAreaCode(SharedDevieListActivity.this, this::onAreaCodeObserved);
        inputLayout.setObserveInput(this::updateShareButtonState);
        // A tap on the root view reaches onClick, which hides the keyboard and clears focus from
        // the input.
        findViewById(ViewIds.rootView).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 124 is the request code used by the scan button and by
            // requestCameraPermissionAndScan. The parsing matches onMessageEvent, but it writes
            // into shareInput, and a phone area code is only broadcast, never set on the layout
            // directly.
            case 124:
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getStringExtra("result");
                    if (StringHelper.isEmail(result)) {
                        accountTypeChangeView.selectType("email");
                        shareInput.setText(result);
                        switchAccountType("email");
                    } else {
                        String[] arrays = result.split(" ");
                        if (result.contains(" ") && arrays.length == 2) {
                            accountTypeChangeView.selectType("phone");
                            AreaCodeManager.INSTANCE.broadAreaCodeByCode(arrays[0]);
                            shareInput.setText(arrays[1]);
                            switchAccountType("phone");
                        } else {
                            accountTypeChangeView.selectType("phone");
                            shareInput.setText(result);
                            switchAccountType("phone");
                        }
                    }
                }
                break;
        }
    }

    private boolean isInputValid() {
        String text = inputLayout.getText();
        // IntRange(3, 20) is inclusive at both ends. The text is valid if either this check or
        // LogTags.isEmail accepts it.
        boolean isValidEmail = InputValidator.isDigitsInRange(text, new IntRange(3, 20));
        return isValidEmail || LogTags.isEmail(text);
    }

    /**
     * Empty data is rejected without a toast. If the user's country supports phone accounts and a
     * phone is on file, only an exact match of both phone and area code is rejected. Otherwise the
     * target is compared with the account email ignoring case, so two addresses that differ only
     * in letter case count as the user's own. With no phone and no email on file, every target
     * passes.
     */
    public boolean isValidShareTarget(String data, String areaCode, Context context) {
        int errorMsg = 0;
        if (data.length() == 0) {
            return false;
        }
        UniUserInfo userInfo = AppManager2.getAccountProvider().getUserInfo();
        if (CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone())) {
            if (userInfo.getPhone().equals(data) && userInfo.getAreaCode().equals(areaCode)) {
                errorMsg = StringResourceIds.device_function_add_share_not_to_self;
                showToastInfo(context.getString(errorMsg), 0);
                return false;
            } else {
                return true;
            }
        } else if (TextUtils.isEmpty(AppManager2.getAccountProvider().getAccountEmail())) {
            return true;
        } else {
            if (AppManager2.getAccountProvider().getAccountEmail().equalsIgnoreCase(data)) {
                errorMsg = StringResourceIds.device_function_add_share_not_to_self;
                showToastInfo(context.getString(errorMsg), 0);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        String account;
        if (v.getId() == ViewIds.country_tip) {
            // Seeds the area code picker from the text currently shown in areaCodeText.
            AreaCodeUtilsKt.launchAreaCodeActivity(this, AreaCodeUtilsKt.wrapAreaCode(areaCodeText.getText().toString()), "select_area_code", false);
        } else if (v.getId() == ViewIds.scan_btn) {
            // Uses the same rationale dialog as checkCameraPermissionAndScan. Here, though, the
            // scanner is always started for result 124, so its answer arrives in onActivityResult.
            if (!HiPermission.checkPermission(SharedDevieListActivity.this, Manifest.permission.CAMERA)) {
                String appName = "";
                try {
                    appName = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String errorMsg = String.format(getString(StringResourceIds.permission_camera_tips), appName);
                CommonAlertDialog.Builder commonAlertDialog = new CommonAlertDialog.Builder(SharedDevieListActivity.this).setMessage(errorMsg).setPositiveButton(StringResourceIds.nextToCouse, (commonAlertDialog1, i) -> {
                    requestCameraPermissionAndScan(commonAlertDialog1, i);
                });
                commonAlertDialog.show();
            } else {
                Intent intent = new Intent(this, AppManager2.getScanProvider().getScanActivityClass());
                intent.putExtra("type", "homeDeviceShare");
                startActivityForResult(intent, 124);
            }
        } else if (v.getId() == ViewIds.btn_device_share) {
            // The account must look like a phone number or an email according to StringHelper
            // before any ownership check or dialog.
            if (!StringHelper.isPhone(inputLayout.getText()) && !StringHelper.isEmail(inputLayout.getText())) {
                ToastUtil.Companion.show(this, this.getString(StringResourceIds.mobile_common_bec_account_email_error));
            } else {
                account = TextUtils.isEmpty(inputLayout.getText()) ? "" : inputLayout.getText();
                if (!isValidShareTarget(account, inputLayout.getAreaCode(), this)) {
                    return;
                }
                // The message shows "+areaCode number" in phone mode, otherwise the raw text,
                // together with the device count. The dialog is not cancelable, so the user must
                // pick one of its two buttons.
                CommonAlertDialog.Builder commonAlertDialog = new CommonAlertDialog.Builder(SharedDevieListActivity.this).setMessage(getString(StringResourceIds.User_Share_Devices_To_User, inputLayout.isPhoneAccount() ? ("+" + inputLayout.getAreaCode() + " " + inputLayout.getText()) : inputLayout.getText(), "" + deviceList.size())).setCancelable(false)
                        .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> {
                            confirmShare(dialog, which);
                        }).setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> onCancelClick(dialog, which));
                commonAlertDialog.show();
            }
        } else if (v.getId() == ViewIds.title_left_image) {
            finish();
        } else if (v.getId() == ViewIds.rootView) {
            KeyboardUtils.hideSoftInput(inputLayout);
            inputLayout.clearFocus();
        }
    }

    private static void onCancelClick(CommonAlertDialog commonAlertDialog, int d) {

    }

    private void confirmShare(CommonAlertDialog commonAlertDialog, int i) {
        // Reads the input when the user confirms, not when the dialog opened, and passes the
        // current deviceList.
        mPresenter.shareDevices(deviceList, inputLayout.getText(), inputLayout.getAreaCode());
    }

    private void requestCameraPermissionAndScan(CommonAlertDialog commonAlertDialog1, int i) {
        HiPermission.create(SharedDevieListActivity.this).checkSinglePermission(Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onDeny(String s, int i) {
                Toast.makeText(SharedDevieListActivity.this, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onGuarantee(String s, int i) {
                // Once granted, the scanner starts with request code 124, so its result returns
                // through onActivityResult.
                Intent intent = new Intent(SharedDevieListActivity.this, AppManager2.getScanProvider().getScanActivityClass());
                intent.putExtra("type", "homeDeviceShare");
                startActivityForResult(intent, 124);
            }
        });
    }

    /**
     * "email" hides the area code label and its divider, and "phone" shows them. Any other value
     * only invalidates the field.
     */
    private void switchAccountType(String type) {
        shareInput.postInvalidate();
        if ("email".equals(type)) {
            areaCodeText.setVisibility(View.GONE);
            countryTipDivider.setVisibility(View.GONE);
        } else if ("phone".equals(type)) {
            areaCodeText.setVisibility(View.VISIBLE);
            countryTipDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // When true, the area code label is reset to the stored country's code, email is
        // preselected and the account type switcher is shown. When false, the phone fields and
        // switcher are hidden and only the email tip is shown.
        if (loading) {
            this.areaCodeText.setText(AreaCodeUtilsKt.appendAreaCode(AreaCodeUtilsKt.getAreaCodeByShortName(this, SharedPreferUtility.getIsFirstSelectCountry(SharedDevieListActivity.this))));
            accountTypeChangeView.setAccountTypeSelected("email");
            switchAccountType("email");
            this.emailTipText.setVisibility(View.GONE);
            accountTypeChangeView.setVisibility(View.VISIBLE);
        } else {
            this.areaCodeText.setVisibility(View.GONE);
            this.countryTipDivider.setVisibility(View.GONE);
            this.emailTipText.setVisibility(View.VISIBLE);
            accountTypeChangeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShareResult(BatchShareResult o, List<HomeDeviceShareBean> deviceList) {
        // The result goes through as an extra and the device list as a JSON string. finish()
        // closes this screen so going back does not return to a share that has already been sent.
        startActivity(new Intent(this, BatchShareResultActivity.class).putExtra("result", o).putExtra("list", GsonUtils.INSTANCE.toJson(deviceList)));
        finish();
    }

    @Override
    public void showProgress(int errorCode) {
        // The first ErrorCodeMsg entry whose code equals errorCode decides the toast. Codes 23027
        // and 23026 share the account_dc_2_im message, and any other match shows its own message
        // with the code. A code found in no entry falls back to UniBusinessErrorTip's text.
        for (ErrorCodeMsg errorCodeMsg : ErrorCodeMsg.values()) {
            if (errorCodeMsg.getErrorCode() == errorCode) {
                if (errorCode == 23027 || errorCode == 23026) {
                    showToast(StringResourceIds.account_dc_2_im);
                } else {
                    showToast(errorCodeMsg.getErrorMsgResId(), errorCodeMsg.getErrorCode());
                }
                return;
            }
        }
        showToast(getString(UniBusinessErrorTip.getErrorTipInt(errorCode)));
    }
}
