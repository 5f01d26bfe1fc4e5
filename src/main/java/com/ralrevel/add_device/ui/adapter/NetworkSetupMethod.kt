/*
 * One entry of the setup-method list: texts, a drawable or animation resource, its type code and a
 * mutable recommended flag.
 */
package com.ralrevel.add_device.ui.adapter

import androidx.annotation.DrawableRes

data class NetworkSetupMethod(val title:String?,
                              @DrawableRes val diagram:Int?,
                              val desc:String?,
                              val addType:Int,
                              var isRecommend: Boolean = false,
                              val diagramLottie:Int? = null,) {
}
