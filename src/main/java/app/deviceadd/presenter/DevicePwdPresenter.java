/*
 * Drives the password and account step of adding a device: it checks what the user typed, then
 * hands the device's network record, password and account to DeviceInitializer, whose result comes
 * back as a Message on messageHandler. dispatchBundleData has to run first, since it stores
 * deviceNetInfo and the account type that saveAccount and onPwdSpecResult read. For alarm-box
 * devices saveAccount skips the local password checks and starts a MacLoadTask keyed by the device
 * MAC instead. That task's result arrives in onPwdSpecResult, which checks the password against
 * the rules the device reported before starting the same initialization.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.adddevice.contract.AccountPresenter;
import app.adddevice.contract.AccountView;
import com.ralrevel.add_device.StringResourceIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.NET_OUT_PWD_SPECI;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.ext.PasswordExtKt;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringHelper;
import devicesetup.DeviceInitializer;
import session.AppManager2;
import sn.DeviceInfoListener;
import sn.MacLoadTask;

import java.io.UnsupportedEncodingException;

/**
 * The presenter is also the DeviceInfoListener handed to MacLoadTask, which is how onPwdSpecResult
 * gets called; every callback reads mView.get() without a null check, so the view must still be
 * attached.
 */
public class DevicePwdPresenter<T extends AccountView, M extends DeviceAddModel> extends BasePresenter<T> implements AccountPresenter, DeviceInfoListener {

    private Context context;
    private M model;
    private DEVICE_NET_INFO_EX deviceNetInfo;

    public DevicePwdPresenter(T view, Context context) {
        super(view);
        this.context = context;
        // The cast is unchecked because of erasure; the instance is always a plain DeviceAddModel
        // whatever M is.
        model = (M) new DeviceAddModel();
    }


    private long lastActionTime = 0;
    private String confirmPwd;

