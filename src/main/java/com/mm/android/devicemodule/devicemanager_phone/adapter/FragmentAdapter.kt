/*
 * Feeds ViewPager2 pages from a list of fragment factories, tied to the given owner's lifecycle.
 * Each createFragment call runs the factory at that index and so yields a new instance, and the
 * page count is the list size.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(
    fragmentManager: FragmentManager,
    viewLifecycleOwner: LifecycleOwner,
    private val factories: List<() -> Fragment>
) : FragmentStateAdapter(fragmentManager, viewLifecycleOwner.lifecycle) {

    override fun createFragment(position: Int): Fragment = factories[position]()

    override fun getItemCount(): Int = factories.size
}
