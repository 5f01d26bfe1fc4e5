/*
 * Draws the overlay that sits on top of one video window: an error or replay tip, a server-mode
 * label, a position-info label, a talk animation and a toolbar. Events from the base view
 * (requesting play, play status, custom messages) arrive for any window, and each handler first
 * checks that the event is for this view's window before it shows, hides or resizes parts. The
 * cover tip, talk tip and toolbar are ViewStubs that are inflated only the first time they are
 * needed, so their fields stay null until then. Sizes come from the manager's split mode, whether
 * the window is maximized and the picture-in-picture role. Clicks on the tip are turned into named
 * operations for the registered listener or into EventBus events. setPlayManager must be called
 * before any path that reads the split mode.
 */
package com.mm.android.playmodule.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.common.CustomMessage;
import com.android.dhsdk.play.common.PlayStatusType;
import com.android.dhsdk.play.customview.SimpleCustomBaseView;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.extensions.WidgetExtensionKt;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.helper.MessageCodes;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayExecutor;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.manager.DMSSPlayManager;

import app.action.ControlActionEvent;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class BaseCustomView extends SimpleCustomBaseView implements View.OnClickListener {


    /**
     * Container for the tip icon; it stays null until the cover tip stub is inflated, and
     * computeTipSizes and showErrorTip write to it.
     */
    private LinearLayout statusLayout;


    public boolean lockShown = false;
    private DMSSPlayManager playManager;
    private TextView posInfoText;
    private TextView serverModeInfo;
    /**
     * Last toolbar text set through setToolBarText; resetToolBarDefault puts it back.
     */
    private String toolBarInfo = "";
    private String pendingInfo = "";
    /**
     * The only listener; operations are dropped while it is null.
     */
    private OnCustomOperateListener operateListener;
    private Context context;

    public interface OnCustomOperateListener {
        void onCustomOperate(String name, Bundle data);
    }

    private boolean floatWindow;

    public static String TAG = "BaseCustomView";

    public BaseCustomView(Context context, PlayHelper.PlayMode mode) {
        super(context);
        initView(context);
    }

    public void clearState() {

    }

    /**
     * Runs through PlayExecutor instead of on the caller's thread, so the visibility change
     * happens later.
     */
    public void setStreamModeVisible(final boolean isShow) {
        PlayExecutor.execute(new Runnable() {
            @Override
            public void run() {
                applyStreamModeVisible(isShow);
            }
        });
    }

    /**
     * Showing also makes the whole overlay visible; hiding only hides the label. The label is
     * touched only when AppManager2 enables server mode info.
     */
    private void applyStreamModeVisible(boolean isShow) {
        if (isShow) {
            show();
        }

        if (serverModeInfo != null && AppManager2.getInstance().isServerModeInfoEnabled()) {
            serverModeInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }


    public void setServerModeText(final boolean isMTS, final String stream) {
        PlayExecutor.execute(new Runnable() {
            @Override
            public void run() {
                applyServerModeText(isMTS, stream);
            }
        });
    }

    /**
     * Builds "MTS" with "-stream" added when a stream is given, otherwise "P2P"; for example isMTS
     * true and stream "x" gives "MTS-x", and an empty or null stream gives "MTS".
     */
    private void applyServerModeText(boolean isMTS, String stream) {
        if (serverModeInfo != null && AppManager2.getInstance().isServerModeInfoEnabled()) {
            serverModeInfo.setText(isMTS ? "MTS" + (TextUtils.isEmpty(stream) ? "" : "-" + stream) : "P2P");
        }
    }

    public void setCoverInfo(String text) {

    }

    public void setOnCustomOperateListener(OnCustomOperateListener listener) {
        this.operateListener = listener;
    }

    private void dispatchOperateSimple(String name) {
        dispatchOperate(name, null);
    }

    private void dispatchOperate(String name, Bundle data) {
        if (this.operateListener != null) {
            operateListener.onCustomOperate(name, data);
        }
    }

    private ImageView coverImage;

    /**
     * 错误提示覆盖图
     */
    private ViewStub coverTipStub;

    /**
     * 错误提示覆盖图内部图标
     */
    private ImageView errorIv;
    private View coverTipContainer;
    private TextView coverTipText;
    private ImageView previousIv;
    private ImageView nextIv;
    private boolean previousAndNextVisible;
    private boolean previousEnabled = false;
    private boolean nextEnabled = false;

    ViewStub toolBarStub;
    View toolBarView;
    TextView toolBarText;
    TextView playSpeedText;
    /**
     * 音频小喇叭tip
     */
    ViewStub talkingStub;
    ImageView talkingImage;
    RelativeLayout talkingLayout;

    AnimationDrawable talkingAnimation;

    private CellWindowMode cellWindowMode = CellWindowMode.Normal;
    boolean toolBarShown;
    boolean talkingVisible;

    /**
     * playerWindowInfo comes from the base class; before it is set the default index from
     * PlayConstants is used.
     */
    public int getWinIndex() {
        return playerWindowInfo != null ? playerWindowInfo.getWinIndex() : PlayConstants.DEFAULT_WIN_INDEX;
    }

    @Override
    public CustomViewType getCustomViewType() {
        return CustomViewType.IN_SURFACE_WINDOW;
    }

    @Override
    public void hide() {
        super.hide();
    }

    /**
     * Text is 14sp times scale, but the margin is 14dp times scale squared; for example scale 0.5
     * gives 7sp text and a margin of 14dp × 0.25 = 3.5dp, converted to px. It then resizes the
     * cover tip for the current split, so playManager must already be set.
     */
    @Override
    public void onScaleChange(float scale, int width, boolean isPortrait, boolean isFull) {
        super.onScaleChange(scale, width, isPortrait, isFull);

        serverModeInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scale);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) serverModeInfo.getLayoutParams();
        int margin = (int) (UIUtils.dp2px(context, 14) * scale * scale);
        lp.setMargins(margin, margin, margin, margin);

        updateCoverLayout(playManager.getSplitMode(), playManager.isWindowMax(getWinIndex()));
    }

    @Override
    public String getKey() {
        return "common_custom_view";
    }

    /**
     * Whether this view's window is the maximized one; false before a play manager is attached.
     */
    public boolean isWindowMaximized() {
        return playManager != null && playManager.isWindowMax(getWinIndex());
    }

    /**
     * Set through setSubCustomView; it decides which of the two views counts as picture-in-picture
     * and which hides the talk tip in TopBottom mode.
     */
    private boolean subCustomView;

    /**
     * The mode is stored before refreshLayout because refreshLayout and isPicInPicMode read it.
     */
    @Override
    public boolean doScaleChildView(CellWindowMode cellWindowMode, float scaleX, float scaleY) {
        LogUtil.d("V1.99.800", "isSub:" + subCustomView + " , width = " + getWidth() + " , cellWindowMode " + cellWindowMode);
        this.cellWindowMode = cellWindowMode;
        refreshLayout();
        return super.doScaleChildView(cellWindowMode, scaleX, scaleY);
    }

    /**
     * True for the sub view in PicInPic mode and for the main view in ReversePicInPic; every other
     * mode gives false. A true result shrinks tip sizes by 0.6 and hides the tip text in
     * refreshLayout.
     */
    private boolean isPicInPicMode() {
        switch (cellWindowMode) {
            case PicInPic:
                return subCustomView;
            case ReversePicInPic:
                return !subCustomView;
        }
        return false;
    }

    /**
     * Records which sizing path ran last (true for updateCoverTipLarge, false for
     * updateCoverLayout) so that refreshLayout can apply the same one again.
     */
    boolean coverMode = false;

    //大图模式
    public void updateCoverTipLarge(int splitMode, boolean isWindowMax, boolean isShowIV) {

        if (coverTipContainer == null || coverTipContainer.getVisibility() == View.GONE) {
            return;
        }
        coverMode = true;
        float[] cls = computeTipSizes(splitMode, isWindowMax, isShowIV);
        float iconSize = UIUtils.dp2px(getContext(), cls[0]);
        float marginTop = UIUtils.dp2px(getContext(), cls[1]);
        float textSize = cls[2];

        coverTipText.post(() -> applyCoverSizesAlt(iconSize, marginTop, textSize));
    }

    //更新告警布局,根据不同的分屏和最大化调整大小与边距
    public void updateCoverLayout(int splitMode, boolean isWindowMax) {
        if (coverTipContainer == null) {
            return;
        }
        coverMode = false;
        float[] cls = computeTipSizes(splitMode, isWindowMax, true);
        float iconSize = UIUtils.dp2px(getContext(), cls[0]);
        float marginTop = UIUtils.dp2px(getContext(), cls[1]);
        float textSize = cls[2];



        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) errorIv.getLayoutParams();
        lp1.width = lp1.height = (int) iconSize;
        errorIv.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) coverTipText.getLayoutParams();
        lp2.topMargin = (int) marginTop;
        coverTipText.setLayoutParams(lp2);
        coverTipText.setTextSize(textSize);
        // Sets the same text again after the size change.
        coverTipText.setText(coverTipText.getText().toString());
        coverTipContainer.bringToFront();
    }

    /**
     * 显示浮窗播放错误
     *
     * @param errorCode 错误码
     * @param winIndex  窗口index
     */
    public void showFloatWindowError(int errorCode, int winIndex) {
        ensureCoverTipInflated();
        playManager.onPlayFlagChanged(winIndex, true);
        coverTipContainer.setVisibility(View.VISIBLE);
        coverTipContainer.setTag("float_window");
        errorIv.setTag(errorCode);
        // The default icon is set first and then replaced for codes 1004/1005, 1011 and 1010;
        // other codes keep it.
        errorIv.setImageResource(DrawableRes2.smb_icon_card_refresh_48_n);
        //密码错误和需要输入密码图标改变
        if (errorCode == 1005 || errorCode == 1004) {
            errorIv.setImageResource(DrawableRes2.livepreview_body_devicepassword_n);
        } else if (errorCode == 1011) {
            errorIv.setImageResource(DrawableRes2.livepreview_solarcam_dormancy);
        } else if (errorCode == 1010) {
            errorIv.setImageResource(DrawableRes2.livepreview_body_dormancy);
        }
        String msg = getResources().getString(StringResourceIds.device_add_scan_connect_failed);
        if (errorCode == 1004) {
            msg = getResources().getString(StringResourceIds.device_module_input_password_title);
        } else if (errorCode == 1005) {
            msg = getResources().getString(StringResourceIds.inputPasswordLabel);
        } else if (errorCode == 1011) {
            msg = getResources().getString(StringResourceIds.Video_Mode_Sleep);
        } else if (errorCode == 1010) {
            // Code 1010 shows only the icon, with empty text.
            msg = "";
        } else if (errorCode == 1003) {
            msg = getResources().getString(StringResourceIds.dev_state_disconnected);
        }
        coverTipText.setText(msg);
        //更新告警布局,根据不同的分屏和最大化调整大小与边距
        updateCoverTipSmall();
        refreshLayout();
    }

    /**
     * Fixed sizes of 26dp icon, 4dp margin and text size 10, with no split-mode or
     * picture-in-picture scaling. coverMode is not changed, so a later refreshLayout in a
     * non-Normal mode replaces these sizes.
     */
    public void updateCoverTipSmall() {

        if (coverTipContainer == null || coverTipContainer.getVisibility() == View.GONE) {
            return;
        }
        float iconSize = UIUtils.dp2px(getContext(), 26);
        float marginTop = UIUtils.dp2px(getContext(), 4);
        float textSize = 10;
        coverTipText.post(() -> applyCoverSizes(iconSize, marginTop, textSize));
    }

    /**
     * Returns {icon dp, margin dp, text size}. It also changes visibility as a side effect: the
     * text is shown first, hidden for splits 4, 9 and 16, and shown again when the window is
     * maximized. For example split 9, not maximized, in picture-in-picture: 26×0.6 = 15.6 icon,
     * 4×0.6 = 2.4 margin, 10×0.6 = 6 text.
     */
    private float[] computeTipSizes(int splitMode, boolean isWindowMax, boolean isShowIV) {
        float iconDp, marginDp, textDp;

        coverTipText.setVisibility(View.VISIBLE);
        // With isShowIV false the icon and status row keep whatever visibility they had, which
        // lets the 8004 tip stay icon-less.
        if (isShowIV) {
            statusLayout.setVisibility(View.VISIBLE);
            errorIv.setVisibility(View.VISIBLE);
        }
        switch (splitMode) {
            case 4:
                coverTipText.setVisibility(View.GONE);
                iconDp = 40;
                marginDp = 8;
                textDp = 10;
                break;

            case 9:
                coverTipText.setVisibility(View.GONE);
                iconDp = 26;
                marginDp = 4;
                textDp = 10;
                break;

            case 16:
                coverTipText.setVisibility(View.GONE);
                iconDp = 26;
                marginDp = 14;
                textDp = 14;
                break;

            default:
                iconDp = 60;
                marginDp = 14;
                textDp = 14;
                break;

        }

        // Maximized overrides the split value in every case, including the split-mode text hiding.
        if (isWindowMax) {
            iconDp = 60;
            marginDp = 14;
            textDp = 14;
            coverTipText.setVisibility(View.VISIBLE);
            if (isShowIV) {
                statusLayout.setVisibility(View.VISIBLE);
                errorIv.setVisibility(View.VISIBLE);
            }
        }
        // The 0.6 factor applies after the maximize override, so a maximized picture-in-picture
        // view still shrinks.
        iconDp = iconDp * (isPicInPicMode() ? 0.6f : 1);
        marginDp = marginDp * (isPicInPicMode() ? 0.6f : 1);
        textDp = textDp * (isPicInPicMode() ? 0.6f : 1);
        return new float[]{iconDp, marginDp, textDp};
    }

    /**
     * Tagged 1002 so that a click on the icon falls into the refresh branch of onClick. Previous
     * and next buttons replace the text only when setPreviousAndNextButtonVisibility(true) was
     * called and no other error tip has cleared the flag since.
     */
    public void showPlayAgain() {
        show();
        ensureCoverTipInflated();
        playManager.onPlayFlagChanged(getWinIndex(), true);
        coverTipContainer.setVisibility(View.VISIBLE);
        if (previousAndNextVisible) {
            previousIv.setVisibility(View.VISIBLE);
            nextIv.setVisibility(View.VISIBLE);
            // The enabled flags are false by default and nothing shown here changes them.
            previousIv.setEnabled(previousEnabled);
            nextIv.setEnabled(nextEnabled);
            coverTipText.setText("");
            coverTipText.setVisibility(View.GONE);
        } else {
            previousIv.setVisibility(View.GONE);
            nextIv.setVisibility(View.GONE);
            coverTipText.setText(getContext().getResources().getString(StringResourceIds.web_cos_video_playagain));
            coverTipText.setVisibility(View.VISIBLE);
        }
        errorIv.setTag(1002);
        errorIv.setImageResource(DrawableRes2.smb_icon_card_refresh_48_n);

        updateCoverTipLarge(playManager.getSplitMode(), playManager.isWindowMax(getWinIndex()), true);
        refreshLayout();
    }

    public void setPreviousAndNextButtonVisibility(boolean visibility) {
        this.previousAndNextVisible = visibility;
    }

    /**
     * Null or empty becomes "", and the label is still made visible and the whole view shown, so
     * resetView leaves an empty but visible label.
     */
    public void postInfo(String info) {
        LogUtil.i("V1.98.001", "BaseCustomView postInfo:" + info);

        if (posInfoText != null) {
            info = StringUtils.notNullNorEmpty(info) ? info : "";
            posInfoText.setVisibility(View.VISIBLE);
            posInfoText.setText(info);
            //确保可显示
            show();
        }
    }

    public View getCoverImg() {
        return coverImage;
    }

    public void showPosInfo() {
        if (posInfoText != null) {
            posInfoText.setVisibility(View.VISIBLE);
        }
    }

    public void hidePosInfo() {
        if (posInfoText != null) {
            LogUtil.i("V1.98.001", "hideTvPosInfo");
            posInfoText.setVisibility(View.GONE);
        }
    }

    public void resetToolBarOnUi() {
        // Hands the work to PlayExecutor; the restored text is the last value given to
        // setToolBarText. Nothing happens before the toolbar stub is inflated.
        PlayExecutor.execute(this::resetToolBarDefault);
    }

    private void resetToolBarDefault() {
        if (toolBarView != null) {
            LogUtil.d("V1.99.820", "resetToolBar1 = " + toolBarInfo);
            toolBarText.setText(toolBarInfo);
            playSpeedText.setText("");
        }
    }

    @Deprecated
    public void setToolBarText(String param) {
        PlayExecutor.execute(() -> resetToolBarText(param));
    }

    /**
     * The text is stored even when the toolbar is not inflated yet, so a later resetToolBarDefault
     * can show it.
     */
    private void resetToolBarText(String param) {
        toolBarInfo = param;
        if (toolBarView != null) {
            LogUtil.d("V1.99.820", "resetToolBar2 = " + toolBarInfo);
            toolBarText.setText(toolBarInfo);
            playSpeedText.setText("");
        }
    }

    /**
     * 更新指定窗口的播放倍速文字
     */
    public void updateSpeedText(int winId, float progress) {
        String strSpeed = "";
        float abs = (1 / progress);
        if (abs > 1) {
            strSpeed = "1/" + (int) abs + "X ";
        } else if (progress > 1) {
            strSpeed = (int) progress + "X ";
        }
        if (playManager.getCommonCustomView(winId) != null) {
            playManager.getCommonCustomView(winId).setExtraInfo(strSpeed);
        }
    }

    public void setExtraInfo(String info) {

    }

    @Override
    public void onPlayStatusCallback(int winID, int realIndex, PlayStatusType PlayStatusType) {
        super.onPlayStatusCallback(winID, realIndex, PlayStatusType);

        if (!checkWinIndexHit(winID)) {
            return;
        }

        if (PlayStatusType == com.android.dhsdk.play.common.PlayStatusType.eStreamPlayed) {
            if (!checkWinIndexHit(winID, realIndex)) {
                return;
            }
            hideCoverTip();
        }
    }

    /**
     * A ViewStub can be inflated only once, so the null container check keeps this from running
     * twice. The children are looked up after inflating because they live in the stub's layout.
     * The icon and both arrow buttons get this class as their click listener.
     */
    private void ensureCoverTipInflated() {
        if (coverTipContainer == null) {
            coverTipStub = (ViewStub) findViewById(ViewIds.cover_tip_container_stub);
            coverTipContainer = coverTipStub.inflate();
            statusLayout = (LinearLayout) findViewById(ViewIds.status_ll);
            errorIv = (ImageView) findViewById(ViewIds.error_iv);
            previousIv = (ImageView) findViewById(ViewIds.playback_previous_iv);
            nextIv = (ImageView) findViewById(ViewIds.playback_next_iv);
            errorIv.setOnClickListener(this);
            previousIv.setOnClickListener(this);
            nextIv.setOnClickListener(this);
            coverTipText = (TextView) findViewById(ViewIds.cover_tip_text);
            show();
        }
    }

    private void ensureTalkingInflated() {
        if (talkingLayout == null) {
            talkingStub = (ViewStub) findViewById(ViewIds.tip_talking_ll_stub);
            talkingLayout = (RelativeLayout) talkingStub.inflate();
            talkingImage = (ImageView) findViewById(ViewIds.tip_talking);
            // The image in the talk layout must hold an AnimationDrawable, or this cast fails.
            talkingAnimation = (AnimationDrawable) talkingImage.getDrawable();

            show();
        }
    }

    private void ensureToolBarInflated() {
        if (toolBarView == null) {
            toolBarStub = (ViewStub) findViewById(ViewIds.tool_bar_container_stub);
            toolBarView = toolBarStub.inflate();
            toolBarText = (TextView) findViewById(ViewIds.tool_bar_txt);
            playSpeedText = (TextView) findViewById(ViewIds.play_speed_txt);

            // A TextView's marquee scrolls only while the view is selected.
            toolBarText.setSelected(true);
        }
    }

    private void bindTopViews() {
        posInfoText = (TextView) findViewById(ViewIds.tv_pos_info);
        serverModeInfo = (TextView) findViewById(ViewIds.server_mode_info);
    }

    public void resetCover() {
        resetView();
        setCoverInfo("");
        setStreamModeVisible(false);
    }

    /**
     * A new play request on this window clears the tip and the server label and hides the whole
     * overlay until something shows it again.
     */
    @Override
    public void onRequestPlay(int winId, int realIndex) {
        super.onRequestPlay(winId, realIndex);
        if (checkWinIndexHit(winId)) {
            hideCoverTip();
            if (serverModeInfo != null) {
                serverModeInfo.setVisibility(View.GONE);
            }
            hide();
        }
    }

    public void resetView() {
        postInfo("");
        resetToolBarOnUi();
        clearState();
    }

    @Override
    public void onCustomMessage(int winId, int realIndex, CustomMessage customMessage) {
        super.onCustomMessage(winId, realIndex, customMessage);


        if (!checkWinIndexHit(winId)) {
            return;
        }
        int errorCode;
        try {
            errorCode = Integer.parseInt(customMessage.getCode());
        } catch (NumberFormatException e) {
            return;
        }

        LogUtil.d(TAG, "onCustomMessage: winIndex=" + winId + " subIndex=" + realIndex + " errorCode: " + errorCode);

        show();

        if (MessageCodes.TIP_CODES.contains(errorCode)) {
            if (1002 == errorCode) {
                showPlayAgain();
            } else if (errorCode == 10000) {
                hideCoverTip();
            } else {
                // 处理所有需要提示的非语境错误码
                previousAndNextVisible = false;
                showErrorTip(errorCode, winId);
            }

        }
    }

    @Override
    public void onClick(View v) {
        int windowIndex = getWinIndex();
        if (v.getId() == ViewIds.lock_img) {
            Bundle bundle = new Bundle();
            bundle.putInt("integer_param", windowIndex);
            bundle.putBoolean("needDeleteForgetPwd", true);
            bundle.putBoolean("isFloatWindow", floatWindow);
            dispatchOperate(lockShown ? ControlActionEvent.SHOW_DEV_PWD_DIALOG_ACTION : ControlActionEvent.SHOW_CLOUD_PWD_DIALOG_ACTION, bundle);
        } else if (v.getId() == ViewIds.error_iv) {
            // The tag is null until some tip has been shown, and then the click is ignored.
            if (errorIv.getTag() == null) {
                return;
            }
            // Tags are set from int values and so are boxed Integers; this unboxes them.
            int tag = (int) errorIv.getTag();

            if (tag == 1005 || tag == 1004 || tag == 101) {
                Bundle bundle = new Bundle();
                bundle.putInt("integer_param", windowIndex);
                bundle.putBoolean("needDeleteForgetPwd", true);
                bundle.putBoolean("isFloatWindow", floatWindow);
                // Codes 1005 and 101 open the device password dialog and 1004 the cloud one;
                // lockShown keeps that choice for the lock image branch.
                lockShown = (tag == 1005 || tag == 101);
                dispatchOperate(lockShown ? ControlActionEvent.SHOW_DEV_PWD_DIALOG_ACTION : ControlActionEvent.SHOW_CLOUD_PWD_DIALOG_ACTION, bundle);
            } else if (tag == 1011) {
                dispatchOperateSimple(ControlActionEvent.SHOW_WAKE_UP_DEVICE_ACTION);
            } else if (tag == 1001 || tag == 1003 || tag == 1007
                    || tag == 1008 || tag == 1009 || tag == 8002 || tag == 8001
                    || tag == 8003 || tag == 1002 || tag == 1012) {
                Bundle bundle = new Bundle();
                bundle.putInt("integer_param", windowIndex);
                String tagStr = (String) coverTipContainer.getTag();
                if (!TextUtils.isEmpty(tagStr) && "float_window".equals(tagStr)) {
                    dispatchOperate(ControlActionEvent.PLAY_COVER_REFRESH_FLOAT_WINDOW, bundle);
                } else {
                    dispatchOperate(ControlActionEvent.PLAY_COVER_ERROR_TIP_REFRESH, bundle);
                }
            }
        } else if (v.getId() == ViewIds.playback_previous_iv) {
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.PLAY_COVER_PREVIOUS_FLOAT_WINDOW));
        } else if (v.getId() == ViewIds.playback_next_iv) {
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.PLAY_COVER_NEXT_FLOAT_WINDOW));
        }
    }

    /**
     * Mirrors showFloatWindowError but always hides the arrows. The code is stored as the icon tag
     * so that onClick can choose the action.
     */
    private void showErrorTip(int errorCode, int winId) {
        show();
        ensureCoverTipInflated();
        playManager.onPlayFlagChanged(winId, true);
        coverTipContainer.setVisibility(View.VISIBLE);
        errorIv.setTag(errorCode);
        errorIv.setImageResource(DrawableRes2.smb_icon_card_refresh_48_n);
        previousIv.setVisibility(View.GONE);
        nextIv.setVisibility(View.GONE);
        String msg = getResources().getString(StringResourceIds.device_add_scan_connect_failed);
        if (errorCode == 1003) {
            msg = getResources().getString(StringResourceIds.dev_state_disconnected);
        } else if (errorCode == 8001) {
            msg = getResources().getString(StringResourceIds.pb_no_record);
        } else if (errorCode == 8002) {
            msg = getResources().getString(StringResourceIds.cover_error_tip_query_video_fail);
        } else if (errorCode == 8004) {
            msg = getResources().getString(StringResourceIds.Common_Str_No_Event_Msg);
            // Hides the status row and icon; passing isShowIV false below keeps computeTipSizes
            // from showing them again. Later tips show them again because both sizing paths then
            // get true.
            statusLayout.setVisibility(View.GONE);
            errorIv.setVisibility(View.GONE);
        } else if (errorCode == 8003) {
            msg = getResources().getString(StringResourceIds.cover_error_tip_query_video_no_right);
        } else if (errorCode == 101 || errorCode == 1005) {
            //密码错误和需要输入密码图标改变
            errorIv.setImageResource(DrawableRes2.smb_icon_card_encryption_48_n);
            msg = getResources().getString(StringResourceIds.Video_Password_Error);
        } else if (errorCode == 1012) {
            msg = getResources().getString(R.string.login_user_locked);
        } else if (errorCode == 1013) {
            msg = getResources().getString(R.string.mobile_common_bec_common_forbidden);
        }
        coverTipText.setText(msg);
        // Codes 8001 to 8004 use the posted large sizing (setting coverMode true); all others use
        // the direct sizing path.
        if (8002 == errorCode || 8001 == errorCode || 8003 == errorCode || 8004 == errorCode) {
            updateCoverTipLarge(playManager.getSplitMode(), playManager.isWindowMax(winId), 8004 != errorCode);
        } else {
            updateCoverLayout(playManager.getSplitMode(), playManager.isWindowMax(winId));
        }
        refreshLayout();
    }

    private void hideCoverTip() {
        hideCover();
    }

    /**
     * 把两个view的visibility同步
     */
    private void syncVisibility(View target, View source, boolean force) {
        if (target == null) {
            return;
        }

        if (force) {
            target.setVisibility(View.GONE);
        } else {
            if (source != null) {
                target.setVisibility(source.getVisibility());
            } else {
                WidgetExtensionKt.showByFlag(target, true);
            }
        }
    }

    /**
     * Does nothing in Normal mode, so resizing on a mode change happens only for split layouts. A
     * visible tip is resized by whichever path coverMode records. The tip text is hidden in
     * picture-in-picture and otherwise follows the container.
     */
    public void refreshLayout() {
        if (cellWindowMode == CellWindowMode.Normal) {
            return;
        }

        boolean isPicInPicMode = isPicInPicMode();

        if (coverTipContainer != null) {
            if (coverTipContainer.getVisibility() == View.VISIBLE) {
                if (coverMode) {
                    updateCoverTipLarge(playManager.getSplitMode(), playManager.isWindowMax(getWinIndex()), errorIv.getVisibility() != View.GONE);
                } else {
                    updateCoverLayout(playManager.getSplitMode(), playManager.isWindowMax(getWinIndex()));
                }
            }
            syncVisibility(coverTipText, coverTipContainer, isPicInPicMode);

        }
        //音频对讲
        if (talkingLayout != null) {
            // The talk tip is hidden when talking is off; in TopBottom mode it is also hidden for
            // the sub view, and in other modes for the picture-in-picture view.
            boolean goneTalkTip = !this.talkingVisible || (cellWindowMode == CellWindowMode.TopBottom ? subCustomView : isPicInPicMode);
            WidgetExtensionKt.showByFlagAndDoIfVisible(talkingLayout, !goneTalkTip, this::updateTalkTip);
        }
    }

    /**
     * Adapter for the Kotlin callback, which needs a Unit result; null is returned for it.
     */
    private Unit updateTalkTip(RelativeLayout container) {
        updateTalkTipSize();
        return null;
    }

    @Deprecated
    public void setTalkingVisible(final boolean isShow) {
        PlayExecutor.execute(new Runnable() {
            @Override
            public void run() {
                applyTalkingVisible(isShow);
            }
        });
    }

    /**
     * Only showing inflates the stub, so hiding before the first show does nothing and leaves
     * talkingVisible false. The animation starts or stops together with the visibility.
     */
    private void applyTalkingVisible(boolean isShow) {
        if (isShow) {
            ensureTalkingInflated();
        }

        if (talkingLayout != null) {
            talkingVisible = isShow;
            talkingLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                talkingAnimation.start();
                updateTalkTipSize();
            } else {
                talkingAnimation.stop();
            }
            refreshLayout();
        }
    }

    /**
     * The image is shrunk from the drawable's intrinsic size by a divisor: 1.5 in split 4, 2 in
     * other splits, 1 when maximized. For example a 60px wide drawable becomes 40px, 30px or 60px.
     */
    public void updateTalkTipSize() {
        if (!talkingVisible) {
            return;
        }

        float intValue = playManager.getSplitMode() == 4 ? 1.5f : 2f;
        if (playManager.isWindowMax(getWinIndex())) {
            intValue = 1f;
        }
        if (talkingImage != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) talkingImage.getLayoutParams();
            lp.width = (int) (talkingAnimation.getIntrinsicWidth() / intValue);
            lp.height = (int) (talkingAnimation.getIntrinsicHeight() / intValue);
            LogHelper.d("jdoe", "updateTalkTipSize:" + (talkingAnimation.getIntrinsicWidth() / intValue) + "--" + (talkingAnimation.getIntrinsicHeight() / intValue), null);
            talkingImage.setLayoutParams(lp);
        }
    }

    /**
     * refreshLayout runs even when nothing is inflated so that the talk tip is re-evaluated.
     */
    public void hideCover() {
        if (coverTipContainer != null) {
            coverTipContainer.setVisibility(View.GONE);
        }
        refreshLayout();
    }

    /**
     * 应用告警布局与样式
     */
    private void applyCoverSizesAlt(float iconSize, float marginTop, float textSize) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) errorIv.getLayoutParams();
        lp1.width = (int) iconSize;
        lp1.height = (int) iconSize;
        errorIv.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) coverTipText.getLayoutParams();
        lp2.topMargin = (int) marginTop;
        coverTipText.setLayoutParams(lp2);
        coverTipText.setTextSize(textSize);
        coverTipText.setText(coverTipText.getText().toString());
        coverTipContainer.bringToFront();
    }

    /**
     * 应用告警布局与样式
     */
    private void applyCoverSizes(float iconSize, float marginTop, float textSize) {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) errorIv.getLayoutParams();
        lp1.width = (int) iconSize;
        lp1.height = (int) iconSize;
        errorIv.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) coverTipText.getLayoutParams();
        lp2.topMargin = (int) marginTop;
        coverTipText.setLayoutParams(lp2);
        coverTipText.setTextSize(textSize);
        coverTipText.setText(coverTipText.getText().toString());
        coverTipContainer.bringToFront();
    }

    /**
     * Inflates the toolbar on first use before flipping the flag.
     */
    public void toggleToolBar() {
        ensureToolBarInflated();
        toolBarShown = !toolBarShown;
        toolBarView.setVisibility(toolBarShown ? View.VISIBLE : View.GONE);
        refreshLayout();
    }

    public void hideToolBar() {
        ensureToolBarInflated();
        toolBarShown = false;
        toolBarView.setVisibility(View.GONE);
    }

    public void setCoverImg(Drawable drawable) {
        if (coverImage != null) {
            coverImage.setImageDrawable(drawable);
        }
    }

    public void setSubCustomView(boolean isSub) {
        this.subCustomView = isSub;
    }

    /**
     * Must be set before onScaleChange, showPlayAgain, showErrorTip or updateTalkTipSize run,
     * since they read it without a null check.
     */
    public void setPlayManager(DMSSPlayManager playManager) {
        this.playManager = playManager;
    }

    /**
     * Only the always-present labels are bound here; the tip, talk and toolbar parts stay as stubs
     * until first used.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(ResourceIds.play_win_ex_view, this);
        bindTopViews();
    }
}
