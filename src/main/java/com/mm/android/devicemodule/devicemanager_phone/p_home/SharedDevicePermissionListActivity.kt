/*
 * Edits the sharing permissions of one device and returns the updated list to the caller; the
 * device is the item at the "position" extra within the "list" extra of the Intent. onCreate shows
 * the layout, then getData loads the device icon and name, chooses which rows are visible for the
 * device type, restores saved selections, wires the toggle handlers and starts collecting the view
 * model's flows. setupConfirmClick writes the selections back into the item. Toggle clicks update
 * permissionChanged and room clicks set areaRoomChanged, and these two flags decide whether
 * leaving the screen asks for confirmation. Room choices live in roomAdapter's data and are
 * serialized with the other toggles into the arcAuth JSON, while shared users and share
 * cancellation go through the view model.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mm.android.devicemodule.databinding.ActivitySharedDevicePermissionListBinding
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceSharedUserListAdapter
import com.mm.android.devicemodule.devicemanager_phone.adapter.AreaRoomAdapter as RoomSelectAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType
import com.mm.android.mobilecommon.entity.getDeviceImageUrlByType
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.ralrevel.extensions.loadImage
import app.resources2.DimenRes as Dimen
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import utils.DimenUtils
import com.fendarel.RouterProviders
import session.AppManager2
import com.lechange.opensdk.api.client.ClientEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 共享设备权限列表Activity
 */
class SharedDevicePermissionListActivity : BaseActivity() {

    /**
     * Layout binding; onCreate passes its root to setContentView before getData touches any of its
     * views.
     */
    private val binding by ViewBindingDelegate(ActivitySharedDevicePermissionListBinding::inflate)

    // 使用 ViewModel
    private val viewModel: SharedDevicePermissionEditViewModel by viewModels()

    /**
     * Recomputed by every toggle handler through isPermissionChanged, so it is false again if the
     * user toggles back to the saved selection; read by the j4 handler and onBackPressed.
     */
    private var permissionChanged = false
    /**
     * Set to true by the room adapter's click callback and never reset here, so any room click
     * counts as a change.
     */
    private var areaRoomChanged = false
    /**
     * Index of the edited item in deviceShareList; getData sets it from the "position" extra, with
     * a default of -1.
     */
    private var position: Int? = null
    /**
     * Every item from the Intent is kept, but only the one at position is modified, and the whole
     * list is returned on confirm.
     */
    private var deviceShareList: ArrayList<HomeDeviceShareBean>? = null
    /**
     * Rebuilt each time areaRoomFlow emits and null before the first emission; the room helpers
     * treat null as having no rooms.
     */
    private var roomAdapter: RoomSelectAdapter? = null
    private var sharedUserAdapter: DeviceSharedUserListAdapter? = null
    /**
     * Holds the most recent popup so its cancel-share click can dismiss it.
     */
    private var popupWindow:PopupWindow?=null

    /**
     * 获取权限
     */
    private fun collectPermissions(): String {
        // Each selected token is appended with a leading comma and the first comma is dropped at
        // the end. For example, selected k0 and g give ",realtime,configure", which is returned as
        // "realtime,configure"; with nothing selected the result is "". Hidden views never
        // contribute, even if they are selected.
        val permissions = StringBuilder()
        binding.k0.takeIf { it.visibility == View.VISIBLE && it.isSelected }?.let {
            permissions.append(",realtime")
        }
        binding.V.takeIf { it.visibility == View.VISIBLE && it.isSelected }?.let {
            permissions.append(",message")
        }
        binding.g.takeIf { it.visibility == View.VISIBLE && it.isSelected }?.let {
            permissions.append(",configure")
        }
        binding.Z.takeIf { it.visibility == View.VISIBLE && it.isSelected }?.let {
            permissions.append(",videoControl")
        }
        binding.o4.takeIf { it.visibility == View.VISIBLE && it.isSelected }?.let {
            permissions.append(",localRecord")
        }
        return if (permissions.isNotEmpty()) {
            permissions.substring(1)
        } else {
            permissions.toString()
        }
    }

