/*
 * No-op implementation of PopupEventListener, so a subclass overrides only the callbacks it needs
 * and inherits empty bodies for the rest.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

public class PopupListenerAdapter implements PopupEventListener{
    @Override
    public void onShowAt(BasePopupView popupView, int anchorViewId) {

    }

    @Override
    public void onCreated(BasePopupView popupView) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onBeforeDismiss(BasePopupView popupView) {

    }

    /**
     * Returns false for every popup, so a subclass must override this to report any other
     * back-press result.
     */
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
       return false;
    }

    @Override
    public void onBeforeShow(BasePopupView popupView) {

    }

    @Override
    public void onAfterDismiss(BasePopupView popupView) {

    }

    @Override
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

    }
}
