/*
 * Lists favorite groups by name, one row each, for the favorite group popup. Edit mode marks every
 * row as activated so its layout can show the editing state; refreshGroups swaps in a new list.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.mm.db.Group;

import java.util.List;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public class GroupListAdapter2 extends DHBaseAdapter<Group> {

    /**
     * Implemented by the screen that shows the list.
     */
    public interface OnGroupListener {
    }

    private OnGroupListener onGroupListener;
    private boolean editMode;

    public GroupListAdapter2(Context context, List<Group> groups, int type) {
        super(context, LayoutIds.adapter_favorite_group_list);
        setData(groups);
    }

    public void setOnGroupListener(OnGroupListener listener) {
        this.onGroupListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void refreshGroups(List<Group> groups) {
        setData(groups);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, Group group, int position, ViewGroup parent) {
        TextView name = (TextView) viewHolder.findViewById(ViewIds.group_name);
        name.setText(group.getGroupName());
        viewHolder.getConvertView().setActivated(editMode);
    }
}
