/*
 * The pairing step of adding a detector: asks the alarm gateway of the add flow to pair the
 * detector (its serial number and type from the device info) off the main thread, and goes on to
 * the success or the failure step with the answer.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.helper.DeviceTypeHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.AddStepTipFragment;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.deviceadd.navigation.DeviceAddNavigator;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

/**
 * Shows a waiting tip while a background task asks the device service to pair the detector with
 * the flow's gateway. The task reads the gateway and the detector's serial number and type from
 * DeviceAddModel when it runs. It then posts message 1 carrying the result as a Boolean. The
 * handler sends the fragment to the success step or the failure step, but only while the fragment
 * is still added.
 */
public class AddDetectorStep4PairingFragment extends AddStepTipFragment {

    public static Fragment newInstance() {
        return new AddDetectorStep4PairingFragment();
    }

    @Override
    protected int getTitleRes() {
        return StringResourceIds.add_detector;
    }

    @Override
    protected int getTipRes() {
        return StringResourceIds.pairing_please_wait;
    }

    @Override
    protected int getNextRes() {
        // Returning 0 removes the next button, so the only way off this page is the pairing
        // result.
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Receives the pairing result. It holds a reference to this fragment so it can navigate
        // from the fragment's place in the flow.
        final LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message message) {
                // The user may leave while the pairing runs. Once the fragment is no longer added,
                // the result is dropped instead of starting a navigation from a detached fragment.
                if (!isAdded()) {
                    return;
                }
                // Only what 1 carrying Boolean TRUE counts as success. Any other message,
                // including a FALSE result, leads to the failure step.
                if (message.what == 1 && Boolean.TRUE.equals(message.obj)) {
                    DeviceAddNavigator.showAddDetectorStep5PairSuccess(AddDetectorStep4PairingFragment.this);
                } else {
                    DeviceAddNavigator.showAddDetectorStep5PairFailed(AddDetectorStep4PairingFragment.this);
                }
            }
        };
        // Pairing runs in the background task, and its outcome returns only as a message to the
        // handler.
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceEntity gateDevice = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
                DeviceTypeHelper.DeviceTypeInfo typeInfo = DeviceTypeHelper.getTypeInfo(DeviceAddModel.getDeviceInfo().getDeviceType());
                // With no gateway, the && stops before pairDetector is called and paired is false,
                // so the failure step follows.
                boolean paired = gateDevice != null && AppManager2.getDeviceService().pairDetector(gateDevice.getSN(), gateDevice.getUserName(),
                        gateDevice.getRealPwd(), DeviceAddModel.getDeviceInfo().getSn(), typeInfo.type, typeInfo.senseMethod, typeInfo.model, 15000);
                // The boolean is boxed into message.obj under what 1, the values the handler
                // checks.
                handler.obtainMessage(1, paired).sendToTarget();
            }
        });
    }
}
