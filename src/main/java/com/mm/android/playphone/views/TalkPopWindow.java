/*
 * The portrait talk pop-up at the bottom of the preview: it starts a channel talk or a device
 * talk through the presenter and closes, or just closes on cancel. Push devices have no device
 * talk, so that row does nothing for them. setBackgroundAlpha dims the page behind it.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;

import app.ids.ViewIds;

import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

public class TalkPopWindow extends BasePopWindow implements View.OnClickListener {

    private BasePresenter2<?, ?> presenter;

    public TalkPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setPresenter(BasePresenter2<?, ?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initContent(Activity activity) {
        View view = getContentView();
        view.findViewById(ViewIds.channel_talk_rl).setOnClickListener(this);
        view.findViewById(ViewIds.device_talk_rl).setOnClickListener(this);
        view.findViewById(ViewIds.cancle).setOnClickListener(this);
    }

    public void setBackgroundAlpha(float alpha) {
        setWindowAlpha(alpha);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.channel_talk_rl) {
            presenter.startChannelTalk();
            dismiss();
        } else if (id == ViewIds.device_talk_rl) {
            if (presenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.common_push
                    || presenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.alarmbox_push) {
                return;
            }
            presenter.startDeviceTalk();
            dismiss();
        } else if (id == ViewIds.cancle) {
            dismiss();
        }
    }
}
