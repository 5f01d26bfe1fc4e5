/*
 * Hosts a blank, transparent, animation-free activity: the base class's inflated layout is swapped
 * for an empty View, while SmbDeviceAddViewModel is still created through viewModels().
 */
package com.ralrevel.add_device.ui

import android.view.View
import androidx.activity.viewModels
import com.ralrevel.add_device.databinding.SmbAddDeviceEmptyActivityBinding
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.viewmodel.SmbDeviceAddViewModel

class SmbDelegateActivity :
    BaseVMActivity<SmbAddDeviceEmptyActivityBinding, SmbDeviceAddViewModel>(
        SmbAddDeviceEmptyActivityBinding::inflate
    ) {

    override fun initView() {
        // 设置窗口背景为透明
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * viewModels() scopes the model to this activity's ViewModelStore, so it survives
     * configuration changes.
     */
    override fun createViewModel() = lazyViewModel

    private val lazyViewModel:SmbDeviceAddViewModel by viewModels()

    // 重写 setContentView，关闭切换动画
    override fun setContentView(view: View?) {
        // 忽略传入的 View，显示一个空的 View
        super.setContentView(View(this))
        // 关闭切换动画
        overridePendingTransition(0, 0)
    }
}
