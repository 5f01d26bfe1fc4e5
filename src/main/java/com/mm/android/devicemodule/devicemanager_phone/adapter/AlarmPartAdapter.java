/*
 * Binds AlarmPart records to RecyclerView cells, using a grid or a list item layout chosen from
 * viewMode at the moment each holder is created. setData copies the caller's list into the
 * adapter's own list and refreshes every cell. onBindViewHolder picks an icon from the part type,
 * then styles the icon, name, status text and up to two badges from isEnable, getState and
 * getPowerState. Taps are forwarded to whatever PartClickListener was registered with setListener.
 * Views missing from the inflated layout leave holder fields null, and binding skips those parts
 * of the cell.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.mm.db.AlarmPart;

import java.util.ArrayList;
import java.util.List;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import app.res5.LayoutIds;

public class AlarmPartAdapter extends RecyclerView.Adapter<AlarmPartAdapter.PartViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter and never null; its contents change only through setData, which
     * replaces them wholesale.
     */
    private List<AlarmPart> parts = new ArrayList<>();
    /**
     * May stay null, in which case taps on cells do nothing.
     */
    private PartClickListener listener;
    private Resources resources;
    /*
    定义view显示的模式，默认是0为grid模式，1为list模式
     */
    private int viewMode = 0;

    public AlarmPartAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    /**
     * getItemViewType is not overridden, so RecyclerView treats every holder as one type and
     * reuses them regardless of layout; holders built before a setViewMode call keep their old
     * layout.
     */
    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View itemView = null;
       // Any viewMode other than 0 falls through to the list layout, not only 1.
       if (viewMode == 0){
           itemView = inflater.inflate(LayoutIds.device_module_alarm_gridview_item, parent, false);
           if (session.AppManager2.getInstance().isAlternateTheme()) {
               itemView.findViewById(ViewIds.alarm_gridview_item_background);
           }

       } else {
           itemView = inflater.inflate(LayoutIds.device_module_alarm_listview_item, parent, false);
       }
       PartViewHolder holder = new PartViewHolder(itemView);
       return holder;
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        // Held final so the click listener created below can capture this exact part.
        final AlarmPart part = parts.get(position);
        // A null icon means the layout has no icon view and the whole styling block is skipped;
        // locationText and backgroundView are used unchecked inside it, so any layout with the
        // icon must also contain those two views.
        if (holder.iconImage != null){
            // Types 5, 3, 13, 7, 9 and 11 each set their own icon and count as highlighted
            // whenever isEnable is true, ignoring getState.
            if (part.getPartType() == 5){
                holder.iconImage.setImageResource(DrawableRes2.alarm_body_siren);
                // Highlighted styling selects the icon, uses the tab-bar text color for the name
                // and the selector background; the else branch uses the dimmed color and the d_8
                // rounded background.
                if (part.isEnable()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }

            } else if (part.getPartType() == 3){
                holder.iconImage.setImageResource(DrawableRes2.alarm_body_control);
                if (part.isEnable()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 13){
                holder.iconImage.setImageResource(DrawableRes2.alarm_body_wireless_repeater);
                if (part.isEnable()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 7){
                holder.iconImage.setImageResource(DrawableRes2.alarm_body_panicbtn_selector);
                if (part.isEnable()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 8){
                // Type 8 differs from the types above: it is highlighted only when both isEnable
                // and getState are true.
                holder.iconImage.setImageResource(DrawableRes2.alarm_body_smartlock);
                if (part.isEnable() && part.getState()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 9){
                holder.iconImage.setImageResource(DrawableRes2.alarm_body_zone);
                if (part.isEnable()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            } else if (part.getPartType() == 11){
                holder.iconImage.setImageResource(DrawableRes2.alarm_body_flood_detector);
                if (part.isEnable()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            }else {
                // Types 4, 6, 10, 12 and 14 get their own icons; every other value, for example 1
                // or 0, falls back to the pir icon.
                if (part.getPartType() == 4){
                    holder.iconImage.setImageResource(DrawableRes2.alarm_body_door);
                } else if (part.getPartType() == 6){
                    holder.iconImage.setImageResource(DrawableRes2.alarm_body_infra_red);
                } else if (part.getPartType() == 10){
                    holder.iconImage.setImageResource(DrawableRes2.alarm_body_smoke_detector);
                }  else if (part.getPartType() == 12){
                    holder.iconImage.setImageResource(DrawableRes2.alarm_body_triple_tech_pir_detector);
                }  else if (part.getPartType() == 14){
                    holder.iconImage.setImageResource(DrawableRes2.alarm_body_mobile_sensor);
                }else{
                    holder.iconImage.setImageResource(DrawableRes2.alarm_body_pir);
                }
                // All types reaching this branch need both flags; for type 4 enabled with getState
                // false, the icon is unselected, the name dimmed and the d_8 background used.
                if (part.isEnable() && part.getState()){
                    holder.iconImage.setSelected(true);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.color_alarmbox_device_bg_selector);
                } else {
                    holder.iconImage.setSelected(false);
                    holder.locationText.setTextColor(context.getResources().getColor(ColorRes.color_common_dropdown_box_text_d_50));
                    holder.backgroundView.setBackgroundResource(DrawableRes2.round_rectangle_common_btn_device_bg_d_8);
                }
            }
        }
        // Only the name text is set here; its color was already chosen in the icon block above.
        if (holder.locationText != null){
            holder.locationText.setText(part.getName());
        }
        // Shows online or offline text; types 5, 3, 7, 11 and 13 are online on isEnable alone.
        if (holder.defendText != null){
            if (part.getPartType() == 5){
                if (part.isEnable()){
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_online));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_offline));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }

            } else if (part.getPartType() == 3){
                if (part.isEnable()){
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_online));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_offline));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else if (part.getPartType() == 7){
                if (part.isEnable()){
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_online));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_offline));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else if (part.getPartType() == 11){
                if (part.isEnable()){
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_online));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_offline));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else if (part.getPartType() == 13){
                if (part.isEnable()){
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_online));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_offline));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            } else {
                // Covers every remaining type, including 8 and 9; type 9 enabled with getState
                // false therefore shows a highlighted icon but offline text.
                if (part.isEnable() && part.getState()){
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_online));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
                } else {
                    holder.defendText.setText(resources.getString(StringResourceIds.part_state_offline));
                    holder.defendText.setTextColor(context.getResources().getColor(ColorRes.color_common_level2_text));
                }
            }
        }
        // Every branch sets visibility explicitly because recycled holders keep the badge state of
        // the part they last showed.
        if (holder.tagImage != null){
            // An enabled part shows the low-power badge only when getPowerState is true; a
            // disabled part shows the offline badge, except type 9, which shows no badge.
            if (part.isEnable()){
                if (part.getPowerState()){
                    holder.tagImage.setImageResource(DrawableRes2.alarmbox_body_state_lowpower);
                    holder.tagImage.setVisibility(View.VISIBLE);
                } else {
                    holder.tagImage.setVisibility(View.INVISIBLE);
                }
            } else {
                if(part.getPartType() == 9) {
                    holder.tagImage.setVisibility(View.INVISIBLE);
                }else {
                    holder.tagImage.setImageResource(DrawableRes2.alarmbox_body_state_offline);
                    holder.tagImage.setVisibility(View.VISIBLE);
                }
            }
        }
        // Same decision as tagImage, but hides with GONE, which gives up its layout space, where
        // tagImage uses INVISIBLE and keeps its space.
        if (holder.tagImageSecond != null){
            if (part.isEnable()){
                if (part.getPowerState()){
                    holder.tagImageSecond.setImageResource(DrawableRes2.alarmbox_body_state_lowpower);
                    holder.tagImageSecond.setVisibility(View.VISIBLE);
                } else {
                    holder.tagImageSecond.setVisibility(View.GONE);
                }
            } else {
                if(part.getPartType() == 9) {
                    holder.tagImageSecond.setVisibility(View.GONE);
                }else {
                    holder.tagImageSecond.setImageResource(DrawableRes2.alarmbox_body_state_offline);
                    holder.tagImageSecond.setVisibility(View.VISIBLE);
                }
            }
        }
        // A new listener is attached on every bind so a recycled cell reports its current part,
        // and the listener field is read at tap time, so setListener calls made after binding
        // still take effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onPartClick(part);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    /**
     * Each view is looked up once per created holder; ids absent from the chosen layout leave the
     * matching field null, which onBindViewHolder checks before use.
     */
    class PartViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        TextView defendText;
        TextView locationText;
        ImageView tagImage;
        ImageView tagImageSecond;
        View backgroundView;

        public PartViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(ViewIds.iv_state_img);
            locationText = (TextView) itemView.findViewById(ViewIds.location_text);
            defendText = (TextView) itemView.findViewById(ViewIds.defend_text);
            tagImage = (ImageView) itemView.findViewById(ViewIds.state_tagimg);
            tagImageSecond = (ImageView) itemView.findViewById(ViewIds.state_tagimg1);
            // backgroundView uses the same id that onCreateViewHolder looks up for custom themes,
            // so a layout without that id leaves it null.
            backgroundView = itemView.findViewById(ViewIds.alarm_gridview_item_background);
        }
    }

    public void setListener(PartClickListener listener) {
        this.listener = listener;
    }

    public interface PartClickListener{
        void onPartClick(AlarmPart part);
    }

    /**
     * Takes effect only for holders created afterwards; already built cells keep their layout
     * until the adapter is reattached or the pool is cleared.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list show
     * only after the next setData; a null argument makes addAll throw NullPointerException after
     * the old items were already cleared.
     */
    public void setData(List<AlarmPart> parts){
        this.parts.clear();
        this.parts.addAll(parts);
        // Rebinds every visible cell, since the change is not expressed as item ranges.
        notifyDataSetChanged();
    }
}
