/*
 * Lets the user rename one group. newInstance stores the GroupEntity as a parcelable argument,
 * initData reads it back into group, and initView fills the text field and wires the title bar and
 * confirm button only when that group is present, so initView relies on initData having run first.
 * Confirming sends the new name through the remote group manager inside lifecycleScope; on a true
 * result it updates the entity and the home module's own GroupManager2, hides the keyboard and
 * pops the back stack. The status bar is styled in onViewCreated and restyled in onDestroyView.
 */
package com.ralrevel.home.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talberel.huadesign.edittext.HDClearEditText
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.util.KeyboardUtils
import com.ralrevel.bean.GroupEntity
import com.mm.android.qrscan.ColorRes as ColorIds
import com.ralrevel.home.databinding.FragmentEditGroupNameBinding
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.ContextUtils
import com.galtedex.core.utils.launchCatchFlow
import group.GroupManager2
import kotlinx.coroutines.launch

/**
 * 编辑组名页面
 */
class EditGroupNameFragment : BaseGroupFragment<FragmentEditGroupNameBinding>(FragmentEditGroupNameBinding::inflate),
    CommonTitle.OnTitleClickListener {

    companion object {
        private const val ARG_GROUP_DATA = "GROUP_DATA"
        /**
         * Both newInstance and initData use this same key, so the argument written is the one read
         * back.
         */
        fun getGroupDataKey(): String {
            return ARG_GROUP_DATA
        }
        
        /**
         * 创建新的EditGroupNameFragment实例
         * @param group 要编辑的组实体
         */
        fun newInstance(group: GroupEntity): EditGroupNameFragment {
            val fragment = EditGroupNameFragment()
            val args = Bundle()
            args.putParcelable(getGroupDataKey(), group)
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * Stays null if the arguments carry no group; initView then wires no listeners, so neither
     * confirm nor the title back action works.
     */
    private var group: GroupEntity? = null
    
    override fun initData() {
        arguments?.let { args ->
            group = args.getParcelable(ARG_GROUP_DATA)
        }
    }
    
    override fun initView() {
        super.initView()
        group?.let { group ->
            binding?.apply {
                // 设置标题点击监听
                title.setOnTitleClickListener(this@EditGroupNameFragment)
                
                // 设置初始组名
                inputText.setText(group.groupName)
                // Puts the caret after the last character, e.g. a name of length 4 gets caret
                // position 4.
                inputText.setSelection(group.groupName.length)
                // Focusing and showing the keyboard is queued on the view for 200 ms instead of
                // being done at once.
                inputText.postDelayed({focusAndShowKeyboard()}, 200)
                // 设置确认按钮点击事件
                confirmButton.setOnClickListener {
                    // Passes the group captured at setup, so the save updates that same entity
                    // instance.
                    saveGroupName(group,it)
                }
                
                // 监听输入文本变化，控制按钮状态
                inputText.setContentLengthCallback(object : HDClearEditText.ContentLengthCallback {
                    // A length of 0 disables confirm, so the button cannot submit an empty name
                    // after the user clears the field.
                    override fun onContentLengthChanged(length: Int) {
                        // 根据输入内容长度控制确认按钮状态
                        binding?.confirmButton?.isEnabled = length > 0
                    }
                })
                
                // 限制输入长度为20个字符
                inputText.filters = arrayOf(InputFilter.LengthFilter(20))
            }
        }
    }
    
    private fun focusAndShowKeyboard() {
        binding?.inputText?.requestFocus()
        // 显示键盘
        KeyboardUtils.showSoftInput(binding?.inputText)
    }

    /**
     * 保存组名
     * @param group 要更新的组实体
     */
    private fun saveGroupName(group: GroupEntity,view: View) {
        // Falls back to an empty string if the binding or its text is null.
        val newGroupName = binding?.inputText?.text?.toString()?:""
        // Every path below ends in hideLoading, either from finish or from the collected result.
        showLoading()
        lifecycleScope.launch {
            // If the remote GroupManager2 instance is null, the request yields null instead of
            // calling modifyGroupName.
            launchCatchFlow(
                requestBlock = { GroupManager2.getInstance()?.modifyGroupName(group.groupId,newGroupName) },
                completeCallback = {
                    hideLoading()
                }
            ).collect {
                hideLoading()
                // Only an exact true counts as success; false or null leaves the page open with
                // the old name kept locally.
                if (it == true) {
                    // 更新组名
                    group.groupName = newGroupName
                    // Fully qualified to reach the home module's GroupManager2, which is a
                    // different class from the imported group.GroupManager2 used for the request.
                    com.ralrevel.home.manager.GroupManager2.renameGroup(group.groupId, newGroupName)
                    // 收起键盘
                    KeyboardUtils.hideSoftInput(binding?.inputText)
                    val fragmentManager = ContextUtils.getFragmentManager(requireActivity())
                    fragmentManager?.popBackStack()
                }
            }
        }
    }
    
    override fun onCommonTitleClick(type: Int) {
        when(type){
            // Only title event 0 is handled, closing the keyboard and leaving the page; other
            // types are ignored.
            0 -> {
                //收起键盘
                KeyboardUtils.hideSoftInput(binding?.inputText)
                val fragmentManager = ContextUtils.getFragmentManager(requireActivity())
                fragmentManager?.popBackStack()
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // 恢复状态栏颜色
        ImmersionBar.with(this)
            .statusBarColor(ColorIds.neutral_bg_6_normal)
            .fitsSystemWindows(true)
            .init()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置状态栏样式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)  // 深色字体
            .hideBar(BarHide.FLAG_SHOW_BAR) // 显示状态栏
            .init()
    }
}
