/*
 * Runs the alarm-area mode screen. Each public method calls one ArmModelApi operation with an
 * LCBusinessHandler callback, and most show a progress dialog first. The callback maps message 1
 * onto view updates; any other message carries a BusinessException that UniBusinessErrorTip turns
 * into toast text. The model is always an ArmModeModel, whatever M is declared as. isAreaEnabled
 * is shared state: addAreaMode resets it to true and sets it to false for some operations, and
 * isAreaEnabled() reads it. The field is volatile, so a read on another thread sees the latest
 * write.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.arc.mode.DetailElement;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

import app.contract.ArcModeView;
import app.contract.AreaModePresenter;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArmModeModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArmModelApi;

public class ArmModePresenter<T extends ArcModeView, M extends ArmModelApi> extends BasePresenter<T> implements AreaModePresenter {
    private Context context;
    private volatile boolean isAreaEnabled = true;
    /**
     * The cast to M is unchecked and is never tested, so a subclass that declares a different M
     * still gets an ArmModeModel.
     */
    private M model = (M) new ArmModeModel();

    public ArmModePresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void saveAreaMode(String areaId, String roomIds, String name, String areaMode, String operate, boolean visible, List<Double> schedules, boolean isDefArea, boolean imperative) {
        ((ArcModeView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // On message 1 the obj is a Boolean choosing the success or failure alarm tip. Otherwise
        // the obj is cast to BusinessException for the error toast, so the model must send one.
        this.model.saveAreaMode(areaId, roomIds, name, areaMode, operate, visible, schedules, isDefArea, imperative, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                ((ArcModeView) ArmModePresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    if (((Boolean) msg.obj).booleanValue()) {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).showModeState(StringResourceIds.send_alarm_success, DrawableRes2.tip_icon_ok);
                    } else {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).showModeState(StringResourceIds.send_alarm_fail, DrawableRes2.tip_icon_fail);
                    }
                } else {
                    ((ArcModeView) ArmModePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArmModePresenter.this.context, new int[0]), 0);
                }
            }
        });
    }

    @Override
    public void deleteArea(String alarmZoneId) {
        // deleteArea loads the mode list for the zone. This handler alone skips all its work when
        // the view reference is empty.
        this.model.loadModeList(alarmZoneId, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (ArmModePresenter.this.mView.get() != null) {
                    if (msg.what == 1) {
                        List modeList = (List) msg.obj;
                        // A null list on success shows nothing and raises no error.
                        if (modeList != null) {
                            ((ArcModeView) ArmModePresenter.this.mView.get()).showModeList(modeList);
                            return;
                        }
                        return;
                    }
                    ((ArcModeView) ArmModePresenter.this.mView.get()).refreshModes();
                    ((ArcModeView) ArmModePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArmModePresenter.this.context, new int[0]), 0);
                }
            }
        });
    }

    @Override
    public void showArea(String alarmZoneId) {
        ((ArcModeView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // When clearArea reports true, the mode name is shown as an empty string with the value 8,
        // the same value setAreaName passes for state "0". When it reports false, the save-failed
        // toast is shown.
        this.model.clearArea(alarmZoneId, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                ((ArcModeView) ArmModePresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    if (((Boolean) msg.obj).booleanValue()) {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).showModeName("", 8);
                    } else {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    ((ArcModeView) ArmModePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArmModePresenter.this.context, new int[0]), 0);
                }
            }
        });
    }

    @Override
    public void addAreaMode(final ArcDeviceAreaModeReq req) {
        ((ArcModeView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Reset before every request, so a flag left false by an earlier "Cancel" or "Immediate"
        // does not carry over into this one.
        this.isAreaEnabled = true;
        this.model.setAreaMode(req, new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                ((ArcModeView) ArmModePresenter.this.mView.get()).hideProgressDialog();
                // On failure, arg1 3009 shows the empty view rather than a toast. Every other
                // failure code shows the translated error.
                if (msg.what != 1) {
                    if (msg.arg1 == 3009) {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).showEmpty();
                    } else {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArmModePresenter.this.context, new int[0]), 0);
                    }
                } else if (((ArcSetModeBean) msg.obj).getArmResult() == 0) {
                    ((ArcModeView) ArmModePresenter.this.mView.get()).showAreaModes(req.getMode(), req.getRoomIds(), req.getArmOperate());
                    // Only after a result of 0 with operate "Cancel" or "Immediate" does
                    // isAreaEnabled become false. The match is case-sensitive.
                    if ("Cancel".equals(req.getArmOperate()) || "Immediate".equals(req.getArmOperate())) {
                        ArmModePresenter.this.isAreaEnabled = false;
                    }
                } else if (((ArcSetModeBean) msg.obj).getArmResult() == 2) {
                    // Finds the longest delay among detail entries whose state is "Delaying",
                    // ignoring case. For example, entries Delaying 10, delaying 30 and Armed 50
                    // give 30, so showAreaMode(30, req) is called. Entries with other states are
                    // ignored even when their delay is larger.
                    int maxDelayTime = 0;
                    if (((ArcSetModeBean) msg.obj).getDetail() != null && ((ArcSetModeBean) msg.obj).getDetail().size() > 0) {
                        for (DetailElement element : ((ArcSetModeBean) msg.obj).getDetail()) {
                            if (element.getState() != null && element.getState().equalsIgnoreCase("Delaying") && element.getDelayTime() > maxDelayTime) {
                                maxDelayTime = element.getDelayTime();
                            }
                        }
                        // With no positive delay, or with empty details, the code falls through to
                        // the same showAreaModes call as result 0.
                        if (maxDelayTime > 0) {
                            ((ArcModeView) ArmModePresenter.this.mView.get()).showAreaMode(maxDelayTime, req);
                            return;
                        }
                    }
                    ((ArcModeView) ArmModePresenter.this.mView.get()).showAreaModes(req.getMode(), req.getRoomIds(), req.getArmOperate());
                } else if (((ArcSetModeBean) msg.obj).getArmResult() == 3) {
                    ((ArcModeView) ArmModePresenter.this.mView.get()).saveMode(req.getMode(), (ArcSetModeBean) msg.obj);
                } else {
                    ((ArcModeView) ArmModePresenter.this.mView.get()).updateMode(req.getMode(), (ArcSetModeBean) msg.obj);
                }
            }
        });
    }

    @Override
    public void updateAreaMode(final ArcDeviceAreaModeReq modeInfo) {
        // Unlike addAreaMode, this shows no progress dialog and ignores failures. Result 3 calls
        // saveMode and result 1 calls updateMode; results 0, 2 and others do nothing.
        this.model.setAreaMode(modeInfo, new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    if (((ArcSetModeBean) msg.obj).getArmResult() == 3) {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).saveMode(modeInfo.getMode(), (ArcSetModeBean) msg.obj);
                    }
                    if (((ArcSetModeBean) msg.obj).getArmResult() == 1) {
                        ((ArcModeView) ArmModePresenter.this.mView.get()).updateMode(modeInfo.getMode(), (ArcSetModeBean) msg.obj);
                    }
                }
            }
        });
    }

    @Override
    public void setAreaName(String alarmZoneId) {
        this.model.queryAreaState(alarmZoneId, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                // Failures are ignored. The state string is shown as the name, and state "0"
                // passes 8 while any other state passes 0.
                if (msg.what == 1) {
                    String state = (String) msg.obj;
                    ((ArcModeView) ArmModePresenter.this.mView.get()).showModeName((String) msg.obj, "0".equals(state) ? 8 : 0);
                }
            }
        });
    }

    @Override
    public boolean isAreaEnabled() {
        // Reflects only the outcome of the last addAreaMode. updateAreaMode never changes it.
        return this.isAreaEnabled;
    }
}
