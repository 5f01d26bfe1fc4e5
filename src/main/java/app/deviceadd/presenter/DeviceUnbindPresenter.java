/*
 * Fetches an unbind auth code and queries the online status of the device being added, then shows
 * the results on a DeviceAddStatusView. Each request creates a new DeviceAddModel and an
 * LCBusinessHandler tied to Looper.myLooper(), so results arrive on the looper of the calling
 * thread. A successful auth code is stored in the shared device info. One specific error code
 * opens a confirm dialog instead of a toast. dispatchBundleData shows any toast text passed in the
 * arguments.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.DeviceUnbindAuthCode;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.DeviceAddStatusView;
import app.adddevice.contract.SavePresenter;
import com.mm.android.qrscan.ColorRes;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class DeviceUnbindPresenter <T extends DeviceAddStatusView> extends BasePresenter<T> implements SavePresenter {
    private Context context;
    public DeviceUnbindPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchNextStep() {
        mView.get().showProgressDialog();
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.myLooper()){
            @Override
            public void handleBusiness(Message msg){
                mView.get().hideProgressDialog();
                if(msg.what==1){
                    DeviceUnbindAuthCode authCode = (DeviceUnbindAuthCode) msg.obj;
                    if(authCode != null){
                        // Boolean.FALSE.equals means a null flag does not dismiss the dialog. The
                        // dismiss and the code check are independent, so both can happen for one
                        // result.
                        if (Boolean.FALSE.equals(authCode.getDeviceInThisPlate())){
                            mView.get().dismissDialog();
                        }
                        if(authCode.getAuthCode() != null){
                            DeviceAddModel.getDeviceInfo().setDeviceAuthCode(authCode.getAuthCode());
                            mView.get().showEmptyView();
                        }
                    }else{
                        mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed);
                    }
                }else{
                    BusinessException exception = (BusinessException) msg.obj;
                    // The null check keeps a missing exception from being dereferenced; that case
                    // and all other codes go to the generic error tip.
                    if(exception != null && 50040005 == exception.errorCode){
                        // error 50040005: ask the user whether to go on to binding
                        showUnbindDialog();
                    }else{
                        mView.get().showToastInfo( UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                    }
                }
            }
        };
        DeviceAddModel model = new DeviceAddModel();
        model.getUnbindAuthCode(handler);
    }

    private void showUnbindDialog(){
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setMessageTitle(StringResourceIds.common_alert_hint);
        builder.showTitle(true);
        builder.setMessage(StringResourceIds.device_check_unbind_go_to_bind_tip);
        // Because the dialog is not cancelable, the user has to press a button. The cancel
        // listener is empty, so cancelling takes no further action.
        builder.setCancelable(false);
        builder.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                // The serial is read from the shared device info when the button is pressed, not
                // when the dialog was built.
                mView.get().showTip(DeviceAddModel.getDeviceInfo().getSn());
            }
        });
        builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
            }
        });
        builder.setNegativeBtnTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
        builder.show();
    }

    @Override
    public void requestUnbind(String sn) {
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.myLooper()){
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what != 0) {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                    return;
                }
                // Missing keys fall back to Bundle defaults: false for the booleans and null for
                // areaCode.
                boolean isOnline = msg.getData().getBoolean("isOnline");
                String areaCode = msg.getData().getString("areaCode");
                boolean outArea = msg.getData().getBoolean("outArea");
                mView.get().showAddResult(isOnline, areaCode, outArea);
            }
        };
        DeviceAddModel model = new DeviceAddModel();
        model.getDeviceStatus(handler);
    }


    @Override
    public void dispatchBundleData(Bundle args) {
        super.dispatchBundleData(args);
        if (args != null) {
            // If the arguments have no "toastStr" key, getString returns null and that null is
            // passed to the view.
            mView.get().showErrorToast(args.getString("toastStr"));
        }
    }
}
