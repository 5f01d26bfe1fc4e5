/*
 * Describes one animation: the level it leads to, its asset name, a repeat count defaulting to 0
 * and an end image id.
 */
package com.mm.android.playphone.views

class AnimationFrame @JvmOverloads constructor(
    private val targetLevel: Int,
    private val assetName: String,
    private val repeatCount: Int = 0,
) {
    /**
     * -1 means no end image, and StatusImageOperation then clears the drawable.
     */
    private var imageResId: Int = -1

    fun getAssetName(): String {
        return assetName
    }

    fun getImageResId(): Int {
        return imageResId
    }

    fun getRepeatCount(): Int {
        return repeatCount
    }

    fun getTargetLevel(): Int {
        return targetLevel
    }

    fun setImageResId(value: Int) {
        imageResId = value
    }
}
