/*
 * Person (AI) motion-area page: the channel's live window with the detection regions drawn over it
 * as frames (ChooseAreaFrameLayout). AreaPersonPresenter reads the mode and channel from the
 * arguments, loads the device's regions into addRegion, and saves the frames (getRegionPoints) when
 * the user taps save; after a save it calls clearRegions, which closes the page.
 */
package com.mm.android.playmodule.p_areadetect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ids.ViewIds;
import app.play.view.LivePresenterBase;
import app.play.view.RegionDetectView;
import app.ui.res.ResourceIds;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.entity.RegionInfoBean;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.Point;
import com.mm.android.mobilecommon.entity.RegionInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.mvp.presenter.AreaPersonPresenter;
import com.ralrevel.play.ui.video.occlusion.view.ChooseAreaFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Person motion-area page: the presenter reaches it through RegionDetectView, so the presenter's
 * regions, masks, button state and page close all end up here. It plays through one window, which
 * initPlayWindow puts in freeze mode and onPageStop switches back to live.
 */
public class AIMotionAreaSettingFragment<T extends LivePresenterBase> extends BasePlayFragment<T> implements RegionDetectView, View.OnClickListener {

    /** The presenter stores three regions (IVS1 to IVS3). */
    private static final int MAX_REGIONS = 3;

    /**
     * Holds the drawn frames. addRegion fills it, the add and clear buttons edit it, and
     * getRegionPoints reads it back when saving.
     */
    private ChooseAreaFrameLayout areaLayout;
    private View addButton;
    private View saveButton;
    /**
     * Stays null until applyDetectMasks runs; getDetectMasks returns the same array unchanged and
     * never copies it.
     */
    private byte[][] detectMasks;

    /** Same mode order as DetectAreaFragment.newInstance; the device and channel number go along. */
    public static AIMotionAreaSettingFragment newInstance(Device device, CFG_MOTION_INFO cfgMotionInfo, int channelId,
                                                          RegionInfo regionInfo, boolean isFromNewAreaDetect, int channelNum) {
        // The mode flags are checked in order, and only one branch runs. For example,
        // isFromNewAreaDetect true together with a non-null cfgMotionInfo stores only
        // SMART_PIP_REGION, and the motion config is not put in the arguments. With no motion
        // config, AREA_REGION is stored with regionInfo, even when that is null.
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putInt("channelNum", channelNum);
        args.putSerializable(AppConstant.DEVICE, device);
        if (isFromNewAreaDetect) {
            args.putInt("integer_param", PlayConstants.SMART_PIP_REGION);
        } else if (cfgMotionInfo != null) {
            args.putSerializable("motionDetect", cfgMotionInfo);
            args.putInt("integer_param", PlayConstants.SMART_AREAPERSON_REGION);
        } else {
            args.putSerializable("regionInfo", regionInfo);
            args.putInt("integer_param", PlayConstants.AREA_REGION);
        }
        AIMotionAreaSettingFragment fragment = new AIMotionAreaSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.person_area_view, container, false);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this page as its view; the cast to T is unchecked.
        mPresenter = (T) new AreaPersonPresenter<>(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        areaLayout = rootView.findViewById(ViewIds.choose_area_layout);
        addButton = rootView.findViewById(ViewIds.bt_add);
        saveButton = rootView.findViewById(ViewIds.bt_save);
        // Only add and save are kept in fields, because setDetectEnabled enables or disables just
        // those two. Clear and back always stay clickable.
        addButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        rootView.findViewById(ViewIds.bt_clear).setOnClickListener(this);
        rootView.findViewById(ViewIds.iv_back).setOnClickListener(this);
    }

    @Override
    protected void initPlayWindow(View rootView) {
        mPresenter.bindWindow(1, 1, playWindow);
        // freeze mode set here stays on while the page shows; onPageStop switches back with
        // switchToLive.
        mPresenter.setFreezeMode(true);
    }

    @Override
    protected void initPlayChildData() {
        // The presenter reads the mode and channel first, then the device is parsed from the same
        // Bundle that newInstance filled.
        mPresenter.dispatchBundleData(getArguments());
        mPresenter.setDevice(mPresenter.parseDevice(getArguments()));
    }

