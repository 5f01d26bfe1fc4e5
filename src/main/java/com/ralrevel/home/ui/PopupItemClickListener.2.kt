/*
 * Dispatches popup menu clicks. A group entry selects its group, and a typed entry runs one action
 * for its type. The popup is dismissed on every click. Calls go through with(fragment), so the
 * context-based branches rely on requireContext, which throws when the fragment is detached.
 */
package com.ralrevel.home.ui

import com.talberel.huadesign.popup.ListPopup
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.home.bean.HomePopItemType
import com.ralrevel.home.ui.adapter.HomeListMode
import homepop.GroupItem
import homepop.HomePopItem
import router.RouteNavigator
import ui.popup.MenuItem2
import popupmenu.MenuPopup

/**
 * 主页弹窗菜单项的点击回调：
 *   1. [GroupItem]：在首页 ViewModel 中选中该分组；
 *   2. [HomePopItem]：按 [HomePopItemType] 切换模式、发编辑卡片事件、打开分组管理、
 *      进入实时预览/回放、或切换列表/大卡片显示；
 *   3. 最后关闭弹窗。
 */
class PopupItemClickListener internal constructor(private val fragment: TabHomeFragment) :
    ListPopup.OnItemClickListener<MenuItem2> {

    override fun onItemClick(position: Int, item: MenuItem2, popup: MenuPopup) = with(fragment) {
        if (item is GroupItem) {
            HomeViewModel().selectGroup(item.groupId)
        } else if (item is HomePopItem) {
            // Types that are not listed fall into the empty else branch and do nothing except
            // dismiss the popup.
            when (item.type) {
                HomePopItemType.REAL_TIME -> {
                    // REAL_TIME starts QR-code scanning through the device-add provider.
                    RouterProviders.deviceAdd().scanQrCode(requireContext())
                }

                HomePopItemType.PLAYBACK -> {
                    // PLAYBACK clears the device cache held by the device-add provider.
                    RouterProviders.deviceAdd().clearDeviceCache(requireContext())
                }

                HomePopItemType.CHANGE_LIST -> {
                    // The two list-mode entries only assign listMode on the shared ViewModel,
                    // choosing LIST_CARD or BIG_CARD.
                    HomeShareViewModel().listMode = HomeListMode.LIST_CARD
                }

                HomePopItemType.CHANGE_BIG -> {
                    HomeShareViewModel().listMode = HomeListMode.BIG_CARD
                }

                HomePopItemType.GROUP_MANAGER -> {
                    RouteNavigator.getInstance().build("/moduleGroup/groupManager").navigation()
                }

                HomePopItemType.CHANGE_MODE -> {
                    HomeShareViewModel().changeMode()
                }

                HomePopItemType.EDIT_CARD -> {
                    // EDIT_CARD posts LoginEvent2 on the global bus, where any subscriber of that
                    // event handles it.
                    FlowEventBus.post(RouterEvent.LoginEvent2)
                }

                else -> {}
            }
        }
        // Dismiss runs for every item, including unmatched types and items that are neither group
        // entries nor typed entries.
        popup.dismiss()
    }

}
