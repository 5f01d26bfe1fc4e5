/*
 * Loads one device's CMS settings and lets the user edit and save them. The device is found
 * through DeviceDao by the serial number in the intent, and its user name and password go with
 * each presenter call: loadCmsInfo in initData and updateCmsInfo on save. showCmsInfo fills the
 * fields and the switch. The switch's selected state decides whether the address block is shown
 * and whether address, port and device id are checked and sent. showCmsEmpty shows the saved
 * message and closes the screen, and a wheel dialog switches the address label between IP address
 * and domain name.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartKeyboardLockPresenter;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.ClearEditText;

import java.util.ArrayList;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.CMSView;

public class ArcCMSActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, CMSView {
    private ClearEditText ipEdit;
    private ClearEditText deviceIdEdit;
    private ClearEditText portEdit;
    private ImageView cmsSwitch;
    private LinearLayout cmsIpLayout;
    private LinearLayout domainIpLayout;           //域名/ip选择界面
    private TextView domainIpSelectText;

    /**
     * Serial number from the intent extra "deviceSN"; it is the key for the DAO lookup and for
     * every presenter call.
     */
    private String deviceSN;
    /**
     * Supplies the user name and real password sent with each presenter call.
     */
    private DeviceEntity device;

    private TextView ipDomainText;

    /**
     * GONE rather than INVISIBLE, so the hidden address block takes no space in the layout.
     */
    private void setCmsIpVisible(boolean visible) {
        if (visible) {
            cmsIpLayout.setVisibility(View.VISIBLE);
        } else {
            cmsIpLayout.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        ImageView leftImage = findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        TextView centerText = findViewById(ViewIds.title_center);
        centerText.setText(getResources().getString(StringResourceIds.text_cms));
        TextView rightText = findViewById(ViewIds.title_right_text);
        rightText.setText(getResources().getString(StringResourceIds.common_save));
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
    }

    @Override
    protected void initBundle() {
        deviceSN = getIntent().getStringExtra("deviceSN");
        // The DAO is opened for the user name returned by AppManager2 and then queried by serial.
        device = DeviceDao.getInstance(getApplicationContext(), AppManager2.getInstance().getUsername(3)).getDeviceBySN(deviceSN);
    }

    @InjectPresenter
    private ArcPartKeyboardLockPresenter mArcPartKeyboardLockPresenter;

    @Override
    protected void initData() {
        // The presenter answers through showCmsInfo, which overwrites the edit fields and the
        // switch.
        mArcPartKeyboardLockPresenter.loadCmsInfo(deviceSN, device.getUserName(), device.getRealPwd());
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_cms);
    }

    @Override
    protected void initView() {
        initTitle();

        ipEdit = findViewById(ViewIds.ip_edit);
        portEdit = findViewById(ViewIds.port_edit);
        deviceIdEdit = findViewById(ViewIds.deviceId_edit);
        cmsSwitch = findViewById(ViewIds.arc_part_cms_switch);
        cmsSwitch.setOnClickListener(this);
        cmsIpLayout = findViewById(ViewIds.ll_cms_ip_data);

        //设置域名/ip选择
        domainIpLayout = findViewById(ViewIds.ll_domain_ip_select);
        domainIpLayout.setOnClickListener(this);
        domainIpSelectText = findViewById(ViewIds.tv_domain_ip_select);
        ipDomainText = findViewById(ViewIds.tv_ip_domain);

        // The device id is run through WordInputFilter with this character-class pattern and then
        // capped at 31 characters.
        deviceIdEdit.setFilters(new InputFilter[]{new WordInputFilter("[^a-zA-Z0-9\\-\\_\\@]"), new InputFilter.LengthFilter(31)});
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            finish();
        } else if (i == ViewIds.title_right_text) { //save
            CMSInfo cmsInfo = new CMSInfo();
            // Checks run only when the switch is on; when it is off, the CMSInfo sent carries only
            // the enable flag.
            if (cmsSwitch.isSelected()) {
                String ipString = ipEdit.getText().toString().trim();
                // Each check stops at its first failure with a toast, so nothing is sent until all
                // of them pass.
                if (ipString.isEmpty()) {
                    showToastInfo(StringResourceIds.ip_can_not_be_empty, Toast.LENGTH_SHORT);
                    return;
                }

                String portString = portEdit.getText().toString().trim();
                int port;
                try {
                    // Empty text or non-digits throw NumberFormatException, which is reported as
                    // an invalid port.
                    port = Integer.parseInt(portString);
                } catch (NumberFormatException e) {
                    showToastInfo(StringResourceIds.dev_msg_port_invalid, Toast.LENGTH_SHORT);
                    return;
                }
                // The port must be 1 to 65535; e.g. "0" or "70000" parse but are rejected here.
                if (port < 1 || port > 65535) {
                    showToastInfo(StringResourceIds.dev_msg_port_invalid, Toast.LENGTH_SHORT);
                    return;
                }

                String deviceId = deviceIdEdit.getText().toString().trim();
                if (TextUtils.isEmpty(deviceId)) {
                    showToastInfo(StringResourceIds.dev_msg_device_id_invalid, Toast.LENGTH_SHORT);
                    return;
                }

                String address = ipEdit.getText().toString().trim();
                int p = Integer.parseInt(portEdit.getText().toString().trim());

                cmsInfo.setAddress(address);
                cmsInfo.setPort(p);
                cmsInfo.setDeviceID(deviceId);
            }
            // The enable flag is always set, whether or not address data was filled in.
            cmsInfo.setEnable(cmsSwitch.isSelected());
            mArcPartKeyboardLockPresenter.updateCmsInfo(deviceSN, device.getUserName(), device.getRealPwd(), cmsInfo);
        } else if (i == ViewIds.arc_part_cms_switch) {
            // The on/off state lives in the view's selected flag rather than in a field;
            // showCmsInfo writes the same flag.
            cmsSwitch.setSelected(!cmsSwitch.isSelected());
            setCmsIpVisible(cmsSwitch.isSelected());
        } else if (i == ViewIds.ll_domain_ip_select) { //设置域名/ip
            final ArrayList<String> items = new ArrayList<>();
            items.add(getResources().getString(StringResourceIds.text_wired_network_setting_ip_address));
            items.add(getResources().getString(StringResourceIds.cms_domain_name));

            //默认选中item
            int defaultSelectIndex = 0;
            // Preselects the entry matching the current label; the index stays 0, the IP address
            // entry, when the label matches neither.
            for (int i_d = 0; i_d < items.size(); i_d++) {
                if (TextUtils.equals(domainIpSelectText.getText().toString(), items.get(i_d))) {
                    defaultSelectIndex = i_d;
                }
            }
            final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.cms_set_ip),
                    "", items, defaultSelectIndex);
            dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The dialog is dismissed first, so a rapid repeat tap still closes it but
                    // does not apply the choice.
                    if (UIUtils.isFastDoubleClick()) {
                        return;
                    }
                    int index = dialog.getCurrentSelectedIndex();
                    // Both labels get the chosen string, so the next opening preselects it.
                    domainIpSelectText.setText(items.get(index));
                    ipDomainText.setText(items.get(index));
                }
            });
            dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
        }
    }

    @Override
    public void setCmsEnabled(boolean b) {

    }

    @Override
    public void showCmsStatus(int status) {

    }

    @Override
    public void showCmsIndex(int index) {

    }

    @Override
    public void showCmsButton(ButtonElement buttons) {

    }

    @Override
    public void showCmsDialog() {
        // The error string is shown as a toast.
        showToast(getResources().getString(StringResourceIds.web_cos_errorcode_DC10020411));
    }

    @Override
    public void showCmsInfo(CMSInfo cmsInfo) {
        ipEdit.setText(cmsInfo.getAddress());
        // Concatenating "" turns the int port into decimal text for the field.
        portEdit.setText(cmsInfo.getPort() + "");
        deviceIdEdit.setText(cmsInfo.getDeviceID());
        // The switch state and the visibility of the address block are restored together from the
        // loaded info.
        cmsSwitch.setSelected(cmsInfo.getEnable());
        setCmsIpVisible(cmsSwitch.isSelected());
    }

    @Override
    public void showCmsEmpty() {
        showToast(getResources().getString(StringResourceIds.emap_save_success));
        finish();
    }
}
