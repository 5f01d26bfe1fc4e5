/*
 * Rows of the access controller's doors: each shows the door name, and its open icon posts a
 * VKEvent carrying the door index, which ASCDoorFragment turns into an open request.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.dmss.event.VKEvent
import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import org.greenrobot.eventbus.EventBus

class DoorChannelAdapter(private val context: Context, private var doors: List<AscDoorChannel>) : BaseAdapter() {

    fun updateData(doorList: List<AscDoorChannel>) {
        doors = doorList
    }

    override fun getCount(): Int = doors.size

    override fun getItem(position: Int): AscDoorChannel = doors[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(LayoutIds.device_module_asc_door_channel_item, parent, false)
        val door = getItem(position)
        view.findViewById<TextView>(ViewIds.list_door_name_tv).text = door.name
        view.findViewById<View>(ViewIds.list_door_iv).setOnClickListener {
            EventBus.getDefault().post(VKEvent(position, null, door.index))
        }
        return view
    }
}
