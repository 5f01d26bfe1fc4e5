/*
 * Rows of the VTO units of a VTH device: each row shows the unit's name and four actions (talk,
 * live preview, details and the unlock call), which go to the OnItemOperateListener with the row's
 * position and VTOInfo. A row whose talk runs (isHangUp) shows the hang-up icon on its talk
 * button.
 */
package com.mm.android.playmodule.preview.vth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.device.VTOInfo;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;

/**
 * Bound rows take their click listeners anew on each bind, so a recycled row never keeps an
 * earlier item's actions.
 */
public class DeviceVTHAreaAdapter extends BaseSingleTypeAdapter<VTOInfo, BaseViewHolder> {

    public interface OnItemOperateListener {
        void onTalkClick(int position, VTOInfo vtoInfo);

        void onDetailClick(int position, VTOInfo vtoInfo);

        void onPlayClick(int position, VTOInfo vtoInfo);

        void onCallClick(int position, VTOInfo vtoInfo);
    }

    /**
     * While this is null, every button tap is ignored.
     */
    private OnItemOperateListener itemOperateListener;

    public DeviceVTHAreaAdapter(int layoutId) {
        super(layoutId);
    }

    public void setItemOperateListener(OnItemOperateListener listener) {
        this.itemOperateListener = listener;
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, VTOInfo data, int position) {
        View itemView = viewHolder.itemView;
        TextView name = itemView.findViewById(ViewIds.vth_room_name);
        ImageView talk = itemView.findViewById(ViewIds.vto_talk_connect_iv);
        View play = itemView.findViewById(ViewIds.vto_live_preview_iv);
        View detail = itemView.findViewById(ViewIds.iv_more);
        View call = itemView.findViewById(ViewIds.vto_unlock_iv);
        // A unit without device info shows an empty name rather than failing.
        name.setText(data.getDeviceInfo() != null ? data.getDeviceInfo().getName() : "");
        talk.setImageResource(data.isHangUp() ? DrawableRes2.vto_main_talk_hangup_n : DrawableRes2.device_icon_call_n);
        // The lambdas ask the holder for its position at click time, not at bind time, so a row
        // that moved since binding still reports where it is now.
        talk.setOnClickListener(v -> notifyOperate(viewHolder, 0));
        play.setOnClickListener(v -> notifyOperate(viewHolder, 1));
        detail.setOnClickListener(v -> notifyOperate(viewHolder, 2));
        call.setOnClickListener(v -> notifyOperate(viewHolder, 3));
    }

    /**
     * The codes are 0 talk, 1 play, 2 detail, and any other value the unlock call. The order
     * differs from the interface's method order. A position of -1, as a row being removed reports,
     * or one past the data is dropped.
     */
    private void notifyOperate(BaseViewHolder viewHolder, int operation) {
        int position = viewHolder.getAdapterPosition();
        if (itemOperateListener == null || position < 0 || position >= getDataSize()) {
            return;
        }
        VTOInfo vtoInfo = getData(position);
        if (operation == 0) {
            itemOperateListener.onTalkClick(position, vtoInfo);
        } else if (operation == 1) {
            itemOperateListener.onPlayClick(position, vtoInfo);
        } else if (operation == 2) {
            itemOperateListener.onDetailClick(position, vtoInfo);
        } else {
            itemOperateListener.onCallClick(position, vtoInfo);
        }
    }
}