    /**
     * 获取控件在窗口中的坐标
     */
    private fun getLocationInWindow(anchor: View): IntArray {
        // Returns [x, y] relative to the window; showSharePopup uses it both to place the popup
        // and, through isPopupAboveAnchor, to choose a side.
        val values = IntArray(2)
        anchor.getLocationInWindow(values)
        return values
    }


    /**
     * 收集所有被选中的权限
     */
    private fun collectSelectedPermits(parent: ViewGroup): ArrayList<String> {
        // Walks the tree under parent depth first and collects the tag of every visible, selected
        // ImageView except the one with id checkbox. The order follows child order, which matters
        // because isPermissionChanged compares lists with !=. A selected ImageView without a tag
        // contributes the string "null".
        val result = arrayListOf<String>()
        repeat(parent.childCount) { i ->
            val child = parent.getChildAt(i)
            when {
                child is ImageView && child.isSelected && child.visibility == View.VISIBLE && child.id != ViewIds.checkbox -> result += child.tag.toString()
                child is ViewGroup -> result.addAll(collectSelectedPermits(child))
            }
        }
        return result
    }

    private fun setupConfirmClick() {
        // On confirm, three forms of the selection are written into the edited item: the functions
        // token string, the arcAuth JSON and the selectedPermit tag list. If the list or position
        // is null, the list is returned unchanged.
        binding.c.setOnClickListener {
            // 更新权限及区域配置
            deviceShareList?.let { safeList ->
                position?.let { pos ->
                    safeList[pos].apply {
                        functions = collectPermissions()
                        arcAuth = buildShareArcAuthJson()
                        // Must be gathered from the same container Y that restoreSelectedPermits
                        // and isPermissionChanged use, so the stored list and the live list stay
                        // comparable.
                        selectedPermit = collectSelectedPermits(binding.Y)
                    }
                }
            }

            // 返回修改后的列表
            setResult(
                RESULT_OK, Intent().putParcelableArrayListExtra(
                    "list", deviceShareList
                )
            )
            // The caller receives the full list under "list" with RESULT_OK.
            finish()
        }
    }

    /**
     * 恢复已选中的权限
     */
    private fun restoreSelectedPermits(parent: ViewGroup, selectedPermit: ArrayList<String>) {
        // Only ever sets views to selected and never clears them. Any selection already set by
        // getData, such as f4 in the ARC branch, therefore survives. Matching compares each string
        // with the view's tag by equality, and hidden ImageViews are skipped.
        repeat(parent.childCount) { i ->
            val child = parent.getChildAt(i)
            when {
                child is ImageView && child.visibility == View.VISIBLE -> {
                    selectedPermit.forEach { permit ->
                        if (permit == child.tag) child.isSelected = true
                    }
                }

                child is ViewGroup -> restoreSelectedPermits(child, selectedPermit)
            }
        }
    }

    /**
     * 判断popuwindow展示的位置
     */
    private fun isPopupAboveAnchor(anchor: View, popupView: View): Boolean {
        // Measures the popup unconstrained to get its natural height and compares it with the
        // space below the anchor. For example, a screen of 2000, an anchor top of 1600 and an
        // anchor height of 150 leave 250, so a 300 px popup gives true. The measure call also sets
        // popupView.measuredHeight, which showSharePopup uses for its y offset.
        val position = getLocationInWindow(anchor)
        val anchorY = position[1]
        val anchorHeight = anchor.height
        // 获取屏幕高度
        val screenHeight = DisplayUtil.getScreenHeight(this)
        // 获取popupwidow的高度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popupView.measuredHeight

        return screenHeight - anchorY - anchorHeight < popupHeight
    }