    @Override
    public void saveAccount(final String pwd,String confarmPwd, final String account) {
        String accountName = account;
        confirmPwd = confarmPwd;
        T view = mView.get();
        view.hideSoftKeyBoard();

        // Alarm-box devices only get the optional account checked here; their password is checked
        // later, in onPwdSpecResult, against the rules the device reports.
        if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_ALARM_BOX)) {
            view.showProgressDialog(StringResourceIds.common_msg_wait, false);
            // An empty or null account skips both checks; otherwise account type 1 needs an email
            // and any other type needs exactly 11 characters.
            if(accountName != null && accountName.length() != 0){
                if (qrCodeAccountType == 1) {
                    if (!StringHelper.isEmail(accountName)) {
                        view.hideProgressDialog();
                        view.showToastInfo(StringResourceIds.mobile_common_bec_user_invalid_account, 0);
                        return;
                    }
                } else {
                    if (accountName.length() != 11) {
                        view.hideProgressDialog();
                        view.showToastInfo(StringResourceIds.device_init_china_tips, 0);
                        return;
                    }
                }
            }
            if (deviceNetInfo != null) {
                try {
                    // szMac is a fixed-size byte field, so trim strips the NUL and space padding
                    // around the decoded text before it is used as the lookup key.
                    MacLoadTask macLoadTask = new MacLoadTask(new String(deviceNetInfo.szMac, "UTF-8").trim(), this);
                    macLoadTask.execute("");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Other devices are checked locally in a fixed order, and each failing check shows its
            // toast and returns before any progress dialog appears.
            if (pwd.isEmpty()) {
                view.showToastInfo(StringResourceIds.user_pwd_login_please_input_password, 0);
                return;
            }
            if(confarmPwd.isEmpty()){
                view.showToastInfo(StringResourceIds.common_msg_confirm_pwd_null, 0);
                return;
            }
            if (PasswordExtKt.isWeakPwd(pwd)) {
                view.showToastInfo(StringResourceIds.user_register_or_forget_pwd_pwd_setted_too_simple, 0);
                return;
            }

            // checkDevPwd returns a status code; the three listed codes map to the mismatch, rule
            // and length messages, and any other value lets the attempt go on.
            int pwdStatus = StringHelper.checkDevPwd(pwd,confarmPwd);
            if(pwdStatus == 60001){
                view.showToastInfo(StringResourceIds.common_msg_pwd_modify_dif_pwd_tip, 0);
                return;
            }else if(pwdStatus == 60002){
                view.showToastInfo(StringResourceIds.device_password_rule, 0);
                return;
            }else if(pwdStatus == 60003){
                view.showToastInfo(StringResourceIds.device_password_rule_length, 0);
                return;
            }

            // Example with type 0: a 10-character account fails the next check, while a
            // 12-character one passes it and is stopped by the exact-length check further down.
            if (accountName.length() > 0 && qrCodeAccountType == 1 && !StringHelper.isEmail(accountName)) {
                view.showToastInfo(StringResourceIds.mobile_common_bec_user_invalid_account, 0);
                return;
            }

            if (qrCodeAccountType != 1 && accountName.length() < 11 && accountName.length() > 0) {
                view.showToastInfo(StringResourceIds.device_init_china_tips, 0);
                return;
            }

            if (accountName.length() != 0) {
                if (qrCodeAccountType == 1) {
                    if (!StringHelper.isEmail(accountName)) {
                        view.showToastInfo(StringResourceIds.mobile_common_bec_user_invalid_account, 0);
                        return;
                    }
                } else {
                    if (accountName.length() != 11) {
                        view.showToastInfo(StringResourceIds.device_init_china_tips, 0);
                        return;
                    }
                }
            }

            // Only a warning: the toast is shown and initialization still starts.
            if(StringHelper.checkPwdRepeatOrReverseOrder("admin",pwd)){
                view.showToastInfo(context.getString(StringResourceIds.common_password_repeat_or_reverse_order_tip), 0);
            }
            view.showProgressDialog(StringResourceIds.device_init_initializing, false);
            // isAccountValid is read from the view at call time; the outcome is posted back to
            // messageHandler with what set to 1 or -1.
            DeviceInitializer.getInstance().startInitDeviceAsync(this.messageHandler, deviceNetInfo, pwd, accountName, this.mView.get().isAccountValid());

        }
    }

    private int qrCodeAccountType = 1;
    /**
     * Built on the looper of the thread that constructs the presenter, so results are handled on
     * that thread; what 1 is success, -1 is failure, and any other value only hides the progress
     * dialog.
     */
    private Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            T view = mView.get();
            view.hideProgressDialog();
            switch (message.what) {
                case 1:
                    // The password is read from the view again rather than taken from the value
                    // passed to the initializer, so the view's field has to keep the same text
                    // while initialization runs.
                    DeviceAddModel.getDeviceInfo().setPwd(view.getPwd());
                    // Only add-way 104 also stores the password through the model, keyed by serial
                    // number.
                    if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                        model.modifyDevicePassword(DeviceAddModel.getDeviceInfo().getSn(), view.getPwd());
                    }
                    DeviceAddModel.getDeviceInfo().setUserName("admin");



                    try {
                        // Civilian devices show or hide the account loading state depending on
                        // soft-AP init; all others show the account error view with the trimmed
                        // MAC string.
                        if (DeviceAddModel.getDeviceInfo().getIsCivilian()) {
                            if (DeviceAddModel.getDeviceInfo().getSoftap_init()) {
                                view.showAccountLoading();
                            } else {
                                view.hideAccountLoading();

                            }
                        } else {
                            view.showAccountError(new String(deviceNetInfo.szMac, "UTF-8").trim());

                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Set in the success branch even when decoding the MAC threw.
                    DeviceAddModel.getDeviceInfo().setInit(true);
                    break;
                case -1:
                    WifiInfo wifiInfo = DeviceAddHelper.getCurrentWifiInfo();
                    // In soft-AP mode, a current SSID that no longer contains the serial number
                    // gets the AP-disconnect message; any other failure gets the generic one.
                    if (DeviceAddModel.getDeviceInfo().getSoftap_init() && !wifiInfo.getSSID().contains(DeviceAddModel.getDeviceInfo().getSn())) {
                        view.showToastInfo(StringResourceIds.device_init_failed_by_ap_disconnect, 0);
                    } else {
                        view.showToastInfo(StringResourceIds.mobile_common_bec_discovery_live_activity_un_init_error, 0);
                    }
                    break;
            }
        }
    };

    @Override
    public void onPwdSpecResult(int errcode, NET_OUT_PWD_SPECI resultPwdInfo) {
        T view = mView.get();
        LogHelper.i("info", "resultCode=" + errcode, null);
        LogHelper.i("blue", "get pwd spec over resultCode=" + errcode, null);
        view.hideProgressDialog();
        String pwd = this.mView.get().getPwd();
        String accountName = this.mView.get().getAccountName();
        if (errcode == 20000) {//20000代表了获取成功
            String type = null;
            String charlist = "";
            LogHelper.i("info", "get rule ok", null);
            LogHelper.i("info", "max=" + resultPwdInfo.nMaxPwdLen, null);
            LogHelper.i("info", "min=" + resultPwdInfo.nMinPwdLen, null);
            try {
                // If decoding throws, charlist keeps its empty default.
                charlist = new String(resultPwdInfo.szCharList, "UTF-8").trim(); //去除非法字符
                LogHelper.i("info", "charlist=" + charlist, null);
                type = new String(resultPwdInfo.szType, "UTF-8").trim();
                LogHelper.i("info", "type=" + type, null);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (!pwd.equals(confirmPwd)) {
                view.showToastInfo(StringResourceIds.passwordNotErrorText, 0);
                return;
            }

            if (StringHelper.isChineseStr(pwd)) {
                view.showToastInfo(StringResourceIds.device_password_rule, 0);
                return;
            }
            // Example: with nMinPwdLen 8, a 6-character password shows the min-length text
            // formatted with 8 and stops.
            if (pwd.length() < resultPwdInfo.nMinPwdLen) {
                String ruleHint = String.format(context.getResources().getString(StringResourceIds.device_pwd_rule_min), resultPwdInfo.nMinPwdLen);
                view.showToastInfo(ruleHint, 0);
                return;
            }
            if (pwd.length() > resultPwdInfo.nMaxPwdLen) {
                String ruleHint = String.format(context.getResources().getString(StringResourceIds.device_pwd_rule_max), resultPwdInfo.nMaxPwdLen);
                view.showToastInfo(ruleHint, 0);
                return;
            }


            char[] pwds = pwd.toCharArray();

            char[] list = charlist.toCharArray();
            boolean isUpper = false;
            boolean isLower = false;
            boolean isNumber = false;
            boolean isOther = false;
            // Each character is first matched against the letter and digit classes that type
            // names; a match sets that flag and moves to the next character. Anything else must
            // appear in charlist, or the rule message is shown and the attempt ends.
            for (int i = 0; i < pwds.length; i++) {
                if (type.contains("Lower")) {
                    if (pwds[i] >= 'a' && pwds[i] <= 'z') {
                        isLower = true;
                        continue;
                    }
                }
                if (type.contains("Upper")) {
                    if (pwds[i] >= 'A' && pwds[i] <= 'Z') {
                        isUpper = true;
                        continue;
                    }
                }
                if (type.contains("Number")) {
                    if (pwds[i] >= '0' && pwds[i] <= '9') {
                        isNumber = true;
                        continue;
                    }
                }
                // An empty charlist means no character outside the named classes is allowed at
                // all.
                if (list.length == 0) {
                    view.showToastInfo(StringResourceIds.device_password_rule, 0);
                    return;
                }
                // Linear search; reaching the last index without a match rejects the password.
                for (int j = 0; j < list.length; j++) {
                    if (pwds[i] == list[j]) {
                        isOther = true;
                        break;
                    } else {
                        if (j == list.length - 1) {
                            view.showToastInfo(StringResourceIds.device_password_rule, 0);
                            return;
                        }
                    }
                }
            }

            // nCombine 1 needs at least one character from charlist, nCombine 2 needs at least two
            // of the four classes the loop saw, and any other value adds nothing. Example: with
            // type naming Lower and Number, "abc123" sets isLower and isNumber, so count is 2 and
            // it passes.
            int combin = resultPwdInfo.nCombine;

            if (combin == 1) {
                if (!isOther) {
                    view.showToastInfo(StringResourceIds.device_password_rule_combine_1, 0);
                    return;
                }
            } else if (combin == 2) {
                boolean[] ty = new boolean[]{isUpper, isLower, isNumber, isOther};
                int count = 0;
                for (boolean b : ty) {
                    if (b) {
                        count++;
                    }
                }
                if (count < 2) {
                    view.showToastInfo(StringResourceIds.device_password_rule_combine_2, 0);
                    return;
                }
            }
            // Only the short-account case for a non-email type is checked again here; an empty
            // account passes.
            if (qrCodeAccountType != 1 && accountName.length() < 11 && accountName.length() > 0) {
                view.showToastInfo(StringResourceIds.device_init_china_tips, 0);
                return;
            }
            view.showProgressDialog(StringResourceIds.device_init_initializing, false);
            DeviceInitializer.getInstance().startInitDeviceAsync(this.messageHandler, deviceNetInfo, pwd, accountName, this.mView.get().isAccountValid());
        } else {
            LogHelper.i("info", "get rule error", null);
            view.showToastInfo(StringResourceIds.mobile_common_bec_discovery_live_activity_un_init_error, 0);
        }
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);

        if (bundle != null) {
            // The record is read under the key "devicNetInfo", so the sender must use exactly that
            // key.
            deviceNetInfo = (DEVICE_NET_INFO_EX) bundle.getSerializable("devicNetInfo");
            if (deviceNetInfo != null) {
                byte[] bytes = StringHelper.getByteArray(deviceNetInfo.byPwdResetWay);
                if (bytes.length > 2 && bytes[bytes.length - 2] == 1) {
                    qrCodeAccountType = 1;
                } else {
                    qrCodeAccountType = 0;
                }
                qrCodeAccountType=1;
            }
            // The view is told the account type even when no device record arrived, in which case
            // the default of 1 stays.
            this.mView.get().showAccountType(qrCodeAccountType);
        }
    }

    @Override
    public void loadAccount() {
        // Does nothing without a stored password; otherwise it passes the serial number and stored
        // password to the model.
        String pwd = DeviceAddModel.getDeviceInfo().getPwd();
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        model.modifyDevicePassword(DeviceAddModel.getDeviceInfo().getSn(), pwd);
    }

    @Override
    public void clearAccount() {
        // Without a context no resources can be read, so no dialog is shown.
        if(context == null){
            return;
        }


        String countryId = AppManager2.getCountryModule().getCountryCode();
        String countryName = model.getCountryName(countryId);
        String countryChina = context.getResources().getString(StringResourceIds.select_country_tip);
        // If the template's placeholders don't fit one string argument, String.format throws and
        // the unformatted text is shown instead.
        try {
            countryChina = String.format(countryChina,countryName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Not cancelable, so the positive button is the only way to close the dialog.
        new CommonAlertDialog.Builder(context)
                .setMessage(countryChina)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.common_button_know, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    private static void dismissDialog(CommonAlertDialog dialog, int which) {
        dialog.dismiss();
    }

}
