/*
 * The face libraries of one channel for face alarm pushes. Opened by PushConfigActivity with the
 * channel, the device's groups and the groups chosen so far; back returns the chosen groups
 * ("faceDBInfoList") and the channel.
 */
package com.mm.android.messagemodule.phone;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.messagemodulebase.mvp.presenter.FaceGroupSelectPresenter;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.message.view.FaceDbView;

/**
 * Shows the face groups as a multiple-choice list; the presenter reads the launching intent, the
 * rows come back through showFaceDbList, and each row's selected flag is what back returns.
 */
public class FaceDBSpinnerActivity extends BaseMvpFragmentActivity<FaceGroupSelectPresenter<FaceDBSpinnerActivity>> implements FaceDbView {

    private ListView groupList;
    /**
     * Rows in adapter order; their selected flags are what onBackPressed reads. The list object is
     * final and is refilled in place, because the click listener holds it.
     */
    private final List<FaceDBInfo> groups = new ArrayList<>();

    @Override
    protected void initLayout() {
        groupList = new ListView(this);
        // Multiple choice lets each row keep its own checked state, so a tap toggles only that
        // row.
        groupList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        setContentView(groupList);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FaceGroupSelectPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        // ListView updates a row's check state before it calls the click listener, so
        // isItemChecked already holds the new value that is copied into the group.
        groupList.setOnItemClickListener((parent, view, position, id) -> groups.get(position).setSelected(groupList.isItemChecked(position)));
    }

    @Override
    protected void initData() {
        // The list stays empty until showFaceDbList is called with the groups.
        mPresenter.dispatchIntentData(getIntent());
    }

    @Override
    public void showFaceDbList(List<FaceDBInfo> faceDBInfos, boolean isOrderAsc) {
        // Clears and refills the existing list rather than replacing it, so the click listener
        // keeps reading the current rows.
        groups.clear();
        groups.addAll(faceDBInfos);
        List<String> names = new ArrayList<>();
        for (FaceDBInfo info : groups) {
            names.add(info.getGroupName());
        }
        // A new adapter clears the list's check states, so the checks are set again afterwards.
        groupList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Restores each row's check from its selected flag; for example, groups selected earlier
        // show up checked again.
        for (int i = 0; i < groups.size(); i++) {
            groupList.setItemChecked(i, groups.get(i).isSelected());
        }
    }

    @Override
    public void onBackPressed() {
        // Collects only the checked groups; if none are checked, an empty list is returned.
        ArrayList<FaceDBInfo> selected = new ArrayList<>();
        for (FaceDBInfo info : groups) {
            if (info.isSelected()) {
                selected.add(info);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("faceDBInfoList", selected);
        // channelNum is filled from the presenter's getPageCount().
        intent.putExtra("channelNum", mPresenter.getPageCount());
        setResult(RESULT_OK, intent);
        // The result is set before super.onBackPressed, which finishes the activity; a result set
        // after that would not reach the caller.
        super.onBackPressed();
    }
}
