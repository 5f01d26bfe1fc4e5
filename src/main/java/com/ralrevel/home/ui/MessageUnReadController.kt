/*
 * Keeps the home tab's message badge and renew banner in step with the server:
 * checkHomeUnReadStatus asks for the unread counts of every message type and shows the red point
 * on ivMessage when any is unread; fetchNotices shows the renew banner (hbv) with the number of
 * channels whose cloud storage is nearing expiry or has lapsed, unless the user closed it;
 * resetUnreadStatus clears both on logout. The last unread total is kept for HomeProvider.
 */
package com.ralrevel.home.ui

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralrevel.home.databinding.LayoutHomeLoginBinding
import com.ralrevel.home.manager.DeviceManager
import group.GroupManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

class MessageUnReadController(private val binding: LayoutHomeLoginBinding) {

    /** Must be called on the main thread; the request itself runs on IO. */
    fun checkHomeUnReadStatus() {
        val owner = binding.root.findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            val counts = withContext(Dispatchers.IO) {
                runCatching { GroupManager2.getInstance()?.getStatusMap() }
                    .onFailure { AppLogger.print(TAG, "checkHomeUnReadStatus failed: $it") }
                    .getOrNull()
            } ?: return@launch
            unReadCount = counts.values.sum()
            binding.ivMessage.showRedPoint(unReadCount > 0)
        }
    }

    /** May be called from any thread; the banner is updated on the main thread. */
    fun fetchNotices() {
        val count = DeviceManager.getDevices().sumOf { device ->
            device.channels.count { it.showCloudStorageRedPoint() }
        }
        binding.root.post {
            if (count > 0 && !renewTipClosed) {
                binding.hbv.setCount(count)
                binding.hbv.visibility = View.VISIBLE
            } else {
                binding.hbv.visibility = View.GONE
            }
        }
    }

    fun resetUnreadStatus() {
        unReadCount = 0
        renewTipClosed = false
        binding.ivMessage.showRedPoint(false)
        binding.hbv.visibility = View.GONE
    }

    companion object {
        private const val TAG = "MessageUnReadController"

        @Volatile
        private var unReadCount = 0

        /** Set when the user closes the renew banner; it stays hidden until the next login. */
        @Volatile
        private var renewTipClosed = false

        @JvmStatic
        fun closeRenewTip() {
            renewTipClosed = true
        }

        @JvmStatic
        fun getUnReadCount(): Int = unReadCount
    }
}
