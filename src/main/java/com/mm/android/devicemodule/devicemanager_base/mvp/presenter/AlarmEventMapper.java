/*
 * The presenter of one alarm-hub area's detail page (ArcAreaDetailActivity): lists the area's
 * parts and the external input/output channels placed in the area, deletes a part or an external
 * channel, switches a part's output and asks a part for a snapshot. The calls go through
 * AlarmModel (the same model the hub's sensor list uses) and ArcPartModel, and each reply comes
 * back to the page through AlarmPartView.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartModelImpl;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import app.contract.AlarmPartView;
import app.contract.ArcPartPresenter;

/**
 * Each public method starts one asynchronous model call and handles its reply in an
 * LCBusinessHandler. That handler checks gone() first, then hides any progress dialog and calls
 * the matching view method.
 */
public class AlarmEventMapper<T extends AlarmPartView> extends BasePresenter<T> implements ArcPartPresenter {

    /**
     * Used for every LCBusinessHandler and for turning a BusinessException into its error text.
     */
    private final Context context;
    /**
     * AlarmModel serves the part list, part deletion, output switching and snapshots; ArcPartModel
     * serves only external channel deletion.
     */
    private final AlarmModel model = new AlarmModel();
    private final ArcPartModel partModel = new ArcPartModelImpl();

    public AlarmEventMapper(T view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * True when there is no view reference or the page has been collected; the handlers return on
     * it, so a reply that arrives after the page closes does nothing.
     */
    private boolean gone() {
        return mView == null || mView.get() == null;
    }

    /**
     * Only a BusinessException produces a toast, so any other failure is silent apart from the
     * hidden dialog. The view must be present, which each caller has already checked through
     * gone().
     */
    private void showError(Message msg) {
        if (msg.obj instanceof BusinessException) {
            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
        }
    }

    /** The area's parts, and the external channels of those parts that sit in the area. */
    @Override
    public void loadAlarmPartList(final AreaAlarmPartListReq request) {
        model.getAlarmPartList(request, new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (gone()) {
                    return;
                }
                // A failed reply or a null result ends here, and no external channel lists are
                // sent.
                if (msg.what != 1 || msg.obj == null) {
                    mView.get().loadAlarmPartListFailed();
                    return;
                }
                List<AlarmPartEntity> parts = ((ArcParWithCardInfo) msg.obj).getAlarmPartEntities();
                // The parts are handed to the view before they are scanned, even when the list is
                // null.
                mView.get().loadAlarmPartListSuccess(parts);
                List<ExternalSensorBean> inputs = new ArrayList<>();
                List<ExternalOutputElement> outputs = new ArrayList<>();
                // getAreaNumber lists are matched with contains, i.e. by equals on the boxed area
                // id.
                Integer areaId = request.getAreaId();
                if (parts != null) {
                    for (AlarmPartEntity part : parts) {
                        ArcPartInfo info = part.getArcPart();
                        if (info == null) {
                            continue;
                        }
                        if (info.getExternalSensorList() != null) {
                            for (ExternalSensorBean input : info.getExternalSensorList()) {
                                // An input is kept only when it is enabled and its area list holds
                                // this area; with area 2, an enabled input on [1, 2] is kept, but
                                // one on [1, 3] or a disabled one is not.
                                if (input.getExternalSensorEnable() && input.getAreaNumber() != null && input.getAreaNumber().contains(areaId)) {
                                    inputs.add(input);
                                }
                            }
                        }
                        if (info.getExternalOutput() != null) {
                            for (ExternalOutputElement output : info.getExternalOutput()) {
                                // Outputs are filtered by area alone, with no enable check.
                                if (output.getAreaNumber() != null && output.getAreaNumber().contains(areaId)) {
                                    outputs.add(output);
                                }
                            }
                        }
                    }
                }
                mView.get().loadExternalChannelsSuccess(inputs, outputs);
                // Only an empty output list gets this extra call; no inputs does not.
                if (outputs.isEmpty()) {
                    mView.get().onOutputListEmpty();
                }
            }
        });
    }

    /** Deletes one external channel ("output" or input) of the part; the page drops its row. */
    @Override
    public void saveArcPart(final String type, DeviceEntity device, ArcPartInfo part, final ExternalSensorBean input, final ExternalOutputElement output) {
        // With no device or part the method returns before showing the dialog, so the page gets no
        // answer.
        if (device == null || part == null) {
            return;
        }
        // Only the exact string "output" selects an output; any other type, null included, is
        // treated as an input. The object for the chosen kind must therefore be non-null.
        final boolean isOutput = "output".equals(type);
        // The channel is read now, so the reply names the row that was asked for.
        final int channel = isOutput ? output.getChannel() : input.getChannel();
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (gone()) {
                    return;
                }
                mView.get().hideProgressDialog();
                // Three outcomes: a failed call shows its error, a false result shows the
                // delete-failed text, and only a true result removes the row.
                if (msg.what != 1) {
                    showError(msg);
                } else if (!Boolean.TRUE.equals(msg.obj)) {
                    mView.get().showToastInfo(StringResourceIds.play_module_delete_failed);
                } else if (isOutput) {
                    mView.get().deleteOutputChannelSuccess(channel);
                } else {
                    mView.get().deleteInputChannelSuccess(channel);
                }
            }
        };
        // The same handler serves both deletes, since isOutput and channel are captured in it.
        if (isOutput) {
            partModel.deleteExternalOutput(device.getSN(), part.getSn(), channel, handler);
        } else {
            partModel.deleteExternalSensor(device.getSN(), part.getSn(), channel, handler);
        }
    }

    @Override
    public void deleteAlarmPart(ArcDeleteAlarmPartReq request, final int position) {
        // position is passed back on success so the page can drop that row.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        model.deleteAlarmPart(request, new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (gone()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what != 1) {
                    showError(msg);
                } else if (Boolean.TRUE.equals(msg.obj)) {
                    mView.get().deleteAlarmPartSuccess(position);
                } else {
                    mView.get().showToastInfo(StringResourceIds.play_module_delete_failed);
                }
            }
        });
    }

    /** Switches the part's output to state; the page marks the row at position. */
    @Override
    public void addArcPart(String deviceId, String user, String password, String partSn, final int state, final int position) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // The handler is bound to Looper.myLooper(), so the caller's thread must have a looper,
        // and replies run on it.
        model.setAreaRange(deviceId, user, password, partSn, state, new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (gone()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what != 1) {
                    showError(msg);
                } else if (Boolean.TRUE.equals(msg.obj)) {
                    mView.get().updateOutputStatusSuccess(state, position);
                }
            }
        });
    }

    /** Asks the part (by its short address and serial) for a snapshot; answers its picture url. */
    @Override
    public void updateArcPart(String deviceId, int shortAddr, String partSn) {
        // No progress dialog is shown for a snapshot.
        model.getAreaInfo(deviceId, shortAddr, partSn, new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (gone()) {
                    return;
                }
                // Only a String result counts as success; a failed call or any other obj gives
                // onSnapshotFailed.
                if (msg.what == 1 && msg.obj instanceof String) {
                    mView.get().onSnapshotSuccess((String) msg.obj);
                } else {
                    mView.get().onSnapshotFailed();
                }
            }
        });
    }
}
