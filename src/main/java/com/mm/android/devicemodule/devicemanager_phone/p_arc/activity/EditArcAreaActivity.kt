/*
 * Either creates an area or renames or deletes an existing one, chosen by the create_new_area flag
 * in the launch bundle. initData reads the device, the flag, the edited area and the full area
 * list, and it adjusts views on the binding, so initLayout must run before it. Save goes through
 * onSaveClick and saveAreaName to the presenter's createArea or bindAreaRoom. Delete goes through
 * a confirm dialog to deleteArea. Results come back through RoomEditView callbacks, which post an
 * AreaRoomHolder tagged 0 after create, 1 after rename or -1 after delete, then close the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import app.contract.ArcAreaPresenter
import app.contract.RoomEditView
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import area.AreaRoomHolder
import com.mm.android.alarmgatewaymodule.databinding.ActivityCreateArcAreaBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AreaRoomPresenter
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AreaRoomModel
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter
import com.mm.android.mobilecommon.utils.StringUtils
import org.greenrobot.eventbus.EventBus

class EditArcAreaActivity<T : ArcAreaPresenter> : BaseMvpActivity<T>(), RoomEditView {

    private var device: DeviceEntity? = null
    /**
     * When true, the delete row is hidden, delete clicks are ignored, and save creates a new area
     * instead of renaming.
     */
    private var createNewArea = false
    /**
     * The area being edited. saveAreaName writes the new name into this same object before sending
     * it, so the holder posted in setRoomVisible carries the new name.
     */
    private var area: AreaRoomBean? = null
    private var originalAreaName: String? = null
    /**
     * Every area of the device. canDeleteArea scans it and needs it non-null whenever a delete is
     * tried on an existing area.
     */
    private var areaList: ArrayList<AreaRoomBean>? = null
    private lateinit var binding: ActivityCreateArcAreaBinding

    override fun showRoomError() {
        showToastInfo(StringRes.mobile_common_bec_device_offline)
    }

    override fun initData() {
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity?
        }
        if (bundle != null && bundle.containsKey("create_new_area")) {
            createNewArea = bundle.getBoolean("create_new_area")
            if (isCreatingArea()) {
                // This touches the binding, which throws if initLayout has not inflated it yet.
                binding.deleteRow.visibility = View.GONE
                binding.title.setTitleCenter(StringRes.create_new_area)
            }
        }
        if (bundle != null && bundle.containsKey("arcArea")) {
            area = bundle.getSerializable("arcArea") as AreaRoomBean?
        }
        if (area != null) {
            binding.nameInput.setText(area!!.name)
            originalAreaName = area!!.name
            if (area!!.id == 0) {
                //区域 id 为 0 时禁用删除
                binding.deleteRow.alpha = 0.5f
                binding.deleteButton.isEnabled = false
            }
            if (area!!.zone != null) {
                //已关联防区时禁用删除
                if (area!!.zone.size > 0) {
                    binding.deleteRow.alpha = 0.5f
                    binding.deleteButton.isEnabled = false
                }
            }
        }
        if (bundle != null && bundle.containsKey("allAreaDatas")) {
            areaList = bundle.getSerializable("allAreaDatas") as ArrayList<AreaRoomBean>?
        }
    }

    override fun initLayout() {
        binding = ActivityCreateArcAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showRoomSaved() {
    }

    /**
     * Shows the operation-failed toast and leaves the screen open.
     */
    override fun showRoomDeleted() {
        showToast(StringRes.mobile_common_bec_operate_fail)
    }

    override fun showRoomDetail(alarmRoom: AreaRoomBean?) {
        if (alarmRoom != null) {
            val event = AreaRoomHolder(alarmRoom, 0)
            EventBus.getDefault().post(event)
        }
        finish()
    }

    override fun initPresenter() {
        mPresenter = AreaRoomPresenter<RoomEditView, AreaRoomModel>(this, this) as T
    }

    override fun initView() {
        initTitle()
    }

    override fun clearRoomForm() {
    }


    private fun initTitle() {
        binding.title.initView(
            DrawableRes.mobile_common_title_back,
            StringRes.common_save,
            StringRes.device_function_area_setting
        )
        binding.title.setVisibleBottom(0)
        binding.title.setTextColorRight(DrawableRes.selector_mobile_common_title_right)
        // Save is enabled from the start; a blank name is caught in onSaveClick instead.
        setSaveEnabled(true)

        binding.title.setOnTitleClickListener {
            when (it) {
                0 -> {
                    finish()
                }
                2 -> {
                    onSaveClick()
                }
            }
        }
    }

    override fun setRoomVisible(update: Boolean?) {
        // The flag must be non-null. True posts the edited area tagged 1, and the screen finishes
        // whether it was true or not.
        if (update!!) {
            val holder = AreaRoomHolder(area, 1)
            EventBus.getDefault().post(holder)
        }
        finish()
    }

    override fun setRoomEnabled(delete: Boolean?) {
        // Same pattern as setRoomVisible, but the area is tagged -1 for deletion.
        if (delete!!) {
            val holder = AreaRoomHolder(area, -1)
            EventBus.getDefault().post(holder)
        }
        finish()
    }

    override fun bindEvent() {
        binding.deleteButton.setOnClickListener {
            onDeleteClick()
        }

        // GateWayNameInputFilter runs first, then names are capped at 63 chars.
        binding.nameInput.filters = arrayOf<InputFilter>(
            GateWayNameInputFilter(),
            InputFilter.LengthFilter(63)
        )
    }

    private fun onDeleteClick() {
        // Does nothing without a device or while creating. The button itself is already disabled
        // for id 0 or a linked zone.
        if (device != null && !isCreatingArea()) {
            if (canDeleteArea()) {
                val builder = CommonAlertDialog.Builder(this)
                builder.setMessage(StringRes.common_msg_del_confirm)
                // The delete request is built only when confirm is pressed, using the id of the
                // area passed in; cancel just closes the dialog.
                builder.setPositiveButton(StringRes.mobile_common_confirm,
                    { dialog, which ->
                        mPresenter.deleteArea(
                            ArcDeleteArcReq(
                                device!!.sn, device!!.userName,
                                device!!.realPwd, area!!.id
                            )
                        )
                    })
                    .setNegativeButton(
                        StringRes.common_cancel,
                        { dialog, which -> dialog.cancel() })
                    .show()
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }
    }

    //任一已启用区域处于 p1 或 T 模式时不可删除
    private fun canDeleteArea(): Boolean {
        // Example: an enabled area with mode "t" returns false because the check ignores case,
        // while the same area with isEnable false would not block deletion. The whole list is
        // scanned, not only the edited area.
        for (item in areaList!!) {
            if (item.isEnable &&
                ("p1".equals(item.mode, ignoreCase = true) ||
                        "T".equals(item.mode, ignoreCase = true))
            ) {
                return false
            }
        }
        return true
    }

    private fun isCreatingArea(): Boolean {
        return createNewArea
    }

    private fun onSaveClick() {
        val areaName = binding.nameInput.text.toString().trim()
        // A blank name shows a toast, refocuses the field and sends nothing.
        if (TextUtils.isEmpty(areaName.trim())) {
            showToastInfo(StringRes.device_soft_ap_step8_device_name_null, 0)
            binding.nameInput.requestFocus()
            return
        }
        // Without a device the screen just closes and nothing is saved.
        if (device != null && StringUtils.notNullNorEmpty(areaName)) {
            saveAreaName(areaName)
        } else {
            finish()
        }
    }

    private fun saveAreaName(areaName: String) {
        if (isCreatingArea()) {
            mPresenter.createArea(
                ArcCreateAreaReq(device!!.sn, device!!.userName, device!!.realPwd, areaName)
            )
        } else {
            // An unchanged name sends no request and simply closes the screen.
            if (areaName != originalAreaName) {
                area!!.name = areaName
                mPresenter.bindAreaRoom(
                    ArcDeviceReq(device!!.sn, device!!.userName, device!!.realPwd),
                    area
                )
            } else {
                finish()
            }
        }
    }

    private fun setSaveEnabled(isEnabled: Boolean) {
        binding.title.setTitleEnabled(isEnabled, 2)
        binding.title.setTitleSelected(isEnabled, 2)
    }

    companion object
}
