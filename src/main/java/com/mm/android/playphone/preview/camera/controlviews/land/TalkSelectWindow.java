/*
 * Popup that lets the user start either a channel talk or a device talk through the presenter, or
 * cancel. The talk and cancel rows are looked up and given listeners in onShow each time the
 * window is shown, using the content view passed to the constructor. setPresenter must be called
 * before a talk row is tapped, because both talk listeners call the presenter. Choosing a talk
 * posts a landscape close event and dismisses the window, but the device row does nothing for push
 * device types.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.action.ControlActionEvent;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

import java.util.List;

public class TalkSelectWindow extends BasePopWindow implements View.OnClickListener {

    private ImageView cancelView;

    /**
     * Picks which favorite event the add button posts in onClick: 0 and 1 map to two different
     * events, and any other value posts nothing.
     */
    private int talkType;

    private RelativeLayout channelTalkLayout;

    private RelativeLayout deviceTalkLayout;

    private BasePresenter2 presenter;

    public TalkSelectWindow(Activity activity, List<Group> channelGroups, View contentView, int screenWidth, int height,
            int maxHeight, int talkType) {
        super(contentView, screenWidth, height);
        this.talkType = talkType;
    }

    @Override
    public void initContent(Activity context) {
    }

    @Override
    public void onShow(Activity context, boolean isPortrait) {
        super.onShow(context, isPortrait);
        View view = getContentView();
        channelTalkLayout = view.findViewById(ViewIds.channel_talk_rl);
        // Starts the talk before posting the close event and dismissing, so the presenter acts
        // even though the window then goes away.
        channelTalkLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.startChannelTalk();
                PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_CLOSE_LAND);
                dismiss();
            }
        });
        deviceTalkLayout = view.findViewById(ViewIds.device_talk_rl);
        deviceTalkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For common_push and alarmbox_push the tap is ignored: no talk starts, no event
                // is posted and the window stays open.
                if (presenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.common_push || presenter.getPlayDeviceType() ==
                        PlayHelper.PlayDeviceType.alarmbox_push) {
                    return;
                }
                presenter.startDeviceTalk();
                PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_CLOSE_LAND);
                dismiss();
            }
        });
        // The cancel row only dismisses and posts no event.
        cancelView = (ImageView) view.findViewById(ViewIds.cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPresenter(BasePresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Kept apart from the anonymous listeners set in onShow: the add id posts a favorite event
     * chosen by talkType, and the cancle id dismisses.
     */
    @Override
    public void onClick(View v) {
        if (ViewIds.add == v.getId()) {
            switch (talkType) {
                case 0:
                    PlayHelper.postEvent(ControlActionEvent.FAV_ADD_ACTION);
                    break;

                case 1:
                    PlayHelper.postEvent(ControlActionEvent.FAV_ADD_DOOR_ACTION);
                    break;

                default:
                    break;
            }
        } else if (ViewIds.cancle == v.getId()) {
            dismiss();
        }
    }
}
