/*
 * A RecyclerView adapter over a mutable list of favorite channels that shows each channel's name
 * and cover image, with delete and move controls. Every change (a removal, new data or a switch of
 * selection mode) calls notifyDataSetChanged, which rebinds every row so the position captured in
 * each row's click listeners stays current. In selection mode the move icon is shown and row taps
 * are ignored. Otherwise a tap reports the channel through itemSelectListener, and the delete icon
 * always reports its position through itemClickListener.
 */
package com.mm.android.phone.favorite.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.mm.android.devicemodule.devicemanager_phone.utils.FixWhiteThumbCallback
import com.mm.android.mobilecommon.mm.db.Group
import com.squareup.picasso.Picasso

import java.io.File

import app.resources2.DrawableRes2
import app.res5.LayoutIds
import app.ids.ViewIds

@SuppressLint("NotifyDataSetChanged")
class FavoriteChannelListAdapter(mContext: Context, mData: MutableList<Group.FavoriteChannel>): RecyclerView.Adapter<FavoriteChannelListAdapter.ViewHolder>() {

    /**
     * Readable from outside but replaced only through setData; this is the caller's own list
     * instance, so outside changes appear after the next notify.
     */
    var channels: MutableList<Group.FavoriteChannel> = mData
        private set

    private val context = mContext

    var itemClickListener:((Int) -> Unit)? = null

    var itemSelectListener:ItemSelectListener? = null

    private var selectionMode = false

    override fun getItemCount(): Int {
        return channels.size
    }

    /**
     * This also removes the item from the caller's list; position must lie in 0 until size, or
     * removeAt throws.
     */
    fun removeItem(position: Int) {
        channels.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectionMode) {
            holder.moveIcon.visibility = View.VISIBLE
        } else {
            holder.moveIcon.visibility = View.GONE
        }
        holder.nameText.text = channels[position].name
        holder.deleteIcon.setOnClickListener {
            itemClickListener?.invoke(position)
        }
        holder.rootView.setOnClickListener {
            if (selectionMode){
                return@setOnClickListener
            } else {
                itemSelectListener?.onChannelSelected(channels[position])
            }
        }

        // Reset to the placeholder first so a recycled row does not keep showing the previous
        // channel's cover.
        holder.videoIcon.setImageResource(DrawableRes2.menu_list_default_bg)

        val creator =  Picasso.with(context)
            .apply {
                setIndicatorsEnabled(false)
            }.load(File(channels[position].coverPath))
            .placeholder(DrawableRes2.menu_list_default_bg)
            .error(DrawableRes2.menu_list_default_bg)
            .config(Bitmap.Config.RGB_565).noFade()

        // The cover is loaded from a local file path, and FixWhiteThumbCallback receives the same
        // path along with the target view.
        creator.into(holder.videoIcon, FixWhiteThumbCallback(holder.videoIcon, channels[position].coverPath))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.favorite_channle_list_item_2, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView)  {

        val rootView: ConstraintLayout = containerView.findViewById(ViewIds.root_view)

        val deleteIcon: ImageView = containerView.findViewById(ViewIds.item_delete_iv)

        val videoIcon: ImageView = containerView.findViewById(ViewIds.item_video_iv)

        val nameText: TextView = containerView.findViewById(ViewIds.item_channel_name)

        val moveIcon: ImageView = containerView.findViewById(ViewIds.item_move_iv)
    }

    fun setSelectionMode(flag:Boolean){
        selectionMode = flag
        notifyDataSetChanged()
    }

    fun setData(data: MutableList<Group.FavoriteChannel>){
        this.channels = data
        notifyDataSetChanged()
    }

}
