/*
 * The filter options of the preview: the favourite groups of the window presenter as a list.
 * Tapping a group reports its index (Bundle "integer_param") with the favourite item event, which
 * the preview page turns into adding the current channel to that group. The window is shown
 * inside the FilterPopWindow it is attached to, which builds it through initContent.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.action.ControlActionEvent;
import app.play.view.WindowPresenter;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

public class FilterOptionWindow extends BasePopWindow {

    private WindowPresenter presenter;

    public FilterOptionWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setPresenter(WindowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initContent(Activity activity) {
        ViewGroup content = (ViewGroup) getContentView();
        content.removeAllViews();
        if (presenter == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        for (Group group : presenter.getGroups()) {
            adapter.add(group.getGroupName());
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("integer_param", position);
            PlayHelper.postEventWithBundle(ControlActionEvent.FAV_ITEM_CLICK_ACTION, bundle);
        });
        content.addView(listView);
    }
}
