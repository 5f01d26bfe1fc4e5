/*
 * Immutable value describing one guide step: its animation source, Lottie flag, tip string
 * resources and guide type.
 */
package com.mm.android.deviceaddphone.p_guide

import androidx.annotation.StringRes
import java.io.Serializable

data class GuideBean(val assetName:String?,
                     val resId:Int?,
                     val useLottie:Boolean,
                     @StringRes val tipTitleResId:Int,
                     @StringRes val tipResId : Int,
                     val guideType: GuideEnum?) : Serializable
