/*
 * Hosts a live video window with a grid overlay for editing motion-detection areas, in one of two
 * tool sets chosen by the presenter's isTalking() flag: the newer NewMotionAreaView with clear,
 * reverse, eraser and save buttons, or the older MotionAreaView with edit, delete and drag modes
 * inside two scroll views. newInstance packs the channel and source data into arguments, which
 * onInitData hands to DetectAreaPresenter. The presenter calls back through the RegionDetectView
 * methods to load grids, switch menus and report saves. Back and save end in clearRegions, which
 * finishes the host activity, on the old path after setting a result intent built from the grid.
 */
package com.mm.android.playmodule.p_areadetect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.play.view.LivePresenterBase;
import app.play.view.RegionDetectView;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.Point;
import com.mm.android.mobilecommon.entity.RegionInfo;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.mvp.presenter.DetectAreaPresenter;
import com.mm.android.playmodule.views.CustomHScrollView;
import com.mm.android.playmodule.views.CustomScrollView;
import com.mm.android.playmodule.views.MotionAreaView;
import com.mm.android.playmodule.views.NewMotionAreaView;

import java.util.List;

/**
 * Generic only for the base class; initPresenter always stores a DetectAreaPresenter cast to T.
 */
public class DetectAreaFragment<T extends LivePresenterBase> extends BasePlayFragment<T> implements RegionDetectView, View.OnClickListener, NewMotionAreaView.MotionAreaChangedListener {

    private CustomScrollView verticalScrollView;
    private CustomHScrollView horizontalScrollView;
    private MotionAreaView motionAreaView;
    private NewMotionAreaView newMotionAreaView;
    private FrameLayout motionWindowParent;
    private ImageView editButton;
    private ImageView deleteButton;
    private ImageView dragButton;
    /**
     * Larger and smaller screen dimension, captured once in initView and used to size every layer
     * as landscape.
     */
    private int screenLong;
    private int screenShort;
    private View motionMenu;
    private View newMotionMenu;

    /**
     * Lets onStart skip the page reset on the very first start and apply it on every later one.
     */
    private boolean firstStart = true;
    private ImageView clearButton;
    private ImageView reverseButton;
    private ImageView eraserButton;
    private ImageButton saveButton;
    private ImageButton backButton;

    /**
     * Exactly one mode is stored under "integer_param", in priority order: isFromNewAreaDetect
     * wins even when cfgMotionInfo is non-null, then a non-null cfgMotionInfo, and otherwise
     * regionInfo, which may itself be null. For example, (null, 3, info, false) stores channel 3,
     * the RegionInfo and REGION_DETECT.
     */
    public static DetectAreaFragment newInstance(CFG_MOTION_INFO cfgMotionInfo, int channelId, RegionInfo regionInfo, boolean isFromNewAreaDetect) {
        Bundle args = new Bundle();

        args.putInt("channel_id", channelId);
        if (isFromNewAreaDetect) {  // 来自新的区域配置
            args.putSerializable("integer_param", PlayConstants.NEW_AREA_DETECT);
        } else if (cfgMotionInfo != null) {  // 来自旧的移动区域配置
            args.putSerializable("motionDetect", cfgMotionInfo);
            args.putSerializable("integer_param", PlayConstants.MOTION_DETECT);
        } else {
            args.putSerializable("regionInfo", regionInfo);
            args.putSerializable("integer_param", PlayConstants.REGION_DETECT);
        }

        DetectAreaFragment fragment = new DetectAreaFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DetectAreaPresenter<>(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        verticalScrollView = (CustomScrollView) rootView.findViewById(ViewIds.motion_vScroll);
        horizontalScrollView = (CustomHScrollView) rootView.findViewById(ViewIds.motion_hScroll);
        motionWindowParent = (FrameLayout) rootView.findViewById(ViewIds.motion_window_parent);
        motionAreaView = (MotionAreaView) rootView.findViewById(ViewIds.motion_areaView);
        motionAreaView.setScrollViews(verticalScrollView, horizontalScrollView);
        // The old area view is given both scroll containers and the player view before the layout
        // sizes are applied below.
        motionAreaView.setPlayView(playWindow);
        // 旧版移动侦测工具
        motionMenu = rootView.findViewById(ViewIds.motion_menu);
        editButton = rootView.findViewById(ViewIds.motion_edit);
        editButton.setSelected(true);
        editButton.setOnClickListener(this);
        deleteButton = rootView.findViewById(ViewIds.motion_delete);
        deleteButton.setOnClickListener(this);
        dragButton = rootView.findViewById(ViewIds.motion_drag);
        dragButton.setOnClickListener(this);
        // 新版移动侦测工具
        newMotionAreaView = (NewMotionAreaView) rootView.findViewById(ViewIds.new_motion_areaView);
        newMotionAreaView.setDraggingAnimation(false);
        newMotionAreaView.setMotionAreaChangedListener(this);
        newMotionMenu = rootView.findViewById(ViewIds.new_motion_menu);
        clearButton = rootView.findViewById(ViewIds.motion_clear);
        reverseButton = rootView.findViewById(ViewIds.motion_reverse);
        eraserButton = rootView.findViewById(ViewIds.motion_eraser);
        saveButton = rootView.findViewById(ViewIds.motion_area_setting_save_btn);
        backButton = rootView.findViewById(ViewIds.motion_area_setting_back_btn);
        clearButton.setOnClickListener(this);
        reverseButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // 订制横屏效果
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        screenLong = width > height ? width : height;
        screenShort = width < height ? width : height;
        // The vertical scroll view sits in a RelativeLayout, so it needs RelativeLayout params;
        // the other layers sit in FrameLayouts.
        verticalScrollView.setLayoutParams(new RelativeLayout.LayoutParams(screenLong, screenShort));
        horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(screenLong, screenShort));
        motionWindowParent.setLayoutParams(new FrameLayout.LayoutParams(screenLong, screenShort));
        playWindow.setLayoutParams(new FrameLayout.LayoutParams(screenLong, screenShort));
        motionAreaView.setLayoutParams(new FrameLayout.LayoutParams(screenLong, screenShort));
        newMotionAreaView.setLayoutParams(new FrameLayout.LayoutParams(screenLong, screenShort));

        // Runs only after all views exist and are sized.
        applyConfiguration();
    }