    /**
     * 是否选中了该报警类型且至少选中了一个房间
     */
    private fun isAllRoomsSelected() : Boolean{
        // Returns false when p is not selected. When p is selected, it returns true only if at
        // least one room is selected, and false if there is no adapter. For example, p selected
        // with rooms [off, on] gives true.
        var allSelected = binding.p.isSelected
        if(binding.p.isSelected){
            val areaRoomBeans = roomAdapter?.data ?:return false
            allSelected = !areaRoomBeans.none { it.isSelected }
        }
        return allSelected
    }

    /**
     * 权限是否更改
     */
    private fun isPermissionChanged(): Boolean {
       // Compares the stored selectedPermit with the live tag list, so both contents and order
       // must match for the result to be "unchanged". Returns false when the list or position is
       // null.
       return deviceShareList?.let { safeList ->
            position?.let { pos ->
                safeList[pos].selectedPermit != collectSelectedPermits(binding.Y)
            }
           }?:false
    }
    /**
     * 显示共享用户的操作弹窗
     */
    private fun showSharePopup(anchor: View, info: ShareFriendInfo){
        // A new popup is built on every call, full width and as tall as its content. The
        // transparent background together with isOutsideTouchable lets a tap outside dismiss it,
        // and the dismiss listener undoes the 0.7 dimming applied below.
        popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val popupView = LayoutInflater.from(this).inflate(LayoutIds.device_module_device_share_setting, null)
        popupWindow?.contentView = popupView
        popupWindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setOnDismissListener { setWindowAlpha(1.0f) }

        // The popup closes first; the share is cancelled only after the dialog's positive button
        // is pressed.
        popupView.findViewById<View>(ViewIds.device_manager_cancel_share).setOnClickListener {
            // 取消共享
            popupWindow?.dismiss()
            showCancelShareDialog(info)
        }

        // 权限设置，点击无操作
        val setAuth = popupView.findViewById<View>(ViewIds.device_manager_setting)
        setAuth.setOnClickListener{
        }
        val line = popupView.findViewById<View>(ViewIds.line)
        // Reloads deviceShareList from the Intent. The setting row and its divider are shown only
        // when the item at position has deviceType 11.
        deviceShareList  = intent.getParcelableArrayListExtra<HomeDeviceShareBean>("list")
        deviceShareList?.let { safeList ->
            position?.let { pos ->
                if( safeList[pos].deviceType == 11) {
                    setAuth.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE

                }else{
                    setAuth.visibility =View.GONE
                    line.visibility = View.GONE
                }
            }
        }

        val pos: IntArray = getLocationInWindow(anchor)
        val x = pos[0]
        val y = pos[1]
        // Dims the activity window while the popup is open; the dismiss listener restores alpha 1.
        setWindowAlpha(0.7f)
        // 下方空间不足时显示在控件上方
        if (isPopupAboveAnchor(anchor, popupView)) {
            // Shown above the anchor: the popup's top is placed at the anchor's y minus the
            // measured popup height, so the popup ends at the anchor's top edge, and the downward
            // arrow is used.
            popupView.findViewById<View>(ViewIds.pop_bg_arrow).visibility = View.GONE
            popupView.findViewById<View>(ViewIds.pop_bg_arrow_down).visibility = View.VISIBLE
            popupWindow?.showAtLocation(anchor, Gravity.TOP or Gravity.START, x, y - popupView.measuredHeight)

        } else {
            // Shown below the anchor, pulled up by 7 dp to overlap it, with the upward arrow.
            popupWindow?.showAsDropDown(anchor, 0, -UIUtils.dip2px(this, 7f))
            // 设置popuwindow的箭头图片
            popupView.findViewById<View>(ViewIds.pop_bg_arrow).visibility = View.VISIBLE
            popupView.findViewById<View>(ViewIds.pop_bg_arrow_down).visibility = View.GONE

        }
    }


