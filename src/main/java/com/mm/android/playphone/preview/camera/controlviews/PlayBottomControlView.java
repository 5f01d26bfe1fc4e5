/*
 * Builds the live-preview bottom toolbar. It inflates the toolbar layout and routes every button's
 * clicks to this view's onClick. It hides the buttons whose keyword is missing from the capability
 * string, which AppManager2 supplies once at construction. Each click is matched by view id and
 * becomes either a PreviewPlayPresenter call or a ControlActionEvent posted through PlayHelper.
 * The horizontal button strip reports scroll state changes to a listener. That listener compares
 * the visible drawing rectangle with the content width cached by computeExpandWidth and then shows
 * or hides the left and right pull hints.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager2;

import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.views.scrollview.CustomHorizontalScrollView;

import app.action.ControlActionEvent;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class PlayBottomControlView extends BaseView {

    private ImageView autotrackButton;

    private ImageView canvasChangeButton;

    private PreviewPlayPresenter presenter;

    /**
     * Read once in initButtons. Every visibility check below uses String.contains, which is a
     * substring test, so a keyword matches anywhere in the string.
     */
    private String capabilities;

    private ImageView cloudButton;

    private ImageView colorButton;

    private ImageView fisheyeButton;


    private ImageView alarmButton;

    private ImageView lightButton;

    private ImageView netAdaptButton;

    private ImageView pirButton;

    private ImageView rotateButton;

    /**
     * Held as a plain View rather than an ImageView. The siren's current state is read from
     * sirenImage's visibility, not from this view.
     */
    private View sirenButton;
    private ImageView sirenImage;
    private TextView sirenCountText;

    private ImageView wiperButton;
    /**
     * A value of 0 or less means the width is not measured yet. After computeExpandWidth stores a
     * positive value, that value is reused for the life of this view.
     */
    private int cachedScrollWidth = 0;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds the view. initButtons hands it to the scroll view.
     */
    Handler handler = new Handler();

    public PlayBottomControlView(Context context) {
        super(context);
        initRoot(context);
    }

    public PlayBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRoot(context);
    }

    public PlayBottomControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initRoot(context);
    }

    /**
     * All three constructors call this. The layout must be inflated with this view as its root
     * before initButtons runs, because every findViewById there looks up the inflated children.
     */
    private void initRoot(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.play_preview_bottom_control, this);

        initButtons();
    }

    // Width of the scroll content minus half a button; cached once it is positive.
    private int computeExpandWidth(HorizontalScrollView scrollView) {
        // If the row has not been laid out yet, getWidth returns 0 and the result is negative. The
        // stored value then stays at 0 or below, so the next call measures again. Example: if
        // dip2px returns 246, the offset is 123, and a row 1500 px wide is cached as 1377.
        if (cachedScrollWidth > 0) return cachedScrollWidth;
        // The scroll view's first child must be a LinearLayout; otherwise this cast throws.
        cachedScrollWidth = ((LinearLayout)scrollView.getChildAt(0)).getWidth();
        int offset = UIUtils.dip2px(getContext(), 82.0f) / 2;
        cachedScrollWidth = cachedScrollWidth - offset;
        return cachedScrollWidth;
    }

    private void initButtons() {

        // Visibility is decided only here, at construction. A later change to the capabilities
        // does not re-run these checks.
        capabilities = AppManager2.getInstance().getCapabilities();

        autotrackButton = (ImageView) findViewById(ViewIds.menu_autotrack);
        autotrackButton.setOnClickListener(this);
        // GONE removes the button from the row's layout, so the row gets narrower, and
        // computeExpandWidth measures that narrower row. INVISIBLE would keep the button's space.
        if (capabilities.contains("SmartTrack")) {
            autotrackButton.setVisibility(View.VISIBLE);
        } else {
            autotrackButton.setVisibility(View.GONE);
        }

        cloudButton = (ImageView) findViewById(ViewIds.menu_cloud);
        cloudButton.setOnClickListener(this);
        // Either keyword shows the PTZ button. Because contains matches substrings, any string
        // that contains "PTZ" already passes the "PT" test.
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

        // The canvas, rotate, net-adapt, colour, siren and light buttons have no capability check.
        // They keep whatever visibility the layout gives them.
        canvasChangeButton = (ImageView) findViewById(ViewIds.menu_canvas_change);
        canvasChangeButton.setOnClickListener(this);

        rotateButton = (ImageView) findViewById(ViewIds.menu_rotate);
        rotateButton.setOnClickListener(this);

        alarmButton = (ImageView) findViewById(ViewIds.menu_alarm);
        alarmButton.setOnClickListener(this);
        if (capabilities.contains("AlarmOut")) {
            alarmButton.setVisibility(View.VISIBLE);
        } else {
            alarmButton.setVisibility(View.GONE);
        }

        netAdaptButton = (ImageView) findViewById(ViewIds.menu_netadapt);
        netAdaptButton.setOnClickListener(this);

        colorButton = (ImageView) findViewById(ViewIds.menu_color);
        colorButton.setOnClickListener(this);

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

        sirenButton = findViewById(ViewIds.menu_siren);
        sirenButton.setOnClickListener(this);
        sirenImage = (ImageView) findViewById(ViewIds.siren_img);
        sirenCountText = (TextView) findViewById(ViewIds.siren_count_txt);

        lightButton = (ImageView) findViewById(ViewIds.menu_light);
        lightButton.setOnClickListener(this);

        CustomHorizontalScrollView bottomScrollView = (CustomHorizontalScrollView) findViewById(ViewIds.hscroll_layout);
        ImageView pullLeftImageView = (ImageView) findViewById(ViewIds.leftpull);
        ImageView pullRightImageView = (ImageView) findViewById(ViewIds.rightpull);

        bottomScrollView.setSmoothScrollingEnabled(true);
        bottomScrollView.setHandler(handler);
        // Runs on every scroll state change. Only IDLE and TOUCH_SCROLL update the hints; any
        // other state leaves them as they were.
        bottomScrollView.setOnScrollStateChangedListener(new CustomHorizontalScrollView.OnScrollStateChangedListener() {
            @Override
            public void onScrollStateChanged(CustomHorizontalScrollView.ScrollType scrollType) {
                switch (scrollType) {
                    case IDLE:
                    case TOUCH_SCROLL:
                        // getDrawingRect fills the rectangle in content coordinates, so rect.right
                        // equals scrollX plus the visible width.
                        Rect rect = new Rect();
                        bottomScrollView.getDrawingRect(rect);
                        int drawingRight = rect.right;
                        // The return value is ignored. The call only makes sure cachedScrollWidth
                        // is filled before the comparison below reads it.
                        computeExpandWidth(bottomScrollView);

                        // The right pull hint is hidden only once the end of the content is visible
                        if (bottomScrollView.getScrollX() <= 50) {
                            // Any scroll offset of 50 px or less counts as the start. Example with
                            // cachedScrollWidth = 1377 and a visible width of 1000: at scrollX 30
                            // the right hint shows. At scrollX 400, right is 1400, which is at
                            // least 1377, so the right hint hides. At scrollX 200, right is 1200,
                            // so the hint stays. The left hint is GONE in every branch.
                            pullLeftImageView.setVisibility(View.GONE);
                            pullRightImageView.setVisibility(View.VISIBLE);
                        } else if (drawingRight >= cachedScrollWidth) {
                            pullLeftImageView.setVisibility(View.GONE);
                            // INVISIBLE keeps the hint's space in the layout, so the strip does
                            // not shift when the hint toggles.
                            pullRightImageView.setVisibility(View.INVISIBLE);
                        } else {
                            pullLeftImageView.setVisibility(View.GONE);
                            pullRightImageView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Forwards the requested light state with the first argument fixed at 0. sirenAction uses 1 in
     * the same position.
     */
    private void lightAction(final boolean newLightState) {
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

    @Override
    public void onClick(View v) {
        LogHelper.d("PTZOPT", "enter PlayBottomControlView.onClick...", null);
        int id = v.getId();
        if (id == ViewIds.menu_cloud) {
            ptzAction();
        } else if (id == ViewIds.menu_fisheye) {
            // The second argument is true when the current window is not in fisheye mode, so a
            // click switches to fisheye. A click while already in fisheye passes false. The
            // restore-view event is posted after the switch.
            presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, presenter.getWindowMode() != PlayHelper.WindowMode.fisheye);
            PlayHelper.postEvent(ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION);
        } else if (id == ViewIds.menu_canvas_change) {
            presenter.changeCanvas();
        } else if (id == ViewIds.menu_autotrack) {
            presenter.toggleAutoTrack();
        } else if (id == ViewIds.menu_wiper) {
            // The button's selected state decides the action. Unselected starts the wiper;
            // selected only posts the restore-view event. This method never changes the selected
            // state.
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
            // Passes true when sirenImage is visible and false when it is hidden; no other siren
            // state is consulted.
            sirenAction(sirenImage.getVisibility() == View.VISIBLE);
        } else if (id == ViewIds.menu_light) {
            // Sends the inverse of the light button's selected state. This view never toggles that
            // state, so repeated clicks only alternate if something else updates the selection.
            lightAction(!lightButton.isSelected());
        }
    }
}
