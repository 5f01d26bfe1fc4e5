/*
 * Keeps the display state of one status icon (image, foreground, enabled flags, level, selection,
 * spacing, size range) and mirrors changes onto a bound StatusImageView and an optional secondary
 * ImageView. Each setter stores its value and pushes it only to views already bound; binding
 * itself pushes nothing. Animations are stored by target level, and setTargetLevel or
 * playTransition plays the matching asset on the bound view. A shared animator listener marks
 * completion and, on a normal end, shows the frame's end image and level. addAnimation must run
 * before setImageView, because the listener is attached to the view only at bind time.
 */
package com.mm.android.playphone.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.mm.android.mobilecommon.utils.DrakThemeUtils

class StatusImageOperation constructor(
    private val id: Int,
    private val baseImageResId: Int,
    private val baseForegroundResId: Int = -1,
    defaultEnabled: Boolean = true,
    defaultLevel: Int = 0,
    private val listener: OperationListener
) {
    companion object {
        /**
         * Shared listener whose onBind does nothing, for operations that need no binding work;
         * getNoOpListener hands out this one instance.
         */
        private val NO_OP_LISTENER = object : OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
            }
        }

        private val DEFAULT_OPERATION =
            StatusImageOperation(-1, -1, -1, listener = NO_OP_LISTENER)

        fun getNoOpListener() = NO_OP_LISTENER
    }

    interface OperationListener {
        fun onBind(operation: StatusImageOperation, view: StatusImageView)
    }

    /**
     * Keyed by the frame's target level, so adding a second frame for the same level replaces the
     * first; stays null until the first addAnimation.
     */
    private var animations: MutableMap<Int, AnimationFrame>? = null
    private var animationListener: Animator.AnimatorListener? = null

    private var baseEnabled = true
    private var imageResId = baseImageResId
    private var foregroundResId = baseForegroundResId
    private var effectiveEnabled: Boolean = defaultEnabled
    /**
     * True while no animation is pending; setTargetLevel clears it and the listener sets it again
     * on end or cancel.
     */
    private var finished = true
    private var level = defaultLevel
    private var selected = false
    private var spacing: SpacingConfig? = null
    /**
     * Starts equal to defaultLevel, so a bound setTargetLevel(defaultLevel) returns early and
     * plays nothing.
     */
    private var targetLevel: Int = defaultLevel
    private var imageView: StatusImageView? = null
    private var secondaryView: ImageView? = null
    private var sizeRange: Pair<Int, Int>? = null

    /**
     * Same as the primary constructor with the level fixed at 0.
     */
    constructor(
        id: Int,
        imageRes: Int,
        fgImageRes: Int,
        defaultEnabled: Boolean,
        listener: OperationListener
    ) : this(
        id,
        imageRes,
        fgImageRes,
        defaultEnabled,
        0,
        listener
    )

    private fun setImageWithTag(statusImageView: StatusImageView, endResId: Int) {
        setImageResId(endResId)
        // The view tag holds the last end resource id, the same value playTransition writes.
        statusImageView.tag = endResId
    }

    private fun attachView(value: StatusImageView) {
        imageView = value
        animationListener?.let { value.addAnimatorListener(it) }
    }

    // Shows the end image and level of the target animation once it has finished.
    private fun applyTargetState() {
        // A frame whose image is -1, the AnimationFrame default, clears the drawable; a level with
        // no frame leaves the view and level untouched.
        val frame = animations?.get(targetLevel)
        if (frame != null) {
            if (frame.getImageResId() > -1) {
                setImageWithTag(requireView(), frame.getImageResId())
            } else {
                requireView().setImageDrawable(null)
            }
            setLevel(targetLevel)
        }
    }

    private fun requireAnimations(): Map<Int, AnimationFrame> {
        return animations!!
    }

    private fun requireView(): StatusImageView {
        // Throws when called before setImageView, so every animation path needs a bound view.
        return imageView ?: throw NullPointerException("Operation has not bound ImageView yet!")
    }

    private fun isNightMode(): Boolean {
        return DrakThemeUtils.isNightMode(requireView().context)
    }

    fun updateEnabled(value: Boolean) {
        // The stored value is the requested flag; the views show it combined with baseEnabled,
        // and the secondary view drops to half alpha while disabled.
        effectiveEnabled = value
        imageView?.isEnabled = value && baseEnabled
        secondaryView?.apply {
            isEnabled = value && baseEnabled
            alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    fun setForegroundResId(value: Int) {
        foregroundResId = value
        secondaryView?.setImageResource(value)
    }

    fun setBaseEnabled(value: Boolean) {
        baseEnabled = value
        // Leaves effectiveEnabled unchanged; the views end up enabled only while both flags are
        // true.
        imageView?.isEnabled = value && effectiveEnabled
        secondaryView?.apply {
            isEnabled = value && effectiveEnabled
            alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    fun setImageResId(value: Int) {
        imageResId = value
        imageView?.setImageResource(value)
    }

    fun setSpacing(value: SpacingConfig?) {
        spacing = value
    }

    fun setLevel(value: Int) {
        level = value
        imageView?.setImageLevel(value)
        secondaryView?.setImageLevel(value)
    }

    fun setSelected(value: Boolean) {
        selected = value
        imageView?.isSelected = value
        secondaryView?.isSelected = value
    }

    fun addAnimation(anim: AnimationFrame) {
        if (animations == null)
            animations = mutableMapOf<Int, AnimationFrame>()

        animations!![anim.getTargetLevel()] = anim

        if( animationListener == null ) {
            animationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // Cancel marks completion without applying the target image or level itself.
                    finished = true
                    super.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    finished = true
                    applyTargetState()
                }
            }
        }
    }

    fun setSecondaryView(imageView: ImageView) {
        secondaryView = imageView
    }

    fun setImageView(imageView: StatusImageView) {
        attachView(imageView)
    }

    fun stopAnimation() {
        imageView?.cancelAnimation()
    }

    fun isFinished(): Boolean {
        return finished
    }

    fun getSizeRange(): Pair<Int, Int>? {
        return sizeRange
    }

    fun getForegroundResId(): Int {
        return foregroundResId
    }

    fun getBaseForegroundResId(): Int {
        return baseForegroundResId
    }

    fun getImageResId(): Int {
        return imageResId
    }

    fun getId(): Int {
        return id
    }

    fun getBaseImageResId(): Int {
        return baseImageResId
    }

    fun getSpacing(): SpacingConfig? {
        return spacing
    }

    fun getLevel(): Int {
        return level
    }

    fun getListener(): OperationListener {
        return listener
    }

    fun isEffectiveEnabled(): Boolean {
        return effectiveEnabled
    }

    fun isBaseEnabled(): Boolean {
        return baseEnabled
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setTargetLevel(targetLevel: Int) {
        // Without a bound view the level is applied directly.
        if( imageView == null ) {
            setLevel(targetLevel)
            return
        }

        // A repeated request for the current target is ignored, even when its animation was
        // cancelled.
        if( this.targetLevel == targetLevel )
            return

        this.targetLevel = targetLevel
        finished = false

        // With a bound view this needs at least one prior addAnimation, or requireAnimations
        // throws; when the level has no frame, targetLevel and finished still change but nothing
        // plays.
        val frame = requireAnimations()[targetLevel]
        if( frame != null ) {
            requireView().apply {
                cancelAnimation()
                repeatCount = frame.getRepeatCount()
                // Night mode loads from a "dark/" subfolder, e.g. asset "wave.json" becomes
                // "dark/wave.json".
                val sAssetName = (if( isNightMode() ) "dark/" else "" ) + frame.getAssetName()
                setAnimation(sAssetName)
                playAnimation()
            }
        }
    }

    /**
     * Plays the level's frame without touching targetLevel or finished, and stores endResId on
     * that frame; applyTargetState shows it later only if that level is also targetLevel. An
     * unknown level does nothing, and a known one needs a bound view.
     */
    fun playTransition(level: Int, endResId: Int) {
        val frame = animations?.get(level)
        if ( frame != null ) {
            requireView().apply {
                cancelAnimation()
                val sAssetName = (if( isNightMode() ) "dark/" else "" ) + frame.getAssetName()
                setAnimation(sAssetName)
                playAnimation()
                tag = endResId
                frame.setImageResId(endResId)
            }
        }
    }

    fun setFinished(value: Boolean) {
        finished = value
    }

    fun setSizeRange(value: Pair<Int, Int>?) {
        sizeRange = value
    }
}