    @Override
    protected void onPageStop() {
        mPresenter.switchToLive();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.bt_add) {
            // A fourth frame is refused: with three frames showing, an add tap does nothing.
            if (areaLayout.getShowingViewSize() < MAX_REGIONS) {
                areaLayout.setRegions(areaLayout.getNewPointList(), true);
            }
        } else if (id == ViewIds.bt_clear) {
            areaLayout.clearAll();
        } else if (id == ViewIds.bt_save) {
            // The save tap only calls the presenter's clearCache; this page reads no regions
            // itself at that point.
            mPresenter.clearCache();
        } else if (id == ViewIds.iv_back) {
            // Back goes straight to clearRegions, which finishes the activity, so any unsaved
            // frames are dropped.
            clearRegions();
        }
    }

    /**
     * Left empty: this page shows no window title and no device list.
     */
    @Override
    public void setWindowTitle(int windowIndex, String channelTitle) {
    }

    @Override
    public void setWindowDevices(List<Integer> channelIds, String title) {
    }

    @Override
    public long getCurrentOnPlayTime() {
        return playTime;
    }

    @Override
    public byte[][] getDetectMasks() {
        return detectMasks;
    }

    @Override
    public void applyDetectMasks(byte[][] masks, boolean needDetect) {
        detectMasks = masks;
    }

    @Override
    public void setDetectEnabled(boolean enable) {
        // The draw mode uses this too (setDrawMode), so turning drawing off freezes add and save
        // together.
        saveButton.setEnabled(enable);
        addButton.setEnabled(enable);
    }

    /** Each IVS value is a JSON array of [x, y] points in the device's 0..8191 space. */
    @Override
    public void addRegion(String id, DetectRegion region) {
        if (region == null) {
            return;
        }
        // Clearing first makes each call replace every drawn frame instead of adding to them.
        areaLayout.clearAll();
        for (String ivs : new String[]{region.getIVS1(), region.getIVS2(), region.getIVS3()}) {
            // A missing or empty IVS entry is skipped, so a device with only IVS1 set draws one
            // frame.
            if (ivs == null || ivs.isEmpty()) {
                continue;
            }
            try {
                // Example: "[[0,0],[4095,0],[4095,4095],[0,4095]]" gives four beans, and
                // convertRegions turns them into one frame. A malformed string, or a point with
                // fewer than two numbers, throws JSONException; only that IVS entry is skipped,
                // because the try sits inside the loop.
                JSONArray points = new JSONArray(ivs);
                List<RegionInfoBean.RegionBean> beans = new ArrayList<>();
                for (int i = 0; i < points.length(); i++) {
                    JSONArray point = points.getJSONArray(i);
                    beans.add(new RegionInfoBean.RegionBean(point.getInt(0), point.getInt(1)));
                }
                if (!beans.isEmpty()) {
                    areaLayout.setRegions(areaLayout.convertRegions(beans), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Every frame as its four corners in device coordinates. */
    @Override
    public List<List<Point>> getRegionPoints() {
        // Each frame's first two beans are taken as opposite corners, and the four points go
        // start, top-right, end, bottom-left. Start (100,200) and end (900,700) give (100,200),
        // (900,200), (900,700), (100,700). With no frames the list is empty.
        List<List<Point>> regions = new ArrayList<>();
        for (ChooseAreaFrameLayout.ConfigPoint frame : areaLayout.getConfigPointList()) {
            RegionInfoBean.RegionBean start = frame.getRegions().get(0);
            RegionInfoBean.RegionBean end = frame.getRegions().get(1);
            List<Point> points = new ArrayList<>();
            points.add(new Point(start.getX(), start.getY()));
            points.add(new Point(end.getX(), start.getY()));
            points.add(new Point(end.getX(), end.getY()));
            points.add(new Point(start.getX(), end.getY()));
            regions.add(points);
        }
        return regions;
    }

    @Override
    public void setRegionVisible(boolean visible) {
        // GONE also takes the frames out of the layout pass, not just out of sight.
        areaLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDrawMode(boolean draw) {
        setDetectEnabled(draw);
    }

    @Override
    public void clearRegions() {
        // Once the page is detached, getActivity is null and nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDetectionResult(CommonRegionDetectionBean detectBean) {
        // The common-region bean carries no region fields yet.
    }
}
