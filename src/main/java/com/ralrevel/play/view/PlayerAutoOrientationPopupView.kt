/*
 * The player's side sheet: a drawer popup that shows its content on the right in landscape and at
 * the bottom in portrait. What it shows comes from a PopupContent: the content's layout fills the
 * sheet, the content binds its views once the popup is created and hears the configuration
 * changes and the show, dismiss and destroy of the popup.
 */
package com.ralrevel.play.view

import android.content.Context
import android.content.res.Configuration
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition

class PlayerAutoOrientationPopupView(
    context: Context,
    private val popupViewDelegate: PopupContent,
    private var isLandscape: Boolean,
) : DrawerPopupView(context) {

    fun getPopupViewDelegate(): PopupContent = popupViewDelegate

    /**
     * Moves the sheet to the side that suits the orientation the next time it is placed.
     */
    fun setLandscapeMode(isLandscape: Boolean) {
        this.isLandscape = isLandscape
        popupInfo?.popupPosition = if (isLandscape) PopupPosition.Right else PopupPosition.Bottom
    }

    override fun getImplLayoutId(): Int = popupViewDelegate.getLayoutId()

    override fun onCreate() {
        super.onCreate()
        setLandscapeMode(isLandscape)
        popupViewDelegate.bindPopupView(this)
    }

    override fun onShow() {
        super.onShow()
        popupViewDelegate.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        popupViewDelegate.onDismiss()
    }

    override fun destroy() {
        popupViewDelegate.onDestroy()
        super.destroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        popupViewDelegate.onConfigurationChanged(newConfig)
    }
}
