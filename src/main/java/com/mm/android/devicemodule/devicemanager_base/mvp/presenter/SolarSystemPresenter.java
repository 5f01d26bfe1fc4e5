/*
 * Presenter that keeps the chosen solar system item in a SolarSystemModelImpl and turns model
 * replies into view updates. dispatchIntentData must run first: it stores the item from the intent
 * and shows its name, and only then does getSolarSystemItem return it. loadSolarSystem and
 * setSolarSystemIndex each give the model a fresh DHBaseHandler bound to the view. The model
 * answers through that handler with a fixed what code, and the handler passes the cast result to
 * the view.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.entity.SolarSystemItem;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.SolarSystemModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.SolarSystemModelImpl;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import alarm.SolarSystemListResult;
import alarm.SolarSystemResult;
import app.contract.DeviceShareInfoView;
import contract.SolarSystemInfoPresenter;

public class SolarSystemPresenter<T extends DeviceShareInfoView> extends BasePresenter<T> implements SolarSystemInfoPresenter {

    private SolarSystemModel model = new SolarSystemModelImpl();

    public SolarSystemPresenter(T t) {
        super(t);
    }

    @Override
    public void loadSolarSystem() {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Only a message whose what is 3149890 is acted on; any other message reaching
                // this handler is dropped without touching the view.
                if (msg.what==3149890) {
                    SolarSystemResult solarSystemResult = (SolarSystemResult) msg.obj;
                    SolarSystemPresenter.this.mView.get().showShareInfo(solarSystemResult);
                }
            }
        };

        model.loadSolarSystem(handler);
    }

    @Override
    public SolarSystemItem getSolarSystemItem() {
        return model.getSolarSystemItem();
    }

    @Override
    public void dispatchBundleData(Bundle extras) {
        super.dispatchBundleData(extras);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        // The intent must carry a Serializable "solar_item" extra, because its name is read right
        // after it is stored.
        SolarSystemItem solarSystemItem = (SolarSystemItem) intent.getSerializableExtra("solar_item");
        model.setSolarSystemItem(solarSystemItem);
        mView.get().showShareMessage(solarSystemItem.getName());
    }

    @Override
    public void setSolarSystemIndex(int solarSystemIndex) {
        // Each index request builds its own handler, so every call gets its own reply; only what
        // 3149891 carries a SolarSystemListResult on to showShareDetail.
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what==3149891) {
                    SolarSystemListResult solarSystemListResult = (SolarSystemListResult) msg.obj;
                    SolarSystemPresenter.this.mView.get().showShareDetail(solarSystemListResult);
                }
            }
        };

        model.loadSolarSystemList(handler, solarSystemIndex);
    }
}
