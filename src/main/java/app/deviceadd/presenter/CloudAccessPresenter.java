/*
 * Presenter that completes device setup by pushing the stored device password and running cloud
 * initialisation for the device identified by a MAC taken from the launch bundle.
 * dispatchBundleData must run before startCloudInit so that mac is set. startCloudInit shows a
 * wait dialog and executes a CloudAccessTask, which reports back through onCloudAccessResult. Both
 * that result and a confirmed exit dialog route the view according to the device info's
 * softap-init flag.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.adddevice.contract.RefreshView;
import app.adddevice.contract.TogglePresenter;
import app.cloudaccess.CloudAccessCallback;
import app.cloudaccess.CloudAccessTask;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class CloudAccessPresenter<T extends RefreshView, M extends DeviceAddModel> extends BasePresenter<T>
        implements TogglePresenter, CloudAccessCallback {

    /**
     * Context used for the video format lookup, string resources and building the exit dialog.
     */
    private Context context;
    /**
     * Null until dispatchBundleData receives a bundle, and handed to the task as it is.
     */
    private String mac;
    private M model;

    public CloudAccessPresenter(T view, Context context) {
        super(view);
        this.context = context;
        model = (M) new DeviceAddModel(); // 设备添加逻辑类
    }

    // 初始化设备密码
    @Override
    public void initDevicePassword() {
        String password = DeviceAddModel.getDeviceInfo().getPwd();
        // A null or empty password skips the modify call entirely.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        model.modifyDevicePassword(DeviceAddModel.getDeviceInfo().getSn(), password);
    }

    // 云初始化
    @Override
    public void startCloudInit(boolean isSerialDevice, boolean supportRegisterDeviceForCms) {
        // 云初始化
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        CloudAccessTask cloudAccess =
                new CloudAccessTask(isSerialDevice, supportRegisterDeviceForCms, model.getVideoFormat
                        (context), this);
        // The task receives, in order, the MAC, the fixed user name admin, and the stored
        // password.
        cloudAccess.execute(mac, "admin", DeviceAddModel.getDeviceInfo().getPwd());
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            mac = bundle.getString("mac");
            LogHelper.d("blue", "cloud access mac = " + mac, null);
        }
    }


    // 云初始化结果处理
    @Override
    public void onCloudAccessResult(int resultCode) {
        // Hides the wait dialog that startCloudInit opened, before any routing.
        mView.get().hideProgressDialog();
        LogHelper.d("blue", "cloud access resultCode=" + resultCode, null);
        mView.get().showToastInfo(context.getResources().getString(StringResourceIds.device_init_succeed), 20000);
        // Soft-AP setups go to onSoftApInitDone and all others go to onInitDone; close uses the
        // same split.
        if (DeviceAddModel.getDeviceInfo().getSoftap_init()) {
            mView.get().onSoftApInitDone();
        } else {
            mView.get().onInitDone();
        }
    }

    // 完成或退出
    @Override
    public void close() {
        // In the exit confirmation, confirming leaves by the same routing as a finished init, and
        // the cancel listener takes no action.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setMessage(StringResourceIds.init_device_cloud_exit_tips);
        builder.setPositiveButton(StringResourceIds.mobile_common_confirm,
                new CommonAlertDialog.OnClickListener() {

                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        if (DeviceAddModel.getDeviceInfo().getSoftap_init()) {
                            mView.get().onSoftApInitDone();
                        } else {
                            mView.get().onInitDone();
                        }
                    }
                });
        builder.setNegativeButton(StringResourceIds.common_cancel,
                new CommonAlertDialog.OnClickListener() {

                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {

                    }
                });
        builder.show();
    }
}
