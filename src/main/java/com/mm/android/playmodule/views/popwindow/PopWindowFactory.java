/*
 * Builds the play module's pop-up windows and ties each one to the dimming of the activity window.
 * showPopWindow picks a builder by PopWindowType, first lowering the activity window's alpha to
 * 0.5 for types that want a dimmed backdrop. It then registers a dismiss listener that sets alpha
 * back to 1.0 on the same LayoutParams object. The talk, favourite and filter entry points follow
 * the same pattern around builders that size the window from the display and from pad or phone,
 * reading groups from the window presenter. Many builders only delegate to the play provider from
 * AppManager2 and cast its result. The show methods call no show or showAsDropDown themselves;
 * they return the built window to the caller.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.play.view.WindowPresenter;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playphone.preview.camera.controlviews.land.TalkSelectWindow;
import com.mm.android.playphone.views.FilterPopWindow;

import session.AppManager2;
import app.resources2.DimenRes;
import app.ui.res.ResourceIds;

import java.util.List;

/**
 * 控制弹出窗口 工厂类
 * 使用showPopWindow中的PopWindowType 出现下拉的PopWindow
 * 使用 resetWindowAlpha 重置windowAlpha
 */
public class PopWindowFactory {

    /**
     * 预览录像删除 弹出框
     *
     * @param activity
     * @return
     */
    private BasePopWindow createDeletePopWindow(Activity activity) {
        // Inflated with a null parent, so the root's layout params from XML are not applied; the
        // window size comes from the constructor arguments below.
        View view = LayoutInflater.from(activity).inflate(ResourceIds.play_preview_delete_window, null);
        view.setFocusable(true);
        Display dispaly = activity.getWindowManager().getDefaultDisplay();
        int width = dispaly.getWidth();
        int height = dispaly.getHeight();

        // Spans the full display width on phones; on pads the left menu's width is subtracted,
        // e.g. 2560 − 320 = 2240 px.
        int menuWidth = width;
        if (AppManager2.getAppProvider().isPad()) {
            menuWidth -= activity.getResources().getDimensionPixelSize(DimenRes.left_menu_width);
        }
        BasePopWindow popWindow = new DeletePopWindow(view, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        return popWindow;
    }

    /**
     * 预览视频流 弹出框
     *
     * @param activity
     * @return
     */
    private BasePopWindow createStreamPopWindow(Activity activity) {
        // Phones get a fixed 300 × 120 dp stream-setting window, while pads get a StreamPopWindow
        // sized to its content.
        if (!AppManager2.getAppProvider().isPad()) {
            View streamSettingView = LayoutInflater.from(activity).inflate(ResourceIds.play_preview_stream_setting, null);
            int width = UIUtils.dip2px(activity, 300);
            int height = UIUtils.dip2px(activity, 120);
            BasePopWindow popWindow = new StreamSettingPopWindow(streamSettingView, width, height);
            return popWindow;
        } else {
            View streamPopView = LayoutInflater.from(activity).inflate(ResourceIds.play_preview_stream_pop, null);
            streamPopView.setFocusable(true);
            BasePopWindow popWindow = new StreamPopWindow(streamPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return popWindow;
        }

    }

    /**
     * 时间设置 弹出框
     *
     * @param activity
     * @return
     */
    private BasePopWindow createPlaybackTimePopWindow(Activity activity) {
        View view = View.inflate(activity, ResourceIds.play_cloud_playback_seek_time, null);
        BasePopWindow popWindow = new CloudSeekPopWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return popWindow;
    }

    private BasePopWindow createCalendarPopWindow(Activity activity) {

        View view = View.inflate(activity, ResourceIds.calendar_list_title_layout, null);

        BasePopWindow popWindow = new CalendarPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return popWindow;
    }
    private BasePopWindow createCalendarPreviewPopWindow(Activity activity) {

        View view = View.inflate(activity, ResourceIds.calendar_list_title_layout_new, null);

        BasePopWindow popWindow = new CalendarPreviewPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return popWindow;
    }


    public BasePopWindow showPopWindow(Activity activity, PopWindowType popWindowType, boolean isLandscape, IBasePresenter baseModel) {
        BasePopWindow popWindow = null;
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Types in this list keep the activity at full opacity. All other types, such as delete
        // and stream, dim the activity window to half alpha before the window is built.
        if (!(popWindowType == PopWindowType.playback_time || popWindowType == PopWindowType.ptz || popWindowType == PopWindowType.zoomFocus || popWindowType == PopWindowType.aperture
                || popWindowType == PopWindowType.rainbrush || popWindowType == PopWindowType.pir || popWindowType == PopWindowType.calendar || popWindowType == PopWindowType.calendar_preview || popWindowType == PopWindowType.talk || popWindowType == PopWindowType.filter
                || popWindowType == PopWindowType.ptzPresent || popWindowType == PopWindowType.tour)) {
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
        }
        // fav and addCruise have no case here, so they fall to default and the method returns
        // null; tour reuses the ptzPresent builder.
        switch (popWindowType) {
            case delete:
                popWindow = createDeletePopWindow(activity);
                break;
            case stream:
                popWindow = createStreamPopWindow(activity);
                break;
            case playback_time:
                popWindow = createPlaybackTimePopWindow(activity);
                break;
            case ptz:
                popWindow = createPtzPopWindow(activity);
                break;
            case rainbrush:
                popWindow = createRainbrushPopWindow(activity);
                break;
            case aperture:
                popWindow = createAperturePopWindow(activity);
                break;
            case pir:
                popWindow = createPirPopWindow(activity);
                break;
            case calendar:
                popWindow = createCalendarPopWindow(activity);
                break;
            case calendar_preview:
                popWindow = createCalendarPreviewPopWindow(activity);
                break;
            case talk:
                popWindow = createTalkPopWindow(activity);
                break;
            case filter:
                popWindow = createFilterPopWindow(activity);
                break;
            case zoomFocus:
                popWindow = createZoomFocusPopWindow(activity);
                break;
            case ptzPresent:
                popWindow = createPtzPresentPopWindow(activity);
                break;
            case tour:
                popWindow = createPtzPresentPopWindow(activity);
                break;
            default:
                break;
        }

        if (popWindow != null) {
            // The listener writes back into the LayoutParams captured above, so closing the window
            // always restores alpha 1.0, even for types that never dimmed.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    layoutParams.alpha = 1.0f;
                    activity.getWindow().setAttributes(layoutParams);
                }
            });
        }

