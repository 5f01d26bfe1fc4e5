/*
 * Lists alarm subscription types, each row showing either an on/off switch or a forward arrow. A
 * row gets a switch when its type is a switch type, or when the adapter is editable and the type
 * is an editable one. Tapping the switch writes the change to the item, the presenter and
 * AlarmSubscribeManager. isAllChecked and setAllChecked read and write the same checked flags, so
 * the presenter can keep an all-selected control in step with the rows.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import session.AppManager;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import subscribedata.CloudVersionItem;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SubscribePresenter;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import subscribemanager.AlarmSubscribeManager;

/**
 * @file SubscribeAdapter.java
 */
public class SubscribeAdapter extends DHBaseAdapter<CloudVersionItem> {
    private SubscribePresenter presenter;
    private boolean editable = false;

    public SubscribeAdapter(Context ct, int layoutId, SubscribePresenter presenter) {
        super(ct, layoutId);
        this.presenter = presenter;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final CloudVersionItem data, int position, ViewGroup parent) {

        View line = (View) viewHolder.findViewById(ViewIds.line);
        TextView type = (TextView) viewHolder.findViewById(ViewIds.subscribe_alarm_type);
        TextView state = (TextView) viewHolder.findViewById(ViewIds.subscribe_state);
        ImageView next = (ImageView) viewHolder.findViewById(ViewIds.subscribe_arrow);
        line.setVisibility(View.GONE);

        TextView title = (TextView) viewHolder.findViewById(ViewIds.subscribe_title_tv);

        type.setText(data.getName());

        // Java's && binds before ||, so switch types get a switch even when editable is false.
        if (editable && AlarmSubscribeManager.getInstance().isEditableType(data.getType())
                || AlarmSubscribeManager.getInstance().isSwitchType(data.getType())) {
            state.setText("");
            if (data.getChannels().size() > 0) {
                next.setSelected(true);
            } else {
                next.setSelected(false);
            }

            // The switch shows the item's checked flag.
            next.setSelected(data.isChecked());
            next.setImageResource(DrawableRes2.common_body_switch);
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected state was set from isChecked at bind time, so negating
                    // it flips the flag.
                    data.setChecked(!v.isSelected());
                    presenter.onAlarmTypeChecked(data.getType(), data.isChecked());
                    // The rows are redrawn before the all-checked state is worked out again and
                    // passed to the presenter.
                    notifyDataSetChanged();
                    presenter.onAllCheckedChanged(isAllChecked());
                    // Stores the new flag under the presenter's subscribe key, so the saved state
                    // follows the last switch tapped in this list.
                    AlarmSubscribeManager.getInstance().saveSubscribeState(presenter.getSubscribeKey(), data.isChecked());
                    presenter.onSubscribeChanged();
                }
            });
        } else {
            // Rows that are not switches show a forward arrow; their state text is cleared only
            // when the item has no channels.
            next.setImageResource(DrawableRes2.common_body_next_n);
            next.setOnClickListener(null);
            next.setClickable(false);
            if (data.getChannels().size() > 0) {
                ChannelDao channelDao = ChannelDao.getInstance(AppManager.getAppProvider().getAppContext(), AppManager.getAccountProvider().getUsername(3));
                StringBuffer sb = new StringBuffer();
                for (int m = 0; m < data.getChannels().size(); m++) {
                    ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(AlarmSubscribeManager.getInstance().getDevice()
                            .getSN(), (Integer) data.getChannels().get(m));
                    if(channelEntity != null){
                        sb.append(channelEntity.getName());
                        if (m == data.getChannels().size() - 1) {
                            break;
                        } else {
                            sb.append("  ");
                        }
                    }
                }
                state.setText(sb.toString());

            } else {
                state.setText("");
            }
        }
    }


    /**
     * Returns true for an empty list, since no item is unchecked.
     */
    public boolean isAllChecked() {
        for (CloudVersionItem item : getData()) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Changes only the items and redraws; neither the presenter nor AlarmSubscribeManager is told.
     */
    public void setAllChecked(boolean allChecked) {
        for (CloudVersionItem data : getData()) {
            data.setChecked(allChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind, because it doesn't call notifyDataSetChanged.
     */
    public void setEditable(boolean editable){
        this.editable = editable;
    }
}
