/*
 * Stands in for XPopup's PopupInfo (com.lxj.xpopup.core): the settings an XPopup.Builder collects
 * and hands to the popup it builds. Popups built by one builder share one instance, so a change
 * made through the builder after showing reaches the popup too.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

import app.popup.PopupEventListener;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean autoOpenSoftInput = false;
    public View atView;
    public PopupPosition popupPosition;
    public Boolean hasStatusBarShadow = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int navigationBarColor = 0;
    public int statusBarBgColor = 0;
    public int shadowBgColor = 0;
    public boolean enableDrag = true;
    public float borderRadius = 0;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int popupWidth;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public boolean isThreeDrag = false;
    public boolean isDarkTheme = false;
    public PopupEventListener xPopupCallback;
}
