/*
 * Lets the user pick devices and move them into the group whose id arrives in the fragment
 * arguments. initData reads that id, builds the adapter and starts collecting the add-result,
 * device-list and error flows of the activity-scoped view model before it requests the list. The
 * confirm button sends the adapter's selection to transferAddDevice. A successful add shows a
 * toast and pops this screen off the back stack.
 */
package com.ralrevel.home.ui.group

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes
import app.resources2.StringResourceIds
import com.ralrevel.home.databinding.FragmentGroupTransferDeviceBinding
import com.ralrevel.home.ui.fragment.BaseGroupFragment
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.ContextUtils
import utils.DimenUtils
import kotlinx.coroutines.launch

class TransferDeviceFragment : BaseGroupFragment<FragmentGroupTransferDeviceBinding>(FragmentGroupTransferDeviceBinding::inflate),CommonTitle.OnTitleClickListener{

    /**
     * Stays null until initData reads it, and while it is null or empty the confirm button does
     * nothing.
     */
    private var groupId: String? = null
    private val viewModel: SingleGroupViewModel by activityViewModels()

    private fun initAdapter(){
        // Called by the adapter when the selection changes. With 3 selected channels the label
        // becomes the formatted confirm string filled with 3. With 0 it falls back to the plain
        // confirm text and the button is disabled.
        mAdapter = TransferDeviceAdapter {
            val count = mAdapter.countSelectedChannels()
            if(count>0){
                binding?.confirmText?.text = String.format(getString(StringResourceIds.Common_Home_Group_Select_Device_Confirm), count)
            }else{
                binding?.confirmText?.text = getString(StringResourceIds.mobile_common_confirm)
            }

            binding?.confirmText?.isEnabled=count>0
        }
        binding?.groupList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.groupList?.adapter = mAdapter
        binding?.groupList?.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, including the first, gets an 8dp gap above it.
                outRect.top = DimenUtils.dimenToPx(DimenRes.dp_8)
            }
        })

        binding?.confirmText?.setOnClickListener {
            if(!groupId.isNullOrEmpty() && mAdapter.getSelectedDevices().isNotEmpty()){
                showLoading()
                // Loading stays visible until addResultFlow or errorsFlow emits.
                viewModel.transferAddDevice(mAdapter.getSelectedDevices(),groupId ?: "")

            }
        }
    }
    override fun initData() {
        groupId = arguments?.getString("group_id")
        initAdapter()
        lifecycleScope.launch {
            viewModel.addResultFlow.collect {
                hideLoading()
                // A false result only hides loading, and the screen stays open with no message.
                if(it){
                    toast(StringResourceIds.mobile_common_bec_operate_success)
                    ContextUtils.getFragmentManager(requireActivity())?.popBackStack()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.allDeviceListFlow.collect {
                hideLoading()
                mAdapter.submitList(it)
            }
        }
        lifecycleScope.launch {
            viewModel.errorsFlow.collect {
                hideLoading()
                toast(StringResourceIds.Common_Home_Group_Device_Error)
            }
        }
        // Each emission of the device-list or error flow hides this loading again.
        showLoading()
        viewModel.getDeviceList(null,true)
    }

    override fun initView() {
        super.initView()
        binding?.title?.setOnTitleClickListener(this)
        // The button starts disabled, and only the adapter callback enables it once something is
        // selected.
        binding?.confirmText?.isEnabled = false
    }

    override fun onCommonTitleClick(index: Int) {
        when(index){
            0->{
                ContextUtils.getFragmentManager(requireActivity())?.popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Assigned only in initAdapter, so nothing may use it before initData has run.
     */
    lateinit var mAdapter: TransferDeviceAdapter


    companion object{
        /**
         * 创建向指定分组转移设备的页面
         */
        fun newInstance(groupId:String): TransferDeviceFragment {
            val fragment = TransferDeviceFragment()
            val args = Bundle()
            args.putString("group_id", groupId)
            fragment.arguments = args
            return fragment
        }
    }
}
