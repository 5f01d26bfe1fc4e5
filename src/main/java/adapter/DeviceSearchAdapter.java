/*
 * The rows of the online search page: one row for each device the local network search found,
 * with its name and, below it, its IP address and device type.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;

import java.util.List;

/**
 * Shows each device a local network search found as a two-line row of the platform's
 * simple_list_item_2 layout: the device name on the first line, its IP address and device type on
 * the second. The adapter keeps the list reference it was given, and a null list shows no rows.
 */
public class DeviceSearchAdapter extends BaseAdapter {

    private final Context context;
    private final List<DeviceSearchInfo> devices;

    public DeviceSearchAdapter(Context context, List<DeviceSearchInfo> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is asked for and getItem and getView do not
        // read the null list.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only when there is none is a new one inflated.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        DeviceSearchInfo device = devices.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(device.getName());
        String ip = device.getIp() == null ? "" : device.getIp();
        String type = device.getDeviceType() == null ? "" : device.getDeviceType();
        ((TextView) view.findViewById(android.R.id.text2)).setText(ip.isEmpty() ? type : ip + "  " + type);
        return view;
    }
}
