/*
 * Rows of the test mode's area list (ArcTestModeActivity): one row per AreaRoomBean showing the
 * area name. The screen reads the tapped area back with getItem.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import app.ids.ViewIds;

public class ArcTestModeAreaAdapter extends DHBaseAdapter<AreaRoomBean> {

    public ArcTestModeAreaAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, AreaRoomBean data, int position, ViewGroup parent) {
        TextView name = (TextView) viewHolder.findViewById(ViewIds.tv_area_name);
        name.setText(data.getName());
    }
}
