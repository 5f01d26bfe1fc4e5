/*
 * Lists ring devices (chimes) by name for a multiple choice: tapping a row toggles its tick, and
 * getSelectedEntities gives the ticked devices in list order.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ring devices by name as a multiple choice held in selectedEntities. A tap adds or removes
 * that row's device and redraws, so each tick shows whether the device is in that list.
 * getSelectedEntities walks the adapter's current data, so it gives ticked devices in list order
 * and leaves out a ticked device no longer in the data. Matching uses DeviceEntity's equals.
 */
public class RingSelectAdapter extends DHBaseAdapter<DeviceEntity> {

    /**
     * Ticked devices in the order they were tapped, not list order.
     */
    private final List<DeviceEntity> selectedEntities = new ArrayList<>();

    public RingSelectAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public List<DeviceEntity> getSelectedEntities() {
        List<DeviceEntity> selected = new ArrayList<>();
        for (DeviceEntity device : getData()) {
            if (selectedEntities.contains(device)) {
                selected.add(device);
            }
        }
        return selected;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final DeviceEntity data, int position, ViewGroup parent) {
        View row = viewHolder.findViewById(ViewIds.rings_list_rl);
        TextView nameText = (TextView) viewHolder.findViewById(ViewIds.rings_name_tv);
        ImageView checked = (ImageView) viewHolder.findViewById(ViewIds.rings_checked_iv);
        nameText.setText(data.getDeviceName());
        checked.setVisibility(selectedEntities.contains(data) ? View.VISIBLE : View.INVISIBLE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the device was not ticked, so one call unticks a
                // ticked device and otherwise falls through to add it.
                if (!selectedEntities.remove(data)) {
                    selectedEntities.add(data);
                }
                // Redraws every row so the tick of the tapped row follows the new choice.
                notifyDataSetChanged();
            }
        });
    }
}
