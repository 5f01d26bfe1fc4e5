/*
 * Initializes the area code data, then subscribes the given observer to AreaCodeManager's area
 * code results for as long as the owner's lifecycle allows.
 */
package com.mm.android.usermodule.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.initAreaCodeBean
import java.lang.ref.WeakReference

class AccountCheckViewModel : ViewModel() {

    /**
     * 监听 AreaCodeManager 获取的结果
     */
    fun observeAreaCode(weakOwner: WeakReference<LifecycleOwner>, weakObserver: Observer<AreaCodeBean>) {
        // 先初始化 AreaCodeBean
        initAreaCodeBean()
        // If the owner has already been collected, initialization has still run but no observer is
        // registered.
        val lifecycleOwner = weakOwner.get() ?: return
        AreaCodeManager.observeAreaCode(lifecycleOwner, weakObserver)
    }
}
