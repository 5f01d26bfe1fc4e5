/*
 * Shows a list of channels and their share permissions in a RecyclerView. The list is first filled
 * from the channels passed as arguments, then kept in sync with a view model that is shared with
 * the hosting activity. initData builds the adapter and loads the argument channels, and initView
 * subscribes to view-model streams that replace, edit or remove items or toggle edit mode. Every
 * change builds a new list and passes it to submitList instead of changing the adapter's current
 * list in place. Two item callbacks set by the host are forwarded from the adapter and cleared on
 * detach.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import com.mm.android.devicemodule.databinding.FragmentShareChannelPermissionListLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ItemShareChannelPermissionData
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ShareChannelPermissionAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.SharePermissionViewModel
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.ralrevel.bean.ChannelEntity
import com.mm.android.mobilecommon.utils.UIUtils as ApiRequestManager

class ShareChannelPermissionListFragment() :
    BaseShareFragment<FragmentShareChannelPermissionListLayoutBinding>() {

    companion object {
        /**
         * Stores the channels under "ChannelEntityList", and initData reads them back with the
         * same key, so the two keys must stay equal.
         */
        fun newInstance(data: List<ChannelEntity>): ShareChannelPermissionListFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList("ChannelEntityList", ArrayList(data))
            val fragment = ShareChannelPermissionListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: ShareChannelPermissionAdapter
    /**
     * The adapter reaches these through safe calls, so an item event before a listener is set, or
     * after detach, does nothing.
     */
    private var firstListener: ((ItemShareChannelPermissionData, Int) -> Unit)? = null
    private var secondListener: ((ItemShareChannelPermissionData, Int) -> Unit)? = null

    /**
     * createBinding returns this delegated binding and ignores the inflater and container it is
     * given.
     */
    private val mBinding by ViewBindingDelegate(FragmentShareChannelPermissionListLayoutBinding::inflate)
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShareChannelPermissionListLayoutBinding {
        return mBinding
    }
    //创建ViewModel
    private val viewModel: SharePermissionViewModel by activityViewModels()
    private var channelItems: MutableList<ItemShareChannelPermissionData> = mutableListOf()

    override fun onFirstCreated() {
        super.onFirstCreated()
    }


    override fun initData() {
        // The !! throws if the fragment was created without the arguments that newInstance sets.
        val list = requireArguments().getParcelableArrayList<ChannelEntity>("ChannelEntityList")!!
        // The adapter gets wrapper lambdas, not the listener fields themselves, so listeners set
        // or replaced after this point still take effect.
        mAdapter = ShareChannelPermissionAdapter(
            requireContext(),
            { t, u ->
                firstListener?.invoke(t, u)
            },
            { t, u ->
                secondListener?.invoke(t, u)
            }
        )
        val mLineSize = ApiRequestManager.dp2px(requireContext(), 1f).toInt()
        val mLineColor = requireContext().resources.getColor(ColorRes.neutral_bg_6_normal)
        mBinding.recyclerView.addItemDecoration(CustomDividerItemDecoration(mLineSize, mLineColor))
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
        // A missing name, id or permission becomes an empty string, so every channel without an id
        // ends up with channelId "" and matches the same id-based updates and removals.
        list.map {
            channelItems.add(
                ItemShareChannelPermissionData(
                    channelName = it.channelName?:"",
                    channelId = it.id?:"",
                    sharePermission = it.deviceChannelShareFrom?.sharePermission ?: "",
                )
            )
        }
        mAdapter.submitList(channelItems)

    }

    override fun initView() {
        // Submits copies of each item, so the adapter never holds the same instances as the view
        // model's list.
        viewModel.channelPermissions.observe(viewLifecycleOwner) {
            mAdapter.submitList(it?.map { item ->
                item.copy()
            })
        }
        viewModel.selectedChannel.observe(viewLifecycleOwner) {
            removeItem(it)
        }

        viewModel.saveResult.observe(viewLifecycleOwner){
            setEditMode(it)
        }

        viewModel.editChannel.observe(viewLifecycleOwner){
            updateItem(it)
        }

        viewModel.deleteChannel.observe(viewLifecycleOwner){
            mAdapter.submitList(mAdapter.currentList.filter {
                item->
                item.channelId != it?.channelId
            }.toMutableList())
        }

    }

    fun setFirstListener(listener: (t: ItemShareChannelPermissionData, position: Int) -> Unit) {
        firstListener = listener
    }

    fun setSecondListener(listener: (t: ItemShareChannelPermissionData, position: Int) -> Unit) {
        secondListener = listener
    }
    /**
     * 提交ListData
     * @param [data]  数据
     */
    fun submitItems(data: List<ItemShareChannelPermissionData>) {
        mAdapter.submitList(data.map {
            it.copy()
        })
    }

    /**
     * 移除指定Item
     * @param [data]  数据
     */
    fun removeItem(data: ItemShareChannelPermissionData?) {
        // indexOf compares by equality and finds only the first match. For example, removing B
        // from [A, B, C] gives position 1 and the new list [A, C], while null or an absent item
        // gives -1 and nothing changes.
        val position = mAdapter.currentList.indexOf(data)
        if (position != -1) {
            val newList = mAdapter.currentList.toMutableList()
            newList.removeAt(position)
            // The callback runs after the adapter commits the new list, so the dialog is shown
            // only once the last item is actually gone.
            mAdapter.submitList(newList){
                if(newList.isEmpty()){
                    viewModel.showDialog()
                }
            }
        }
    }
    /**
     * 标记选中的Item
     * @param [data]  数据，按其通道id标记；null时全部取消选中
     */
    fun setSelectedItem(data: ItemShareChannelPermissionData?) {
        mAdapter.submitList(mAdapter.currentList.map { item ->
            item.copy(isSelected = item.channelId == data?.channelId)
        })
    }

    /**
     * 修改ListData子项数据
     * @param [data]  数据
     */
    fun updateItem(data: ItemShareChannelPermissionData) {
        // Only items whose channelId matches are replaced by a copy of data, and the others keep
        // their instances, so the diff treats them as unchanged.
        val newList = mAdapter.currentList.map { item ->
            if (item.channelId == data.channelId) {
                data.copy()
            } else {
                item
            }
        }
        mAdapter.submitList(newList)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host's lambdas on detach stops this fragment from keeping them alive.
        secondListener = null
        firstListener = null

    }

    /**
     * 设置编辑模式
     * @param [isEdit]  - true为编辑模式
     */
    fun setEditMode(isEdit: Boolean) {
        // The value comes from the save-result stream observed in initView, as well as from direct
        // calls.
        if(isEdit) {
            mAdapter.enterEditMode()
        }else{
            mAdapter.exitEditMode()
        }
    }

    /**
     * 移除指定Item
     * @param [data]  数据，按其通道id移除
     */
    fun removeItemByChannelId(data: ItemShareChannelPermissionData) {
        // Unlike removeItem, this matches by channelId alone, drops every match, and shows no
        // dialog when the list becomes empty.
        val newList = mAdapter.currentList.filter {
            it.channelId != data.channelId
        }.toMutableList()
        mAdapter.submitList(newList)
    }

}
