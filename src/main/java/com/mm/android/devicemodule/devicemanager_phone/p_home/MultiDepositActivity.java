/*
 * Lets the user pick up to 20 devices and deposit them with a company. CloudDeviceSelectPresenter
 * loads devices from the intent and returns them through showDeviceList, which builds a
 * MultiDepositAdapter. Row taps and select-all toggle each Device's check flag in the presenter's
 * mode list and refresh the title count and the deposit card. In presenter mode 1 the card opens
 * DeviceDepositActivity with the company taken from the intent. Otherwise the card starts a
 * company scan in CaptureActivity (request 124) after a camera check, then opens
 * DeviceDepositActivity (request 218). A successful 218 result is passed back to the caller.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.CloudDeviceSelectPresenter;
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity;
import com.mm.android.devicemodule.devicemanager_phone.adapter.MultiDepositAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.sharedeposit.DeviceDepositActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogHelper;

import com.mm.android.qrscan.ColorRes;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import app.contract.ModePresenter;
import app.contract.DeviceListView3;

/**
 * T is fixed by the caller, but initPresenter always builds a CloudDeviceSelectPresenter and casts
 * it unchecked to T.
 */
public class MultiDepositActivity<T extends ModePresenter> extends BaseMvpActivity<T> implements DeviceListView3,
        View.OnClickListener, MultiDepositAdapter.DepositItemClickListener {
    private TextView titleText;
    private ImageView backButton;
    private View depositCard;
    private View cardContainer;
    private TextView goButton;
    private RecyclerView deviceRecyclerView;
    private MultiDepositAdapter depositAdapter;
    private TextView selectAllText;
    private View noDeviceView;

    @Override
    protected void initPresenter() {
        mPresenter = (T) new CloudDeviceSelectPresenter(this, this);
    }

    @Override
    protected void initView() {
        titleText = findViewById(ViewIds.title_center);
        titleText.setText(StringResourceIds.son_SelectDevice);
        findViewById(ViewIds.title_left_image).setVisibility(View.GONE);
        // The left "leftex" title view acts as the back control, and onItemClick also sets its
        // selected state.
        backButton = findViewById(ViewIds.title_leftex_txt);
        backButton.setOnClickListener(this);

        // The right title view serves as the select-all / unselect-all toggle, and its text holds
        // the current state.
        selectAllText = findViewById(ViewIds.title_rightex_image);
        selectAllText.setOnClickListener(this);

        cardContainer = findViewById(ViewIds.device_manager_device_card_container);
        // The card container stays hidden until showDeviceList receives at least one device.
        cardContainer.setVisibility(View.GONE);

        depositCard = findViewById(ViewIds.device_manager_device_card);
        depositCard.setOnClickListener(this);

        goButton = findViewById(ViewIds.go_btn);
        deviceRecyclerView = findViewById(ViewIds.device_listview);

        noDeviceView = findViewById(ViewIds.deposit_no_device);
    }

    @Override
    protected void initData() {
        // The deposit card starts disabled and dimmed until at least one device is checked.
        setDepositButtonEnabled(false);
        ((ModePresenter) mPresenter).dispatchIntentData(getIntent());
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_multi_deposit);
    }

    @Override
    public void showDeviceList(List<Device> devices) {
        // A new adapter is built on every non-empty call. A one-column GridLayoutManager makes the
        // grid behave as a list.
        if (devices.size() > 0) {
            selectAllText.setEnabled(true);
            selectAllText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            selectAllText.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            deviceRecyclerView.setVisibility(View.VISIBLE);
            cardContainer.setVisibility(View.VISIBLE);
            noDeviceView.setVisibility(View.GONE);
            depositAdapter = new MultiDepositAdapter(this, devices);
            deviceRecyclerView.setAdapter(depositAdapter);
            deviceRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
            depositAdapter.setListener(this);
        } else {
            selectAllText.setEnabled(false);
            selectAllText.setTextColor(getResources().getColor(ColorRes.color_common_btn_main_bg_d_30));
            selectAllText.setVisibility(View.GONE);
            deviceRecyclerView.setVisibility(View.GONE);
            cardContainer.setVisibility(View.GONE);
            noDeviceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeviceListEmpty() {
        // Only the go button text changes here; visibility is handled by showDeviceList.
        goButton.setText(StringResourceIds.share_to_other_company);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the scan result. Company id and name fall back to "" when no data intent
        // arrives, and msgId is forwarded only if this page received one.
        if (requestCode == 124 && resultCode == RESULT_OK) {
            String companyId = "";
            String companyName = "";
            if (data != null) {
                companyId = data.getStringExtra("companyId");
                companyName = data.getStringExtra("companyName");
            }

            LogHelper.d("blue", "CaptureActivity.shareCompany, companyId = " + companyId, null);
            LogHelper.d("blue", "CaptureActivity.shareCompany, companyId = " + companyName, null);

            // Only checked devices are sent, using the same filter as the mode-1 card path.
            List<Device> deviceList = new ArrayList<>();

            for (Device device : depositAdapter.getDevices()) {
                if (device.isCheck()) {
                    deviceList.add(device);
                }
            }
            Intent intent = new Intent(this, DeviceDepositActivity.class);
            intent.putExtra("deviceList", (Serializable) deviceList);
            intent.putExtra("companyId", companyId);
            intent.putExtra("companyName", companyName);
            intent.putExtra("operateType", "1");
            if (getIntent().hasExtra("msgId")) {
                intent.putExtra("msgId", getIntent().getLongExtra("msgId", -1));
            }

            // The deposit page is started for request 218; this page stays open for its result.
            goToActivityForResult(intent, 218);
        }

        // A successful deposit sets RESULT_OK for whoever opened this page, then closes it.
        if (requestCode == 218 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.device_manager_device_card) {
            // In mode 1 the company is already in this page's intent, so no scan is needed. msgId
            // is always put here, with a default of -1.
            if (((ModePresenter) mPresenter).getMode() == 1) {
                List<Device> deviceList = new ArrayList<>();
                for (Device device : depositAdapter.getDevices()) {
                    if (device.isCheck()) {
                        deviceList.add(device);
                    }
                }
                Intent intent = new Intent(this, DeviceDepositActivity.class);
                intent.putExtra("deviceList", (Serializable) deviceList);
                intent.putExtra("companyId", getIntent().getStringExtra("companyId"));
                intent.putExtra("companyName", getIntent().getStringExtra("companyName"));
                intent.putExtra("operateType", "1");
                intent.putExtra("msgId", getIntent().getLongExtra("msgId", -1));
                goToActivityForResult(intent, 218);
            } else {
                startCompanyScan();
            }
        } else if (view.getId() == ViewIds.title_rightex_image) {
            // Select-all does nothing on an empty list. For more than 20 devices it only shows the
            // limit toast, so 25 devices leave every check unchanged.
            if (depositAdapter.getDevices().isEmpty()) {
                return;
            }
            if (depositAdapter.getDevices().size() > 20) {
                showToastInfo(StringResourceIds.multi_deposit_max);
                return;
            }
            // The displayed label decides the direction. Select-all checks every device and
            // enables the card, while unselect-all does the reverse.
            if (getResources().getText(StringResourceIds.device_module_select_all).equals(selectAllText.getText().toString())) {
                selectAllText.setText(getResources().getText(StringResourceIds.device_module_unselect_all));
                setDepositButtonEnabled(true);
                setAllDevicesChecked(true);
            } else {
                selectAllText.setText(getResources().getText(StringResourceIds.device_module_select_all));
                setDepositButtonEnabled(false);
                setAllDevicesChecked(false);
            }
            // The title shows the checked count, for example "(3)", and falls back to the plain
            // title when the count is 0.
            String title = String.format(getResources().getString(StringResourceIds.son_SelectDevice) + " " + "(%s)",
                    depositAdapter.getCheckedCount());
            if (depositAdapter.getCheckedCount() == 0) {
                title = getResources().getString(StringResourceIds.son_SelectDevice);
            }
            titleText.setText(title);
        } else if (view.getId() == ViewIds.title_leftex_txt) {
            finish();
        }
    }

    private void setDepositButtonEnabled(boolean enabled) {
        depositCard.setEnabled(enabled);
        // An enabled card is fully opaque, a disabled one half transparent.
        float alpha = enabled ? 1.0f : 0.5f;
        depositCard.setAlpha(alpha);
    }

    @Override
    protected void onDestroy() {
        // The presenter gets applyMode before teardown, and only if it was created.
        if (mPresenter != null) {
            mPresenter.applyMode();
        }
        super.onDestroy();
    }

    private void startCompanyScan() {
        // If the HiPermission.checkPermission check for CAMERA fails, a dialog explains the need first.
        // Otherwise the scanner opens at once with request 124.
        if (!HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {
            String AppName = "";
            try {
                // The app name in the message comes from the manifest meta-data "app_name" and
                // stays "" if the package lookup fails.
                AppName = this.getPackageManager()
                        .getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData
                        .getString("app_name");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String massage = String.format(getString(StringResourceIds.permission_camera_tips), AppName);
            new CommonAlertDialog.Builder(this).setMessage(massage)
                    .setPositiveButton(StringResourceIds.web_cos_setting, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            // Both the deny and the guarantee callbacks open the scanner with
                            // request 124; a denial also shows a refused toast first.
                            HiPermission.create(MultiDepositActivity.this).checkSinglePermission(Manifest.permission.CAMERA,
                                    new PermissionCallback() {
                                        @Override
                                        public void onClose() {

                                        }

                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onDeny(String permission, int position) {
                                            showToastInfo(StringResourceIds.permission_refused_tips, 0);
                                            Intent intentCaptureActivity = new Intent(MultiDepositActivity.this, CaptureActivity.class);
                                            intentCaptureActivity.putExtra("type", "shareCompany");
                                            startActivityForResult(intentCaptureActivity, 124);
                                        }

                                        @Override
                                        public void onGuarantee(String permission, int position) {
                                            Intent intentCaptureActivity = new Intent(MultiDepositActivity.this, CaptureActivity.class);
                                            intentCaptureActivity.putExtra("type", "shareCompany");
                                            startActivityForResult(intentCaptureActivity, 124);
                                        }
                                    });
                        }
                    }).setNegativeButton(StringResourceIds.common_cancel, null).show();
        } else {
            Intent intentCaptureActivity = new Intent(this, CaptureActivity.class);
            intentCaptureActivity.putExtra("type", "shareCompany");
            startActivityForResult(intentCaptureActivity, 124);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The tapped position indexes the presenter's mode list, whose Device objects carry the
        // check flags.
        Device currentDevice = ((ModePresenter) mPresenter).getModeList().get(position);

        // At 20 checked devices only unchecking is allowed. Tapping a checked device drops the
        // count to 19. Tapping an unchecked one shows the limit toast and leaves 20.
        if (depositAdapter.getCheckedCount() >= 20) {
            if (currentDevice.isCheck()) {
                currentDevice.setCheck(!currentDevice.isCheck());
            } else {
                showToastInfo(StringResourceIds.multi_deposit_max);
            }
        } else {
            currentDevice.setCheck(!currentDevice.isCheck());
        }

        String title = String.format(getResources().getString(StringResourceIds.son_SelectDevice) + " " + "(%s)",
                depositAdapter.getCheckedCount());
        if (depositAdapter.getCheckedCount() == 0) {
            title = getResources().getString(StringResourceIds.son_SelectDevice);
        }
        titleText.setText(title);
        depositAdapter.notifyDataSetChanged();

        // Keeps the toggle label and the back view's selected state in step with whether every
        // device is checked.
        boolean allChecked = isAllDevicesChecked();
        backButton.setSelected(allChecked);
        if (allChecked) {
            selectAllText.setText(getResources().getText(StringResourceIds.device_module_unselect_all));
        } else {
            selectAllText.setText(getResources().getText(StringResourceIds.device_module_select_all));
        }

        List<Device> deviceList = new ArrayList<>();
        for (Device device : depositAdapter.getDevices()) {
            if (device.isCheck()) {
                deviceList.add(device);
            }
        }

        // The card is enabled exactly when at least one device is checked.
        setDepositButtonEnabled(deviceList.size() > 0);
    }

    /**
     * The check flag is written on the presenter's list, and the adapter is then refreshed to
     * redraw the rows.
     */
    public void setAllDevicesChecked(boolean checked) {
        for (Device deviceInfo : ((ModePresenter) mPresenter).getModeList()) {
            deviceInfo.setCheck(checked);
        }
        depositAdapter.notifyDataSetChanged();
    }

    public boolean isAllDevicesChecked() {
        // Returns true for an empty list, since the loop finds nothing unchecked.
        boolean result = true;
        for (Device deviceInfo : ((ModePresenter) mPresenter).getModeList()) {
            if (!deviceInfo.isCheck()) {
                result = false;
                break;
            }
        }
        return result;
    }
}
