/*
 * Lists face databases so the user can choose which ones to subscribe alarms for. The presenter
 * reads the intent, loads the databases and returns them through showFaceDbs, which fills the
 * adapter and sets the select-all label. When the adapter reports a select-all change, the current
 * selection is written back to the presenter, and AlarmSubscribeManager's save task runs on an
 * RxThread with FaceSelectHandler reporting the result. Back, either the title button or the key,
 * stores the selection, sets RESULT_OK and finishes without starting a save.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SubscribeFaceSelectPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.FaceInfoAdapter;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.RxThread;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.ArrayList;

import subscription.AlarmSubscribeManager;

import app.contract.FaceDbPresenter;
import app.contract.FaceDbView;

public class SubscribeFaceSelectActivity<T extends FaceDbPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, FaceDbView {
    private TextView titleText;
    private TextView selectAllText;
    private ListView faceListView;
    private FaceInfoAdapter faceAdapter;
    private RxThread rxThread;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The title uses the channelName extra when present and falls back to the face-recognition
        // string.
        if (intent.hasExtra("channelName")) {
            String channelName = intent.getStringExtra("channelName");
            titleText.setText(channelName);
        } else {
            titleText.setText(StringResourceIds.Device_Face_Recognition);
        }
        mPresenter.dispatchIntentData(getIntent());
        // The adapter is created before mPresenter.initData, so showFaceDbs never finds
        // faceAdapter null even if the presenter answers immediately.
        faceAdapter = new FaceInfoAdapter(this, LayoutIds.device_module_subscribe_item, isSelected -> {
            selectAll(isSelected);
        });
        faceListView.setAdapter(faceAdapter);
        mPresenter.initData();

    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_face_select_layout);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SubscribeFaceSelectPresenter<T>(this, this);
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(ViewIds.title_center);
        ImageView backImage = (ImageView) findViewById(ViewIds.title_left_image);
        backImage.setOnClickListener(this);
        backImage.setBackgroundResource(DrawableRes2.title_btn_back);
        selectAllText = (TextView) findViewById(ViewIds.title_right_text);
        selectAllText.setText(StringResourceIds.device_module_select_all);
        selectAllText.setOnClickListener(this);
        // The select-all label starts hidden, though its click handling stays wired.
        selectAllText.setVisibility(View.GONE);
        faceListView = (ListView) findViewById(ViewIds.spinner_list);
        rxThread = new RxThread();
    }

    @Override
    public void showFaceDbs(ArrayList<FaceDBInfo> dbinfos, boolean flag) {
        faceAdapter.setData(dbinfos);
        if (flag) {
            selectAllText.setText(getResources().getText(StringResourceIds.device_module_unselect_all));
        } else {
            selectAllText.setText(getResources().getText(StringResourceIds.device_module_select_all));
        }
    }

    private void selectAll(boolean isSelectAll) {
        //点击选择按钮直接推送
        showProgressDialog(StringResourceIds.common_msg_wait,false);
        // The adapter's current selection is handed to the presenter before the save task is
        // built, so the save sees it.
        mPresenter.onFaceDbLoaded(faceAdapter.getData());
        // The handler is bound to the calling thread's looper, so the task's result, and the
        // dismissal of the wait dialog shown above, run on that thread.
        FaceSelectHandler handler = new FaceSelectHandler(this, this, Looper.myLooper());
        rxThread.createThread(AlarmSubscribeManager.getInstance().createSaveTask(handler, null));
    }

    private void saveAndExit() {
        mPresenter.onFaceDbLoaded(faceAdapter.getData());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            saveAndExit();
        } else if (id == ViewIds.title_right_text) {
            // The toggle direction comes from comparing the visible label with the select-all
            // string; any other text counts as unselect-all.
            if (getResources().getText(StringResourceIds.device_module_select_all).equals(selectAllText.getText().toString())) {
                selectAllText.setText(getResources().getText(StringResourceIds.device_module_unselect_all));
                faceAdapter.selectAll(true);
            } else {
                selectAllText.setText(getResources().getText(StringResourceIds.device_module_select_all));
                faceAdapter.selectAll(false);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the selection is stored and RESULT_OK set before the
        // page closes; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
