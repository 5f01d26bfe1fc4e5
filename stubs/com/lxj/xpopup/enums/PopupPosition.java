/*
 * Stands in for XPopup's PopupPosition (com.lxj.xpopup.enums): the side a drawer or attach popup is
 * placed on.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
