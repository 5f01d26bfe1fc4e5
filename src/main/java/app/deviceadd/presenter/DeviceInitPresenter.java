/*
 * Checks a name and password for a device that a gateway search found, then initializes and adds
 * it in one background call. dispatchBundleData must deliver the search result first, because both
 * the choice of checks and the request are built from its data. The request also reads the gateway
 * serial, channel type and room from the shared DeviceAddModel device info. The worker posts the
 * response to an LCBusinessHandler, which hides the progress dialog and then either clears the
 * search view or shows an error tip.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import app.adddevice.contract.LoginPresenter;
import app.adddevice.contract.SearchResultView;
import app.api.legacy.DeviceConfigApi;
import com.ralrevel.add_device.StringResourceIds;

import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.talberel.autonet.dhcorecommon.bean.InitAndAddAccessoryResp;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.PasswordExtKt;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringHelper;

public class DeviceInitPresenter<T extends SearchResultView> extends BasePresenter<T> implements LoginPresenter {
    private Context context;
    private ArcSearchSpecificDeviceResp searchResp;

    public DeviceInitPresenter(T t, Context context){
        super(t);
        this.context = context;
    }

    @Override
    public void dispatchBundleData(Bundle bundle){
        super.dispatchBundleData(bundle);
        if(bundle != null){
            searchResp = (ArcSearchSpecificDeviceResp) bundle.getSerializable("searchResp");
            LogUtil.d("Retrofit", searchResp.toString());
            // The found device is shown as soon as the bundle arrives.
            mView.get().showSearchedDevice(searchResp);
        }
    }

    @Override
    public void submitDeviceInfo(String deviceName, String pwd, String confirmPwd) {
        mView.get().hideSoftKeyBoard();
        if(deviceName.isEmpty()){
            mView.get().showToastInfo(StringResourceIds.emptyDeviceName, 0);
            return;
        }

        // When init equals 151, only a non-empty password is required and confirmPwd is ignored;
        // the same value later makes isToInit false in the request.
        if(searchResp.data.init == 151){
            if(pwd.isEmpty()){
                mView.get().showToastInfo(StringResourceIds.user_pwd_login_please_input_password, 0);
                return;
            }
        }else{
            // Any other init value runs the checks in order: empty confirmation, weak password,
            // then the StringHelper.checkDevPwd codes. The first failure shows its toast and
            // returns before any request is made.
            if(confirmPwd.isEmpty()){
                mView.get().showToastInfo(StringResourceIds.common_msg_confirm_pwd_null, 0);
                return;
            }else if(PasswordExtKt.isWeakPwd(pwd)){
                mView.get().showToastInfo(StringResourceIds.user_register_or_forget_pwd_pwd_setted_too_simple, 0);
                return;
            }
            int error = StringHelper.checkDevPwd(pwd, confirmPwd);
            // Only 60001, 60002 and 60003 stop the flow, each with its own toast; any other code
            // lets the request go ahead.
            if(error == 60001){
                mView.get().showToastInfo(StringResourceIds.common_msg_pwd_modify_dif_pwd_tip, 0);
                return;
            }else if(error == 60002) {
                mView.get().showToastInfo(StringResourceIds.device_password_rule, 0);
                return;
            }else if(error == 60003){
                mView.get().showToastInfo(StringResourceIds.device_password_rule_length, 0);
                return;
            }
        }

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // A what of 1 carries the InitAndAddAccessoryResp; a false result only hides the
                // dialog and tells the user nothing.
                if(msg.what == 1){
                    InitAndAddAccessoryResp addResp = (InitAndAddAccessoryResp) msg.obj;
                    boolean result = addResp.data.result;
                    if(result){
                        mView.get().showSearchEmpty();
                    }
                }else{
                    // Any other what is cast to a BusinessException and turned into a readable
                    // tip.
                    BusinessException be = (BusinessException)msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(be, DeviceInitPresenter.this.context, new int[0]), 0);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String gateDeviceSn = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getSN();
                boolean isToInit = searchResp.data.init != 151;
                // Multi-channel devices send the fixed type string MultiIOTransmitterP; all other
                // devices send an empty string.
                String isTransmitterType = DeviceAddModel.getDeviceInfo().isMultiChannelP() ? "MultiIOTransmitterP":"";
                int roomId = DeviceAddModel.getDeviceInfo().getRoomId();
                // Runs on the RxThread worker, so the blocking API call stays off the UI thread.
                // deviceName and pwd come from the method's parameters, and roomId is sent as its
                // decimal string, so 12 becomes "12".
                InitAndAddAccessoryResp resp = DeviceConfigApi.initAndAddAccessory(isToInit, searchResp.data.mac, pwd,
                        deviceName, searchResp.data.deviceType, searchResp.data.serialNo, searchResp.data.ip, searchResp.data.port, gateDeviceSn, isTransmitterType, String.valueOf(roomId));
                handler.obtainMessage(1, resp).sendToTarget();
            }
        };
        RxThread thread = new RxThread();
        thread.createThread(task);
    }
}
