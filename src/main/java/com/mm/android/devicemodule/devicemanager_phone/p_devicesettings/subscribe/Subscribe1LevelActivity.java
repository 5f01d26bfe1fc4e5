/*
 * The alarm types of a device's (or channel's) subscription, opened by SubscribeActivity with its
 * own extras (device, channel, subscription bean, face libraries). Each row switches the alarm on
 * or off for the account, and the change is saved at once.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.widget.ListView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SubscribePresenter2;
import com.mm.android.devicemodule.devicemanager_phone.adapter.AlarmSubscribeAdapter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

import alarm.AlarmSubscribeItem;
import app.contract.DeviceInfoView3;
import app.ids.LayoutIds;

public class Subscribe1LevelActivity extends BaseMvpActivity<SubscribePresenter2<Subscribe1LevelActivity>> implements DeviceInfoView3 {
    private ListView alarmList;
    private AlarmSubscribeAdapter adapter;

    @Override
    protected void initLayout() {
        alarmList = new ListView(this);
        setContentView(alarmList);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SubscribePresenter2<>(this, this);
    }

    @Override
    protected void initView() {
        adapter = new AlarmSubscribeAdapter(this, LayoutIds.device_module_subscribe_item, mPresenter);
        adapter.setEditMode(true);
        alarmList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        mPresenter.initData();
    }

    @Override
    public void showAlarmItems(List<AlarmSubscribeItem> list, boolean hasFaceFunction) {
        adapter.setData(list);
    }

    @Override
    public void setDeviceName(String name) {
        setTitle(name);
    }

    @Override
    public void updateChannelName(String name) {
    }

    @Override
    public void onChannelSwitchState(boolean select, boolean isResetDevice) {
    }

    @Override
    public void selectPushOption(boolean push) {
    }

    @Override
    public void onPushTimeRefreshed() {
    }

    @Override
    public void refreshView() {
    }
}
