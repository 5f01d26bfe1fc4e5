/*
 * A horizontal bottom toolbar with two horizontal RecyclerViews. The left list shows menu items as
 * a Lottie animation, a static image or a text badge, with an optional label and loading spinner.
 * The right list shows icon-only items and is visible only in landscape. The toolbar owns both
 * item lists and passes the same ArrayList instances to the adapters, so the list setters and
 * update methods change them in place and then notify. No adapters exist until attachListener
 * runs, and orientation changes rebind the left list in a compact or full-screen layout.
 */
package com.ralrevel.play.view

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.devicecontrol.RouterServices
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.galtedex.core.utils.ThrottledClickListener

import ext.getPixelSize
import ext.setTextSizeRes
import logging.AppLogger
import app.resources4.R

class MultiWindowBottomToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Gets a LeftBottomToolbarAdapter only when attachListener runs; until then its adapter is
     * null and every notify call on it does nothing.
     */
    private val leftRecycler: RecyclerView
    private val rightRecycler: RecyclerView

    // 2. 状态驱动字段（用于数据/配置）
    private val leftItems = ArrayList<MultiWindowBottomMenuItem>()
    private val rightItems = ArrayList<MultiWindowBottomMenuItem>()
    /**
     * Evaluated only once, on the first isShowBottomText call from setupLeftToolbar. Later changes
     * reported by the router service are not seen by the toolbar.
     */
    private val showBottomTextLazy: Lazy<Boolean> =
        lazy { !RouterServices.getProjectConfig().isBottomTextHidden() }

    /**
     * The layout must be inflated into this view before the findViewById calls, because both
     * recycler fields are non-null vals assigned from it.
     */
    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_multi_window_bottom_toolbar, this, true)

        leftRecycler = findViewById(R.id.recyclerView1)
        rightRecycler = findViewById(R.id.recyclerView2)

        setBackgroundColor(resources.getColor(R.color.neutral_bg_1_normal))

        // Only landscape is applied at startup. Adapters do not exist yet, so this changes only
        // the background and the right list's visibility. The left adapter reads its own
        // full-screen flag from the configuration when setupLeftToolbar creates it.
        if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            applyOrientation(resources.configuration)
        }
    }

    /**
     * Reads the lazy flag, so the router service is queried once at most.
     */
    private fun isShowBottomText(): Boolean {
        return showBottomTextLazy.value
    }

    // 4. 公共 API
    fun setLeftList(list: List<MultiWindowBottomMenuItem>) {
        // The contents are replaced in place because the adapter holds this same list object. If
        // attachListener has not run, only the list changes, and the adapter created later starts
        // from it.
        leftItems.clear()
        leftItems.addAll(list)
        leftRecycler.adapter?.notifyDataSetChanged()
    }

    /**
     * Same in-place replacement as setLeftList, for the landscape-only right list.
     */
    fun setRightList(list: List<MultiWindowBottomMenuItem>) {
        rightItems.clear()
        rightItems.addAll(list)
        rightRecycler.adapter?.notifyDataSetChanged()
    }

    /**
     * isFullScreen is a var so applyOrientation can switch layouts without a new adapter. showText
     * is fixed when the adapter is built.
     */
    class LeftBottomToolbarAdapter(
        private val context: Context,
        val items: List<MultiWindowBottomMenuItem>,
        var isFullScreen: Boolean,
        private val showText: Boolean,
        val listener: ItemClickListener?
    ) : RecyclerView.Adapter<LeftBottomViewHolder>() {

        override fun getItemCount() = items.size

        /**
         * Sizes the cell and picks the icon by mode: 60x44 dp with 10 dp padding and horizontal
         * assets in full screen, or 64x62 dp with no padding otherwise. A non-empty textIconStr
         * wins over Lottie or image and hides both the animation and the spinner.
         */
        override fun onBindViewHolder(holder: LeftBottomViewHolder, position: Int) {
            holder.bottomText.text = items[position].name
            AppLogger.d(msg = "118625 onBindViewHolder isFullScreen:$isFullScreen")
            if (isFullScreen) {
                holder.itemView.layoutParams.apply{
                    width = getPixelSize(R.dimen.dp_60)
                    height = getPixelSize(R.dimen.dp_44)
                }
                holder.imageContainer.setPadding(
                    getPixelSize(R.dimen.dp_10),
                    getPixelSize(R.dimen.dp_10),
                    getPixelSize(R.dimen.dp_10),
                    getPixelSize(R.dimen.dp_10)
                )
                if(!TextUtils.isEmpty(items[position].textIconStr)){
                    holder.lottieIcon.visibility = View.GONE
                    holder.loadingBar.visibility = View.GONE
                    holder.textIcon.visibility = View.VISIBLE
                    holder.textIcon.setTextSizeRes(R.dimen.sp_14)
                    holder.textIcon.text = items[position].textIconStr
                    holder.textIcon.setTypeface(null,Typeface.BOLD)
                    holder.textIcon.background = null
                    holder.textIcon.setTextColor(ContextCompat.getColor(context, R.color.white))
                }else {
                    holder.lottieIcon.visibility = View.VISIBLE
                    // Spinner visibility set here is temporary; the isLoading check near the end
                    // of this method decides the final state.
                    holder.loadingBar.visibility = View.VISIBLE
                    holder.textIcon.visibility = View.GONE
                    if (!TextUtils.isEmpty(items[position].lottieJsonHorizontal)){
                        holder.lottieIcon.setAnimation(items[position].lottieJsonHorizontal)
                        // repeatCount counts plays after the first, so a non-looping item plays
                        // twice. When it ends, the listener below swaps in the static icon.
                        holder.lottieIcon.repeatCount = if(items[position].lottiePlayLoop){ LottieDrawable.INFINITE }else{ 1 }
                        holder.lottieIcon.playAnimation()
                    }else
                        holder.lottieIcon.setImageResource(items[position].iconHorizontalResource)
                }
            } else {
                holder.itemView.layoutParams.apply{
                    width = getPixelSize(R.dimen.dp_64)
                    height = getPixelSize(R.dimen.dp_62)
                }
                holder.imageContainer.setPadding(0,0,0,0)
                if(!TextUtils.isEmpty(items[position].textIconStr)){
                    holder.lottieIcon.visibility = View.GONE
                    holder.loadingBar.visibility = View.GONE
                    holder.textIcon.visibility = View.VISIBLE
                    holder.textIcon.setTextSizeRes(R.dimen.sp_11)
                    holder.textIcon.setTypeface(null,Typeface.NORMAL)
                    holder.textIcon.text = items[position].textIconStr
                    holder.textIcon.setBackgroundResource(items[position].textIconBgResource)
                    holder.textIcon.setTextColor(ContextCompat.getColor(context, R.color.neutral_bg_6_normal))
                }else{
                    holder.lottieIcon.visibility = View.VISIBLE
                    holder.loadingBar.visibility = View.VISIBLE
                    holder.textIcon.visibility = View.GONE
                    if (!TextUtils.isEmpty(items[position].lottieJson)){
                        holder.lottieIcon.setAnimation(items[position].lottieJson)
                        holder.lottieIcon.repeatCount = if(items[position].lottiePlayLoop){ LottieDrawable.INFINITE }else{ 1 }
                        holder.lottieIcon.playAnimation()
                    }else
                        holder.lottieIcon.setImageResource(items[position].iconResource)
                }
            }
            // Both onAnimationEnd and onAnimationCancel read isFullScreen when the animation
            // stops, not when it was bound. If the orientation flips mid-animation, the static
            // icon shown matches the new mode. The position is read from the holder when the
            // animation stops.
            holder.lottieIcon.removeAllAnimatorListeners()
            holder.lottieIcon.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    val pos = holder.adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return
                    if (isFullScreen) {
                        holder.lottieIcon.setImageResource(items[pos].iconHorizontalResource)
                    } else {
                        holder.lottieIcon.setImageResource(items[pos].iconResource)
                    }
                }

                override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)

                override fun onAnimationRepeat(animation: Animator) {}
            })
            // The label shows only in compact mode and only when the router flag allows it.
            holder.bottomText.visibility =
                if (isFullScreen || !showText) View.GONE else View.VISIBLE
            // An item is usable only if it is both enabled and permitted. For example, enable=true
            // with isHasPermission=false disables the icon, cell and label, and draws the text
            // badge at 0.4 alpha.
            holder.lottieIcon.isEnabled =
                items[position].enable && items[position].isHasPermission
            holder.itemView.isEnabled =
                items[position].enable && items[position].isHasPermission
            holder.textIcon.isEnabled =
                items[position].enable && items[position].isHasPermission

            holder.textIcon.alpha = if (items[position].enable && items[position].isHasPermission) 1f else 0.4f
            // Final spinner state comes from the item's isLoading, overriding the visibility set
            // in the branches above.
            holder.loadingBar.visibility =
                if (items[position].isLoading) View.VISIBLE else View.GONE
            holder.bottomText.isSelected = items[position].selected
            holder.bottomText.isEnabled =
                items[position].enable && items[position].isHasPermission
        }

        /**
         * The click listener is attached once per holder. It reads adapterPosition at click time,
         * because a recycled holder is rebound to other positions.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftBottomViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_multi_window_left_bottom_toolbar,
                    parent,
                    false
                )
            val holder = LeftBottomViewHolder(view)
            holder.itemView.setOnClickListener(ThrottledClickListener {
                val position = holder.adapterPosition
                // NO_POSITION is returned while the holder is being removed or a layout is
                // pending; such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    // For items with showLoading, the spinner replaces the icon at once, before
                    // the listener runs. It stays until the next bind resets the views from
                    // isLoading.
                    if (items[position].showLoading) {
                        holder.loadingBar.visibility = View.VISIBLE
                        holder.lottieIcon.visibility = View.GONE
                    }
                    listener?.onItemClick(position, items[position])
                }
            })
            return holder
        }
    }

    /**
     * Child views are looked up once per holder, not on every bind.
     */
    class LeftBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageContainer: FrameLayout = itemView.findViewById(R.id.fl_image)
        val lottieIcon: LottieAnimationView = itemView.findViewById(R.id.iv_menu)
        val bottomText: TextView = itemView.findViewById(R.id.textView)
        val loadingBar: ProgressBar = itemView.findViewById(R.id.progerss_bar)
        val textIcon: TextView = itemView.findViewById(R.id.tv_text_icon)
    }

    /**
     * Binds only the horizontal icon. It has no enabled, loading or selected state, and its click
     * is a plain listener with the same NO_POSITION guard as the left list.
     */
    class RightBottomToolbarAdapter(
        private val items: List<MultiWindowBottomMenuItem>,
        private val listener: ItemClickListener?
    ) : RecyclerView.Adapter<RightBottomViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RightBottomViewHolder, position: Int) {
            holder.icon.setImageResource(items[position].iconHorizontalResource)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightBottomViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_multi_window_right_bottom_toolbar,
                    parent,
                    false
                )
            val holder = RightBottomViewHolder(view)
            holder.itemView.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(position, items[position])
                }
            }
            return holder
        }
    }

    /**
     * Must run before either list can display anything. It creates layout managers and new
     * adapters for both recyclers around the toolbar's own item lists, and gives the same listener
     * to both sides.
     */
    fun attachListener(listener: ItemClickListener?) {
        setupLeftToolbar(leftRecycler, leftItems, listener)
        setupRightToolbar(rightRecycler, rightItems, listener)
    }

    class RightBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_menu)
    }

    /**
     * The full-screen flag is taken from the current configuration when the adapter is created.
     * Later changes arrive through applyOrientation. The 12 dp start padding is applied to
     * leftRecycler, the same view passed in by attachListener.
     */
    private fun setupLeftToolbar(
        recyclerView: RecyclerView, data: List<MultiWindowBottomMenuItem>,
        listener: ItemClickListener?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        leftRecycler.setPadding(getPixelSize(R.dimen.dp_12), 0, 0, 0)
        val isFullScreen =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        recyclerView.adapter = LeftBottomToolbarAdapter(
            context,
            data,
            isFullScreen,
            isShowBottomText(),
            listener
        )
    }

    /**
     * If the divider drawable resolves, it replaces the decoration's default divider; if it is
     * null, the default is kept.
     */
    private fun setupRightToolbar(
        recyclerView: RecyclerView, data: List<MultiWindowBottomMenuItem>,
        listener: ItemClickListener?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        recyclerView.adapter = RightBottomToolbarAdapter(data, listener)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        ResourcesCompat.getDrawable(context.resources, R.drawable.play_multi_window_bottom_bar_divider, null)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Both adapters report the adapter position and the item at that position.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, item: MultiWindowBottomMenuItem)
    }

    // 横竖屏切换
    private fun applyOrientation(config: Configuration) {
        // In portrait the background is a solid color, the right list is hidden, and the left list
        // rebinds in compact sizing. Landscape uses a shadow background and shows the right list.
        // The safe cast skips the rebind while no adapter exists.
        when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                setBackgroundColor(resources.getColor(R.color.neutral_bg_1_normal))
                rightRecycler.visibility = View.GONE

                (leftRecycler.adapter as? LeftBottomToolbarAdapter)?.let {
                    it.isFullScreen = false
                    it.notifyDataSetChanged()
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                setBackgroundResource(R.drawable.bg_play_shadow_bottom)
                rightRecycler.visibility = View.VISIBLE
                (leftRecycler.adapter as? LeftBottomToolbarAdapter)?.let {
                    it.isFullScreen = true
                    it.notifyDataSetChanged()
                }
            }

            else -> AppLogger.d(msg = "未知方向")
        }
    }

    /**
     * Fires only when the view receives configuration changes without being recreated; a recreated
     * toolbar takes the landscape path in init instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let { applyOrientation(it) }
    }

    // 6. 状态更新（组件功能）
    fun updateLeftItem(position: Int, item: MultiWindowBottomMenuItem) {
        // Only the upper bound is checked. With three items, position 3 is ignored, while a
        // negative position reaches ArrayList.set and throws.
        if (position < leftItems.size) {
            leftItems[position] = item
            leftRecycler.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Same bound rule as updateLeftItem, for the right list; the rebind touches only that one row.
     */
    fun updateRightItem(position: Int, item: MultiWindowBottomMenuItem) {
        if (position < rightItems.size) {
            rightItems[position] = item
            rightRecycler.adapter?.notifyItemChanged(position)
        }
    }

}
