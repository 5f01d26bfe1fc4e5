/*
 * Shows one fragment at a time in a container, indexed by position in the factory list. Fragments
 * are looked up or created once at construction, added the first time they are selected, and
 * hidden or shown on later switches. The selected fragment is the only one raised to RESUMED with
 * its menu visible, while the others are capped at STARTED.
 */
package com.mm.android.playphone

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import app.layoutids.AnimResources as AnimRes2

class FragmentSwitcher(
    private val containerViewId: Int,
    private val fragmentManager: FragmentManager,
    fragmentFactories: List<() -> Fragment>,
) {
    private val fragmentsByPosition = mutableMapOf<Int, Pair<String, Fragment>>()

    private var currentPosition: Int = -1

    init {
        fragmentManager.commitNow {
            fragmentFactories.forEachIndexed { index, factory ->
                val tag = "f#$index"
                val fragment = fragmentManager.findFragmentByTag(tag)
                    ?: factory()
                fragmentsByPosition[index] = tag to fragment
            }
        }
    }

    fun select(position: Int, userAnimation: Boolean = false) {
        // On the first select the previous position equals the target, so an animated first switch
        // always uses the left-in entry.
        if (currentPosition == -1) {
            currentPosition = position
        }
        switchTo(position, userAnimation)
    }

    private fun switchTo(targetPosition: Int, userAnimation: Boolean) {
        // Positions past the last factory are ignored.
        if (targetPosition >= fragmentsByPosition.entries.size) {
            return
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        val prevPosition = currentPosition
        var targetFragment: Fragment? = null
        fragmentsByPosition.forEach { (curPosition, pair) ->
            val (tag, fragment) = pair
            // Fragments that were never shown stay untouched unless they are the target, which is
            // added here.
            if (!fragment.isAdded) {
                if (curPosition == targetPosition) {
                    fragmentTransaction.add(containerViewId, fragment, tag)
                } else {
                    return@forEach
                }
            }
            if (curPosition != targetPosition) {
                // Pages before the target slide out to the left and later ones to the right; e.g.
                // moving from 0 to 2 animates 0 and 1 leftwards.
                if (curPosition < targetPosition && userAnimation) {
                    fragmentTransaction.setCustomAnimations(0, AnimRes2.anim_fragment_left_out)
                } else if (userAnimation) {
                    fragmentTransaction.setCustomAnimations(0, AnimRes2.anim_fragment_right_out)
                }
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .hide(fragment)
            } else {
                targetFragment = fragment
            }
            fragment.setMenuVisibility(curPosition == targetPosition)
        }

        if (targetFragment != null) {
            if (prevPosition < targetPosition && userAnimation) {
                fragmentTransaction.setCustomAnimations(
                    AnimRes2.anim_fragment_right_in,
                    0
                )
            } else if (userAnimation) {
                fragmentTransaction.setCustomAnimations(AnimRes2.anim_fragment_left_in, 0);
            }
            currentPosition = targetPosition
            fragmentTransaction.setMaxLifecycle(targetFragment!!, Lifecycle.State.RESUMED)
                .show(targetFragment!!)
        }
        // The commit is skipped when the transaction holds no operations.
        if (!fragmentTransaction.isEmpty) {
            fragmentTransaction.commitNow()
        }
    }

}
