/*
 * Serves a ViewPager2 from a fixed list of fragments built beforehand: the page count is the list
 * size and each position hands back the instance stored at that index.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.multiple_channel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int) = fragmentList[position]
}