        return popWindow;
    }

    /**
     * Sets the activity back to full opacity rather than dimming it.
     */
    public <T extends WindowPresenter> BasePopWindow showTalkPopWindow(FragmentActivity activity, PopWindowType popWindowType, boolean isLandscape, T baseModel, int index) {
        BasePopWindow popWindow = null;
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        activity.getWindow().setAttributes(layoutParams);
        popWindow = createTalkHorPopWindow(activity, isLandscape, baseModel, index);
        if (popWindow != null) {
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    layoutParams.alpha = 1.0f;
                    activity.getWindow().setAttributes(layoutParams);
                }
            });
        }

        return popWindow;
    }

    /**
     * Dims to 0.5 unless the type is playback_time, ptz or rainbrush, then builds the favourite
     * window from the presenter's groups.
     */
    public <T extends WindowPresenter> BasePopWindow showFavoritePopWindow(FragmentActivity activity, PopWindowType popWindowType, boolean isLandscape, T baseModel, int index) {
        BasePopWindow popWindow = null;
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        if (!(popWindowType == PopWindowType.playback_time || popWindowType == PopWindowType.ptz || popWindowType == PopWindowType.rainbrush)) {
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
        }
        popWindow = createFavoritePopWindow(activity, isLandscape, baseModel, index);
        if (popWindow != null) {
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    layoutParams.alpha = 1.0f;
                    activity.getWindow().setAttributes(layoutParams);
                }
            });
        }

        return popWindow;
    }

    /**
     * Works like showTalkPopWindow: there is no dimming, and the window comes from
     * createFilterHorPopWindow.
     */
    public <T extends WindowPresenter> BasePopWindow showFilterPopWindow(FragmentActivity activity, PopWindowType popWindowType, boolean isLandscape, T baseModel) {
        BasePopWindow popWindow = null;
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        activity.getWindow().setAttributes(layoutParams);
        popWindow = createFilterHorPopWindow(activity, isLandscape, baseModel);
        if (popWindow != null) {
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    layoutParams.alpha = 1.0f;
                    activity.getWindow().setAttributes(layoutParams);
                }
            });
        }

        return popWindow;
    }

    /**
     * Delegates to the play provider and casts the result to BasePopWindow, so a provider
     * returning any other type throws ClassCastException; the delegating builders below follow the
     * same pattern.
     */
    public BasePopWindow createZoomFocusPopWindow(Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createZoomFocusPopWindow(activity);
    }

    private BasePopWindow createPtzPopWindow(Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createPtzPopWindow(activity);
    }

    private BasePopWindow createRainbrushPopWindow(Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createRainbrushPopWindow(activity);
    }


    public BasePopWindow createAperturePopWindow(Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createAperturePopWindow(activity);
    }

    private BasePopWindow createPirPopWindow(Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createPirPopWindow(activity);
    }

    private BasePopWindow createTalkPopWindow(Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createTalkPopWindow(activity);
    }

    private BasePopWindow createPtzPresentPopWindow(Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createPtzPresentPopWindow(activity);
    }

    /**
     * These three take a view, which is forwarded unchanged to the provider together with the
     * activity.
     */
    public static BasePopWindow createFloatMenuPopWindow(View view, Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createFloatMenuPopWindow(view, activity);
    }

    public static BasePopWindow createAddCruisePopWindow(View anchoredView, Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createAddCruisePopWindow(anchoredView, activity);
    }

    public static BasePopWindow createAddCruiseHomePopWindow(View anchoredView, Activity activity) {
        return (BasePopWindow) AppManager2.getPlayProvider().createAddCruiseHomePopWindow(anchoredView, activity);
    }

    /**
     * Picks the layout and size from orientation and device type, then the window class. Landscape
     * gets FavoritePopWindow and portrait gets FavoriteGroupPopWindow, both given the presenter's
     * groups and the caller's index.
     */
    private BasePopWindow createFavoritePopWindow(Activity activity, boolean isLandscape, WindowPresenter baseModel, int index) {
        BasePopWindow favoritePopWindow = null;
        View view = View.inflate(activity, ResourceIds.play_preview_favorite_new, null);
        // Portrait phones switch to the horizontal favourite layout; landscape screens and pads
        // keep play_preview_favorite_new.
        if (!isLandscape && !AppManager2.getAppProvider().isPad()) {
            view = View.inflate(activity, ResourceIds.play_preview_favorite_hor_new, null);
        }
        view.setFocusable(true);
        Display dispaly = activity.getWindowManager().getDefaultDisplay();
        int width = dispaly.getWidth();
        int height = dispaly.getHeight();

        int menuWidth = width;
        int menuHeight = height;
        // On phones the width becomes the shorter display side, e.g. a 2340 × 1080 display gives
        // 1080 in either orientation.
        if (width > height) {
            menuWidth = height;
        }

        // Pads replace that width with the display width minus the left menu, and use a fixed
        // fav_pop_height; on phones the height wraps its content.
        if (AppManager2.getAppProvider().isPad()) {
            menuWidth = width - activity.getResources().getDimensionPixelSize(DimenRes.left_menu_width);
            int min_high = activity.getResources().getDimensionPixelSize(DimenRes.fav_pop_height);
            menuHeight = min_high;
        } else {
            menuHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        List<Group> favoritesList = baseModel.getGroups();
        if (isLandscape) {
            favoritePopWindow = new FavoritePopWindow(activity, favoritesList, view, menuWidth, menuHeight, 0, index);
        } else {
            favoritePopWindow = new FavoriteGroupPopWindow(activity, favoritesList, view, menuWidth, menuHeight, 0, index);
        }
        return favoritePopWindow;
    }


    /**
     * Builds a TalkSelectWindow from the presenter's groups. Whatever width the branches below
     * compute, the final width is always 306 dp, and only the height depends on device type.
     */
    private BasePopWindow createTalkHorPopWindow(Activity activity, boolean isLandscape, WindowPresenter baseModel, int index) {
        BasePopWindow talkPopWindow = null;
        View view = View.inflate(activity, ResourceIds.play_preview_talk_hor, null);
        if (!isLandscape && !AppManager2.getAppProvider().isPad()) {
            view = View.inflate(activity, ResourceIds.play_preview_talk_hor, null);
        }
        view.setFocusable(true);
        Display dispaly = activity.getWindowManager().getDefaultDisplay();
        int width = dispaly.getWidth();
        int height = dispaly.getHeight();

        int menuWidth = width;
        int menuHeight = height;

        // Pads take their height from the fav_pop_height dimension, while phones fill the parent's
        // height.
        if (AppManager2.getAppProvider().isPad()) {
            menuWidth -= activity.getResources().getDimensionPixelSize(DimenRes.left_menu_width);
            int min_high = activity.getResources().getDimensionPixelSize(DimenRes.fav_pop_height);
            menuHeight = min_high;
        } else {
            menuHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        List<Group> favoritesList = baseModel.getGroups();
        menuWidth = UIUtils.dip2px(activity, 306);
        talkPopWindow = new TalkSelectWindow(activity, favoritesList, view, menuWidth, menuHeight, 0, index);
        return talkPopWindow;
    }


    private BasePopWindow createFilterPopWindow(Activity activity) {
        BasePopWindow popWindow = (BasePopWindow) AppManager2.getPlayProvider().createFilterPopWindow(activity);
        return popWindow;
    }

    /**
     * Sizes the width the same way as createFavoritePopWindow (shorter side on phones, display
     * width minus left menu on pads), but gives phones a full-height window.
     */
    private BasePopWindow createFilterHorPopWindow(Activity activity, boolean isLandscape, WindowPresenter baseModel) {
        View view = View.inflate(activity, ResourceIds.play_preview_filter_hor, null);
        BasePopWindow popWindow = null;
        if (!isLandscape && !AppManager2.getAppProvider().isPad()) {
            view = View.inflate(activity, ResourceIds.play_preview_filter_hor, null);
        }
        view.setFocusable(true);
        Display dispaly = activity.getWindowManager().getDefaultDisplay();
        int width = dispaly.getWidth();
        int height = dispaly.getHeight();

        int menuWidth = width;
        int menuHeight = height;

        // Caps the width at the height, so a 2340 × 1080 landscape phone display yields a window
        // 1080 px wide.
        if (menuWidth > menuHeight) {
            menuWidth = menuHeight;
        }

        if (AppManager2.getAppProvider().isPad()) {
            menuWidth = width - activity.getResources().getDimensionPixelSize(DimenRes.left_menu_width);
            int min_high = activity.getResources().getDimensionPixelSize(DimenRes.fav_pop_height);
            menuHeight = min_high;
        } else {
            menuHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        popWindow = new FilterPopWindow(view, menuWidth, menuHeight);
        return popWindow;
    }


    /**
     * Undoes both kinds of dimming: the alpha set by the show methods and the FLAG_DIM_BEHIND that
     * BasePopWindow.setWindowAlpha adds for any alpha other than 1.
     */
    public void resetWindowAlpha(Activity activity) {
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 1.0f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(wl);
    }

    /**
     * fav and addCruise have no builder in showPopWindow; the favourite window is built through
     * showFavoritePopWindow, whatever type it is given.
     */
    public enum PopWindowType {
        delete, stream, fav, playback_time, ptz, rainbrush, calendar,calendar_preview, pir,talk,filter,addCruise,zoomFocus,ptzPresent,tour,aperture

    }

}
