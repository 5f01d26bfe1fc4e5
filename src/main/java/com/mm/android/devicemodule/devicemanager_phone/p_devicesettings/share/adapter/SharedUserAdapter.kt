/*
 * Lists the users a device is shared with: nickname and account of each. addAll replaces the rows
 * with the given list; a tap reports the row's view, user and position to the click handler.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo

/**
 * The caller supplies the row layout, which must contain tv_name and tv_account views.
 */
class SharedUserAdapter(
    private val context: Context,
    private val layoutId: Int
) : RecyclerView.Adapter<SharedUserAdapter.UserViewHolder>() {

    /**
     * The adapter's own list of users, changed only through addAll.
     */
    private val users = ArrayList<ShareFriendInfo>()
    private var itemClick: ((View, ShareFriendInfo, Int) -> Unit)? = null

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ViewIds.tv_name)
        val account: TextView = view.findViewById(ViewIds.tv_account)
    }

    fun setItemClick(click: (View, ShareFriendInfo, Int) -> Unit) {
        itemClick = click
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<ShareFriendInfo>) {
        // Copied before clearing, so the rows come from a snapshot, and later changes to the
        // caller's list don't reach the adapter.
        val copy = ArrayList(list)
        users.clear()
        users.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val info = users[position]
        // Falls back to the account when targetUserName is null or empty. With an empty name, both
        // lines show the account.
        holder.name.text = if (TextUtils.isEmpty(info.targetUserName)) info.account else info.targetUserName
        holder.account.text = info.account
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            // Ignores taps on a row that has no adapter position, for example while it is being
            // removed.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The user is looked up at tap time, so the callback gets the row's current user and
            // position even after the list has been replaced.
            itemClick?.invoke(it, users[adapterPosition], adapterPosition)
        }
    }
}
