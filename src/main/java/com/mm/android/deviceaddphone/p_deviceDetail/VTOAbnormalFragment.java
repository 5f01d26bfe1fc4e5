/*
 * Shows a screen after a device add has failed, with possible reasons, recommendations and a retry
 * button. initPresenter binds a DeviceTypeCheckPresenter to this view and initData calls its start;
 * the device type reaches the screen through the showDeviceType callback. Only a type that
 * contains the alarm-host marker changes the texts and sends retry back to scan. Any other type
 * keeps the layout's default texts, and retry goes to the wired power step.
 */
package com.mm.android.deviceaddphone.p_deviceDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adddevice.contract.DeviceTypePresenter;
import app.adddevice.contract.MessageView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.DeviceTypeCheckPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

public class VTOAbnormalFragment<T extends DeviceTypePresenter> extends BaseMvpFragment<T> implements MessageView, View.OnClickListener {

    private TextView reasonText1;

    private TextView reasonText2;

    private TextView recommendText1;

    private TextView recommendText2;

    private TextView smartconfigButton;

    public static Fragment newInstance() {
        return new VTOAbnormalFragment<>();
    }

    @Override
    protected void initData() {
        mPresenter.start();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceTypeCheckPresenter<>(this);
    }

    @Override
    protected void initView(View view) {
        // The back button pops one entry off the fragment back stack and does not finish the
        // activity.
        ImageView backView = (ImageView) view.findViewById(ViewIds.title_left_image);
        backView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        backView.setOnClickListener(this);
        ((TextView) view.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);

        reasonText1 = (TextView) view.findViewById(ViewIds.might_be_reasen1);
        reasonText2 = (TextView) view.findViewById(ViewIds.might_be_reasen2);
        recommendText1 = (TextView) view.findViewById(ViewIds.recommendation1);
        recommendText2 = (TextView) view.findViewById(ViewIds.recommendation2);

        smartconfigButton = (TextView) view.findViewById(ViewIds.re_smartconfig);
        smartconfigButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (viewId == ViewIds.re_smartconfig) {
            // The presenter's current device type picks the target, using the same contains test
            // as showDeviceType, so the button text and its action always match. getDeviceType
            // must not return null here, since contains is called on its result.
            if(mPresenter.getDeviceType().contains(DeviceAddModel.TYPE_ALARM_HOST)){
                DeviceAddNavigator.returnToScan(getFragmentManager());
            }else{
                DeviceAddNavigator.showWiredStep1Power(getFragmentManager());
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.vto_abnormal_layout, container, false);
    }

    @Override
    public void showDeviceType(String deviceType){
        // The test uses contains rather than equals, so any type string that includes the
        // alarm-host marker matches. For other types nothing is set and the layout texts stay.
        // deviceType must be non-null.
        if(deviceType.contains(DeviceAddModel.TYPE_ALARM_HOST)){
            reasonText1.setText(StringResourceIds.add_device_alarmhost_reason1);
            reasonText2.setText(StringResourceIds.add_device_alarmhost_reason2);
            recommendText1.setText(StringResourceIds.add_device_alarmhost_recommendation1);
            recommendText2.setText(StringResourceIds.add_device_alarmhost_recommendation2);
            smartconfigButton.setText(StringResourceIds.smartconfig_restart);
        }

    }
}