    @Override
    public void setWindowTitle(int windowIndex, String channelTitle) {

    }

    @Override
    public void setWindowDevices(List<Integer> channelIds, String title) {

    }

    @Override
    public byte[][] getDetectMasks() {
        if (((LivePresenterBase) mPresenter).isTalking()) {
            return newMotionAreaView.getAreas();
        } else {
            return motionAreaView.getAreas();
        }
    }

    @Override
    public void setPtzPreset(int winIndex, int channelId, int operationType) {
        super.setPtzPreset(winIndex, channelId, operationType);
        switch (operationType) {
            case 1000:
                if (((LivePresenterBase) mPresenter).isTalking() && ((LivePresenterBase) mPresenter).isPaused()) {
                    setToolsVisible(false);
                }
                break;

            case 1001:
            case 1003:
                if (((LivePresenterBase) mPresenter).isTalking()) {
                    setToolsVisible(true);
                }
                break;

            case 1004:
            case 1005:
                ((LivePresenterBase) mPresenter).setPlayerIndex(winIndex);
                break;
        }
    }

    @Override
    protected void onPageStop() {
        ((LivePresenterBase) mPresenter).switchToLive();
    }

    @Override
    public void applyDetectMasks(byte[][] areas, boolean toolsVisible) {
        if (((LivePresenterBase) mPresenter).isTalking()) {
            newMotionAreaView.setGridSize(areas.length, areas[0].length);
            newMotionAreaView.setAreas(areas);
            setToolsVisible(!toolsVisible);
        } else {
            motionAreaView.setGridSize(((LivePresenterBase) mPresenter).getSelectedWindows()[0],
                    ((LivePresenterBase) mPresenter).getSelectedWindows()[1]);
            motionAreaView.setAreas(areas);
        }
    }

    @Override
    public void setDetectEnabled(boolean enable) {

    }

    @Override
    public void addRegion(String regionName, DetectRegion detectRegion) {

    }

    // true hides the area view and its tools, false shows them
    public void setToolsVisible(boolean visibility) {
        int visibilityInt;
        if (visibility) {
            visibilityInt =  View.GONE;
        } else {
            visibilityInt = View.VISIBLE;
        }

        // On the new path the save, clear, reverse and eraser buttons follow the area view; on the
        // old path only the area view changes.
        if (((LivePresenterBase) mPresenter).isTalking()) {
            newMotionAreaView.setVisibility(visibilityInt);
            UIUtils.setVisibility(visibilityInt, saveButton, clearButton, reverseButton, eraserButton);
        } else {
            motionAreaView.setVisibility(visibilityInt);
        }
    }

