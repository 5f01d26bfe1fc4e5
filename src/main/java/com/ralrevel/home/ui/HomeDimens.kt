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

internal val frameAroundDistance =
    DimenUtils.getDimen(DimenRes.spacing_frame_around_distance)

internal val atomEndwiseTitle = DimenUtils.getDimen(DimenRes.spacing_atom_endwise_title)

/**
 * Integer division drops an odd pixel, e.g. 15 becomes 7.
 */
internal val halfAtomEndwiseTitle =
    atomEndwiseTitle / 2

internal val cardCornerRadius =
    DimenUtils.getDimen(DimenRes.corner_rectangle_card_type)

internal val frameAroundMargins =
    DimenUtils.getDimen(DimenRes.spacing_frame_around_margins)

internal val halfFrameAroundMargins =
    frameAroundMargins / 2

internal val smallCardItemMargin =
    DimenUtils.getDimen(DimenRes.small_card_item_margin)

internal val dp8 =
    DimenUtils.getDimen(DimenRes.dp_8)

// Two cards per row, separated by the small card margin
internal val cardWidth =
    (UIUtils.getWindowWidth(ActivityUtils.getApplication()) - frameAroundMargins * 2 - smallCardItemMargin) / 2

// Image sizes scale with the card width from a 165.5-wide reference
internal val imageWidth = (cardWidth / 165.5f * 146).toInt()

/**
 * Scales by the card width over the reference width, truncated toward zero: a card width of 331
 * gives 331 / 165.5 * 98 = 196, and 331 / 165.5 * 146 = 292 for the width.
 */
internal val imageHeight = (cardWidth / 165.5f * 98).toInt()

/**
 * Unlike cardWidth, this subtracts the half margin on each side as well as the full margin, and
 * has no gap term between cards.
 */
internal val usableWidth = UIUtils.getWindowWidth(ActivityUtils.getApplication()) -
        DimenUtils.getDimen(DimenRes.spacing_frame_around_margins) * 2 - DimenUtils.getDimen(
    DimenRes.spacing_frame_around_half_margins
) * 2

// Keeps a 327:192 aspect ratio
internal val cardHeight = usableWidth * 192 / 327
