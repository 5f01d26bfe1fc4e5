/*
 * Supplies ViewPager2 pages by calling a per-position factory lambda, so every created page is a
 * new fragment. Item ids come from the factory's hash code, which means swapping a factory through
 * replaceFactory gives that position a new id before the pager is refreshed.
 */
package com.mm.android.playphone.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 页面适配器
 */
class FragmentAdapter(fragmentManager: FragmentManager, lifeCycle: Lifecycle, private val factories: MutableList<() -> Fragment>) :
    FragmentStateAdapter(fragmentManager, lifeCycle) {

    override fun createFragment(position: Int): Fragment {
        // The factory is invoked on every call, so the pager gets a fresh fragment each time it
        // asks for this position.
        val fragment = factories[position].invoke()
        println("createFragment: $position, $fragment")
        return fragment
    }

    fun replaceFactory(position: Int, factory: () -> Fragment) {
        factories[position] = factory
        // Forces the pager to re-query ids and views after the factory list changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = factories.size

    /**
     * Each position gets its own view type.
     */
    override fun getItemViewType(position: Int): Int = position


    override fun getItemId(position: Int): Long {
        if (factories.size > position)
            // A replaced factory is a different lambda, so its id changes; positions past the end
            // fall back to the position itself.
            return factories[position].hashCode().toLong()

        return position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean =
        factories.any { it.hashCode().toLong() == itemId }
}
