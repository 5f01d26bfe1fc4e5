/*
 * Binds a list of external sensor input channels into rows, one ExternalSensorBean per row.
 * bindDataToViewHolder runs a fixed series of bind steps, and each step sets one part of the row
 * from the bean and from state shared by the whole adapter. That shared state is row selection,
 * part info and display flags. Each public setter changes it and rebinds every row via
 * notifyDataSetChanged. A click on a row's next icon goes to the registered
 * OnInputChannelClickListener with the bean and its position. InputChannelViewHolder finds the
 * row's views once, so a rebind only updates them.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;

/**
 * Row adapter for input channels. The layout id given to the constructor must hold every view id
 * that InputChannelViewHolder looks up, because the bind steps call methods on those views
 * directly.
 */
public class PartChannelInputAdapter extends BaseSingleTypeAdapter<ExternalSensorBean, PartChannelInputAdapter.InputChannelViewHolder> {

    private List<AreaRoomBean> roomList = new ArrayList<>();
    /**
     * Row position whose input status is replaced by mSelectChange; -1 means no row is overridden.
     */
    private int mSelectDevPosition = -1;
    private boolean mSelectChange = false;
    private OnInputChannelClickListener listener;
    /**
     * Part shared by every row for the online check. It is set by setArcPart or, while still null,
     * taken from the first bound row that has an alarm part entity.
     */
    private ArcPartInfo arcPart;

    /**
     * Display flags read on every bind; change them through their setters so that the rows are
     * redrawn.
     */
    private boolean showRoom = true;
    private boolean showChannelId = true;
    private boolean showOperation = false;

    public PartChannelInputAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Reports the click with the next icon as the view, not the view argument; does nothing when
     * no listener is set.
     */
    private void dispatchItemClick(InputChannelViewHolder holder, ExternalSensorBean inputChannel, int position, View view) {
        if (listener != null) {
            listener.onInputChannelClick(holder.nextIcon, inputChannel, position);
        }
    }

