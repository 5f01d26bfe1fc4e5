/*
 * Binds a list of external output channels into rows, one ExternalOutputElement per row, the same
 * way as PartChannelInputAdapter. bindDataToViewHolder runs fixed bind steps that read the element
 * and the adapter's shared state, and the public setters change that state and rebind every row.
 * Each row also has an on/off switch. A click on it reports the channel number, the requested
 * state and the serial of arcPart to OnOutputChannelListener. A local selection can override the
 * switch state shown in one row, and the next icon reports a separate operation click.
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
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

/**
 * Row adapter for output channels. The row layout must hold every view id that
 * OutputChannelViewHolder looks up.
 */
public class PartChannelOutputAdapter extends BaseSingleTypeAdapter<ExternalOutputElement, PartChannelOutputAdapter.OutputChannelViewHolder> {

    private List<AreaRoomBean> roomList = new ArrayList<>();
    /**
     * Row position whose switch state is replaced by mSelectChange; -1 means no row is overridden.
     */
    private int mSelectDevPosition = -1;
    private boolean mSelectChange = false;
    private OnOutputChannelListener listener;
    /**
     * Part whose serial is sent with switch changes and whose online value dims the rows. It is
     * set by setArcPart or, while null, taken from the first bound element with an alarm part
     * entity.
     */
    private ArcPartInfo arcPart;

    private boolean showRoom = true;
    private boolean showChannelId = true;
    private boolean showOperation = false;


    public PartChannelOutputAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Reports the next-icon click, always passing the next icon as the view; ignored when no
     * listener is set.
     */
    private void dispatchOperationClick(OutputChannelViewHolder holder, ExternalOutputElement outputChannel, int position, View view) {
        if (listener != null) {
            listener.onOutputOperationClick(holder.nextIcon, outputChannel, position);
        }
    }

    /**
     * Turns the shown status into the requested state. A row showing off (status 1) sends true,
     * and a row showing on (status 2) sends false. It reads the serial of arcPart, so arcPart must
     * be set before a switch is clicked.
     */
    private void dispatchSwitchClick(ExternalOutputElement outputChannel, int status, View view) {
        if (listener != null) {
            listener.onOutputSwitchChanged(outputChannel.getChannel(), status != 2, arcPart.getSn());
        }
    }

