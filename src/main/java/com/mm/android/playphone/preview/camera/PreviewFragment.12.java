/*
 * Fragment for the live camera preview screen that holds the popup windows for camera control:
 * rotation, zoom and focus, aperture, wiper, preset picking, cruise and favorite points.
 * dismissPopWindows closes whichever of them is showing, each after a null and visibility check.
 * The favorite-point window first posts a save event that marks the panel closed. The seek-bar and
 * expand callbacks do nothing here.
 */
package com.mm.android.playphone.preview.camera;
import android.os.Bundle;
import android.view.View;

import app.play.view.LivePlayerView;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.mm.android.playphone.views.ptz.ZoomFocusPopWindow;
import com.mm.android.playphone.views.ptz.AperturePopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.add.AddCruisePopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.home.AddCruiseHomePopWindow;
import com.mm.android.playphone.views.PresetPickerPopWindow;
import ptz.collection.popup.CollectionPopupWindow;
import app.action.ControlActionEvent;

public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    public enum BottomViewType {
        original,
        ptz,
        config,
        rainbrush,
        pir,
        talk,
        filter,
        addCruise,
        light,
        stream,
        spilt,
        zoomFocus,
        ptzPresent,
        cruise,
        addCollectionHome,
        aperture,
    }


    /**
     * Popup fields start null and are only read here, so every use must check for null first.
     */
    PresetPickerPopWindow optionWindow;
    private CollectionPopupWindow favoritePointWindow;
    private AddCruiseHomePopWindow addCruiseHomePopWindow;
    private AddCruisePopWindow addCruisePopWindow;
    /**
     * Holds the aperture popup despite its name.
     */
    AperturePopWindow ptzMenuView;                              //光圈

    /**
     * Seek-bar progress is ignored on this screen.
     */
    @Override
    public void setSeekBarProgress(float f) {
    }

    /**
     * Expand or collapse of the bottom view is ignored.
     */
    @Override
    public void onExpand(boolean expand) {
    }

    /**
     * Can be called in any state: windows never created or already hidden are skipped.
     */
    public void dismissPopWindows() {
        if (favoritePointWindow != null && favoritePointWindow.isShowing()) {
            // Only when the favorite-point window is showing, a save action is posted with
            // OPEN_FAVORITE_POINT false before dismiss, so listeners learn the panel closed.
            Bundle bundle = new Bundle();
            bundle.putBoolean("OPEN_FAVORITE_POINT", false);
            PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_FAVORITE_POINT_SAVE_ACTION, bundle);
            favoritePointWindow.dismiss();
        }
        if (addCruiseHomePopWindow != null && addCruiseHomePopWindow.isShowing()) {
            addCruiseHomePopWindow.dismiss();
        }
        if (addCruisePopWindow != null && addCruisePopWindow.isShowing()) {
            addCruisePopWindow.dismiss();
        }
        if (ptzPopWindow != null && ptzPopWindow.isShowing()) {
            ptzPopWindow.dismiss();
        }
        if (zoomFocusPopWindow != null && zoomFocusPopWindow.isShowing()) {
            zoomFocusPopWindow.dismiss();
        }
        if (ptzMenuView != null && ptzMenuView.isShowing()) {
            ptzMenuView.dismiss();
        }
        // dialogView is the wiper popup.
        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }
        if (optionWindow != null && optionWindow.isShowing()) {
            optionWindow.dismiss();
        }
    }

    /**
     * These fields are declared after the method that reads them; Java allows that.
     */
    PTZPopWindow ptzPopWindow;                                //旋转
    ZoomFocusPopWindow zoomFocusPopWindow;                     //变焦调焦
    RainBrushPopWindow dialogView;                            //雨刷

}
