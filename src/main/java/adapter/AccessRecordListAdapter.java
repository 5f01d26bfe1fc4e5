/*
 * The door-access screens' list of latest open records: one row per record with its open time and
 * way of opening, and a record of type -1 as the last row is the "load more" row, whose tap goes to
 * the OnMoreClickListener. The mode (1 local, 2 cloud device) tells what the type is: the cloud's
 * open type, named as the message module's open-door records name it, or the device's open method,
 * which the rows show as a door opening.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.messagemodule.databinding.MessageModuleOpenDoorRecordListItemBinding;
import com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter;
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
    private final int mode;
    private Device device;
    private OnMoreClickListener onMoreClickListener;

    public AccessRecordListAdapter(List<AccessControlOpenRecord> records, Context context, int mode) {
        this.records = records != null ? records : new ArrayList<>();
        this.context = context;
        this.mode = mode;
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
        MessageModuleOpenDoorRecordListItemBinding row = convertView != null ? MessageModuleOpenDoorRecordListItemBinding.bind(convertView)
                : MessageModuleOpenDoorRecordListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        AccessControlOpenRecord record = getItem(position);
        if (record.getType() == -1) {
            row.tvOpenTime.setText(StringResourceIds.device_module_load_more);
            row.tvOpenType.setVisibility(View.GONE);
            row.getRoot().setOnClickListener(v -> {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick();
                }
            });
        } else {
            row.tvOpenTime.setText(record.getOpenTime());
            row.tvOpenType.setVisibility(View.VISIBLE);
            row.tvOpenType.setText(mode == 2 ? AlarmMessageNewAdapter.getOpenDoorTypeRes(String.valueOf(record.getType()))
                    : StringResourceIds.device_module_door_open);
            row.getRoot().setOnClickListener(null);
        }
        return row.getRoot();
    }
}
