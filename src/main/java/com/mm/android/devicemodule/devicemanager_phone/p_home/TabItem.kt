/*
 * Pairs a tab title with a factory lambda that builds the tab's Fragment when it is invoked.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import androidx.fragment.app.Fragment

class TabItem(private val title: String, private val fragmentFactory: () -> Fragment) {

    fun getTitle(): String {
        return title
    }

    // 获取工厂
    fun getFragmentFactory(): () -> Fragment {
        return fragmentFactory
    }

}
