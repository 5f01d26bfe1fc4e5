/*
 * Tells each preview child whether it is the selected page.
 */
package com.ralrevel.home.ui

import preview.PreviewFragment2

/**
 * 通知子页选中：遍历 `childFragmentManager` 下的 [PreviewFragment2]，
 * 对其调 `onUserVisible(index == position)`。
 */
public fun notifySelectedPage(fragment: TabHomeFragment, position: Int) {
    // index counts all child fragments, not only PreviewFragment2 ones. For example, a non-preview
    // child at 0 puts the preview pages at positions 1 and 2.
    fragment.childFragmentManager.fragments.forEachIndexed { index, it ->
        if (it is PreviewFragment2) {
            it.onUserVisible(index == position)
        }
    }
}
