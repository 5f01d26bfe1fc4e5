/*
 * Binds a list of AlarmPart records to RecyclerView rows inflated from
 * device_module_item_alarmbox_part. For each row, onBindViewHolder picks the icon from the part
 * type, then uses isEnable, and for some types getState, to style the icon, the name text and the
 * row background. It also sets the online or offline state text and a low-power or offline tag
 * image. A tap on a row's background view reports the holder's current adapter position to
 * whatever OnItemClickListener2 was last passed to setItemClickListener; with none set, taps do
 * nothing.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.mm.db.AlarmPart;

import java.util.List;

/**
 * Rows are styled entirely from AlarmPart getters at bind time; the adapter keeps no per-row state
 * of its own.
 */
public class AlarmboxPartAdapter extends RecyclerView.Adapter<AlarmboxPartAdapter.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored as given and never reassigned; a null list is allowed and shows no rows.
     */
    private List<AlarmPart> parts;
    /**
     * Callback for row taps; the position it receives is taken when the tap happens, not when the
     * row was bound.
     */
    public interface OnItemClickListener2{
        void onItemClick(int position);
    }
    private OnItemClickListener2 itemClickListener;
    public AlarmboxPartAdapter(Context context, List<AlarmPart> parts){
        this.context = context;
        this.parts = parts;
        // Created once and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
    }
     @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called, so its parts.get
        // needs no null check.
        return parts == null ? 0 : parts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount() - 1, so this lookup stays in
        // range while the list is not resized behind the adapter's back.
        AlarmPart part = parts.get(position);
        // All styling of the icon, name alpha and background sits inside this check, and it
        // touches locationText and background without their own null checks, so a layout that has
        // the icon view must also have those two views.
        if(holder.iconView != null) {
            // Types 5, 3, 13, 7, 9 and 11 count as active on isEnable alone; type 8 and every
            // other type also need getState.
            if (part.getPartType() == 5) {
                holder.iconView.setImageResource(DrawableRes2.alarm_body_siren);
                // Active rows get a selected icon, full-opacity name and the selector background;
                // inactive rows get an unselected icon, half-opacity name and the d_8 background.
                // Every branch sets all three so a recycled holder carries nothing over.
                if (part.isEnable()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 3) {
                holder.iconView.setImageResource(DrawableRes2.alarm_body_control);
                if (part.isEnable()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 13) {
                holder.iconView.setImageResource(DrawableRes2.alarm_body_wireless_repeater);
                if (part.isEnable()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 7) {
                holder.iconView.setImageResource(DrawableRes2.alarm_body_panicbtn_selector);
                if (part.isEnable()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 8) {
                holder.iconView.setImageResource(DrawableRes2.alarm_body_smartlock);
                // For this type, an enabled part whose getState is false is still drawn as
                // inactive.
                if (part.isEnable() && part.getState()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 9) {
                holder.iconView.setImageResource(DrawableRes2.alarm_body_zone);
                if (part.isEnable()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 11) {
                holder.iconView.setImageResource(DrawableRes2.alarm_body_flood_detector);
                if (part.isEnable()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else {
                // Types not matched above, including 0 or negative values, take alarm_body_pir.
                if (part.getPartType() == 4) {
                    holder.iconView.setImageResource(DrawableRes2.alarm_body_door);
                } else if (part.getPartType() == 6) {
                    holder.iconView.setImageResource(DrawableRes2.alarm_body_infra_red);
                } else if (part.getPartType() == 10) {
                    holder.iconView.setImageResource(DrawableRes2.alarm_body_smoke_detector);
                } else if (part.getPartType() == 12) {
                    holder.iconView.setImageResource(DrawableRes2.alarm_body_triple_tech_pir_detector);
                } else if (part.getPartType() == 14) {
                    holder.iconView.setImageResource(DrawableRes2.alarm_body_mobile_sensor);
                } else {
                    holder.iconView.setImageResource(DrawableRes2.alarm_body_pir);
                }
                // Example: an enabled type 4 part with getState false ends up with an unselected
                // icon and its name at 0.5 alpha.
                if (part.isEnable() && part.getState()) {
                    holder.iconView.setSelected(true);
                    holder.locationText.setAlpha(1.0f);
                    holder.background.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconView.setSelected(false);
                    holder.locationText.setAlpha(0.5f);
                    holder.background.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            }
        }
        // The name is set outside the icon block, so it still appears when the layout has no icon
        // view.
        if(holder.locationText != null) {
            holder.locationText.setText(part.getName());
        }
        // Types 5, 3, 7, 11 and 13 show online on isEnable alone; all others, including 8 and 9,
        // also need getState. Type 9 therefore needs getState here, while the icon block above
        // uses isEnable alone for it.
        if(holder.stateText!=null) {
            if (part.getPartType() == 5) {
                // Each branch sets both the text and its color, so a recycled row never keeps the
                // other state's color.
                if (part.isEnable()) {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_online));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_offline));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else if (part.getPartType() == 3) {
                if (part.isEnable()) {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_online));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_offline));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else if (part.getPartType() == 7) {
                if (part.isEnable()) {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_online));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_offline));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else if (part.getPartType() == 11) {
                if (part.isEnable()) {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_online));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_offline));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else if (part.getPartType() == 13) {
                if (part.isEnable()) {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_online));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_offline));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else {
                if (part.isEnable() && part.getState()) {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_online));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.stateText.setText(context.getString(StringResourceIds.part_state_offline));
                    holder.stateText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            }
        }
        // The tag image depends only on isEnable and getPowerState, never on getState.
        if(holder.tagImage != null) {
            // Enabled parts show the low-power image when getPowerState is true and hide the tag
            // otherwise. Example: an enabled type 4 part with getState false and getPowerState
            // false is dimmed above but shows no tag.
            if (part.isEnable()) {
                if (part.getPowerState()) {
                    holder.tagImage.setImageResource(DrawableRes2.alarmbox_body_state_lowpower);
                    holder.tagImage.setVisibility(View.VISIBLE);
                } else {
                    holder.tagImage.setVisibility(View.GONE);
                }
            } else {
                // Disabled parts show the offline image, except type 9, which shows no tag at all.
                if (part.getPartType() == 9) {
                    holder.tagImage.setVisibility(View.GONE);
                } else {
                    holder.tagImage.setImageResource(DrawableRes2.alarmbox_body_state_offline);
                    holder.tagImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets the inflated view take its layout
        // params from the RecyclerView, which attaches the view itself.
        return new ViewHolder(inflater.inflate(LayoutIds.device_module_item_alarmbox_part,viewGroup,false));
    }

    /**
     * Not static, so the click handler reads the adapter's itemClickListener when the tap happens;
     * a listener set after holders exist still receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iconView;
        TextView locationText;
        // Not bound from the layout; the state text block is skipped while it stays null
        TextView stateText;
        ImageView tagImage;
        View background;
        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.iv_state_img);
            locationText = itemView.findViewById(ViewIds.location_text);
            tagImage = itemView.findViewById(ViewIds.state_tagimg1);
            // The layout must contain this view; the next line calls setOnClickListener on it
            // without a null check.
            background= itemView.findViewById(ViewIds.alarm_gridview_item_background);
            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null) {
                        // getAdapterPosition reflects moves since binding, and returns
                        // RecyclerView.NO_POSITION (-1) when the holder is no longer bound to an
                        // adapter position.
                        itemClickListener.onItemClick(ViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
