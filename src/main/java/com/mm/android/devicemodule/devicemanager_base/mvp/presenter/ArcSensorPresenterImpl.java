/*
 * Presenter that passes area-mode, area-info, area-status, alarm-part, area-range and room
 * requests from an ArcAreaModeView to an AlarmModel, and routes each asynchronous reply back to
 * the view. Every public method builds a one-shot handler, hands it to the model with the request
 * and returns at once. The handler later reads msg.what, where 1 means success, and on failure
 * msg.arg1, to pick which view method runs. The view is held in mView and read through get(), and
 * only loadAlarmPartList and addArcDevice check that it is still there. The shared context is used
 * to build the handlers and to resolve error tips.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.arc.mode.DetailElement;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.ArcAreaModePresenter;
import app.contract.ArcAreaModeView;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ArcSensorPresenterImpl<T extends ArcAreaModeView, M extends AlarmModel> extends BasePresenter<T> implements ArcAreaModePresenter {

    /**
     * Set in the constructor to a plain AlarmModel whatever M is; the cast to M is unchecked.
     */
    private M model;
    /**
     * Shared by every handler built here, and used to turn a BusinessException into a toast text.
     */
    private Context context;

    public ArcSensorPresenterImpl(Context context, T arcAreaModeView) {
        super(arcAreaModeView);
        this.context = context;
        this.model = (M) new AlarmModel();
    }

    @Override
    public void queryAreaMode(ArcDeviceAreaModeReq req) {
        // Only arm results 3 and 1 reach the view here; any other result, and every failure
        // message, ends without a dialog change or a toast.
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    ArcSetModeBean result = (ArcSetModeBean) msg.obj;
                    if (result.getArmResult() == 3) {
                        mView.get().applyAreaMode(req, result);
                    }
                    if (result.getArmResult() == 1) {
                        mView.get().saveAreaMode(req, result);
                    }
                }
            }
        };
        model.setAreaMode(req, handler);
    }

    @Override
    public void setAreaMode(ArcDeviceAreaModeReq req) {
        // The progress dialog is hidden first on every reply, so it is dismissed on success, on
        // arg1 3009 and on failure alike.
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ArcSetModeBean result = (ArcSetModeBean) msg.obj;
                    // Result 0 shows the detail directly, 2 may start a countdown, 3 applies the
                    // mode, and any other value saves it.
                    if (result.getArmResult() == 0) {
                        mView.get().showAreaModeDetail(req);
                    } else if (result.getArmResult() == 2) {
                        // the longest delay among the delaying elements decides whether a countdown is shown
                        int delay = 0;
                        // With no detail list, or with no Delaying element whose delay is above
                        // zero, the detail view is shown instead of a countdown. Example: Delaying
                        // 5, Delaying 12 and Armed 30 give a delay of 12.
                        if (result.getDetail() != null && result.getDetail().size() > 0) {
                            for (DetailElement element : result.getDetail()) {
                                if (element.getState().equalsIgnoreCase("Delaying") && element.getDelayTime() > delay) {
                                    delay = element.getDelayTime();
                                }
                            }
                            if (delay > 0) {
                                mView.get().setAreaModeAt(delay, req);
                            } else {
                                mView.get().showAreaModeDetail(req);
                            }
                        } else {
                            mView.get().showAreaModeDetail(req);
                        }
                    } else if (result.getArmResult() == 3) {
                        mView.get().applyAreaMode(req, result);
                    } else {
                        mView.get().saveAreaMode(req, result);
                    }
                } else if (msg.arg1 == 3009) {
                    // arg1 3009 is checked before obj is cast to BusinessException, so this case
                    // shows the loading state and never a toast.
                    mView.get().showAreaModeLoading();
                } else {
                    // Every other failure is expected to carry a BusinessException in obj, whose
                    // resolved tip is shown as a short toast.
                    BusinessException exception = (BusinessException) msg.obj;
                    String errorTip = UniBusinessErrorTip.getErrorTip(exception, context);
                    mView.get().showToastInfo(errorTip, Toast.LENGTH_SHORT);
                }
            }
        };
        model.setAreaMode(req, handler);
    }

    @Override
    public void setAreaPassword(String deviceId, int index, String areaId) {
        // Passes Looper.myLooper(), the calling thread's Looper, to the handler, unlike the
        // context-only handlers in queryAreaMode and setAreaMode.
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    String info = (String) msg.obj;
                    mView.get().showAreaName(info);
                } else if (msg.what == 2) {
                    // The view is told of the failure before the tip is looked up, so this runs
                    // even when no toast follows.
                    mView.get().hideAreaMode();
                    // a toast is shown only when an error tip can be resolved
                    if (msg.obj != null && UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context) != null) {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                    }
                }
            }
        };
        model.getAreaInfo(deviceId, index, areaId, handler);
    }

    @Override
    public void setAreaName(String areaId) {
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // The dialog is hidden on every reply, but only success passes the status list to
                // the view; a failure shows nothing else.
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    List key = (List) msg.obj;
                    mView.get().showAreaStatuses(key);
                }
            }
        };
        model.getAreaStatuses(areaId, handler);
    }


    @Override
    public void deleteAlarmPart(ArcDeleteAlarmPartReq request, final int position) {
        // The wait dialog shown here is hidden as the first step of every branch of the handler.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Built from mView rather than the context, unlike the other handlers in this class.
        DHBaseHandler deleteAlarmPartHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A successful reply can still carry false; that case shows a delete-failed
                    // toast instead of moving the view to position.
                    if ((boolean) msg.obj) {
                        mView.get().showAreaModeIndex(position);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.play_module_delete_failed);
                    }
                } else if (msg.arg1 == 3009) {
                    mView.get().showAreaModeLoading();
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    String errorTip = UniBusinessErrorTip.getErrorTip(exception, context);
                    mView.get().showToastInfo(errorTip, Toast.LENGTH_SHORT);
                }
            }
        };
        model.deleteAlarmPart(request, deleteAlarmPartHandler);
    }

    @Override
    public void loadAlarmPartList(final AreaAlarmPartListReq request) {
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // Returns early when the view is gone, so a reply that arrives after the view is
                // released does nothing.
                if (mView == null || mView.get() == null) {
                    return;
                }

                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ArcParWithCardInfo partWithCardInfo = (ArcParWithCardInfo) msg.obj;
                    // The part list and the card count both come from the same ArcParWithCardInfo
                    // reply.
                    mView.get().showAlarmParts(partWithCardInfo.getAlarmPartEntities());
                    mView.get().showAreaIndex(partWithCardInfo.getCardAmount());
                } else if (msg.arg1 == 3009) {
                    mView.get().refreshAreaMode();
                } else {
                    // Any failure other than arg1 3009 shows the empty state rather than an error
                    // toast.
                    mView.get().showAreaModeEmpty();
                }
            }
        };

        model.getAlarmPartList(request, handler);
    }


    @Override
    public void setAreaParams(String deviceId, String areaId, String name, String value, final int start, final int end) {
        // The wait dialog is hidden at the start of the handler, on success and on failure.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean result = (boolean) msg.obj;
                    // A false result only hides the dialog. On true the start and end given to
                    // this method are echoed back, so setAreaParams with 2 and 5 calls
                    // showAreaRange(2, 5).
                    if (result) {
                        mView.get().showAreaRange(start, end);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    String errorTip = UniBusinessErrorTip.getErrorTip(exception, context);
                    mView.get().showToastInfo(errorTip, Toast.LENGTH_SHORT);
                }
            }
        };
        // Only start goes to the model; end is used solely when success is reported to the view.
        this.model.setAreaRange(deviceId, areaId, name, value, start, handler);
    }

    @Override
    public void addArcDevice(ArcDeviceReq request) {
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // Same guard as in loadAlarmPartList: a reply after the view is released is
                // dropped.
                if (mView == null || mView.get() == null) {
                    return;
                }
                if (msg.what == 1) {
                    ArrayList roomInfos = (ArrayList) msg.obj;
                    mView.get().showAreaRooms(roomInfos);
                } else if (msg.arg1 == 3009) {
                    // arg1 3009 refreshes the area mode; every other failure clears it instead of
                    // showing a toast.
                    mView.get().refreshAreaMode();
                } else {
                    mView.get().clearAreaMode();
                }
            }
        };

        model.getAreaRooms(request, handler);

    }
}
