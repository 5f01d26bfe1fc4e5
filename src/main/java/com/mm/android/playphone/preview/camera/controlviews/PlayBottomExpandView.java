/*
 * Builds a collapsible bottom panel for live preview. It shows the same capability-gated PTZ,
 * fisheye, wiper and PIR buttons as the toolbar, plus favourite, silencing, siren and light
 * buttons, all routed to the presenter or to posted ControlActionEvents. An ExpandView holds the
 * panel's open or closed state. Clicking expand_control toggles that state, and setExpanded
 * mirrors it in the expandImage icon. The view also watches touches on their way to its children.
 * It starts intercepting once an up event ends a gesture that was mostly vertical and past the
 * touch slop, or moved more than 100 px vertically.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import session.AppManager2;

import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;

import app.action.ControlActionEvent;
import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import app.res5.LayoutIds;

public class PlayBottomExpandView extends BaseView {

    private Context appContext;

    private ImageView favoriteSwitch;
    private ImageView silencingButton;

    private ImageView cloudButton;

    private ImageView fisheyeButton;

    private ImageView wiperButton;

    private ImageView pirButton;

    private View sirenButton;
    private ImageView sirenImage;
    private TextView sirenCountText;

    private ImageView lightButton;

    private ExpandView expandView;
    private ImageView expandImage;

    private PreviewPlayPresenter presenter;

    private String capabilities;


    private int lastTouchX;
    private int lastTouchY;


    /**
     * Raw screen coordinates of the ACTION_DOWN that began the current gesture. The ACTION_UP test
     * measures displacement from this point.
     */
    private int touchStartX;
    private int touchStartY;

    /**
     * Reset on each ACTION_DOWN and set to true by a qualifying ACTION_UP. It is returned for
     * every event, so it stays true until the next gesture begins.
     */
    boolean intercepted = false;


    /**
     * Every constructor calls this. initButtons depends on the inflation done here, because it
     * looks up the inflated children.
     */
    private void initContext(Context context) {
        this.appContext = context;

        LayoutInflater.from(context).inflate(LayoutIds.play_preview_bottom_expand_control, this);
        initButtons();
    }

    private void onFavoriteSwitchClick() {
        presenter.openFavoriteCamera();
    }

    private void initButtons() {
        capabilities = AppManager2.getInstance().getCapabilities();

        // The favourite and silencing buttons are not gated by capabilities.
        favoriteSwitch = findViewById(ViewIds.favorite_switch);
        favoriteSwitch.setOnClickListener(this);

        silencingButton = findViewById(ViewIds.menu_silencing);
        silencingButton.setOnClickListener(this);

        cloudButton = (ImageView) findViewById(ViewIds.menu_cloud);
        cloudButton.setOnClickListener(this);
        // Because contains matches substrings, any capability string that contains "PTZ" also
        // passes the "PT" test.
        if (capabilities.contains("PTZ") || capabilities.contains("PT")) {
            cloudButton.setVisibility(View.VISIBLE);
        } else {
            cloudButton.setVisibility(View.GONE);
        }

        fisheyeButton = (ImageView) findViewById(ViewIds.menu_fisheye);
        fisheyeButton.setOnClickListener(this);
        if (capabilities.contains("FishEye")) {
            fisheyeButton.setVisibility(View.VISIBLE);
        } else {
            fisheyeButton.setVisibility(View.GONE);
        }

        wiperButton = (ImageView) findViewById(ViewIds.menu_wiper);
        wiperButton.setOnClickListener(this);
        if (capabilities.contains("Wiper")) {
            wiperButton.setVisibility(View.VISIBLE);
        } else {
            wiperButton.setVisibility(View.GONE);
        }

        pirButton = (ImageView) findViewById(ViewIds.menu_pir);
        pirButton.setOnClickListener(this);
        if (capabilities.contains("LightSound")) {
            pirButton.setVisibility(View.VISIBLE);
        } else {
            pirButton.setVisibility(View.GONE);
        }

        // The siren and light buttons keep their layout visibility; no capability check applies to
        // them.
        sirenButton = findViewById(ViewIds.menu_siren);
        sirenButton.setOnClickListener(this);
        sirenImage = (ImageView) findViewById(ViewIds.siren_img);
        sirenCountText = (TextView) findViewById(ViewIds.siren_count_txt);

        lightButton = (ImageView) findViewById(ViewIds.menu_light);
        lightButton.setOnClickListener(this);

        expandView = findViewById(ViewIds.expand_view);
        expandImage = findViewById(ViewIds.expand_img);
        // Only expand_control gets this view as its click listener. Through it, clicks reach the
        // expand branch of onClick.
        findViewById(ViewIds.expand_control).setOnClickListener(this);
        // When the panel does not report itself as expanded at construction, 0 is passed to
        // setViewHeight, so the panel starts closed.
        if (!expandView.isExpanded()) {
            expandView.setViewHeight(expandView, 0);
        }
    }


    private void lightAction(boolean newLightState) {
        presenter.setLightState(0, newLightState);
    }


    private void ptzAction() {
        presenter.openPtzControl();
    }

    public void setPresenter(PreviewPlayPresenter presenter) {
        this.presenter = presenter;
    }

    private void sirenAction(final boolean newSirenState) {
        presenter.setSirenState(1, newSirenState);
    }

    public PlayBottomExpandView(Context context) {
        super(context);
        initContext(context);
    }

    public PlayBottomExpandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public PlayBottomExpandView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    /**
     * Pushes the state to expandView first and then swaps the icon. Expanded shows the "close"
     * drawable and collapsed shows the "open" drawable, so the icon shows what the next click will
     * do.
     */
    public void setExpanded(boolean expanded) {
        expandView.setExpandState(expanded);
        if (expanded) {
            expandImage.setImageDrawable(getContext().getDrawable(DrawableRes2.livepreview_body_more_close_n));
        } else {
            expandImage.setImageDrawable(getContext().getDrawable(DrawableRes2.livepreview_body_more_open_n));
        }
    }

    @Override
    public void onClick(View v) {
        LogHelper.d("PTZOPT", "enter PlayBottomControlView.onClick...", null);
        int id = v.getId();
        if (id == ViewIds.menu_cloud) {
            ptzAction();
        } else if (id == ViewIds.menu_fisheye) {
            // Both events are posted before the stream switch here, whereas PlayBottomControlView
            // posts its restore event after the switch. The boolean passed to the switch is true
            // when the window is not yet in fisheye mode.
            PlayHelper.postEvent(ControlActionEvent.FISH_EYE_ACTION);
            PlayHelper.postEvent(ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION);
            presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, presenter.getWindowMode() != PlayHelper.WindowMode.fisheye);
        } else if (id == ViewIds.menu_canvas_change) {
            presenter.changeCanvas();
        } else if (id == ViewIds.menu_autotrack) {
            presenter.toggleAutoTrack();
        } else if (id == ViewIds.menu_wiper) {
            // Unselected starts the wiper; selected only posts the restore-view event. The
            // selected state is not changed here.
            if (!v.isSelected()) {
                presenter.startWiper();
            } else {
                PlayHelper.postEvent(ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION);
            }

        } else if (id == ViewIds.menu_pir) {
            if (!v.isSelected()) {
                presenter.triggerPir();
            } else {
                PlayHelper.postEvent(ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION);
            }

        } else if (id == ViewIds.menu_alarm) {
            presenter.triggerAlarmOut();
        } else if (id == ViewIds.menu_siren) {
            // Passes true when sirenImage is visible and false when it is hidden.
            sirenAction(sirenImage.getVisibility() == View.VISIBLE);
        } else if (id == ViewIds.menu_light) {
            // Sends the inverse of the light button's selected state, then flips that state.
            lightAction(!lightButton.isSelected());
            lightButton.setSelected(!lightButton.isSelected());
        } else if (id == ViewIds.expand_img || id == ViewIds.expand_control) {
            // Flips the current state. Example: a collapsed panel calls setExpanded(true), which
            // opens it and shows the close icon.
            setExpanded(!expandView.isExpanded());
        } else if (id == ViewIds.favorite_switch) {
            onFavoriteSwitchClick();
        } else if (id == ViewIds.menu_silencing) {
            // The silencing button calls refreshWindowDevice on the presenter.
            presenter.refreshWindowDevice();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.d("PlayBottomExpandView", "onInterceptTouchEvent " + ev.getAction());

        // getAction is compared without masking. Any action that matches none of the three cases,
        // such as ACTION_CANCEL, just returns the current flag.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                // Both the start point and the last point are set to where the finger went down.
                touchStartX = lastTouchX = (int) ev.getRawX();
                touchStartY = lastTouchY = (int) ev.getRawY();
                lastTouchX = (int) ev.getRawX();
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastTouchX = (int) ev.getRawX();
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: a touch down at (100, 500) and up at (140, 420) moves dx 40 and dy 80,
                // so dx < dy and the gesture is intercepted. A touch down at (100, 500) and up at
                // (400, 380) moves dx 300 and dy 120; this is mostly horizontal, but dy is over
                // 100, so it is intercepted too.
                float upX = ev.getRawX();
                float upY = ev.getRawY();

                // Intercept mostly vertical gestures past the touch slop, or long vertical ones
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if ((Math.abs(upX - touchStartX) < Math.abs(upY - touchStartY) && Math.abs(upY - touchStartY) > touchSlop) || Math.abs(upY - touchStartY) > 100) {
                    intercepted = true;
                }
                break;
        }

        // When this returns true, Android sends ACTION_CANCEL to the child that was receiving the
        // gesture. Because the decision happens on ACTION_UP, a qualifying swipe that started on a
        // button cancels that button's press instead of clicking it.
        return intercepted;
    }

    public interface ExpandListener {

    }

    public void setExpandListener(ExpandListener expandListener) {

    }
}
