/*
 * Supplies the rows of an operation bar: each StatusImageOperation becomes a FrameLayout holding a
 * StatusImageView and a foreground ImageView, which PlayOperationViewHolder finds again by id. The
 * nested subclasses only decide how that container is sized: Fit and Exactly use square containers
 * of wrap-content or fixed size with padding and an end margin, and Fill stretches to match its
 * parent. onBindViewHolder then applies the item's size, spacing, enabled, selected, level and
 * image state to both views. Clicks pass first through the optional interceptor set by
 * setItemClickIntercept and then to the item's listener.
 */
package com.mm.android.playphone.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.galtedex.core.utils.dp
import app.ids.ViewIds as IdRes2

/**
 * The private constructor limits subclasses to the nested Fit, Exactly and Fill, and
 * OperationDiffCallback decides how submitted lists are diffed.
 */
abstract class PlayOperationAdapter private constructor() : ListAdapter<StatusImageOperation,PlayOperationViewHolder>(OperationDiffCallback) {
    /**
     * Builds a square container of the given size, wrap content by default, with 12dp padding on
     * every side and a 10dp end margin before the next item; both icons fill the area inside the
     * padding.
     */
    open class Fit @JvmOverloads constructor(private val size:Int = ViewGroup.LayoutParams.WRAP_CONTENT) : PlayOperationAdapter() {
        override fun createContentView(context: Context): FrameLayout {
            val dpToPxInt = 12.dp
            val containerSize = ViewGroup.MarginLayoutParams(size,size).also {
                val margin = 10.dp
                it.marginEnd = margin
            }
            val container = FrameLayout(context).apply {
                setPadding(dpToPxInt,dpToPxInt,dpToPxInt,dpToPxInt)
                layoutParams = containerSize
            }
            val icon = StatusImageView(context).apply {
                id = IdRes2.operation_icon
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val fgIcon = ImageView(context).apply {
                id = IdRes2.operation_fg_icon
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            prepareContainer(container)
            container.addView(icon,createLayoutParams())
            container.addView(fgIcon,createLayoutParams())
            return container
        }
    }
    /**
     * Same layout as Fit, but the size is fixed by the caller instead of wrapping content; for
     * example, Exactly(144) gives 144 by 144 containers.
     */
    class Exactly(size: Int) : Fit(size) {

    }
    /**
     * The container matches its parent in both directions and has no padding or margin, so the
     * flexbox layout manager decides each cell's size.
     */
    class Fill() : PlayOperationAdapter() {
        override fun createContentView(context: Context): FrameLayout {
            val container = FrameLayout(context).apply {
                layoutParams = FlexboxLayoutManager.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
                )
            }

            val icon = StatusImageView(context).apply {
                id = IdRes2.operation_icon
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val fgIcon = ImageView(context).apply {
                id = IdRes2.operation_fg_icon
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            prepareContainer(container)
            container.addView(icon,createLayoutParams())
            container.addView(fgIcon,createLayoutParams())
            return container
        }
    }

    /**
     * Read when each click happens; null means clicks go straight to the item's own enabled and
     * finished checks.
     */
    private var clickIntercept: OperationClickInterceptor? = null

    // Each position is its own view type, so holders are never shared between positions.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Resource ids above zero are loaded, while zero or a negative id clears the image, so a
     * rebound view never keeps a previous item's drawable.
     */
    private fun setImageSource(view: ImageView, @DrawableRes src: Int) {
        if(src > 0) {
            view.setImageResource(src)
        } else {
            view.setImageDrawable(null)
        }
    }

    // Hook on the item container before its icons are added; does nothing at present.
    protected fun prepareContainer(view: View){}

    /**
     * Returns a new instance on each call, so the two icons get separate params that
     * onBindViewHolder can later resize independently.
     */
    protected fun createLayoutParams(): ViewGroup.LayoutParams {
        return FrameLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        ).apply {
            this.gravity = Gravity.CENTER
        }
    }

    override fun onBindViewHolder(holder: PlayOperationViewHolder, position: Int) {
        val item = getItem(position)
        // sizeRange is an optional width/height pair applied to both icons; when it is null they
        // are reset to MATCH_PARENT, so a size from an earlier bind does not linger.
        val c = item.getSizeRange()
        item.setImageView(holder.icon)
        // A baseForegroundResId of -1 marks an item with no foreground: fgIcon is hidden and none
        // of its size or state is touched below.
        holder.fgIcon.isVisible = item.getBaseForegroundResId() != -1
        if(item.getBaseForegroundResId() != -1)item.setSecondaryView(holder.fgIcon)
        if(c != null)
            holder.icon.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = c.first
                    height = c.second
                }
            }
        else
            holder.icon.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = MATCH_PARENT
                    height = MATCH_PARENT
                }
            }
        if(item.getBaseForegroundResId() != -1)
            if(c != null)
                holder.fgIcon.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        width = c.first
                        height = c.second
                    }
                }
            else
                holder.fgIcon.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        width = MATCH_PARENT
                        height = MATCH_PARENT
                    }
                }
        // Spacing is optional; when it is absent, the margins and padding set in createContentView
        // stay as they were.
        item.getSpacing()?.apply {
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(getStartOffset(),getTopOffset(),getEndOffset(),getBottomOffset())
            }
            holder.itemView.setPadding(getInnerPadding(),getOuterPadding(),getIconPadding(),getLabelPadding())
        }

        // The icon is enabled only when both flags hold, and StatusImageView then dims it to half
        // opacity; the foreground follows isEffectiveEnabled alone.
        holder.icon.isEnabled = item.isEffectiveEnabled() && item.isBaseEnabled()
        holder.icon.isSelected = item.isSelected()
        holder.icon.setImageLevel(item.getLevel())
        setImageSource(holder.icon, item.getImageResId())
        if(item.getBaseForegroundResId() != -1){
            holder.fgIcon.isEnabled = item.isEffectiveEnabled()
            holder.fgIcon.isSelected = item.isSelected()
            setImageSource(holder.fgIcon, item.getForegroundResId())
        }
        // A new listener is set on every bind and captures this item. An interceptor that returns
        // true consumes the click; otherwise the listener runs only for an item that is
        // effectively enabled, base enabled and finished, so a disabled or unfinished item ignores
        // taps.
        holder.itemView.setOnClickListener {
            if(clickIntercept?.intercept(item) == true) return@setOnClickListener
            if(item.isEffectiveEnabled() && item.isFinished() && item.isBaseEnabled()) item.getListener().onBind(item,holder.icon)
        }
    }

    abstract fun createContentView(context: Context): FrameLayout

    /**
     * viewType equals the position, but every holder gets the same layout from the subclass's
     * createContentView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        @SuppressLint("RecyclerView") viewType: Int
    ): PlayOperationViewHolder {
        return PlayOperationViewHolder(createContentView(parent.context))
    }
    fun getOperation(position: Int):StatusImageOperation = getItem(position)
    /**
     * Takes effect on the next click, because the click listeners read the field at click time.
     */
    fun setItemClickIntercept(filter: OperationClickInterceptor?) {
        clickIntercept = filter
    }
}
