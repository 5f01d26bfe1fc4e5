/*
 * Builds a reduced centre strip with only capture and record buttons. It inflates its own layout
 * and looks up both buttons inside center_main_container. onClick reports each press through
 * DHPerformanceEngine, then resumes the current window for capture, or posts a start or stop
 * recording event and maximizes the current window for record.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;

import app.action.ControlActionEvent;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class PlayCenterControlLiteViewEvent extends BaseView implements View.OnClickListener {


    private View centerContainer;

    private ImageView recordButton;        // 录像

    private ImageView captureButton;       // 抓拍


    private Context appContext;

    private PreviewPlayPresenter presenter;


    private void captureAction() {
        presenter.wakeWindow(PlayConstants.CURRENT_WINDOW);
    }

    /**
     * Each constructor calls this. It inflates the layout with this view as root, then looks up
     * the buttons.
     */
    private void initContext(Context context) {
        this.appContext = context;
        LayoutInflater.from(context).inflate(LayoutIds.play_preview_center_lite_control_event, this);
        initViews();
    }

    private void initButtons() {

        centerContainer = findViewById(ViewIds.center_main_container);
        // Both buttons are searched for only inside centerContainer, so the layout must place them
        // there.
        recordButton = (ImageView) centerContainer.findViewById(ViewIds.home_menu_record);
        captureButton = (ImageView) centerContainer.findViewById(ViewIds.home_menu_capture);
        recordButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
    }


    private void initViews() {
        initButtons();
    }

    public PlayCenterControlLiteViewEvent(Context context) {
        super(context);
        initContext(context);
    }

    public PlayCenterControlLiteViewEvent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public PlayCenterControlLiteViewEvent(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void recordAction(final boolean isRecording) {
        // Calls maximizeWindow for the current window whatever value is passed in.
        presenter.maximizeWindow(PlayConstants.CURRENT_WINDOW);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewIds.home_menu_capture == id) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_capture.toString());
            captureAction();
        } else if (ViewIds.home_menu_record == id) {
            // The playing state is read once, so the posted event and the recordAction call see
            // the same value. Example: when it is true, RECORD_STOP_ACTION is posted and
            // recordAction receives true.
            boolean isCurrentShowing = presenter.isCurrentWindowPlaying();
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_record.toString());
            PlayHelper.postEvent(isCurrentShowing ? ControlActionEvent.RECORD_STOP_ACTION : ControlActionEvent.RECORD_START_ACTION);
            recordAction(isCurrentShowing);
        }
    }

}
