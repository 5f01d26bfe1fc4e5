package com.mm.android.playphone

import androidx.annotation.StringRes

/**
 * Tab的状态
 */
class TabConfig(@StringRes val titleRes: Int, val indexState: PlayState, val clickable: Boolean = true)
