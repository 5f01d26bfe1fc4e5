/*
 * The landscape (and pad) favourite pop-up: the list of favourite groups, a close icon and an add
 * button. Tapping a group posts its index in a Bundle under "integer_param" (the favourite item
 * event for devType 0, the door one for devType 1) and closes the window; the add button closes
 * it and posts the add event. The portrait form is FavoriteGroupPopWindow.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.action.ControlActionEvent;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.helper.PlayHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoritePopWindow extends BasePopWindow implements View.OnClickListener {

    private final int devType;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;

    public FavoritePopWindow(Activity activity, List<Group> groups, View view, int width, int height, int type, int devType) {
        super(view, width, height);
        this.devType = devType;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView = view.findViewById(ViewIds.favorite_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("integer_param", position);
            if (this.devType == 0) {
                PlayHelper.postEventWithBundle(ControlActionEvent.FAV_ITEM_CLICK_ACTION, bundle);
            } else if (this.devType == 1) {
                PlayHelper.postEventWithBundle(ControlActionEvent.FAV_DOOR_ITEM_CLICK_ACTION, bundle);
            }
            dismiss();
        });
        view.findViewById(ViewIds.cancel_iv).setOnClickListener(this);
        view.findViewById(ViewIds.add).setOnClickListener(this);
        setGroups(groups);
    }

    @Override
    public void initContent(Activity activity) {
    }

    public void setGroups(List<Group> groups) {
        adapter.clear();
        if (groups != null) {
            for (Group group : groups) {
                adapter.add(group.getGroupName());
            }
        }
        listView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * needScroll moves the list to its last group (the one just added).
     */
    public void setGroups(List<Group> groups, boolean needScroll) {
        setGroups(groups);
        if (needScroll && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    public void updateGroups(List<Group> groups, boolean needScroll) {
        setGroups(groups, needScroll);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.add) {
            dismiss();
            if (devType == 0) {
                PlayHelper.postEvent(ControlActionEvent.FAV_ADD_ACTION);
            } else if (devType == 1) {
                PlayHelper.postEvent(ControlActionEvent.FAV_ADD_DOOR_ACTION);
            }
        } else if (id == ViewIds.cancel_iv) {
            dismiss();
        }
    }
}
