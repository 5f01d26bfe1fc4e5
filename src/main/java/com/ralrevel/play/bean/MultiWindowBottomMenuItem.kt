/*
 * One button of the multi-window preview's bottom bar: its label, its icons for portrait and full
 * screen (or a Lottie animation for each, or a text badge such as the resolution), whether it is
 * enabled, permitted, selected or waiting, and whether a tap shows the spinner at once.
 */
package com.ralrevel.play.bean

import com.ralrevel.play.MultiWindowBottomBarItemKey

class MultiWindowBottomMenuItem(
    val key: MultiWindowBottomBarItemKey,
    title: String = "",
    iconRes: Int = 0,
    nIconRes: Int = 0,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    isSVG: Boolean = false,
    lottieJsonAssetName: String? = null,
    lottieFullJsonAssetName: String? = null,
    isShowLottieAnim: Boolean = false,
    isTalkRequesting: Boolean = false,
    resolutionTitle: String? = null,
    resColor: Int = 0,
) {
    var name: String = title
    /** Icon in portrait. */
    var iconResource: Int = iconRes
    /** Icon in full screen. */
    var iconHorizontalResource: Int = nIconRes
    var enable: Boolean = enabled
    var isHasPermission: Boolean = true
    var selected: Boolean = isSelected
    /** A tap shows the spinner at once, before the action answers. */
    var showLoading: Boolean = isSVG
    var isLoading: Boolean = isTalkRequesting
    var lottieJson: String? = lottieJsonAssetName
    var lottieJsonHorizontal: String? = lottieFullJsonAssetName
    var lottiePlayLoop: Boolean = isShowLottieAnim
    /** Text shown instead of an icon (the resolution name). */
    var textIconStr: String? = resolutionTitle
    var textIconBgResource: Int = resColor
}