    private void bindChannelId(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {
        if (showChannelId) {
            holder.channelLayout.setVisibility(View.VISIBLE);
            holder.channelId.setText(String.valueOf(outputChannel.getChannel()));
        } else {
            holder.channelLayout.setVisibility(View.GONE);
        }

    }

    private void bindPlaceholder(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {
    }

    /**
     * A null or empty name is not written at all, whereas the input adapter writes String.valueOf
     * of the name.
     */
    private void bindName(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {
        String outputName = outputChannel.getName();
        if (!StringUtils.isNullOrEmpty(outputName)) {
            holder.name.setText(outputName);
        }
    }

    /**
     * Uses the same height rule as the input rows: 96dp with the room line and 78dp without it,
     * converted with UIUtils.dp2px and set as new LayoutParams.
     */
    private void bindRoom(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {

        if (showRoom) {

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 96.0f));
            holder.sensorItem.setLayoutParams(layoutParams);
            holder.roomProgress.setVisibility(View.GONE);
            holder.room.setVisibility(View.VISIBLE);

            String labelId = outputChannel.getRoomName();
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
     * Full opacity only when the part's online value is 2, half opacity otherwise. The first
     * element that supplies a part fixes arcPart for later rows.
     */
    private void bindOnline(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {
        if (arcPart == null && outputChannel.getAlarmPartEntity() != null) {
            arcPart = outputChannel.getAlarmPartEntity().getArcPart();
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

    private void bindExtra(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {

    }

    /**
     * Always shows the operation area, then picks text and icon from the status: 2 means on and
     * any other value means off. setSelection(4, true) makes row 4 show on (2), and false makes it
     * show off (1), whatever the element holds.
     */
    private void bindOperation(OutputChannelViewHolder holder, ExternalOutputElement outputChannel, int position) {
        holder.operationLayout.setVisibility(View.VISIBLE);
        holder.operationIcon.setVisibility(View.VISIBLE);
        holder.operationText.setVisibility(View.VISIBLE);
        int status = outputChannel.getStatus();
        if (mSelectDevPosition != -1 && mSelectDevPosition == position) {
            status = mSelectChange ? 2 : 1;
        }
        holder.operationText.setText(status == 2 ? StringResourceIds.preview_flashlight_on : StringResourceIds.preview_flashlight_off);
        holder.operationIcon.setImageResource(status == 2 ? DrawableRes2.alarmbox_body_electrify : DrawableRes2.alarmbox_body_interrupt);
        // The lambda needs an effectively final copy. It captures the status shown at bind time,
        // so a click sends the opposite of what the row displays.
        final int finalStatus = status;
        holder.operationIcon.setOnClickListener(v -> dispatchSwitchClick(outputChannel, finalStatus, v));
        // The switch is disabled and dimmed for state 2, the value that shows the disable icon in
        // bindState, or when the mode is Bypassed. DisableTamper leaves the switch usable.
        if (outputChannel.getState() == 2 || "Bypassed".equals(outputChannel.getBypassMode())) {
            holder.operationIcon.setEnabled(false);
            holder.operationLayout.setAlpha(0.5f);
        } else {
            holder.operationIcon.setEnabled(true);
            holder.operationLayout.setAlpha(1f);
        }
    }

    /**
     * Output states use 1 for enabled, with the icon hidden, and 2 for disabled. In the input
     * adapter it is 0 that hides the icon.
     */
    private void bindState(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {
        int state = outputChannel.getState();
        if (state == 1) {
            holder.permanentDisableIcon.setVisibility(View.GONE);
            holder.permanentDisableIcon.setImageResource(DrawableRes2.alarmbox_body_able_n);
        } else if(state == 2) {
            holder.permanentDisableIcon.setVisibility(View.VISIBLE);
            holder.permanentDisableIcon.setImageResource(DrawableRes2.alarmbox_body_disable_n);
        }
    }

    /**
     * Same bypass mapping as for inputs; the constant is on the left of each comparison, so a null
     * mode causes no exception.
     */
    private void bindBypass(OutputChannelViewHolder holder, ExternalOutputElement outputChannel) {
        String bypassMode = outputChannel.getBypassMode();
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
     * Makes one row's switch show change (true shows on) without touching the element; pass -1 to
     * stop the override. All rows rebind.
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
     * bindOperation runs last and resets the enabled state and alpha of the operation area on
     * every bind, so recycled rows take this element's values.
     */
    @Override
    public void bindDataToViewHolder(OutputChannelViewHolder holder, ExternalOutputElement outputChannel, int position) {
        bindName(holder, outputChannel);
        bindPlaceholder(holder, outputChannel);
        bindChannelId(holder, outputChannel);
        bindRoom(holder, outputChannel);
        bindOnline(holder, outputChannel);
        bindExtra(holder, outputChannel);
        bindState(holder, outputChannel);
        bindBypass(holder, outputChannel);
        bindOperation(holder, outputChannel, position);

        if (showOperation) {
            holder.nextIcon.setVisibility(View.VISIBLE);
            holder.nextIcon.setOnClickListener(v -> dispatchOperationClick(holder, outputChannel, position, v));
        } else {
            holder.nextIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public OutputChannelViewHolder buildViewHolder(View itemView) {
        return new OutputChannelViewHolder(itemView);
    }

    public void setRoomList(List<AreaRoomBean> roomList) {
        this.roomList = roomList;
        this.notifyDataSetChanged();
    }

    /**
     * 设置监听
     */
    public void setListener(OnOutputChannelListener listener) {
        this.listener = listener;
    }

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
     * The operation click gets the next icon, the element and its position. The switch change gets
     * the channel number, the requested on state and the part serial.
     */
    public interface OnOutputChannelListener {
        void onOutputOperationClick(View view, ExternalOutputElement item, int position);

        void onOutputSwitchChanged(int channelId, boolean status, String sn);
    }

    /**
     * Caches the row's child views by id, including the operation area with its icon and text, so
     * that rebinding only updates them.
     */
    public static class OutputChannelViewHolder extends BaseViewHolder {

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
        private RelativeLayout operationLayout;
        private ImageView operationIcon;
        private ImageView enableStateIcon;
        private ImageView nextIcon;
        private TextView channelId;
        private ProgressBar roomProgress;
        private RelativeLayout channelLayout;
        private ConstraintLayout sensorItem;
        private TextView operationText;

        public OutputChannelViewHolder(View itemView) {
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
            operationLayout = itemView.findViewById(ViewIds.rl_operation_item);
            operationIcon = itemView.findViewById(ViewIds.iv_operation);
            enableStateIcon = itemView.findViewById(ViewIds.iv_enable_state);
            channelId = itemView.findViewById(ViewIds.tv_channel_id);
            roomProgress = itemView.findViewById(ViewIds.tv_room_pb);
            operationText = itemView.findViewById(ViewIds.tv_operation);
            nextIcon = itemView.findViewById(ViewIds.iv_next);
            channelLayout = itemView.findViewById(ViewIds.lv_channel_id);

            sensorItem = itemView.findViewById(ViewIds.sensor_item);
        }
    }
}