    /**
     * Always returns true, so onBackPressed never reaches the superclass. On the new path with
     * isSoundOn() true the user must confirm first; otherwise the activity finishes with no
     * result. The old path always returns the current grid as a RESULT_OK intent before finishing.
     */
    private boolean handleBackAction() {
        if (((LivePresenterBase) mPresenter).isTalking()) {
            if (((LivePresenterBase) mPresenter).isSoundOn()) {
                showUnsavedConfirmDialog();
            } else {
                clearRegions();
            }
        } else {
            byte[][] areas = motionAreaView.getAreas();
            Intent intent = ((LivePresenterBase) mPresenter).createPreviewIntent(areas);
            getActivity().setResult(Activity.RESULT_OK, intent);
            clearRegions();
        }

        return true;
    }

    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType type) {
        super.onWindowClick(winIndex, type);
        if (type == WindowOperationDispatcher.WinClickType.refresh) {
            ((LivePresenterBase) mPresenter).setPageIndex(0);
        }
    }

    @Override
    public List<List<Point>> getRegionPoints() {
        return null;
    }

    @Override
    public long getCurrentOnPlayTime() {
        return playTime;
    }

    @Override
    public void setRegionVisible(boolean infoVisible) {
        if (infoVisible) {
            newMotionMenu.setVisibility(View.VISIBLE);
            motionMenu.setVisibility(View.GONE);
            motionAreaView.setVisibility(View.GONE);
        } else {
            newMotionMenu.setVisibility(View.GONE);
            newMotionAreaView.setVisibility(View.GONE);
            motionMenu.setVisibility(View.VISIBLE);
            motionAreaView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPlayWindow(View rootView) {
        ((LivePresenterBase) mPresenter).bindWindow(1, 1, playWindow);

        ((LivePresenterBase) mPresenter).setFreezeMode(true);
    }

    @Override
    public void clearRegions() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Short-circuit: handleBackAction always returns true, so super.onBackPressed() is never
        // called.
        return handleBackAction() || super.onBackPressed();
    }

    private void showClearConfirmDialog() {
        // Not cancelable, so only the two buttons close it; confirm wipes the new grid on the UI
        // thread.
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.motion_area_clear_tip)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                newMotionAreaView.clearAreas();
                            }
                        });
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showUnsavedConfirmDialog() {
        // Confirm finishes the activity without setting a result; cancel only dismisses, leaving
        // editing in place.
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.motion_area_not_saved_tip)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearRegions();
                            }
                        });
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void setDrawMode(boolean mode) {
        // true enables and false disables the clear, reverse and eraser buttons together.
        UIUtils.setEnabled(mode, clearButton, reverseButton, eraserButton);
    }

    private void setSaveButtonEnabled(boolean saved) {
        UIUtils.setEnabledEX(saved, saveButton);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Save on the new path only asks the presenter to release the player, and the button is
        // enabled again in onAreasSaved; on the old path it behaves exactly like back.
        if (id == ViewIds.motion_area_setting_save_btn) {
            if (((LivePresenterBase) mPresenter).isTalking()) {
                ((LivePresenterBase) mPresenter).releasePlayer();
            } else {
                handleBackAction();
            }
        } else if (id == ViewIds.motion_clear) {
            showClearConfirmDialog();
        } else if (id == ViewIds.motion_area_setting_back_btn) {
            handleBackAction();
        } else if (id == ViewIds.motion_reverse) {
            newMotionAreaView.reverseAreas();
        } else if (id == ViewIds.motion_eraser) {
            // The eraser is a toggle: selected sets area mode 1, unselected sets mode 0.
            view.setSelected(!view.isSelected());
            newMotionAreaView.setMode(view.isSelected() ? 1 : 0);
        } else if (id == ViewIds.motion_delete) { // 旧版移动侦测工具
            // Old tools: delete uses mode 1, edit mode 0 and drag mode 2, with exactly one button
            // selected. The scroll views scroll only in drag mode and are locked in edit and
            // delete.
            motionAreaView.setMode(1);
            deleteButton.setSelected(true);
            editButton.setSelected(false);
            dragButton.setSelected(false);
            verticalScrollView.setScrollEnable(false);
            horizontalScrollView.setScrollEnable(false);
        } else if (id == ViewIds.motion_edit) {
            motionAreaView.setMode(0);
            deleteButton.setSelected(false);
            editButton.setSelected(true);
            dragButton.setSelected(false);
            verticalScrollView.setScrollEnable(false);
            horizontalScrollView.setScrollEnable(false);
        } else if (id == ViewIds.motion_drag) {
            motionAreaView.setMode(2);
            deleteButton.setSelected(false);
            editButton.setSelected(false);
            dragButton.setSelected(true);
            verticalScrollView.setScrollEnable(true);
            horizontalScrollView.setScrollEnable(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.detect_area_view, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        disableOrientationOnPause();
    }

    @Override
    public void onStart() {
        // Later starts post the page reset to the handler, so it runs after super.onStart() below
        // has returned rather than during it.
        if (firstStart) {
            firstStart = false;
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((LivePresenterBase) mPresenter).setPageIndex(0);
                }
            });
        }

        super.onStart();
    }

    @Override
    protected void initPlayChildData() {
        ((LivePresenterBase) mPresenter).dispatchBundleData(getArguments());
    }

    @Override
    public void onAreasSaved(byte[][] areas) {
        setSaveButtonEnabled(true);
    }

    @Override
    public void onDetectionResult(CommonRegionDetectionBean regionDetectionBean) {

    }
}
