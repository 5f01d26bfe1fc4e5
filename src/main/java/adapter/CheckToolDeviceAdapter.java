/*
 * Binds each device of the check tool's device picker to a row that shows the device's name.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.db.Device;

import app.ids.ViewIds;

public class CheckToolDeviceAdapter extends DHBaseAdapter<Device> {

    public CheckToolDeviceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, Device device, int position, ViewGroup parent) {
        TextView deviceName = (TextView) viewHolder.findViewById(ViewIds.device_name);
        deviceName.setText(device.getDeviceName());
    }
}
