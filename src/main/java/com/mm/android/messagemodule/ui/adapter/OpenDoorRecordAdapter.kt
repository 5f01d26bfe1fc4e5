/*
 * Rows of a device's open-door records: the open time as the cloud gives it and the way the door
 * was opened. refreshDatas replaces the rows, appendDatas adds a page after them.
 */
package com.mm.android.messagemodule.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.messagemodule.databinding.MessageModuleOpenDoorRecordListItemBinding
import com.talberel.autonet.dhcorecommon.bean.GetOpenDoorRecordResp.DataBean._DataBean

class OpenDoorRecordAdapter : RecyclerView.Adapter<OpenDoorRecordAdapter.RecordHolder>() {

    var mData: MutableList<_DataBean> = ArrayList()

    class RecordHolder(val binding: MessageModuleOpenDoorRecordListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun refreshDatas(datas: List<_DataBean>) {
        mData = ArrayList(datas)
        notifyDataSetChanged()
    }

    fun appendDatas(datas: List<_DataBean>) {
        val start = mData.size
        mData.addAll(datas)
        notifyItemRangeInserted(start, datas.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        return RecordHolder(MessageModuleOpenDoorRecordListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = mData[position]
        holder.binding.tvOpenTime.text = record.openTime
        holder.binding.tvOpenType.setText(AlarmMessageNewAdapter.getOpenDoorTypeRes(record.openType))
    }

    override fun getItemCount(): Int = mData.size
}
