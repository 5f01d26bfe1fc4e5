/*
 * Receives the result of the face-selection save task, closes the wait dialog opened in selectAll,
 * and shows a failure toast. A message with what == 1 carries a Boolean success flag in obj, and
 * any other what counts as failure.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;

import com.ralrevel.add_device.StringResourceIds;

class FaceSelectHandler extends LCBusinessHandler {
    final SubscribeFaceSelectActivity activity;

    FaceSelectHandler(SubscribeFaceSelectActivity activity, Context context, Looper looper) {
        super(context, looper);
        this.activity = activity;
    }

    @Override
    public void handleBusiness(Message message) {
        this.activity.hideProgressDialog();
        if (message.what == 1) {
            boolean success = (Boolean) message.obj;
            if (!success) {
                this.activity.showToastInfo(StringResourceIds.push_push_failed, 0);
            }
        } else {
            this.activity.showToastInfo(StringResourceIds.push_push_failed, 0);
        }

    }
}
