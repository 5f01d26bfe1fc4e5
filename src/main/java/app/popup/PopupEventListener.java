/*
 * Callback contract for the lifecycle of an XPopup BasePopupView, covering creation, showing,
 * dismissing, back presses and drags. Each method receives the popup concerned, and only
 * onBackPressed returns a value to the caller.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupEventListener {
    void onShowAt(BasePopupView popupView, int anchorViewId);

    void onCreated(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onBeforeDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);

    void onBeforeShow(BasePopupView popupView);

    void onAfterDismiss(BasePopupView popupView);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

}
