/*
 * ArcPartModel through the cloud's UpdateSmartDev request: an input channel is deleted by sending
 * it with externalSensorEnable false, an output channel with enable 2 (the state the part pages
 * give a deleted output).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import session.AppManager2;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;

/**
 * Each UpdateSmartDev setter builds a fresh request holding only the hub id, the part serial and
 * one external element for the given channel, then hands it to send; getArcPartInfo reads through
 * the device manager instead.
 */
public class ArcPartModelImpl implements ArcPartModel {

    /**
     * Timeout argument for every request in this class.
     */
    private static final int TIMEOUT = 15000;

    /**
     * One RxThread per model instance, shared by all of its calls.
     */
    private final RxThread rxThread = new RxThread();

    /**
     * Runs the request on rxThread; a BusinessException thrown from doTask is left to the
     * BaseRxOnSubscribe, which was built with the same handler.
     */
    private void send(final UpdateSmartDev request, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The cast expects ApiClient2 to answer an UpdateSmartDev request with an
                // UpdateSmartDev.Response.
                UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, TIMEOUT);
                // Without a response the handler never gets what 1; code 9 goes the error path
                // instead.
                if (response == null) {
                    throw new BusinessException(9);
                }
                // Posts true only when the response has data and data.result is true; a response
                // with null data is answered as false, not as an error.
                handler.obtainMessage(1, response.data != null && response.data.result).sendToTarget();
            }
        });
    }

    @Override
    public void deleteExternalSensor(String devSn, String partSn, int channel, Handler handler) {
        UpdateSmartDev request = new UpdateSmartDev();
        // Only the hub id and part serial are set on request.data; externalSensor is filled below.
        request.data.deviceId = devSn;
        request.data.sn = partSn;
        UpdateSmartDev.RequestData.ExternalSensorElement input = new UpdateSmartDev.RequestData.ExternalSensorElement();
        input.channel = channel;
        // Only channel and the enable flag are set on this element; its other fields stay as the
        // constructor leaves them.
        input.externalSensorEnable = false;
        request.data.externalSensor.add(input);
        send(request, handler);
    }

    @Override
    public void deleteExternalOutput(String devSn, String partSn, int channel, Handler handler) {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = devSn;
        request.data.sn = partSn;
        UpdateSmartDev.RequestData.ExternalOutputElement output = new UpdateSmartDev.RequestData.ExternalOutputElement();
        output.channel = channel;
        output.enable = 2;
        request.data.externalOutput.add(output);
        send(request, handler);
    }

    /**
     * Shared by setSirenLinkage, setChime and setRecordEnable, so each request carries just the
     * one input element the caller filled.
     */
    private void sendInput(String devSn, String partSn, UpdateSmartDev.RequestData.ExternalSensorElement input, Handler handler) {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = devSn;
        request.data.sn = partSn;
        request.data.externalSensor.add(input);
        send(request, handler);
    }

    @Override
    public void setSirenLinkage(String devSn, String partSn, int channel, boolean linked, Handler handler) {
        UpdateSmartDev.RequestData.ExternalSensorElement input = new UpdateSmartDev.RequestData.ExternalSensorElement();
        input.channel = channel;
        // one marker: -1 linked to the sirens, -2 not
        input.externalSensorSirenLinkage.add(linked ? -1 : -2);
        sendInput(devSn, partSn, input, handler);
    }

    @Override
    public void setChime(String devSn, String partSn, int channel, boolean chime, Handler handler) {
        UpdateSmartDev.RequestData.ExternalSensorElement input = new UpdateSmartDev.RequestData.ExternalSensorElement();
        input.channel = channel;
        // Only chime is set besides channel, so this request changes nothing else the caller chose
        // on the input.
        input.chime = chime;
        sendInput(devSn, partSn, input, handler);
    }

    @Override
    public void setRecordEnable(String devSn, String partSn, int channel, boolean record, Handler handler) {
        UpdateSmartDev.RequestData.ExternalSensorElement input = new UpdateSmartDev.RequestData.ExternalSensorElement();
        input.channel = channel;
        // Same pattern as setChime, with recordEnable as the single setting.
        input.recordEnable = record;
        sendInput(devSn, partSn, input, handler);
    }

    @Override
    public void getArcPartInfo(final String devSn, final String devUser, final String devPassword, final String partSn, final Handler handler) {
        // Unlike the other calls this one needs the device user and password.
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // getPartInfo's result is posted as what 1 with no null check.
                handler.obtainMessage(1, AppManager2.getDeviceManager().getPartInfo(devSn, devUser, devPassword, partSn, TIMEOUT)).sendToTarget();
            }
        });
    }
}
