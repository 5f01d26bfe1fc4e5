/*
 * Binds the ring sounds of a doorbell to rows and makes the list a single choice. Tapping a row
 * checks that ring, unchecks the others, plays the ring through the presenter and redraws.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.deviceadd.presenter.RingSoundConfigPresenter;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;

public class RingConfigAdapter extends DHBaseAdapter<RingsInfo> {

    private final RingSoundConfigPresenter presenter;

    public RingConfigAdapter(Context context, int layoutId, RingSoundConfigPresenter presenter) {
        super(context, layoutId);
        this.presenter = presenter;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final RingsInfo data, int position, ViewGroup parent) {
        View row = viewHolder.findViewById(ViewIds.rings_list_rl);
        TextView nameText = (TextView) viewHolder.findViewById(ViewIds.rings_name_tv);
        ImageView checked = (ImageView) viewHolder.findViewById(ViewIds.rings_checked_iv);
        nameText.setText(data.getRingsName());
        checked.setVisibility(data.isChecked() ? View.VISIBLE : View.INVISIBLE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RingsInfo info : getData()) {
                    info.setChecked(info.getIndex() == data.getIndex());
                }
                presenter.playRingtone(data.getIndex());
                notifyDataSetChanged();
            }
        });
    }
}
