/*
 * Stands in for XPopup's PopupStatus (com.lxj.xpopup.enums): where a popup is in its show and
 * dismiss cycle.
 */
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
