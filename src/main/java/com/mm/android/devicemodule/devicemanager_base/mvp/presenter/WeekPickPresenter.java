/*
 * Turns a list of weekday indexes into checkable items for the view, and turns the user's checked
 * items back into an index list. dispatchIntentData builds the items from the usefulDays extra and
 * the week_string array. loadSceneList collects the checked indexes and hands them back in an
 * Intent under the same key.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.SceneListPresenter;
import app.contract.SceneView;
import app.resources3.ResourceIds;
import device.cache.SceneItem;

import java.util.ArrayList;
import java.util.List;

public class WeekPickPresenter<T extends SceneView> extends BasePresenter<T> implements SceneListPresenter {

    private ArrayList<Integer> usefulDays = new ArrayList<>();
    private Context context;

    public WeekPickPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    public void refresh() {
        mView.get().showSceneEmpty();
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The extra must be present, since contains is called on this list below without a
            // null check.
            usefulDays = (ArrayList<Integer>) intent.getSerializableExtra("usefulDays");
            List<SceneItem> dataSource = new ArrayList<>();
            String[] strings = context.getResources().getStringArray(ResourceIds.week_string);
            // Each item's index is its position in the string array, e.g. with usefulDays [0, 2]
            // the first and third names start checked.
            for (int i = 0; i < strings.length; i++) {
                SceneItem item = new SceneItem();
                item.setName(strings[i]);
                item.setIndex(i);
                item.setChecked(usefulDays.contains(i));
                dataSource.add(item);
            }
            mView.get().showSceneList(dataSource);
        }
    }

    @Override
    public void loadSceneList(List<SceneItem> sceneData) {
        // The list is rebuilt from scratch in the order of sceneData, e.g. also checking index 4
        // gives [0, 2, 4].
        usefulDays.clear();
        for (SceneItem item : sceneData) {
            if (item.isChecked()) {
                usefulDays.add(item.getIndex());
            }
        }
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("usefulDays", usefulDays);
        mView.get().startSceneIntent(intent);
    }

}
