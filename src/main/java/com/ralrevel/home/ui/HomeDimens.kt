/*
 * Computes home-screen layout sizes in pixels once, on first access of any of these file-level
 * values, and exposes them through internal getters. Spacing values come straight from dimension
 * resources. Card and image sizes are derived from the screen width at that first read, so they
 * keep that width afterwards.
 */
package com.ralrevel.home.ui

import com.mm.android.mobilecommon.utils.UIUtils
import app.resources2.DimenRes
import com.galtedex.core.utils.ActivityUtils
import utils.DimenUtils

private val frameAroundDistance =
    DimenUtils.getDimen(DimenRes.spacing_frame_around_distance)

private val atomEndwiseTitle = DimenUtils.getDimen(DimenRes.spacing_atom_endwise_title)

/**
 * Integer division drops an odd pixel, e.g. 15 becomes 7.
 */
private val halfAtomEndwiseTitle =
    atomEndwiseTitle / 2

private val cardCornerRadius =
    DimenUtils.getDimen(DimenRes.corner_rectangle_card_type)

private val frameAroundMargins =
    DimenUtils.getDimen(DimenRes.spacing_frame_around_margins)

private val halfFrameAroundMargins =
    frameAroundMargins / 2

private val smallCardItemMargin =
    DimenUtils.getDimen(DimenRes.small_card_item_margin)

private val dp8 =
    DimenUtils.getDimen(DimenRes.dp_8)

// Two cards per row, separated by the small card margin
private val cardWidth =
    (UIUtils.getWindowWidth(ActivityUtils.getApplication()) - frameAroundMargins * 2 - smallCardItemMargin) / 2

// Image sizes scale with the card width from a 165.5-wide reference
private val imageWidth = (cardWidth / 165.5f * 146).toInt()

/**
 * Scales by the card width over the reference width, truncated toward zero: a card width of 331
 * gives 331 / 165.5 * 98 = 196, and 331 / 165.5 * 146 = 292 for the width.
 */
private val imageHeight = (cardWidth / 165.5f * 98).toInt()

/**
 * Unlike cardWidth, this subtracts the half margin on each side as well as the full margin, and
 * has no gap term between cards.
 */
private val usableWidth = UIUtils.getWindowWidth(ActivityUtils.getApplication()) -
        DimenUtils.getDimen(DimenRes.spacing_frame_around_margins) * 2 - DimenUtils.getDimen(
    DimenRes.spacing_frame_around_half_margins
) * 2

// Keeps a 327:192 aspect ratio
private val cardHeight = usableWidth * 192 / 327

/**
 * Multiplication comes before division, so integer precision is kept: a usable width of 981 gives
 * 981 * 192 / 327 = 576.
 */
internal fun getCardHeight(): Int = cardHeight

internal fun getUsableWidth(): Int = usableWidth

internal fun getFrameAroundDistance(): Int = frameAroundDistance

internal fun getFrameAroundMargins(): Int = frameAroundMargins

internal fun getHalfFrameAroundMargins(): Int = halfFrameAroundMargins

internal fun getCardCornerRadius(): Int = cardCornerRadius

internal fun getImageHeight(): Int = imageHeight

internal fun getImageWidth(): Int = imageWidth

internal fun getCardWidth(): Int = cardWidth

internal fun getSmallCardItemMargin(): Int = smallCardItemMargin

internal fun getDp8(): Int = dp8
