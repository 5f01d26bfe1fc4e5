/*
 * Backs a ListView of group rows and channel rows kept in one flat list: a row whose channel list
 * is non-null is drawn as a group header, and any other row is drawn as a channel with an online
 * or local icon. In multiple choose mode, tapping a row's check icon flips that row's select
 * state. syncGroupSelection then carries the change to the rows that share its group name, the
 * list redraws, and a FAVORITE_CLICK_MULTIPLE_CODE event with the row position is posted on the
 * default EventBus. Group objects are changed in place, so the caller's list sees the new states.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.utils.ConstantHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupChannelAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself: getGroups returns this same reference, and selection
     * changes are written into its elements.
     */
    private List<Group> groups;
    private Context context;
    /**
     * Inflated for every new row, so it must contain every id that ViewHolder2 looks up.
     */
    private int layoutRes;

    int collapsedIconRes = DrawableRes2.selector_rightopen_icon;
    int expandedIconRes = DrawableRes2.selector_downopen_icon;
    int checkedIconRes = DrawableRes2.common_body_check_h;
    int halfCheckedIconRes = DrawableRes2.common_body_checkhalf_n;
    int uncheckedIconRes = DrawableRes2.common_body_check_n;
    /**
     * Stored as a DeviceListChooseMode ordinal; only the multiple value shows the check icon and
     * makes it clickable.
     */
    int chooseMode = ConstantHelper.DeviceListChooseMode.multiple.ordinal();

    public GroupChannelAdapter(int devicesRes, List<Group> groups, Context context) {
        this.groups = groups;
        this.context = context;
        this.layoutRes = devicesRes;
    }

    public int getChooseMode() {
        return chooseMode;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * Only the reference is replaced, with no copy, and all rows are rebound.
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setChooseMode(int chooseMode) {
        this.chooseMode = chooseMode;
        notifyDataSetChanged();
    }

    /**
     * Any state other than ALL_SELECTED, including HALF_SELECTED, becomes ALL_SELECTED, so a
     * half-checked group turns fully checked on tap. Syncing runs before the redraw so that
     * derived parent states show in the same pass.
     */
    private void toggleGroupSelect(Group group, int position, View v) {
        ListElement.SELECT_STATE selectState = group.getSelectState();
        if (selectState == ListElement.SELECT_STATE.ALL_SELECTED) {
            group.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
        } else {
            group.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
        }
        syncGroupSelection(group);
        notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.FAVORITE_CLICK_MULTIPLE_CODE, bundle));
    }

    // Keeps the select state of a group and the channels with the same group name consistent.
    private void syncGroupSelection(Group group) {
        // Names are compared ignoring case. For a channel, the parent's state comes from the count
        // of ALL_SELECTED channels with that name: a parent with 3 channel elements gives
        // NO_SELECTED for a count of 0, HALF_SELECTED for 2 and ALL_SELECTED for 3. If several
        // non-channel rows match, the last one found is the parent.
        String groupName = group.getGroupName();
        if (group.isChannel()) {
            int count = 0;
            Group channelGroup = null;
            for (Group group1 : groups) {
                if (!group1.isChannel() && group1.getGroupName().equalsIgnoreCase(groupName)) {
                    channelGroup = group1;
                }
                if (group1.isChannel() && group1.getGroupName().equalsIgnoreCase(groupName) && group1.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED) {
                    count++;
                }
            }
            // If no parent row matches, only the tapped channel changes.
            if (channelGroup != null) {
                if (count == 0) {
                    channelGroup.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                } else if (channelGroup.getChannelListElements() != null && channelGroup.getChannelListElements().size() == count) {
                    channelGroup.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                } else {
                    channelGroup.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                }
            }
        } else {
            // For a group row, every row with the same name, the group itself and its channels
            // alike, takes the group's new state.
            for (Group group1 : groups) {
                if (group1.getGroupName().equalsIgnoreCase(groupName)) {
                    group1.setSelectState(group.getSelectState());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and do not stay with a Group.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder2 holder2;
        // A view is inflated only when none is recycled, and its holder travels in the view tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            holder2 = new ViewHolder2(view);
            view.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) view.getTag();
        }
        final Group group = groups.get(i);
        // Visibility, colour, text size and background are all reset here because a recycled view
        // can still carry another row's settings.
        holder2.leftArrow.setVisibility(View.GONE);
        // The divider is hidden only under the last row.
        if (i == (groups.size() - 1)) {
            holder2.line.setVisibility(View.GONE);
        } else {
            holder2.line.setVisibility(View.VISIBLE);
        }
        holder2.icon.setVisibility(View.VISIBLE);
        holder2.arrow.setVisibility(View.VISIBLE);
        holder2.desc.setTextColor(context.getResources().getColorStateList(ColorRes.color_common_all_tabbar_text_n));
        holder2.descEx.setVisibility(View.GONE);
        holder2.desc.setTextSize(18);
        holder2.root.setBackgroundResource(DrawableRes2.cameralist_list_bg_selector);

        if (chooseMode == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
            holder2.arrow.setVisibility(View.VISIBLE);
            // The lambda captures this row's group and position, so the listener is replaced on
            // every bind.
            holder2.arrow.setOnClickListener(v -> toggleGroupSelect(group, i, v));
        } else {
            holder2.arrow.setVisibility(View.GONE);
        }

        // NO_SELECTED and any other state show the unchecked icon; the icon is set even when the
        // check view is hidden.
        switch (group.getSelectState()) {
            case ALL_SELECTED:
                holder2.arrow.setImageResource(checkedIconRes);
                break;
            case HALF_SELECTED:
                holder2.arrow.setImageResource(halfCheckedIconRes);
                break;
            default:
                holder2.arrow.setImageResource(uncheckedIconRes);
                break;
        }

        // A group row shows its name and hides the device icon; its arrow shows expanded when
        // isSelected() is true and collapsed otherwise. An empty channel list makes the arrow
        // INVISIBLE, so it still takes up its space.
        if (group.getChannelListElements() != null) {
            holder2.desc.setText(group.getGroupName());
            holder2.leftArrow.setVisibility(View.VISIBLE);
            if (group.getChannelListElements().size() > 0) {
                holder2.leftArrow.setImageResource(group.isSelected() ? expandedIconRes : collapsedIconRes);
            } else {
                holder2.leftArrow.setImageResource(expandedIconRes);
                holder2.leftArrow.setVisibility(View.INVISIBLE);
            }
            holder2.icon.setVisibility(View.GONE);
        } else {
            // Channel rows show the channel name and an icon chosen by isChannelOnline().
            holder2.desc.setText(group.getChannelName());
            holder2.leftArrow.setVisibility(View.GONE);
            holder2.icon.setImageResource(group.isChannelOnline() ? DrawableRes2.ic_device_online : DrawableRes2.ic_device_local);
            holder2.icon.setVisibility(View.VISIBLE);
        }

        return view;
    }

    class ViewHolder2 {
        public ImageView leftArrow;

        public ImageView icon;
        public TextView desc;
        public TextView descEx;
        public ImageView arrow;
        public View line;
        public View root;

        public ViewHolder2(View rootView) {
            leftArrow = rootView.findViewById(ViewIds.device_left_arrow);
            icon = rootView.findViewById(ViewIds.device_icon);
            desc = rootView.findViewById(ViewIds.device_item_desc);
            arrow = rootView.findViewById(ViewIds.device_arrow);
            descEx = rootView.findViewById(ViewIds.device_item_desc_ex);
            line = rootView.findViewById(ViewIds.line);
            root = rootView.findViewById(ViewIds.root);
        }
    }
}
