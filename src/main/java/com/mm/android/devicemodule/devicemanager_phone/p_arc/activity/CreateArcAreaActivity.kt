/*
 * Names and creates a new area on the device passed in the launch bundle. initData reads the
 * device, initLayout inflates the binding, and initTitle and bindEvent wire the title bar and the
 * name field. Typing toggles the title's save item, and pressing save sends an ArcCreateAreaReq to
 * the AreaRoomPresenter. The presenter answers through the RoomEditView callbacks, and only
 * showRoomError and showRoomDetail act on them here; showRoomDetail posts the created area on the
 * EventBus and closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import app.contract.ArcAreaPresenter
import app.contract.RoomEditView
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import area.AreaRoomHolder
import com.mm.android.alarmgatewaymodule.databinding.ActivityEditArcAreaBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AreaRoomPresenter
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AreaRoomModel
import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import org.greenrobot.eventbus.EventBus

class CreateArcAreaActivity<T : ArcAreaPresenter> : BaseMvpActivity<T>(), RoomEditView {

    /**
     * Null when the bundle has no AppConstant.DEVICE entry; submitArea then sends nothing.
     */
    private var device: DeviceEntity? = null
    /**
     * Declared lateinit, so any access before initLayout inflates it throws.
     */
    private lateinit var binding: ActivityEditArcAreaBinding

    override fun showRoomError() {
        showToastInfo(StringRes.mobile_common_bec_device_offline)
    }

    override fun initData() {
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity?
        }
    }

    override fun initLayout() {
        binding = ActivityEditArcAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showRoomSaved() {
    }

    /**
     * Posts the result tagged 0 only when it is non-null. The screen finishes either way, so a
     * null result closes it without notifying anyone.
     */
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
        binding.editCareAreaTitle.initView(
            DrawableRes.mobile_common_title_back,
            StringRes.common_save,
            StringRes.device_arc_area_name
        )
        binding.editCareAreaTitle.setVisibleBottom(0)
        binding.editCareAreaTitle.setTextColorRight(DrawableRes.selector_mobile_common_title_right)
        // Save starts disabled because the field is empty; the text listener in bindEvent enables
        // it once a non-blank name is typed.
        setSaveEnabled(false)

        // Index 0 is the back item and 2 is the right-hand save item, the same index
        // setSaveEnabled toggles. Other indices are ignored.
        binding.editCareAreaTitle.setOnTitleClickListener {
            when (it) {
                0 -> {
                    finish()
                }
                2 -> {
                    submitArea()
                }
            }
        }
    }

    override fun showRoomDeleted() {
    }

    override fun setRoomVisible(update: Boolean?) {
    }

    override fun setRoomEnabled(delete: Boolean?) {
    }

    override fun bindEvent() {
        showSoftInputFromWindow(binding.cptModifyAreaName)
        //支持所有可见的 Unicode emoji 表情 过滤规则
        binding.cptModifyAreaName.filters = arrayOf<InputFilter>(
            WordInputFilter(
                "[\\x{1F300}-\\x{1F5FF}\\x{1F600}-\\x{1F64F}" +
                        "\\x{1F900}-\\x{1F9FF}\\x{1F680}-\\x{1F6FF}\\x{2600}-\\x{26FF}" +
                        "\\x{2700}-\\x{27BF}]"
            ), InputFilter.LengthFilter(30)
        )

        binding.cptModifyAreaName.setTextChangeListener(object :
            ClearPasswordEditText.ITextChangeListener {
            override fun afterChanged(v: EditText, s: Editable) {
                // The check is trimmed, so a name of only spaces keeps save disabled.
                setSaveEnabled(s.trim().isNotEmpty())
            }

            override fun onTextChanged(
                v: EditText,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeChanged(
                v: EditText,
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

        })
    }

    private fun submitArea() {
        val areaName = binding.cptModifyAreaName.text.toString().trim()
        // A name rejected by stringFilter shows a toast and returns focus to the field without
        // sending anything.
        if (!StringHelper.stringFilter(areaName)) {
            showToastInfo(StringRes.common_name_invalid, 0)
            binding.cptModifyAreaName.requestFocus()
            return
        }
        // With no device nothing is sent and the screen stays open; only showRoomDetail closes it
        // after a submit.
        if (device != null && StringUtils.notNullNorEmpty(areaName)) {
            mPresenter.createArea(
                ArcCreateAreaReq(device!!.sn, device!!.userName, device!!.realPwd, areaName)
            )
        }
    }

    /**
     * Enables the save item at title index 2 and marks it selected at the same time, so its look
     * follows its state.
     */
    private fun setSaveEnabled(isEnabled: Boolean) {
        binding.editCareAreaTitle.setTitleEnabled(isEnabled, 2)
        binding.editCareAreaTitle.setTitleSelected(isEnabled, 2)
    }
}
