/*
 * Two-level list of devices and their video channels to link a hub input to: groups show the
 * device name, children the channel name, and the one selected child is marked.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.List;

import app.ids.ViewIds;

/**
 * The selection is stored as group and child positions, not as devices or channels, so it only
 * points at the right channel while both lists keep their order.
 */
public class LinkDeviceAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final int groupLayoutId;
    private final int childLayoutId;
    private final List<Device> groups;
    /**
     * Indexed in step with groups: children.get(i) holds the channels of groups.get(i), so both
     * lists must have the same length.
     */
    private final List<? extends List<Channel>> children;
    private int selectedGroup;
    private int selectedChild;

    public LinkDeviceAdapter(Context context, int groupLayoutId, int childLayoutId, List<Device> groups,
                             List<? extends List<Channel>> children, int selectedGroup, int selectedChild) {
        this.inflater = LayoutInflater.from(context);
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        this.groups = groups;
        this.children = children;
        this.selectedGroup = selectedGroup;
        this.selectedChild = selectedChild;
    }

    /**
     * Only stores the positions. The list is not notified here, so the mark moves when rows are
     * next drawn, such as after notifyDataSetChanged.
     */
    public void setSelectedPosition(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    /**
     * The ids are the positions. A child id is unique only within its group, which matches
     * hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only the name and the mark state are reset below.
        View view = convertView != null ? convertView : inflater.inflate(groupLayoutId, parent, false);
        ((TextView) view.findViewById(ViewIds.tv_name)).setText(groups.get(groupPosition).getDeviceName());
        // Group rows have the same iv_select view but never show it, since only a channel can be
        // picked.
        view.findViewById(ViewIds.iv_select).setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(childLayoutId, parent, false);
        ((TextView) view.findViewById(ViewIds.tv_name)).setText(children.get(groupPosition).get(childPosition).getName());
        View select = view.findViewById(ViewIds.iv_select);
        select.setVisibility(View.VISIBLE);
        // With a selection of (1, 2), only the third channel of the second device is in the
        // selected state. Every other child shows the mark unselected.
        select.setSelected(groupPosition == selectedGroup && childPosition == selectedChild);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // ExpandableListView reports child clicks only for selectable children, so returning true
        // lets every channel be tapped.
        return true;
    }
}