    /**
     * Builds the room part of arcAuth. The ids of selected rooms are joined with commas, and "-1"
     * replaces the list when every room is selected. For example, rooms 5, 7 and 9 with 5 and 9
     * selected give "5,9", and all three selected give "-1". With no room selected the string
     * stays "", because the trimming step is skipped.
     */
    private fun buildShareArcAuthJson(): String {
        val roomIdList = arrayListOf<String>()
        val list = roomAdapter?.data ?: emptyList<AreaRoomBean>()
        var ids = ""
        var names = ""
        if (list.isNotEmpty()) {
            list.forEach {
                if (it.isSelected) {
                    roomIdList.add("${it.id}")
                    ids += "${it.id},"
                    names += "${it.id},"
                }
            }
            if (roomIdList.isNotEmpty()) {
                // Strips the trailing comma that the loop left after the last id.
                if (list.size != roomIdList.size) {
                    ids = ids.substring(0, ids.length - 1)
                    names = names.substring(0, names.length - 1)
                } else {
                    ids = "-1"
                    names = "-1"
                }
            }
        }

        // Room strings are kept only when p is visible and selected; otherwise both are sent as
        // "".
        ids = if ((binding.p.visibility != View.VISIBLE || !binding.p.isSelected)) {
            ""
        } else {
            ids
        }
        names = if ((binding.p.visibility != View.VISIBLE || !binding.p.isSelected)) {
            ""
        } else {
            names
        }

        val item = ShareDCloudItem(ids, names, true)
        item.isSos = binding.w.visibility == View.VISIBLE && binding.w.isSelected
        item.isSwitchControl = binding.A.visibility == View.VISIBLE && binding.A.isSelected
        item.isConfigure = binding.t.visibility == View.VISIBLE && binding.t.isSelected


        // Each visible, selected toggle among o, q, p and s appends its number with a trailing
        // comma, in that fixed order. For example, o and p give "1,3,"; the trailing comma is
        // kept.
        var messageIds = ""
        if (binding.o.visibility == View.VISIBLE && binding.o.isSelected) {
            messageIds += "1,"
        }
        if (binding.q.visibility == View.VISIBLE && binding.q.isSelected) {
            messageIds += "2,"
        }
        if (binding.p.visibility == View.VISIBLE && binding.p.isSelected) {
            messageIds += "3,"
        }
        if (binding.s.visibility == View.VISIBLE && binding.s.isSelected) {
            messageIds += "4,"
        }
        // isSmartDevStatus is true whenever t is selected; otherwise it follows f4. Neither branch
        // checks visibility.
        if (binding.t.isSelected) {
            item.isSmartDevStatus = true
        } else {
            item.isSmartDevStatus = binding.f4.isSelected
        }

        item.eventTypes = messageIds

        item.isLinkageShare = (binding.B.visibility == View.VISIBLE && binding.B.isSelected)
        // 布撤防类型字段
        item.isArmP = (binding.d4.visibility == View.VISIBLE && binding.d4.isSelected)
        item.isArmD = (binding.g4.visibility == View.VISIBLE && binding.g4.isSelected)
        item.isPircam = (binding.e4.visibility == View.VISIBLE && binding.e4.isSelected)

        // The JSON becomes the item's arcAuth. The areaRoomFlow collector in getData parses it
        // back into ShareDCloudItem to restore room selections.
        return Gson().toJson(item).toString()
    }
    /**
     * 获取数据及展示
     */
    private fun getData() {
        // Back arrow: when permissions or rooms changed, asks before finishing, the same way
        // onBackPressed does.
        binding.j4.setOnClickListener {
            if (permissionChanged || areaRoomChanged) {
                CommonAlertDialog.Builder(this)
                    .setMessage(StringRes2.motion_area_not_saved_tip)
                    .setPositiveButton(StringRes2.mobile_common_confirm) { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                        finish()
                    }.setNegativeButton(StringRes2.common_cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }.show()
            } else {
                finish()
            }

        }



        position = intent.getIntExtra("position", -1)
        deviceShareList  = intent.getParcelableArrayListExtra<HomeDeviceShareBean>("list")
        deviceShareList?.let { safeList ->
            position?.let { pos ->
                val bean = safeList[pos]
                // Icon fallback chain. First the model image URL from deviceModelImageJson is
                // tried. If that is empty, the device provider's entities with the same non-null
                // deviceModel are used. If none match, the default icon for hwid and deviceType is
                // set. Each loadImage call gets a trailing lambda that sets that default icon.
                var url = getDeviceImageUrlByType(
                    bean.deviceModelImageJson,
                    DeviceModelImageType.v2CommonList
                )
                if (!TextUtils.isEmpty(url)) {
                    loadImage(
                        this@SharedDevicePermissionListActivity,
                        binding.u,
                        url,
                        DimenUtils.getDimenPx(binding,Dimen.dp_64),
                        DimenUtils.getDimenPx(binding,Dimen.dp_64)
                    ) {
                        binding.u.setImageResource(
                            DeviceIconUtils.getDefaultIconRes(
                                bean.hwid,
                                bean.deviceType
                            )
                        )
                    }
                } else {
                    var isResult = false
                    // Every matching entity triggers its own image load or icon set; isResult only
                    // records whether any entity matched.
                    RouterProviders.deviceAddProvider.getDeviceEntities().forEach {
                        if (it.deviceModel != null && it.deviceModel == bean.deviceModel) {
                            if (!TextUtils.isEmpty(it.iconUrl)) {
                                loadImage(
                                    this@SharedDevicePermissionListActivity,
                                    binding.u,
                                    it.iconUrl,
                                    DimenUtils.getDimenPx(binding,Dimen.dp_64),
                                    DimenUtils.getDimenPx(binding,Dimen.dp_64)
                                ) {
                                    binding.u.setImageResource(
                                        DeviceIconUtils.getDefaultIconRes(
                                            bean.hwid,
                                            bean.deviceType
                                        )
                                    )
                                }
                            } else {
                                binding.u.setImageResource(RouterProviders.appBridge.getDeviceIcon(it))
                            }
                            isResult = true
                        }
                    }

                    if (!isResult) {
                        binding.u.setImageResource(
                            DeviceIconUtils.getDefaultIconRes(
                                bean.hwid,
                                bean.deviceType
                            )
                        )
                    }
                }


                binding.k4.text = bean.deviceName

                // Type 11 or an "ARC" catalog shows M, N, H and d, hides P, C2 and p3, and
                // requests area rooms. Every other device shows P and p3, hides M, N, H and d, and
                // requests the share users by serial number.
                if (bean.deviceType == 11 || bean.deviceCatalog.contains("ARC")) {
                    // Selected before restoreSelectedPermits runs, and that method never clears a
                    // selection, so f4 starts selected for this branch.
                    binding.f4.isSelected = true
                    binding.M.visibility = View.VISIBLE
                    binding.N.visibility = View.VISIBLE
                    binding.P.visibility = View.GONE
                    binding.C2.visibility = View.GONE
                    binding.H.visibility = View.VISIBLE
                    binding.p3.visibility = View.GONE
                    binding.d.visibility = View.VISIBLE

                    // For deviceStatus 2 or 3, e is hidden and G1 is shown.
                    if (bean.deviceStatus == 2 || bean.deviceStatus == 3) {
                        binding.e.visibility = View.GONE
                        binding.G1.visibility = View.VISIBLE
                    }

                    viewModel.getAreaRoomInfos(bean)
                    val s = getString(StringRes2.device_function_shared_user)
                    binding.m4.text = s
                } else {
                    binding.M.visibility = View.GONE
                    binding.N.visibility = View.GONE
                    binding.P.visibility = View.VISIBLE
                    binding.H.visibility = View.GONE
                    binding.p3.visibility = View.VISIBLE
                    binding.d.visibility = View.GONE


                    if (bean.deviceType == 17 || bean.deviceType == 20) {
                        binding.C2.visibility = View.GONE
                    }

                    // For type 20, p0 and V are disabled with V dimmed, and k1 and n4 are hidden.
                    if (bean.deviceType == 20) {
                        binding.p0.isEnabled = false
                        binding.V.isEnabled = false
                        binding.V.alpha = 0.5f
                        binding.k1.visibility = View.GONE
                        binding.n4.visibility = View.GONE

                    }
                    // The count text starts as 0 of shareTotalUserCount; toastFlow replaces
                    // it when it emits.
                    val s = String.format(
                        getString(StringRes2.home_module_device_shared_num_of_all),
                        0, bean.shareTotalUserCount
                    )
                    binding.m4.text = s
                    viewModel.getDeviceShareUsers(bean.deviceSN)
                }

                // Runs after the visibility setup above because only visible ImageViews are
                // restored; calling it earlier would miss rows made visible in this block.
                restoreSelectedPermits(binding.Y, bean.selectedPermit)
            }
        }





        // These views are disabled on every device type; the dimmed ones can still be selected by
        // the restore above and still count when the result is collected.
        binding.k0.isEnabled = false
        binding.k1.isEnabled = false
        binding.k0.alpha = 0.5F

        binding.b.isEnabled = false
        binding.d4.isEnabled = false
        binding.d4.alpha = 0.5F

        // Each toggle flips its own selected flag and recomputes permissionChanged. A companion
        // view, here n4, forwards its clicks with performClick so both views share one handler.
        binding.Z.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.n4.setOnClickListener {
            binding.Z.performClick()
        }

        binding.o4.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }
        binding.C2.setOnClickListener {
            binding.o4.performClick()
        }


