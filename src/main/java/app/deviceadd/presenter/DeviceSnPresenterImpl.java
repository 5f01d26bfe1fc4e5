/*
 * Collects a serial number, user name and password from the view's getProfileEmail, getProfileName
 * and getProfilePhone fields. It checks them in order and, only when every check passes, writes
 * them into the shared DeviceAddModel and closes the profile view. The first failing check shows
 * its toast and stops.
 */
package app.deviceadd.presenter;

import android.text.TextUtils;

import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.PasswordPresenter;
import app.adddevice.contract.ProfileView;
import com.ralrevel.add_device.StringResourceIds;

public class DeviceSnPresenterImpl<T extends ProfileView, M extends DeviceAddCallback> extends BasePresenter<T> implements PasswordPresenter {
    M deviceModel;

    public DeviceSnPresenterImpl(T view) {
        super(view);
        this.deviceModel = (M) new DeviceAddModel();
    }

    @Override
    public String getNewPassword() {
        return DeviceAddModel.getInstance().getSn();
    }

    @Override
    public String getPwd() {
        // A null or empty stored password becomes "", so callers never receive null.
        return TextUtils.isEmpty(DeviceAddModel.getInstance().getPwd()) ? "" : DeviceAddModel.getInstance().getPwd();
    }

    private boolean validateInput() {
        if ("".equals(this.mView.get().getProfileEmail())) {
            this.mView.get().showToastInfo(StringResourceIds.dev_msg_sn_null, 0);
            return false;
        }
        // The duplicate check uses the upper-cased serial with kind 1 when the device module is 1,
        // and kind 2 for any other module value.
        if (DeviceAddModel.getInstance().getDeviceModule() == 1) {
            if (this.deviceModel.isDeviceExist(this.mView.get().getProfileEmail().toUpperCase(), 1)) {
                this.mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
                return false;
            }
        } else if (this.deviceModel.isDeviceExist(this.mView.get().getProfileEmail().toUpperCase(), 2)) {
            this.mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
            return false;
        }
        if ("".equals(this.mView.get().getProfileName())) {
            this.mView.get().showToastInfo(StringResourceIds.dev_msg_username_null, 0);
            return false;
        }
        if ("".equals(this.mView.get().getProfilePhone())) {
            this.mView.get().showToastInfo(StringResourceIds.cloud_disk_password_null, 0);
            return false;
        }
        return true;
    }

    @Override
    public void next() {
        if (validateInput()) {
            // The serial is stored as typed, not upper-cased, even though the duplicate check
            // compared the upper-cased form.
            DeviceAddModel.getInstance().setSn(this.mView.get().getProfileEmail());
            DeviceAddModel.getInstance().setUserName(this.mView.get().getProfileName());
            DeviceAddModel.getInstance().setPwd(this.mView.get().getProfilePhone());
            this.mView.get().hideProfile();
        }
    }
}
