/*
 * Creates ViewPager2 pages by calling the factory at each position, so each call yields a new
 * fragment; build it only once the host fragment's view exists.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(
  fragment: Fragment,
  private val factories: List<() -> Fragment>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
  override fun getItemCount(): Int = factories.size
  override fun createFragment(position: Int): Fragment = factories[position]()
}
