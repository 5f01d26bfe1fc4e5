/*
 * Shows the recorded clips of one playback session as a grid of thumbnails grouped under title
 * rows, with a date control above it. The presenter is created in initPresenter and reads the
 * launch intent in initData. It then reports back through the RecordListView callbacks:
 * showRecordList swaps the grid contents and toggles the empty tip. Tapping a clip routes to a
 * file player, passing the presenter's playback bundle plus that clip's index in the presenter's
 * full record list. The date control opens a date and type picker for a result, and the returned
 * date and type restart playback; the presenter is released once when the activity is destroyed.
 */
package com.mm.android.playphone.playback.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.play.view.PlaybackPresenter;
import app.play.view.RecordListView;

import session.AppManager2;

import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.mvp.presenter.RecordPlaybackPresenter;
import com.mm.android.playphone.adapter.PlayBackRecordInfoAdapter;
import com.mm.android.playphone.playback.camera.controlviews.PBDateControlViewNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.resources2.DrawableRes2;
import app.layoutids.AnimResources;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

import router.RouteNavigator;

public class PlayBackRecordInfoActivity<T extends PlaybackPresenter> extends BaseMvpActivity<T>
        implements View.OnClickListener, RecordListView, CommonTitle.OnTitleClickListener, PBDateControlViewNew.PBDateControlListener {
    CommonTitle title;
    private PBDateControlViewNew dateControlView;
    private View noDeviceTip;
    /**
     * 列表相关
     */
    private int columnCount = 3;
    /**
     * Pixel width of a title cell. It is also the span size of a title row, because the layout
     * manager's span count is measured in pixels.
     */
    private int titleSpan;
    private int itemWidth;
    private int itemHeight;
    private PlayBackRecordInfoAdapter adapter;
    /**
     * Backing list shared by the span lookup and the click handler; showRecordList replaces the
     * reference rather than filling it.
     */
    private List<RecordFileInfo> records = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Set by releasePresenter so that uninit reaches the presenter at most once.
     */
    private boolean presenterReleased = false;

    @Override
    protected void initPresenter() {
        mPresenter = (T) new RecordPlaybackPresenter(this);
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds.activity_playback_record_info);
    }

    @Override
    protected void initData() {
        ((PlaybackPresenter) mPresenter).dispatchIntentData(getIntent());
    }

    /**
     * Calling this again after the first time does nothing, so the presenter is never
     * uninitialised twice.
     */
    private void releasePresenter() {
        if (presenterReleased) {
            return;
        }
        ((PlaybackPresenter) mPresenter).uninit();
        presenterReleased = true;
    }

    @Override
    protected void initView() {
        initTitle();
        noDeviceTip = findViewById(ViewIds.no_device_tip);
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_list);
        dateControlView = (PBDateControlViewNew) findViewById(ViewIds.date_view);
        dateControlView.init();
        dateControlView.setListener(this);
        initRecordList();
    }

    private void initRecordList() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        titleSpan = UIUtils.dip2px(getApplicationContext(), 68);
        if (AppManager2.getInstance().isTablet()) {
            columnCount = 7;
        }
        // Screen width minus the 7dp gaps and the title cell, split over columnCount - 1 items.
        // For example, with a 1080px screen where 7dp is 21px and 68dp is 204px on a phone: (1080
        // - 2*21 - 204) / 2 = 417px.
        itemWidth = ((defaultDisplay.getWidth() - (columnCount - 1) * UIUtils.dip2px(getApplicationContext(), 7)) - titleSpan) / (columnCount - 1);
        // Integer math, so 417px wide gives 3*417/4 = 312px high.
        itemHeight = 3 * itemWidth / 4;//高是宽3/4
        adapter = new PlayBackRecordInfoAdapter(getApplicationContext(), records, titleSpan, itemWidth, itemHeight);
        // The span count is the pixel width of one full row, a title plus columnCount - 1 items.
        // In the example this is 204 + 2*417 = 1038, so a title cell and two clips exactly fill a
        // row.
        final GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), titleSpan + itemWidth * (columnCount - 1));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the field on every layout pass, so it follows the list that showRecordList
                // installs. Title entries take titleSpan units and clips take itemWidth units.
                return records.get(position).isTitle() ? titleSpan : itemWidth;
            }
        });
        // Hands the child views back to the recycled pool when the RecyclerView is detached.
        manager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, records));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PlayBackRecordInfoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = ((PlaybackPresenter) mPresenter).getPlaybackBundle();
                // Maps the grid position to an index in the presenter's full record list.
                // List.indexOf gives -1 when the clip's info is not in that list.
                bundle.putInt("pos", ((PlaybackPresenter) mPresenter).getRecordList().indexOf(records.get(position).getInfo()));
                RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DMSSFilePlayActivity")
                        .withBundle("play_param", bundle)
                        .navigation(PlayBackRecordInfoActivity.this);
            }
        });
    }

    private void initTitle() {
        title = (CommonTitle) findViewById(ViewIds.title);
        title.setVisibleRight(View.VISIBLE);
        title.setOnTitleClickListener(this);
        title.setTitleCenter(StringResourceIds.playback_record);
        title.setIconLeft(DrawableRes2.common_nav_back_n);
    }

    @Override
    public void onRecordCount(int count) {
        recyclerView.setVisibility(View.GONE);
        noDeviceTip.setVisibility(View.VISIBLE);
    }

    public void onRefreshChanged(boolean isEnable) {
    }

    @Override
    public void setRecordLoading(boolean loading) {
    }

    @Override
    public void setRecordEnabled(boolean enabled) {
        // Enables or disables the date control as the presenter allows.
        dateControlView.setDateEnabled(enabled);
    }

    @Override
    public void onDateClick() {
        // Opened with request code 0x133, which onActivityResult matches before it reads the
        // "type" and "seria_param" extras back.
        Intent intent = new Intent(this, PlaybackDateActivity.class);

        PBExtandInfo pbExtandInfo = ((PlaybackPresenter) mPresenter).getExtendInfo();
        boolean isPaas = ((PlaybackPresenter) mPresenter).isPlaybackPaused();
        boolean isPaasNorthAmericaDev = ((PlaybackPresenter) mPresenter).isRecordPlaying();

        Bundle bundle = new Bundle();
        bundle.putSerializable("seria_param", pbExtandInfo.getDate());
        bundle.putSerializable("type", pbExtandInfo.getPbRecordType());
        bundle.putBoolean("bool_param", ((PlaybackPresenter) mPresenter).isPlaybackSoundOn());
        bundle.putSerializable("devSN", ((PlaybackPresenter) mPresenter).getDevice());
        bundle.putBoolean("is_paas", isPaas);
        bundle.putBoolean("is_northAmerica_device", isPaasNorthAmericaDev);
        bundle.putInt("channelNum", ((PlaybackPresenter) mPresenter).getStreamType());
        intent.putExtra("seria_param", bundle);

        bundle.putBoolean("is_need_hide_smdHumanAndVehicle", ((PlaybackPresenter) mPresenter).isPlaybackReady());
        startActivityForResult(intent, 0x133);
        // Phones slide the picker in from the bottom and lock this screen to portrait; tablets
        // only cross-fade.
        if (!AppManager2.getInstance().isTablet()) {
            overridePendingTransition(AnimResources.slide_in_bottom, AnimResources.slide_out_bottom);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
        }
    }

    @Override
    public void showRecordList(List<RecordFileInfo> recordList) {
        // Swapping the reference keeps the span lookup and the click handler in step with what the
        // adapter shows. A null or empty list hides the grid and shows the tip instead.
        records = recordList;
        adapter.refreshDatas(recordList);
        if (recordList == null || recordList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDeviceTip.setVisibility(View.VISIBLE);
        } else {
            noDeviceTip.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void onDataEmpty() {
    }

    @Override
    public void onRecordSelected(String time, String data, int index) {
        // Only the time string reaches the date control; data and index are ignored here.
        dateControlView.setDateText(time);
    }

    @Override
    public void next() {
        ((PlaybackPresenter) mPresenter).stopPlayback();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null reply to request 0x133 restarts playback at
        // the returned date and record type.
        if (requestCode == 0x133 && data != null) {
            PBRecordType pbRecordType = (PBRecordType) data.getSerializableExtra("type");
            Date date = (Date) data.getSerializableExtra("seria_param");
            ((PlaybackPresenter) mPresenter).startPlaybackAt(date, pbRecordType);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCommonTitleClick(int position) {
        // Only position 0 is handled, and it closes the screen.
        if (position == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePresenter's flag keeps this uninit call from repeating a release that already
        // happened.
        releasePresenter();
    }

    @Override
    public void previous() {
        ((PlaybackPresenter) mPresenter).pausePlayback();
    }
}
