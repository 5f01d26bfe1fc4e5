/*
 * Binds alarm-subscription rows for a list, choosing per row between a toggle switch and a plain
 * row with an arrow. In edit mode, switch-type alarms and type 66 show a switch tied to the item's
 * selected flag. Each tap on the switch goes to the presenter twice: first as the changed item
 * with its new state, then as a general subscription-changed call. Outside that case the row shows
 * an arrow and, for several alarm types, reads the shared subscribe beans or face group map held
 * by the AlarmSubscribeManager singleton. The edit flag lives in the adapter and is read on every
 * bind.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SubscribePresenter2;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

import alarm.AlarmSubscribeManager;
import alarm.AlarmSubscribeItem;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;

public class AlarmSubscribeAdapter extends DHBaseAdapter<AlarmSubscribeItem> {
    /**
     * Read on every bind, so a change only shows after the list is redrawn; setEditMode only
     * assigns it and triggers no refresh itself.
     */
    private boolean editMode = false;
    private SubscribePresenter2 presenter;

    public AlarmSubscribeAdapter(Context context, int item_layout_res_id, SubscribePresenter2 presenter) {
        super(context, item_layout_res_id);
        this.presenter = presenter;
    }

    public void setEditMode(boolean b) {
        editMode = b;
    }

    @Override
    public void convert(DHBaseViewHolder dhBaseViewHolder, final AlarmSubscribeItem item, int i, ViewGroup viewGroup) {
        View big_divider = dhBaseViewHolder.findViewById(ViewIds.big_divider);
        TextView alarmTypeTv = (TextView) dhBaseViewHolder.findViewById(ViewIds.subscribe_alarm_type);
        TextView stateTv = (TextView) dhBaseViewHolder.findViewById(ViewIds.subscribe_state);
        ImageView arrowIv = (ImageView) dhBaseViewHolder.findViewById(ViewIds.subscribe_arrow);
        ImageView linkchecked_iv = (ImageView) dhBaseViewHolder.findViewById(ViewIds.subscribe_button);
        View divider = dhBaseViewHolder.findViewById(ViewIds.line);
        alarmTypeTv.setText(item.getName());
        // The large divider is visible only for alarm types 66 and 8 and is hidden for every other
        // type, so a reused row never keeps a stale divider.
        if (item.getAlarmId() != 66 && item.getAlarmId() != 8) {
            big_divider.setVisibility(View.GONE);
        } else {
            big_divider.setVisibility(View.VISIBLE);
        }
        divider.setVisibility(View.GONE);
        // Because && binds tighter than ||, this is editMode && (switch type || type 66): outside
        // edit mode no row ever gets a switch.
        if (editMode && AlarmSubscribeManager.getInstance().isSwitchType(item.getAlarmId()) || (editMode && item.getAlarmId() == 66)) {
            stateTv.setText("");
            if (item.getNums().size() > 0) {
                linkchecked_iv.setSelected(true);
            } else {
                linkchecked_iv.setSelected(false);
            }
            // The switch's final selected state is the item's own selected flag, which the click
            // listener below flips.
            linkchecked_iv.setSelected(item.isSelected());
            arrowIv.setVisibility(View.GONE);
            linkchecked_iv.setVisibility(View.VISIBLE);
            linkchecked_iv.setImageResource(DrawableRes2.common_body_switch);
            linkchecked_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the inverse of what the view shows now, so a switch shown
                    // selected turns the item off.
                    item.setSelected(!v.isSelected());
                    presenter.setSubscribed(item, item.isSelected());
                    // The list is redrawn before onSubscribeChanged runs, so every row reflects
                    // the new flag by the time the presenter hears of the change.
                    notifyDataSetChanged();
                    presenter.saveDeviceInfo();
                }
            });
            // Switch rows stop here; the arrow setup and per-type reads below apply only to
            // non-switch rows.
            return;
        }
        // Every remaining row shows the arrow and hides the switch, which undoes the switch layout
        // if this view was bound as a switch row before.
        arrowIv.setVisibility(View.VISIBLE);
        linkchecked_iv.setVisibility(View.GONE);
        // Types 7, 8, 1, 34 and 59 each walk the manager's shared subscribe beans and pick those
        // whose alarm id is in that type's fixed set; type 6 walks the face group map instead.
        if (item.getAlarmId() == 7) {
            List<SubscribeBean> list = AlarmSubscribeManager.getInstance().getSubscribeList();
            for (SubscribeBean subscribeBean : list) {
                if (subscribeBean.getAlarmId() == 14 || subscribeBean.getAlarmId() == 15 || subscribeBean.getAlarmId() == 16 || subscribeBean.getAlarmId() == 65) {
                    List<Integer> nums = subscribeBean.getNums();
                    if (nums.contains(-1)) {
                    }
                }
            }
        } else if (item.getAlarmId() == 8) {
            List<SubscribeBean> list = AlarmSubscribeManager.getInstance().getSubscribeList();
            for (SubscribeBean subscribeBean : list) {
                if (subscribeBean.getAlarmId() == 9 || subscribeBean.getAlarmId() == 10 || subscribeBean.getAlarmId() == 43 || subscribeBean.getAlarmId() == 44 || subscribeBean.getAlarmId() == 64 || subscribeBean.getAlarmId() == 45 || subscribeBean.getAlarmId() == 11 || subscribeBean.getAlarmId() == 12 || subscribeBean.getAlarmId() == 13 || subscribeBean.getAlarmId() == 19 || subscribeBean.getAlarmId() == 21 || subscribeBean.getAlarmId() == 23 || subscribeBean.getAlarmId() == 24
                        || subscribeBean.getAlarmId() == 26 || subscribeBean.getAlarmId() == 27 || subscribeBean.getAlarmId() == 28 || subscribeBean.getAlarmId() == 25 || subscribeBean.getAlarmId() == 22 || subscribeBean.getAlarmId() == 31 || subscribeBean.getAlarmId() == 33 || subscribeBean.getAlarmId() == 58) {
                    List<Integer> nums = subscribeBean.getNums();
                    int size = nums.size();
                }
            }
        } else if (item.getAlarmId() == 1) {
            List<SubscribeBean> list = AlarmSubscribeManager.getInstance().getSubscribeList();
            for (SubscribeBean subscribeBean : list) {
                if (subscribeBean.getAlarmId() == 17 || subscribeBean.getAlarmId() == 18 || subscribeBean.getAlarmId() == 67) {
                    List<Integer> nums = subscribeBean.getNums();
                    int size = nums.size();
                }
            }
        } else if (item.getAlarmId() == 6) {
            // The face group map is read only while face subscription is on, and a null map or a
            // null group list is skipped.
            if (AlarmSubscribeManager.getInstance().isFaceSubscribe()) {
                Map<Integer, List<FaceDBInfo>> map = AlarmSubscribeManager.getInstance().getFaceGroupMap();
                if (map != null) {
                    Set<Integer> set = map.keySet();
                    for (Integer integer : set) {
                        List<FaceDBInfo> list = map.get(integer);
                        if (list != null) {
                            int size = list.size();
                        }
                    }
                }
            }
        } else if (item.getAlarmId() == 34) {
            List<SubscribeBean> list = AlarmSubscribeManager.getInstance().getSubscribeList();
            for (SubscribeBean subscribeBean : list) {
                if (subscribeBean.getAlarmId() == 39 || subscribeBean.getAlarmId() == 40 || subscribeBean.getAlarmId() == 41 || subscribeBean.getAlarmId() == 42) {
                    List<Integer> nums = subscribeBean.getNums();
                    int size = nums.size();
                }
            }
        } else if (item.getAlarmId() == 59) {
            List<SubscribeBean> list = AlarmSubscribeManager.getInstance().getSubscribeList();
            for (SubscribeBean subscribeBean : list) {
                if (subscribeBean.getAlarmId() == 60 || subscribeBean.getAlarmId() == 61 || subscribeBean.getAlarmId() == 62 || subscribeBean.getAlarmId() == 63) {
                    List<Integer> nums = subscribeBean.getNums();
                    int size = nums.size();
                }
            }
        }
    }
}
