/*
 * The rows of a day's local alarm messages (pushes kept on the phone, MessageLocalChannelTimeFragment):
 * each row shows the alarm type's text, its time of day and an unread mark. In edit mode every row
 * shows its checkbox; the checked rows are kept by message id (getCheckedData), and select-all
 * checks every row, also rows loaded later.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.CommonSwipeAdapter;
import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.db.PushMsgHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.ids.ViewIds;

public class MessageListAdapter extends CommonSwipeAdapter<PushMsgHolder> {

    public boolean editMode = false;
    private boolean localMode;
    private boolean allSelected;
    private final Set<Integer> checkedIds = new LinkedHashSet<>();

    public MessageListAdapter(int layoutResId, List<PushMsgHolder> data, Context context, OnMenuItemClickListener listener) {
        super(layoutResId, data, context, listener);
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            clearSelection();
        }
    }

    public void setSelectAll(boolean selectAll) {
        allSelected = selectAll;
        checkedIds.clear();
        if (selectAll) {
            for (PushMsgHolder holder : mList) {
                checkedIds.add(holder.getmMessageID());
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        return allSelected || !mList.isEmpty() && checkedIds.size() == mList.size();
    }

    public void clearSelection() {
        allSelected = false;
        checkedIds.clear();
    }

    public List<PushMsgHolder> getCheckedData() {
        List<PushMsgHolder> checked = new ArrayList<>();
        for (PushMsgHolder holder : mList) {
            if (checkedIds.contains(holder.getmMessageID())) {
                checked.add(holder);
            }
        }
        return checked;
    }

    @Override
    public void convert(ViewHolder holder, final PushMsgHolder item, int position, ViewGroup parent) {
        TextView message = holder.findViewById(ViewIds.message_tv);
        TextView time = holder.findViewById(ViewIds.time_tv);
        View mark = holder.findViewById(ViewIds.mark_img);
        CheckBox checkBox = holder.findViewById(ViewIds.delete_checkbox);

        message.setText(StringUtility.getAlarmStringByType(mContext, item.getmStrAlarmType()));
        String dateTime = item.getmStrDateTime();
        time.setText(dateTime != null && dateTime.length() > 11 ? dateTime.substring(11) : dateTime);
        mark.setVisibility(item.ismMsgRead() ? View.INVISIBLE : View.VISIBLE);

        // The listener goes before the state is restored: setChecked fires it, and a recycled box
        // must not change the row it showed before.
        checkBox.setOnCheckedChangeListener(null);
        if (allSelected) {
            checkedIds.add(item.getmMessageID());
        }
        checkBox.setChecked(checkedIds.contains(item.getmMessageID()));
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checkedIds.add(item.getmMessageID());
            } else {
                checkedIds.remove(item.getmMessageID());
                allSelected = false;
            }
        });
    }
}
