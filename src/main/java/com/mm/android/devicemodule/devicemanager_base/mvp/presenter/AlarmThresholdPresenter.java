/*
 * Runs the alarm-threshold screen for one device by asking the model for its name, alarm
 * configuration, thresholds, alarm support and switch state. Each public method builds a one-shot
 * DHBaseHandler for the view and passes it to the matching model call. When the model replies,
 * `msg.what == 1` means success with the result in `msg.obj`; any other code carries a
 * BusinessException, which is turned into a toast. The alarm-type string picks which view method
 * gets the result. Configuration replies use "tempAlarm" and "humiAlarm", while threshold replies
 * and status checks use "temperature" and "humidity".
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmThresholdModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmThresholdModelImpl;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.DeviceControlView;

public class AlarmThresholdPresenter<T extends DeviceControlView, M extends AlarmThresholdModel> extends BasePresenter<T> {

    /**
     * Created eagerly with an unchecked cast to M; it is protected, so a subclass can replace the
     * model before any request is made.
     */
    protected M model = (M) new AlarmThresholdModelImpl();

    /**
     * Used only to turn a BusinessException into error text for the toast.
     */
    private Context context;

    public AlarmThresholdPresenter(T mView, Context context) {
        super(mView);
        this.context = context;
    }

    public void queryDeviceName(String devSN) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Code 1 means `obj` holds the name String; any other code means `obj` is a
                // BusinessException, and the title is left unchanged.
                if (msg.what == 1) {
                    String devName = (String) msg.obj;
                    mView.get().showControlTitle(devName);
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), Toast.LENGTH_SHORT);
                }
            }
        };
        model.queryDeviceName(devSN, handler);
    }

    public void loadAlarmConfig(final String alarmType, String devSN) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // This method never shows the progress dialog itself; it only hides it on every
                // reply, whether the request succeeded or failed.
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    String content = (String) msg.obj;
                    // Any alarm type other than these two strings updates no view, but the dialog
                    // is still hidden.
                    if ("tempAlarm".equals(alarmType)) {
                        mView.get().showControlMessage(content);
                    } else if ("humiAlarm".equals(alarmType)) {
                        mView.get().showControlName(content);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), Toast.LENGTH_SHORT);
                }
            }
        };
        model.loadAlarmConfig(alarmType, devSN, handler);
    }

    public void loadAlarmThreshold(final String alarmType, final String devSN) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    DeviceAlarmThreshold data = (DeviceAlarmThreshold) msg.obj;
                    if ("temperature".equals(alarmType)) {
                        // The threshold value and the first two `range` entries go to the view; a
                        // range with fewer than two entries would throw IndexOutOfBoundsException
                        // inside the handler.
                        mView.get().showControlDate(data.threshold, data.range.get(0), data.range.get(1));
                    } else if ("humidity".equals(alarmType)) {
                        mView.get().showControlTime(data.threshold, data.range.get(0), data.range.get(1));
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), Toast.LENGTH_SHORT);
                }
            }
        };
        model.loadAlarmThreshold(alarmType, devSN, handler);
    }

    public void toggleAlarm(final String alarmType, String devSN) {

        // The dialog is shown before the request, and every branch of the handler hides it again.
        mView.get().showProgressDialog();
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A supported alarm shows the control for this alarm type; an unsupported one
                    // and a failed request both hide the control, and no error toast is shown
                    // here.
                    boolean isSupported = (boolean) msg.obj;
                    if (isSupported) {
                        mView.get().showControlError(alarmType);
                    } else {
                        mView.get().hideControl();
                    }
                } else {
                    mView.get().hideControl();
                }
            }
        };
        model.toggleAlarm(alarmType, devSN, handler);
    }

    /**
     * `enable` is final so the success branch can report the state that was requested, not one
     * read back from the device.
     */
    public void saveAlarmSwitch(final String alarmType, String devSN, final boolean enable) {
        mView.get().showProgressDialog();
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean isSuccess = (boolean) msg.obj;
                    if (isSuccess) {
                        mView.get().showControlResult(alarmType, enable);
                    } else {
                        // The `false` reply and the error branch both end in `showControlLoading`;
                        // only the error branch also shows a toast.
                        mView.get().showControlLoading();
                    }
                } else {
                    BusinessException e = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(e, context), Toast.LENGTH_SHORT);
                    mView.get().showControlLoading();
                }
            }
        };

        model.saveAlarmSwitch(alarmType, devSN, enable, handler);
    }

    /**
     * `deviceType` is only forwarded to the model; the handler branches on `alarmType` alone.
     */
    public void saveAlarmThreshold(int deviceType, final String alarmType, String devSN) {
        mView.get().showProgressDialog();
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean isSupported = (boolean) msg.obj;
                    if (isSupported) {
                        if ("temperature".equals(alarmType)) {
                            mView.get().showControlDone();
                        } else if ("humidity".equals(alarmType)) {
                            mView.get().showControlEmpty();
                        }
                    } else {
                        if ("temperature".equals(alarmType)) {
                            mView.get().resetControl();
                        } else if ("humidity".equals(alarmType)) {
                            mView.get().refreshControl();
                        }
                    }
                } else {
                    // After the toast, an error falls through to the same reset or refresh that an
                    // unsupported result gets.
                    BusinessException exception = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), Toast.LENGTH_SHORT);

                    if ("temperature".equals(alarmType)) {
                        mView.get().resetControl();
                    } else if ("humidity".equals(alarmType)) {
                        mView.get().refreshControl();
                    }
                }
            }
        };
        model.checkAlarmStatus(deviceType, alarmType, devSN, handler);
    }
}