    /**
     * Shows the 24-hour icon only when the flag is Boolean.TRUE. A null flag counts as false, so
     * no unboxing happens here.
     */
    private void bindFullDayAlarm(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        Boolean zeroAndFullDayAlarm = inputChannel.getExternalSensorFullDayAlarm();
        if (Boolean.TRUE.equals(zeroAndFullDayAlarm)) {
            holder.defence24hIcon.setVisibility(View.VISIBLE);
            holder.defence24hIcon.setImageResource(DrawableRes2.alarmbox_body_defance_removal_n);
        } else {
            holder.defence24hIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Each bind sets the visibility in both directions, so a recycled row never keeps the previous
     * row's chime icon.
     */
    private void bindChime(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        boolean chime = inputChannel.getChime();
        if (chime) {
            holder.chimeIcon.setVisibility(View.VISIBLE);
            holder.chimeIcon.setImageResource(DrawableRes2.alarmbox_body_doorbell_on_n);
        } else {
            holder.chimeIcon.setVisibility(View.GONE);
        }

    }

    /**
     * The channel number is shown as its decimal string, so channel 5 shows "5". With
     * showChannelId off, the whole container is hidden, not just the text.
     */
    private void bindChannelId(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        if (showChannelId) {
            holder.channelLayout.setVisibility(View.VISIBLE);
            holder.channelId.setText(String.valueOf(inputChannel.getChannel()));
        } else {
            holder.channelLayout.setVisibility(View.GONE);
        }
    }

    private void bindPlaceholder(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
    }

    private void bindName(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        holder.name.setText(String.valueOf(inputChannel.getName()));
    }

    /**
     * Switches the row between two heights: 96dp with the room line and 78dp without it, converted
     * to pixels with UIUtils.dp2px. The progress bar is hidden in both branches.
     */
    private void bindRoom(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {

        if (showRoom) {

            // A new LayoutParams object is built on each bind. It replaces the row's params with
            // full parent width and the chosen height.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 96.0f));
            holder.sensorItem.setLayoutParams(layoutParams);
            holder.roomProgress.setVisibility(View.GONE);
            holder.room.setVisibility(View.VISIBLE);

            String labelId = inputChannel.getRoomName();
            if (labelId != null && !labelId.isEmpty()) {
                holder.room.setText(labelId);
            } else {
                holder.room.setText("");
            }

        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 78.0f));
            holder.sensorItem.setLayoutParams(layoutParams);

            holder.roomProgress.setVisibility(View.GONE);
            holder.room.setVisibility(View.GONE);
        }
    }

    /**
     * Home mode is read from the first arming entry only. An empty list, or a first entry that is
     * not enabled, hides the icon. getArmingInfo must return a non-null list.
     */
    private void bindHomeMode(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        if (inputChannel.getArmingInfo().isEmpty()) {
            holder.homeModeIcon.setVisibility(View.GONE);
        } else if (inputChannel.getArmingInfo().get(0).getEnable()) {
            holder.homeModeIcon.setVisibility(View.VISIBLE);
            holder.homeModeIcon.setImageResource(DrawableRes2.alarmbox_body_supporthomemode);
        } else {
            holder.homeModeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The bean's status is used only when it is non-null, and then a selected row's value is
     * replaced. setSelection(3, true) makes row 3 show the icon even if its status is 0, and
     * setSelection(3, false) hides it even if its status is 1. Any non-zero status shows the icon.
     */
    private void bindInputStatus(InputChannelViewHolder holder, ExternalSensorBean inputChannel, int position) {
        // 输入通道状态
        if (inputChannel.getExternalSensorStatus() != null) {
            int externalSensorStatus = inputChannel.getExternalSensorStatus();
            if (mSelectDevPosition != -1 && mSelectDevPosition == position) {
                externalSensorStatus = mSelectChange ? 1 : 0;
            }
            if (externalSensorStatus == 0) {
                holder.inputStateIcon.setVisibility(View.GONE);
            } else {
                holder.inputStateIcon.setVisibility(View.VISIBLE);
                holder.inputStateIcon.setImageResource(DrawableRes2.cloudstorage_body_inputalarm_on_n);
            }
        } else {
            holder.inputStateIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Dims the whole row to half opacity unless the part's online value is exactly 2. When no part
     * is known, alpha is left as it is.
     */
    private void bindOnline(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        // The part is taken only while arcPart is null. The first row that supplies one fixes it
        // for all later rows until setArcPart replaces it.
        if (arcPart == null && inputChannel.getAlarmPartEntity() != null) {
            arcPart = inputChannel.getAlarmPartEntity().getArcPart();
        }
        if (arcPart != null) {
            int onlineStatus = arcPart.getOnline();
            if (onlineStatus != 2) {
                holder.rootView.setAlpha(0.5f);
            } else {
                holder.rootView.setAlpha(1.0f);
            }
        }
    }

    /**
     * State 0 hides the disable icon, 1 shows the tamper-disable icon and 2 shows the disable
     * icon.
     */
    private void bindState(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        int state = inputChannel.getState();
        if (state == 0) {
            holder.permanentDisableIcon.setVisibility(View.GONE);
            holder.permanentDisableIcon.setImageResource(DrawableRes2.alarmbox_body_able_n);
        } else if(state == 1) {
            holder.permanentDisableIcon.setVisibility(View.VISIBLE);
            holder.permanentDisableIcon.setImageResource(DrawableRes2.alarmbox_body_disable_tamper_n);
        } else if(state == 2) {
            holder.permanentDisableIcon.setVisibility(View.VISIBLE);
            holder.permanentDisableIcon.setImageResource(DrawableRes2.alarmbox_body_disable_n);
        }
    }

    /**
     * Bypass mode strings are compared case-sensitively with the constant on the left, so a null
     * mode matches none of them without throwing.
     */
    private void bindBypass(InputChannelViewHolder holder, ExternalSensorBean inputChannel) {
        String bypassMode = inputChannel.getBypassMode();
        if ("Active".equals(bypassMode)) {
            holder.sideStateIcon.setVisibility(View.GONE);
        } else if ("DisableTamper".equals(bypassMode)) {
            holder.sideStateIcon.setVisibility(View.VISIBLE);
            holder.sideStateIcon.setImageResource(DrawableRes2.alarmbox_body_disable_tamper_onlyonce_n);
        } else if ("Bypassed".equals(bypassMode)) {
            holder.sideStateIcon.setVisibility(View.VISIBLE);
            holder.sideStateIcon.setImageResource(DrawableRes2.alarmbox_body_disable_onlyonce_n);
        } else {
            holder.sideStateIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Makes one row's input icon follow change instead of its bean; pass -1 as position to stop
     * the override. Every row rebinds.
     */
    public void setSelection(int position, boolean change) {
        mSelectDevPosition = position;
        mSelectChange = change;
        notifyDataSetChanged();
    }

    public void setArcPart(ArcPartInfo arcPart) {
        this.arcPart = arcPart;
        notifyDataSetChanged();
    }

    /**
     * Each step sets separate views from this bean. The next icon's click listener is set again on
     * every bind, so it captures this row's bean and position and not those of a recycled row.
     */
    @Override
    public void bindDataToViewHolder(InputChannelViewHolder holder, ExternalSensorBean inputChannel, int position) {
        bindName(holder, inputChannel);
        bindPlaceholder(holder, inputChannel);
        bindChannelId(holder, inputChannel);
        bindRoom(holder, inputChannel);
        bindOnline(holder, inputChannel);
        bindChime(holder, inputChannel);
        bindHomeMode(holder, inputChannel);
        bindFullDayAlarm(holder, inputChannel);
        bindInputStatus(holder, inputChannel, position);
        bindState(holder, inputChannel);
        bindBypass(holder, inputChannel);

        if (showOperation) {
            holder.nextIcon.setVisibility(View.VISIBLE);
            holder.nextIcon.setOnClickListener(v -> dispatchItemClick(holder, inputChannel, position, v));
        } else {
            holder.nextIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps an inflated row view in a holder that caches its child views.
     */
    @Override
    public InputChannelViewHolder buildViewHolder(View itemView) {
        return new InputChannelViewHolder(itemView);
    }

    public void setRoomList(List<AreaRoomBean> roomList) {
        this.roomList = roomList;
        this.notifyDataSetChanged();
    }


    /**
     * 设置监听
     */
    public void setListener(OnInputChannelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so the channel-id container is shown or hidden at once.
     */
    public void setShowChannelId(boolean showChannelId) {
        this.showChannelId = showChannelId;
        this.notifyDataSetChanged();
    }


    /**
     * 设置显示下一步
     */
    public void setShowOperation(boolean showOperation) {
        this.showOperation = showOperation;
        this.notifyDataSetChanged();
    }

    /**
     * 设置是否显示区域
     */
    public void setShowRoom(boolean showRoom) {
        this.showRoom = showRoom;
        this.notifyDataSetChanged();
    }

    /**
     * Receives next-icon clicks; the view passed is always the row's next icon.
     */
    public interface OnInputChannelClickListener {
        void onInputChannelClick(View view, ExternalSensorBean item, int position);
    }

    /**
     * Holds the row's child views, found once by id, so binding does not search the view tree
     * again. Its private fields are reachable from the enclosing adapter because it is a nested
     * class.
     */
    public static class InputChannelViewHolder extends BaseViewHolder {

        private View rootView;
        private ImageView iconLeft;
        private RoundTextView name;
        private TextView room;
        private ImageView channelType;
        private ImageView chimeIcon;
        private ImageView homeModeIcon;
        private ImageView defence24hIcon;
        private ImageView inputStateIcon;
        private ImageView permanentDisableIcon;
        private ImageView sideStateIcon;
        private ImageView nextIcon;
        private TextView channelId;
        private ProgressBar roomProgress;
        private RelativeLayout channelLayout;
        private ConstraintLayout sensorItem;

        public InputChannelViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(ViewIds.root_view);

            iconLeft = itemView.findViewById(ViewIds.iv_icon_left);
            name = itemView.findViewById(ViewIds.tv_name);
            room = itemView.findViewById(ViewIds.tv_room);
            channelType = itemView.findViewById(ViewIds.iv_channel_type);
            chimeIcon = itemView.findViewById(ViewIds.iv_chime_state);
            homeModeIcon = itemView.findViewById(ViewIds.iv_home_mode_state);
            defence24hIcon = itemView.findViewById(ViewIds.iv_defence_24h);
            inputStateIcon = itemView.findViewById(ViewIds.iv_input_state);
            permanentDisableIcon = itemView.findViewById(ViewIds.iv_permanent_disable);
            sideStateIcon = itemView.findViewById(ViewIds.iv_side_state);
            channelId = itemView.findViewById(ViewIds.tv_channel_id);
            roomProgress = itemView.findViewById(ViewIds.tv_room_pb);
            nextIcon = itemView.findViewById(ViewIds.iv_next);
            channelLayout = itemView.findViewById(ViewIds.lv_channel_id);

            sensorItem = itemView.findViewById(ViewIds.sensor_item);
        }
    }
}
