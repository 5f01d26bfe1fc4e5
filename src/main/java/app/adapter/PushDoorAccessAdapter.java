/*
 * Binds each PushDoorAccessInfo to a row showing its alarm name and a toggle image that reflects
 * its checked flag. A tap on any toggle flips the view and the item together and marks the adapter
 * as changed, which callers can read through isEnabled.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.mm.db.PushDoorAccessInfo;

import app.ids.ViewIds;

public class PushDoorAccessAdapter extends DHBaseAdapter<PushDoorAccessInfo> {

    /**
     * Becomes true on the first toggle tap and is never reset in this class, so it reports whether
     * the user touched any row.
     */
    private boolean enabled = false;

    public PushDoorAccessAdapter(Context mContext, int id) {
        super(mContext, id);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final PushDoorAccessInfo info, int position, ViewGroup parent) {
        TextView mPushConfigAlarmType = (TextView) viewHolder.findViewById(ViewIds.push_config_alarm_type);
        final ImageView enableImg = (ImageView) viewHolder.findViewById(ViewIds.push_config_enable_img);

        mPushConfigAlarmType.setText(info.getAlarmName());
        enableImg.setSelected(info.isChecked());
        enableImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enabled = true;
                // Checks the view's state, which matches the item because it was set from
                // info.isChecked() when the row was bound.
                if (enableImg.isSelected()) {
                    enableImg.setSelected(false);
                    info.setChecked(false);
                } else {
                    enableImg.setSelected(true);
                    info.setChecked(true);
                }
            }
        });

    }

    public boolean isEnabled(){
        return enabled;
    }
}
