/*
 * Rows of the parts of one area in test mode (ArcTestModeAreaActivity): one row per
 * ArcTestModeBean showing the part name. Tapping a row hands its bean to the screen's
 * ArcTestModePartsItemListener, which opens the part's intensity check.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcTestModePresenter;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcTestModeBean;

import app.ids.ViewIds;

public class ArcTestModePartsAdapter extends DHBaseAdapter<ArcTestModeBean> {

    public interface ArcTestModePartsItemListener {
        void openPartDetail(ArcTestModeBean item);
    }

    private ArcTestModePartsItemListener itemListener;

    public ArcTestModePartsAdapter(Context context, int layoutId, ArcTestModePresenter presenter) {
        super(context, layoutId);
    }

    public void setItemListener(ArcTestModePartsItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, ArcTestModeBean data, int position, ViewGroup parent) {
        TextView name = (TextView) viewHolder.findViewById(ViewIds.tv_alarm_part_name);
        name.setText(data.getPartName());
        viewHolder.getConvertView().setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.openPartDetail(data);
            }
        });
    }
}
