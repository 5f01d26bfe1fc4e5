/*
 * The door-access screens' list of latest open records: one row per record, and a record of type
 * -1 as the last row is the "load more" row, whose tap goes to the OnMoreClickListener. The mode
 * (1 local, 2 cloud device, set with setDevice) changes nothing in the rows.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.entity.db.Device;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class AccessRecordListAdapter extends BaseAdapter {

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    private List<AccessControlOpenRecord> records;
    private final Context context;
    private Device device;
    private OnMoreClickListener onMoreClickListener;

    public AccessRecordListAdapter(List<AccessControlOpenRecord> records, Context context, int mode) {
        this.records = records != null ? records : new ArrayList<>();
        this.context = context;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public void setRecords(List<AccessControlOpenRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public AccessControlOpenRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        if (getItem(position).getType() == -1) {
            row.setText(StringResourceIds.device_module_load_more);
            row.setOnClickListener(v -> {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick();
                }
            });
        } else {
            row.setText(StringResourceIds.device_module_door_open);
            row.setOnClickListener(null);
        }
        return row;
    }
}
