/*
 * Holds a Device in a SolarSystemDeviceModelImpl and asks that model for the device's status. The
 * device arrives through the intent's "getsolarsystem" extra. refreshDeviceStatus then gives the
 * model a DHBaseHandler bound to the view, and the reply goes to showChannelSelect.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.SolarSystemDeviceModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.SolarSystemDeviceModelImpl;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;

import app.contract.ChannelSelectView;
import app.contract.DeviceStatusPresenter2;

public class SolarSystemDevicePresenter extends BasePresenter<ChannelSelectView> implements DeviceStatusPresenter2 {

    private SolarSystemDeviceModel model = new SolarSystemDeviceModelImpl();

    public SolarSystemDevicePresenter(ChannelSelectView channelSelectView) {
        super(channelSelectView);
    }

    /**
     * Does nothing and does not call super, so bundle extras are ignored; the device comes only
     * from the intent.
     */
    @Override
    public void dispatchBundleData(Bundle extras) {

    }

    @Override
    public void dispatchIntentData(Intent intent) {
        Device device = (Device) intent.getSerializableExtra("getsolarsystem");
        model.setDevice(device);
    }

    @Override
    public Device getDevice() {
        return model.getDevice();
    }

    @Override
    public void refreshDeviceStatus() {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Only what 3149800 is handled; a null obj is passed on as null, and arg1 reaches
                // the view unchanged.
                if (msg.what == 3149800) {
                    ArrayList videoInputs = msg.obj == null ? null : (ArrayList) msg.obj;
                    SolarSystemDevicePresenter.this.mView.get().showChannelSelect(videoInputs, msg.arg1);
                }
            }
        };

        model.loadDeviceStatus(handler);
    }
}
