/*
 * The rows of the message center's alarm-cancel popup: one row per device, showing its name.
 * getItem hands back the Device of the row; updateDevices replaces the rows.
 */
package wj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of Device rows. It keeps its own ArrayList and refills it from the caller's
 * list, so it does not hold on to the caller's list object.
 */
public class MessageCancelAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Final and refilled in place. getCount, getItem, getItemId and getView all index into this
     * one list, so a position is valid only up to its current size.
     */
    private final List<Device> devices = new ArrayList<>();

    public MessageCancelAdapter(Context context, List<Device> devices) {
        this.context = context;
        updateDevices(devices);
    }

    /**
     * The list is cleared before the null check, so passing null empties the popup instead of
     * keeping the old rows. notifyDataSetChanged then asks any attached list to redraw.
     */
    public void updateDevices(List<Device> devices) {
        this.devices.clear();
        if (devices != null) {
            this.devices.addAll(devices);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the Device's own id, not the row's position.
        return devices.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as it is. Only the text of android.R.id.text1 is set again
        // for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(devices.get(position).getDeviceName());
        return convertView;
    }
}
