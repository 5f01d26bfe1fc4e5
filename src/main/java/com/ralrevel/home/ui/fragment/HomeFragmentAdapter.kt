/*
 * Supplies ViewPager2 pages, one per group in groups, keying each page by its numeric groupId so
 * FragmentStateAdapter can keep or drop saved page state when the list changes.
 */
package com.ralrevel.home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendarel.RouterProviders
import com.ralrevel.bean.GroupEntity

class HomeFragmentAdapter(
    fragment: Fragment,
    mutableList: MutableList<GroupEntity>
) : FragmentStateAdapter(fragment) {
    override fun containsItem(itemId: Long): Boolean {
        // Must agree with getItemId; a groupId that is not a valid long makes toLong throw
        // NumberFormatException.
        return groups.map { it.groupId.toLong() }.contains(itemId)
    }

    var groups = mutableList
    override fun createFragment(position: Int): Fragment {
        // Group id "-2" gets the fragment from the home provider; every other group gets a
        // HomeDeviceFragment.
        return if (groups[position].groupId == "-2"){
            RouterProviders.providers.getHomeImplProvider().getFragment()!!
        } else HomeDeviceFragment.newInstance(groups[position])
    }

    override fun getItemCount() = groups.size

    override fun getItemId(position: Int): Long {
        // Returns -1 for a position past the end of the list.
        return if (groups.size>position) groups[position].groupId.toLong() else -1
    }

}
