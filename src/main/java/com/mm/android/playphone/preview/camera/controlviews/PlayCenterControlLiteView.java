/*
 * Builds the lite centre control strip with playback, capture, record, talk and memory-switch
 * buttons. Construction inflates the layout and passes the inflated view to
 * ClickBinder.bindClicks, then looks up the button references. onClick carries an OnClickBinding
 * annotation naming the same five resources it handles. Every press first reports an event through
 * DHPerformanceEngine.uploadEventReport, then calls the presenter or posts a ControlActionEvent.
 * The checked reflection exceptions declared by initContext propagate out of every constructor, so
 * callers must handle them.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;

import app.action.ControlActionEvent;
import app.clicklog.ClickBinder;
import app.clicklog.OnClickBinding;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class PlayCenterControlLiteView extends BaseView implements View.OnClickListener {


    private View centerContainer;

    private ImageView playbackButton;      // 回放

    private ImageView memorySwitchButton;

    private ImageView recordButton;        // 录像

    private ImageView captureButton;       // 抓拍

    private ImageView talkButton;           // 对讲


    private Context appContext;

    private PreviewPlayPresenter presenter;


    /**
     * Returns the talk button found in initButtons. It is already set once any constructor has
     * returned.
     */
    public View getMenuTalk() {
        return talkButton;
    }

    public void setPresenter(PreviewPlayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls resumeWindow on the presenter for the current window.
     */
    private void captureAction() {
        presenter.resumeWindow(PlayConstants.CURRENT_WINDOW);
    }

    private void initContext(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        this.appContext = context;
        View view = LayoutInflater.from(context).inflate(LayoutIds.play_preview_center_lite_control, this);
        // Binding runs on the inflated view before initViews looks up the buttons. Any of the
        // declared reflection exceptions aborts construction here.
        ClickBinder.INSTANCE.bindClicks(view);
        initViews();
    }

    private void initButtons() {

        centerContainer = findViewById(ViewIds.center_main_container);
        playbackButton = (ImageView)findViewById(ViewIds.home_menu_playback);     // 回放
        // The memory-switch, record, capture and talk buttons are looked up inside
        // centerContainer, so the layout must nest them there; playback is looked up from this
        // whole view.
        memorySwitchButton = (ImageView)centerContainer.findViewById(ViewIds.home_memory_switch);
        recordButton = (ImageView)centerContainer.findViewById(ViewIds.home_menu_record);
        captureButton = (ImageView)centerContainer.findViewById(ViewIds.home_menu_capture);
        talkButton = (ImageView)centerContainer.findViewById(ViewIds.menu_talk);
        talkButton = (ImageView) findViewById(ViewIds.menu_talk);
    }


    private void initViews() {
        initButtons();
    }

    public PlayCenterControlLiteView(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        super(context);
        initContext(context);
    }

    public PlayCenterControlLiteView(Context context, @Nullable AttributeSet attrs) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        super(context, attrs);
        initContext(context);
    }

    public PlayCenterControlLiteView(Context context, @Nullable AttributeSet attrs, int defStyle) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        super(context, attrs, defStyle);
        initContext(context);
    }

    private void playbackAction() {
        // Passes the name of the preview_nav device type as the playback source.
        presenter.openPlayback(PlayHelper.PlayDeviceType.preview_nav.name());
    }


    private void recordAction(final boolean isRecording) {
        // Calls maximizeWindow for the current window whatever value is passed in.
        presenter.maximizeWindow(PlayConstants.CURRENT_WINDOW);
    }



    @Override
    @OnClickBinding(resIdPackageName = "com.mm.android.playmodule", resName = {"home_menu_playback", "home_menu_capture",
            "home_menu_record", "menu_talk", "home_memory_switch"})
    public void onClick(View v) {
        int id = v.getId();
        if (ViewIds.home_menu_playback == id) {

            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_playback.toString());
            playbackAction();
        } else if (ViewIds.home_menu_capture == id) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_capture.toString());
            captureAction();
        } else if (ViewIds.home_menu_record == id) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_record.toString());
            // isCurrentWindowPlaying is queried twice, once to choose the event and once for
            // recordAction. When it is true, RECORD_STOP_ACTION is posted; otherwise
            // RECORD_START_ACTION.
            PlayHelper.postEvent(presenter.isCurrentWindowPlaying() ? ControlActionEvent.RECORD_STOP_ACTION : ControlActionEvent.RECORD_START_ACTION);
            recordAction(presenter.isCurrentWindowPlaying());

        } else if (ViewIds.menu_talk == id) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_talk.toString());
            // If the presenter allows talk, talk starts directly. Otherwise a talk-open event is
            // posted for other components to handle.
            if (presenter.canTalk()) {
                presenter.startTalk();
            } else {
                PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION);
            }
        } else if (ViewIds.home_memory_switch == id) {
            // The report and the event are sent before the double-click guard. A rapid second tap
            // still reports and posts, but it returns before onMemoryChannelPlay is called.
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_open_vedio.toString());
            PlayHelper.postEvent(ControlActionEvent.HOME_MEMORY_SWITCH_ACTION);
            if (UIUtils.isFastDoubleClick()) return;
            presenter.onMemoryChannelPlay(false, presenter.isMemoryChannelEnabled());
        }
    }

    public enum CenterMode {
        main, ptz, flash, config, rainbrush, pir;
    }

}
