/*
 * One cell of the live-preview function grid: a string id that the grid and its owner key their
 * updates by, a label, an icon and an integer tag for the item's own states (for example the light
 * and siren states). The flags say whether the user may use it, whether it is enabled now and
 * whether it is running (checked).
 */
package com.mm.android.playphone.preview.camera.controlviews

class ExpandFunction(
    val mFuncId: String,
    var mName: String,
    var mIconRes: Int,
    var mImgTag: Int?,
    var selected: Boolean = false,
    val isBig: Boolean = false
) {
    /**
     * False when the device permissions deny this function; the grid then ignores its clicks.
     */
    var mIsHasPermission: Boolean = true

    var mEnabled: Boolean = true

    var mChecked: Boolean = false

    /**
     * Label colour resource, or null for the layout's own colour.
     */
    var mTextColor: Int? = null
}
