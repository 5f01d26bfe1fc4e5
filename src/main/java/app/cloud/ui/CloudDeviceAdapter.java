/*
 * Feeds a two-level expandable list. Each group is a DeviceListBean shown by its device name and
 * an expand-state icon, and its children are that device's ChannelEntity entries shown by name.
 * The adapter keeps the list it is given in the constructor or in setDevices by reference, so it
 * shows whatever that list holds when the view asks for rows. Every group and child row is
 * inflated fresh on each call, and the view and widget fields only hold whichever row was bound
 * last.
 */
package app.cloud.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class CloudDeviceAdapter extends BaseExpandableListAdapter {
    private List<DeviceListBean> devices = new ArrayList<>();
    private LayoutInflater inflater;
    private View childView;
    private TextView channelNameView;
    private TextView fileNameView;
    private ImageView expandImage;
    private ImageView deviceIconView;

    public CloudDeviceAdapter(Context context, List<DeviceListBean> arrayList) {
        this.devices = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    public List<DeviceListBean> getDevices() {
        return devices;
    }

    /**
     * Writes the name of the entry at childPosition into channel_name. A null list or a null entry
     * leaves the text as inflated. childPosition must lie within the list, because get runs before
     * any other check.
     */
    public void bindChannel(View view, List<ChannelEntity> channelEntities, int childPosition) {
        channelNameView = view.findViewById(ViewIds.channel_name);
        if(null != channelEntities && null != channelEntities.get(childPosition)) {
            channelNameView.setText(channelEntities.get(childPosition).getName());
        }
    }

    /**
     * Sets the device name, always hides expand_img, and picks the device_icon background by
     * state. Expanded uses common_body_down_n and collapsed uses common_body_up_n.
     */
    public void bindDevice(View view, DeviceListBean firstLevel, boolean isExpanded, int groupPosition) {
        fileNameView = view.findViewById(ViewIds.file_name);
        fileNameView.setText(firstLevel.deviceEntity.getDeviceName());
        expandImage = view.findViewById(ViewIds.expand_img);
        deviceIconView = view.findViewById(ViewIds.device_icon);
        expandImage.setVisibility(View.GONE);
        if (isExpanded) {
            deviceIconView.setBackgroundResource(DrawableRes2.common_body_down_n);
        } else {
            deviceIconView.setBackgroundResource(DrawableRes2.common_body_up_n);
        }
    }

    public void setDevices(List<DeviceListBean> arrayList) {
        this.devices = arrayList;
    }

    @Override
    public Object getChild(int parentPosition, int childPosition) {
        if (devices != null) {
            if (devices.get(parentPosition).getChannelEntities() != null) {
                return devices.get(parentPosition).getChannelEntities().get(childPosition);
            }
        }
        return null;
    }

    /**
     * Ids are simply the positions. With hasStableIds returning false, the list does not rely on
     * them across data changes.
     */
    @Override
    public long getChildId(int parentPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int parentPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // The parent's channel list is fetched on every call. The row is inflated with
        // attachToRoot false so the list view can attach it itself.
        List<ChannelEntity> channelEntities = devices.get(parentPosition).getChannelEntities();
        int id = LayoutIds.cloud_storage_channel_item;
        childView = inflater.inflate(id, viewGroup, false);
        bindChannel(childView, channelEntities, childPosition);
        return childView;
    }

    @Override
    public int getChildrenCount(int parentPosition) {
        if (devices != null) {
            if (devices.get(parentPosition).getDeviceEntity() != null
                    && devices.get(parentPosition).getChannelEntities() != null) {
                return devices.get(parentPosition).getChannelEntities().size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int parentPosition) {
        if (devices != null) {
            if (devices.get(parentPosition) != null) {
                return devices.get(parentPosition);
            }
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so after setDevices(null) the list asks for no rows.
        if (devices == null) {
            return 0;
        }
        return devices.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // groupPosition indexes devices directly. The list only asks for positions below
        // getGroupCount.
        DeviceListBean group = devices.get(groupPosition);
        int id = LayoutIds.cloud_storage_device_item;
        childView = inflater.inflate(id, viewGroup, false);
        bindDevice(childView, group, isExpanded, groupPosition);
        return childView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int parentPosition, int childPosition) {
        return true;
    }
}
