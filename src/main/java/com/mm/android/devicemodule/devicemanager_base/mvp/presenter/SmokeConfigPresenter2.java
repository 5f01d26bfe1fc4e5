/*
 * Drives a sensor's settings screen through ArcSmokeConfigModel, reporting into a
 * DeviceControlView: it reads a sensitivity value, saves and loads temperature or humidity alarm
 * settings, and toggles alarm and sensor switches. Each method subscribes a BaseSubscriber to the
 * model stream composed with RxManager.transformer() and registers it with addSubscription. The
 * callbacks capture the caller's type string, which decides which view method or failure message
 * is used. A type outside the compared literals therefore gets no feedback at all. Failure toasts
 * use Toast.LENGTH_SHORT with text resolved from StringRes2 through the view's context.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcSmokeConfigModel;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import app.contract.DeviceControlView;
import com.ralrevel.add_device.StringResourceIds;

public class SmokeConfigPresenter2 extends AbstractPresenter<DeviceControlView,ArcSmokeConfigModel> {
    public void loadSensitivity(String sn){
        addSubscription(getModel().loadSensitivity(sn).compose(RxManager.transformer()).subscribe(new BaseSubscriber<String>() {
            // onStart and onCompleted are overridden with empty bodies, replacing whatever
            // BaseSubscriber does at those points; the same holds in saveAlarmConfig and
            // loadAlarmThreshold.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, String message) {
                getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_sensity_faile), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(String s) {
                // TextUtils.isEmpty treats both null and an empty string as a failed read, which
                // shows the same message as a stream error.
                if(!TextUtils.isEmpty(s)){
                    getView().showControlTitle(s);
                }else{
                    getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_sensity_faile), Toast.LENGTH_SHORT);
                }
            }
        }));
    }

    public void saveAlarmConfig(final String type, String shouCon){
        addSubscription(getModel().saveAlarmConfig(type,shouCon).compose(RxManager.transformer()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String message) {
                // The save path compares against tempAlarm and humiAlarm, while loadAlarmThreshold
                // compares against temperature and humidity, so callers must pass the key that
                // matches the method.
                if ("tempAlarm".equals(type)) {
                    getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_c_config_faile), Toast.LENGTH_SHORT);
                } else if ("humiAlarm".equals(type)) {
                    getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_rh_config_faile), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onNext(String s) {
                // A non-empty reply goes to showControlMessage for tempAlarm and to
                // showControlName for humiAlarm. An empty or null reply shows the same toast as an
                // error.
                if(!TextUtils.isEmpty(s)){
                    if("tempAlarm".equals(type)){
                        getView().showControlMessage(s);
                    }else if("humiAlarm".equals(type)){
                        getView().showControlName(s);
                    }
                }else {
                    if ("tempAlarm".equals(type)) {
                        getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_c_config_faile), Toast.LENGTH_SHORT);
                    } else if ("humiAlarm".equals(type)) {
                        getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_rh_config_faile), Toast.LENGTH_SHORT);
                    }
                }
            }
        }));
    }


    public void loadAlarmThreshold(final String type,String chanlid){
        addSubscription(getModel().loadAlarmThreshold(type,chanlid).compose(RxManager.transformer()).subscribe(new BaseSubscriber<DeviceAlarmThreshold>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, String message) {
                if ("temperature".equals(type)) {
                    getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_c_faile), Toast.LENGTH_SHORT);
                } else if ("humidity".equals(type)) {
                    getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_rh_faile), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onNext(DeviceAlarmThreshold deviceAlarmThreshold) {
                // A null threshold object is handled like a stream error, with the same per-type
                // toast.
                if(deviceAlarmThreshold!=null) {
                    if ("temperature".equals(type)) {
                        // range is read at index 0 and 1, so it must hold at least two entries, or
                        // get throws IndexOutOfBoundsException. A range of [10, 50] with threshold
                        // t passes t, 10, 50 in that order.
                        getView().showControlDate(deviceAlarmThreshold.threshold, deviceAlarmThreshold.range.get(0), deviceAlarmThreshold.range.get(1));
                    } else if ("humidity".equals(type)) {
                        getView().showControlTime(deviceAlarmThreshold.threshold, deviceAlarmThreshold.range.get(0), deviceAlarmThreshold.range.get(1));
                    }
                }else{
                    if ("temperature".equals(type)) {
                        getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_c_faile), Toast.LENGTH_SHORT);
                    } else if ("humidity".equals(type)) {
                        getView().showToastInfo(getView().getContextInfo().getResources().getString(StringResourceIds.acqure_yg_rh_faile), Toast.LENGTH_SHORT);
                    }
                }
            }
        }));
    }

    /**
     * A true result calls showControlError with the type, while false and a stream error both call
     * hideControl, so the view gets the same call for a refused change and for a failed request.
     */
    public void toggleAlarmState(final String type,String isChecked){
        addSubscription(getModel().toggleAlarmState(type,isChecked).compose(RxManager.transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onError(int code, String message) {
                getView().hideControl();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean){
                    getView().showControlError(type);
                }else{
                    getView().hideControl();
                }
            }
        }));
    }

    /**
     * isChecked and isToChecked both go to the model. isToChecked is also captured and handed to
     * showControlResult on a true result, while false and an error both end in showControlLoading.
     */
    public void updateSensorSwitch(final String type, String isChecked, final boolean isToChecked){
        addSubscription(getModel().updateSensorSwitch(type,isChecked,isToChecked).compose(RxManager.transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onError(int code, String message) {
                getView().showControlLoading();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean){
                    getView().showControlResult(type,isToChecked);
                }else{
                    getView().showControlLoading();
                }
            }
        }));
    }

}
