/*
 * Opens the group screens by adding fragments into the activity's fragment_container on top of
 * what is already there. It gets the fragment manager from ContextUtils, and when that is null
 * nothing happens. Most screens use slide and fade animations and go on the back stack, so back
 * pops them. showGroupList adds without animation or back stack, and showTransferDevice hands off
 * to TransferDeviceGroupFragment.show. The commitAllowingStateLoss calls still commit after the
 * activity saved its state, while plain commit throws in that case.
 */
package com.ralrevel.home.ui.fragment

import android.app.Activity
import app.layoutids.AnimResources as ResAnims
import app.ids.ViewIds as ResIds
import com.ralrevel.bean.GroupEntity
import com.ralrevel.home.bean.GroupDeviceItem
import com.ralrevel.home.ui.group.SingleGroupManagerFragment
import com.ralrevel.home.ui.group.TransferDeviceFragment
import com.ralrevel.home.ui.group.TransferDeviceGroupFragment
import com.galtedex.core.utils.ContextUtils

/**
 * 页面跳转
 */
object PageNavigator {

    /**
     * 创建组
     */
    fun showCreateGroup(activity: Activity, notify: Boolean = false) {
        val fragment = CreateGroupFragment.newInstance(notify)
        val fragmentManager = ContextUtils.getFragmentManager(activity)
        fragmentManager?.run {
            // The four animations are enter, exit, pop enter and pop exit, in that order.
            beginTransaction()
                .setCustomAnimations(
                    ResAnims.slide_in, ResAnims.fade_out, ResAnims.fade_in, ResAnims.slide_out
                ).add(ResIds.fragment_container, fragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 展示转移设备目标组
     */
    fun showTransferDevice(activity: Activity,currentGroupId:String?,deviceItem: GroupDeviceItem, listener: (group2: GroupEntity) -> Unit) {
        // A null currentGroupId skips the dialog entirely and the listener is never called.
        currentGroupId?.let {
            TransferDeviceGroupFragment.show(ContextUtils.getFragmentManager(activity),it,deviceItem, listener)
        }
    }

    /**
     * 展示编辑页面
     */
    fun showEditGroupName(activity: Activity, groupEntity: GroupEntity) {
        val fragmentManager = ContextUtils.getFragmentManager(activity)
        fragmentManager?.run {
            beginTransaction()
                .setCustomAnimations(
                    ResAnims.slide_in, ResAnims.fade_out, ResAnims.fade_in, ResAnims.slide_out
                ).add(ResIds.fragment_container, EditGroupNameFragment.newInstance(groupEntity))
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 展示组列表
     */
    fun showGroupList(activity: Activity) {
        val fragmentManager = ContextUtils.getFragmentManager(activity)
        fragmentManager?.run {
            // Added with no back stack entry, so back does not remove this fragment.
            beginTransaction().add(ResIds.fragment_container, GroupListFragment.createInstance())
                .commitAllowingStateLoss()
        }
    }

    /**
     * 展示组管理
     */
    fun showSingleGroupManager(activity: Activity,smbGroup: GroupEntity) {
        val fragmentManager = ContextUtils.getFragmentManager(activity)
        fragmentManager?.run {
            // Uses commit rather than commitAllowingStateLoss, so calling this after the activity
            // saved its state throws IllegalStateException.
            beginTransaction().setCustomAnimations(
                ResAnims.slide_in, ResAnims.fade_out,//离开
                ResAnims.fade_in,//进入
                ResAnims.slide_out//出去
            ).add(ResIds.fragment_container, SingleGroupManagerFragment.newInstance(smbGroup))
                .addToBackStack("javaClass").commit()
        }
    }

    /**
     * 展示移动设备
     */
    fun showTransferDeviceForGroup(activity: Activity, groupId: String) {
        val fragmentManager = ContextUtils.getFragmentManager(activity)
        fragmentManager?.run {
            // Uses the same back stack name as showSingleGroupManager, so popping by that name can
            // reach either entry.
            beginTransaction().setCustomAnimations(
                ResAnims.slide_in, ResAnims.fade_out,//离开
                ResAnims.fade_in,//进入
                ResAnims.slide_out//出去
            ).add(
                ResIds.fragment_container, TransferDeviceFragment.newInstance(groupId )
            ).addToBackStack("javaClass").commit()
        }
    }
}
