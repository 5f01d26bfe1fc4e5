/*
 * Horizontal RecyclerView that shows a row of operation icons in one of three layouts, chosen from
 * its XML attributes. Setting mode replaces the layout manager and switches to that mode's
 * adapter. Each adapter is created lazily once and then kept, so a list submitted in one mode
 * stays with that mode's adapter. setOperations, findIconView and itemClickIntercept all act on
 * whichever adapter is current.
 */
package com.mm.android.playphone.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.galtedex.core.utils.lazyNone
import res.R.styleable as PlayWindowParams

open class PlayOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
):RecyclerView(context, attrs, def) {
    enum class Mode{
        FILL,FIT,EXACTLY
    }
    /**
     * FILL uses a non-wrapping flexbox row, while FIT and EXACTLY use a horizontal linear list;
     * only FIT turns hasFixedSize off.
     */
    var mode: Mode = Mode.FILL
        set(value) {
            field = value
            if(value == Mode.FILL){
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
                setHasFixedSize(true)
                operationAdapter = fillAdapter
                adapter = operationAdapter
            }else if(value == Mode.EXACTLY){
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                operationAdapter = exactlyAdapter
                adapter = operationAdapter
            }else{
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(false)
                operationAdapter = fitAdapter
                adapter = operationAdapter
            }
        }
    private lateinit var operationAdapter: PlayOperationAdapter
    /**
     * Item size in pixels, taken from the itemSize attribute; it stays at -1 until init reads it.
     */
    private var itemSize:Float = -1.0f
    private val fillAdapter:PlayOperationAdapter by lazyNone { PlayOperationAdapter.Fill() }
    private val fitAdapter:PlayOperationAdapter by lazyNone { PlayOperationAdapter.Fit() }
    /**
     * itemSize is read the first time this adapter is needed, so it must already be set before
     * mode becomes EXACTLY; init keeps that order.
     */
    private val exactlyAdapter:PlayOperationAdapter by lazyNone { PlayOperationAdapter.Exactly(itemSize.toInt()) }

    var itemClickIntercept: OperationClickInterceptor? = null
        set(value) {
            field = value
            operationAdapter.setItemClickIntercept(value)
        }
    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attrs,
            PlayWindowParams.PlayOperationView
        )
        // A showMode of 1 selects FIT; any other value falls back to itemSize. For example, 48dp
        // on a 3x screen gives 144.0 and so EXACTLY with 144-pixel items, while 0 or a missing
        // value gives FILL.
        val mode = obtainStyledAttributes.getInt(PlayWindowParams.PlayOperationView_showMode, 0)
        if(mode == 1) this.mode = Mode.FIT
        else {
            itemSize = obtainStyledAttributes.getDimension(PlayWindowParams.PlayOperationView_itemSize, 0f)
            if(itemSize > 0.0f) this.mode = Mode.EXACTLY
            else this.mode = Mode.FILL
        }
        obtainStyledAttributes.recycle()
        // Turns off item animations, so list updates appear at once.
        itemAnimator = null
    }

    fun setOperations(operations: List<StatusImageOperation>) {
        operationAdapter.submitList(operations)
    }

    /**
     * Returns the icon of the first operation whose id matches. It returns null when no operation
     * matches or when that row's holder is not laid out, since findViewHolderForAdapterPosition
     * only finds holders currently in the list.
     */
    fun findIconView(id:Int):StatusImageView?{
        if(operationAdapter.itemCount == 0) return null
        for(index in 0 until operationAdapter.itemCount){
            val operation = operationAdapter.getOperation(index)
            if(operation != null && operation.getId() == id) {
                val viewHolder = findViewHolderForAdapterPosition(index)
                if(viewHolder is PlayOperationViewHolder) return viewHolder.icon
            }
        }
        return null
    }
}