        binding.V.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.p0.setOnClickListener {
            binding.V.performClick()
        }

        binding.g.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.b1.setOnClickListener {
            binding.g.performClick()
        }

        binding.d4.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.b.setOnClickListener {
            binding.d4.performClick()
        }

        binding.g4.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.h.setOnClickListener {
            binding.g4.performClick()
        }

        binding.w.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.k.setOnClickListener {
            binding.w.performClick()
        }

        binding.A.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.h4.setOnClickListener {
            binding.A.performClick()
        }

        // Besides toggling, t shows or hides G1 and refreshes the room list; while t is selected,
        // every room is forced to selected.
        binding.t.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()

            binding.G1.visibility = if (it.isSelected) View.GONE else View.VISIBLE

            updateRoomSelectionState()
        }

        binding.e.setOnClickListener{
            binding.t.performClick()
        }

        binding.e4.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.C1.setOnClickListener {
            binding.e4.performClick()
        }

        // Selecting f4 clears t's selection.
        binding.f4.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()

            if (it.isSelected) {
                binding.t.isSelected = false
            }
        }

        binding.G1.setOnClickListener {
            binding.f4.performClick()
        }

        binding.o.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.p1.setOnClickListener {
            binding.o.performClick()
        }

        binding.q.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.b2.setOnClickListener {
            binding.q.performClick()
        }

        binding.p.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.v1.setOnClickListener {
            binding.p.performClick()
        }

        binding.s.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.p2.setOnClickListener {
            binding.s.performClick()
        }

        binding.B.setOnClickListener {
            it.isSelected = !it.isSelected
            permissionChanged = isPermissionChanged()
        }

        binding.v2.setOnClickListener {
            binding.B.performClick()
        }

        // The adapter is created here but attached to p3 only in updateShareAccounts; its item
        // callback opens the share popup.
        binding.p3.layoutManager = LinearLayoutManager(this)
        sharedUserAdapter = DeviceSharedUserListAdapter(
            LayoutIds.device_module_device_function_share_dcloud_list_item,
            { view, t -> showSharePopup(view, t) }
        )

        // Opens the share-device screen with the device serial, the currently loaded share users
        // (an empty list if none have loaded yet) and the stored device record looked up by serial
        // for the current user.
        binding.d.setOnClickListener {
            deviceShareList?.let { safeList ->
                position?.let { pos ->
                    val device =
                        DeviceDao.getInstance(this@SharedDevicePermissionListActivity, AppManager2.getUserProvider().getUsername(3))
                            .getDeviceBySN(safeList[pos].deviceSN)
                    val urlIntent = Intent()
                    urlIntent.putExtra("deviceSN", safeList[pos].deviceSN)
                    val shareUserList = viewModel.shareFriendLiveData.value?.let { ArrayList(it) } ?: ArrayList()
                    urlIntent.putExtra("shareUsers", shareUserList)
                    urlIntent.putExtra("shareDevice", device.toDevice())
                    urlIntent.setClass(
                        this@SharedDevicePermissionListActivity,
                        AppManager2.getActivityRouter().getDeviceShareUserActivityClass()
                    )
                    goToActivity(urlIntent)
                }
            }
        }


        // Each emission rebuilds the room list. When the item has arcAuth, viewRoom "-1" selects
        // every room; otherwise all rooms are cleared and those whose id string appears in the
        // comma list are selected. For example, "5,9" with rooms 5, 7 and 9 selects 5 and 9.
        // Without arcAuth, the flags stay as emitted.
        lifecycleScope.launch(Dispatchers.Main){
            viewModel.areaRoomFlow.collect{flow ->
                val size: Int
                if (flow.isNotEmpty()) {
                    deviceShareList?.let { safeList ->
                        position?.let { pos ->
                            safeList[pos].arcAuth?.let { auth ->
                                val dcloudItem = Gson().fromJson(auth, ShareDCloudItem::class.java)
                                val displayNames = dcloudItem.viewRoom
                                if (displayNames == "-1") {
                                    flow.forEach {
                                        it.isSelected = true
                                    }
                                } else {
                                    flow.forEach {
                                        it.isSelected = false
                                    }
                                    val nameList = displayNames.split(",")
                                    nameList.forEach { name ->
                                        flow.forEach {
                                            if (it.id.toString() == name) {
                                                it.isSelected = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    size = flow.size
                    binding.Q.visibility = View.VISIBLE
                } else {
                    binding.Q.visibility = View.GONE
                    size = 0
                }

                // Every room click hides the keyboard, marks areaRoomChanged and fully enables the
                // confirm button c.
                roomAdapter = RoomSelectAdapter(
                    this@SharedDevicePermissionListActivity,
                    LayoutIds.device_module_device_function_share_item, {
                        val imm = ClientEnvironment.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            binding.L.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                        areaRoomChanged = true
                        binding.c.isEnabled = true
                        binding.c.alpha = 1f
                    }
                )

                // L is given a fixed height of 50 dp per room, so every row shows without
                // scrolling; zero rooms gives a height of 0.
                binding.L.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtils.dp2px(
                        ClientEnvironment.getContext(),
                        50f
                    ) * size
                )
                roomAdapter?.setData(flow)
                binding.L.adapter = roomAdapter
                roomAdapter?.notifyDataSetChanged()

                isAllRoomsSelected()
                // Applied after the new adapter is set, so t's state reaches the fresh data: if t
                // is selected, all rooms are marked selected and the list is locked.
                updateRoomSelectionState()
            }
        }

        lifecycleScope.launch(Dispatchers.Main){
            // Hides the wait dialog shown by the cancel-share confirmation, then refreshes the
            // user list.
            viewModel.shareFriendFlow.collect{flow ->
                hideProgressDialogFragment()
                updateShareAccounts(flow)
            }
        }

        lifecycleScope.launch(Dispatchers.Main){
            // The view model sends the shared and allowed counts on toastFlow.
            viewModel.toastFlow.collect{flow ->
                binding.m4.text = String.format(
                    getString(StringRes2.home_module_device_shared_num_of_all),
                    flow.first,
                    flow.second
                )
            }
        }

        lifecycleScope.launch(Dispatchers.Main){
            // Its message resource and duration come on shareCountFlow.
            viewModel.shareCountFlow.collect{flow ->
                showToast(flow.first, flow.second)
            }
        }


    }



    // 根据t的状态来改变区域的状态
    private fun updateRoomSelectionState() {
        // With t selected, the list is dimmed, disabled and taken out of editMode, and every room
        // is marked selected, so buildShareArcAuthJson yields "-1" when p is selected. With t
        // cleared, existing room selections are left as they are. Nothing happens while
        // roomAdapter is null.
        roomAdapter?.run {
            val areaRoomBeans = this.data
            if (binding.t.isSelected) {
                binding.L.alpha=0.5f
                binding.L.isEnabled = false
                this.enabled = false
                binding.Q.visibility=View.GONE
                areaRoomBeans.forEach { it.isSelected = true }
                binding.G1.visibility = View.GONE
            } else {
                binding.L.alpha=1f
                binding.L.isEnabled = true
                this.enabled = true
                if (areaRoomBeans.isNotEmpty()) binding.Q.visibility=View.VISIBLE
                binding.G1.visibility = View.VISIBLE
            }

            // 刷新适配器
            this.notifyDataSetChanged()
        }
    }

    /**
     * The message depends on depositStatus "0", "1" or "2", with a default for anything else. The
     * dialog cannot be dismissed by back; confirming shows a non-cancelable wait dialog and asks
     * the view model to cancel the share for this device's serial.
     */
    fun showCancelShareDialog(info: ShareFriendInfo){
        var depositStatus =getString(StringRes2.device_function_cancel_share_tips)
        if (!TextUtils.isEmpty(info.depositStatus)) {
            when (info.depositStatus) {
                "0" -> depositStatus = getString(StringRes2.cancel_application1_ornot)
                "1" -> depositStatus = getString(StringRes2.cancel_application2_ornot)
                "2" -> depositStatus = getString(StringRes2.deposit_cancel_ornot)
            }
        }
        CommonAlertDialog.Builder(this).setMessage(depositStatus)
            .setCancelable(false)
            .setPositiveButton(StringRes2.mobile_common_confirm
            ) { _, _ ->
                showProgressDialog(StringRes2.common_msg_wait,false)
                deviceShareList?.let { safeList ->
                    position?.let { pos ->
                        viewModel.cancelUserShare(safeList[pos].deviceSN, info)
                    }
                }

            }
            .setNegativeButton(StringRes2.common_cancel,null)
            .show()
    }

    /**
     * Sets the window's alpha, and for the manufacturer matched here also toggles FLAG_DIM_BEHIND,
     * which is cleared only when the alpha is exactly 1. Assigning attributes back is what applies
     * the change.
     */
    fun setWindowAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha // 0.0-1.0
        if ("huawei" == Build.MANUFACTURER || "HUAWEI" == Build.MANUFACTURER) { // 兼容华为特殊处理
            if (bgAlpha == 1f) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        window.attributes = lp
    }

    /**
     * Attaches the adapter, shows the list, asks the home list to refresh and posts the new share
     * count, which is the list size, on EventBus.
     */
    fun updateShareAccounts(list: List<ShareFriendInfo>){
        binding.p3.adapter = sharedUserAdapter
        sharedUserAdapter?.refreshDatas(list)
        DeviceManagerCommonEvent("device_refresh_home_list").notifyEvent(true)
        val bundleNum = Bundle()
        bundleNum.putInt("device_shared_num", list.size)
        EventBus.getDefault()
            .post(DeviceManagerCommonEvent("device_share_num", bundleNum))
    }


    /**
     * Same confirmation as the j4 back arrow: leave immediately when nothing changed, otherwise
     * ask first.
     */
    override fun onBackPressed() {
        if (permissionChanged || areaRoomChanged) {
            CommonAlertDialog.Builder(this)
                .setMessage(StringRes2.motion_area_not_saved_tip)
                .setPositiveButton(StringRes2.confirm) { alert, _ ->
                    alert?.dismiss()
                    finish()
                }.setNegativeButton(StringRes2.cancel) { alert, _ ->
                    alert.dismiss()
                }.show()
        } else {
            finish()
        }
    }

    /**
     * setContentView must come before getData, which reads the Intent and wires views; the confirm
     * handler is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getData()
        setupConfirmClick()
    }


}
