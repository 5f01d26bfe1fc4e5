/*
 * Lets the user enter a username, password and holding code for an ARC device, choose authorities
 * and area rooms on a separate screen, and submit them through the presenter. The three text
 * listeners and the picker result each update a legality flag, and every update recomputes whether
 * the add button is enabled. The picker screen receives and returns the authority and area-room
 * lists as serializable extras under the same keys, and those lists are stored in fields. On a
 * successful save the presenter's callback broadcasts a list-refresh event and closes the screen;
 * on failure it shows a toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.EditText
import app.contract.ArcStatusView
import app.contract.DeviceAuthorityPresenter
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcAddNewUserBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceInfoPresenter
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle

class ArcAddNewUserActivity<T : DeviceAuthorityPresenter> : BaseMvpActivity<T>(), ArcStatusView {
   
   /**
    * Null until the picker screen returns a result; the add handler and the picker launch both
    * read it.
    */
   private var authentications: ArrayList<AuthorityStatusBean>? = null
   private var areaRooms: ArrayList<AreaRoomBean>? = null
   private var titleView: CommonTitle? = null
   /**
    * These four flags are true only when their input is acceptable; the add button is enabled only
    * while all four are true.
    */
   private var mLegalUsername: Boolean = false
   private var mLegalPwd: Boolean = false
   private var mLegalHoldingCode: Boolean = false
   private var mLegalAuthority: Boolean = false
   private lateinit var binding: ActivityArcAddNewUserBinding
   
   private fun setSubmitEnabled(
      mLegalUsername: Boolean,
      mLegalPwd: Boolean,
      mLegalHoldingCode: Boolean,
      mLegalAuthority: Boolean
   ) {
      // For example, username "a" with an empty password gives false && ..., so the button stays
      // disabled.
      binding.btnAdd.isEnabled =
         mLegalUsername && mLegalPwd && mLegalHoldingCode && mLegalAuthority
   }
   
   /**
    * Never returns null; an input with no selected rooms gives an empty list.
    */
   private fun filterSelectedAreaRooms(list: List<AreaRoomBean>): ArrayList<AreaRoomBean>? {
      val areaRooms: ArrayList<AreaRoomBean> = ArrayList()
      for (areaRoomBean in list) {
         if (areaRoomBean.isSelected) {
            areaRooms.add(areaRoomBean)
         }
      }
      return areaRooms
   }
   
   private fun filterSelectedAuthorities(list: List<AuthorityStatusBean>): ArrayList<AuthorityStatusBean>? {
      val authorities: ArrayList<AuthorityStatusBean> = ArrayList()
      for (authorityStatusBean in list) {
         if (authorityStatusBean.isSelected) {
            authorities.add(authorityStatusBean)
         }
      }
      return authorities
   }
   
   private fun initTitle() {
      // The two zeros leave the other title slots without icons; only position 0, the back button,
      // is handled by the listener below.
      titleView!!.initView(DrawableRes2.mobile_common_title_back, 0, 0)
      titleView!!.setTitleTextCenter(getString(StringRes2.text_arc_add_new_user))
      titleView!!.setVisibleBottom(0)
      titleView!!.setOnTitleClickListener { id ->
         // 0 is the back button
         if (id == 0) {
            finish()
         }
      }
   }
   
   /**
    * Guarding on isFinishing avoids a second finish call if the screen is already closing.
    */
   private fun finishIfActive() {
      if (!isFinishing) {
         finish()
      }
   }
   
   /**
    * Called by the presenter after a successful add, despite its name: it broadcasts the refresh
    * action so the user list reloads, then closes this screen.
    */
   override fun showArcStatusLoading() {
      DeviceManagerCommonEvent("refresh_arc_user_manager_list_action").notifyEvent()
      finishIfActive()
   }
   
   /**
    * Called by the presenter when the add fails; the screen stays open so the user can retry.
    */
   override fun hideArcStatus() {
      showToast(StringRes2.emap_save_failed)
   }
   
   override fun bindEvent() {
      binding.etUsername.setTextChangeListener(object :
         ClearPasswordEditText.ITextChangeListener {
         override fun beforeChanged(
            v: EditText,
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
         ) {
         
         }
         
         override fun onTextChanged(
            v: EditText,
            text: CharSequence,
            start: Int,
            lengthBefore: Int,
            lengthAfter: Int
         ) {
         
         }
         
         override fun afterChanged(v: EditText, s: Editable) {
            // Any non-empty text, including spaces, counts as legal, so the button needs all three
            // fields non-empty even though the click handler treats password and holding code as
            // optional.
            mLegalUsername = s.length > 0
            setSubmitEnabled(
               mLegalUsername,
               mLegalPwd,
               mLegalHoldingCode,
               mLegalAuthority
            )
         }
      })
      binding.etPassword.setTextChangeListener(object :
         ClearPasswordEditText.ITextChangeListener {
         override fun beforeChanged(
            v: EditText,
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
         ) {
         
         }
         
         override fun onTextChanged(
            v: EditText,
            text: CharSequence,
            start: Int,
            lengthBefore: Int,
            lengthAfter: Int
         ) {
         
         }
         
         override fun afterChanged(v: EditText, s: Editable) {
            mLegalPwd = s.length > 0
            setSubmitEnabled(
               mLegalUsername,
               mLegalPwd,
               mLegalHoldingCode,
               mLegalAuthority
            )
         }
      })
      binding.etHoldingCode.setTextChangeListener(object :
         ClearPasswordEditText.ITextChangeListener {
         override fun beforeChanged(
            v: EditText,
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
         ) {
         
         }
         
         override fun onTextChanged(
            v: EditText,
            text: CharSequence,
            start: Int,
            lengthBefore: Int,
            lengthAfter: Int
         ) {
         
         }
         
         override fun afterChanged(v: EditText, s: Editable) {
            mLegalHoldingCode = s.length > 0
            setSubmitEnabled(
               mLegalUsername,
               mLegalPwd,
               mLegalHoldingCode,
               mLegalAuthority
            )
         }
      })
      binding.btnAdd.setOnClickListener(object : View.OnClickListener {
         override fun onClick(view: View) {
            // password and holding code are optional, but need at least 4 characters when set
            val trim: String = binding.etPassword.getText().toString().trim()
            // For example, "123" has length 3 and shows the password rule toast and stops; "1234"
            // passes; an empty value skips the check.
            if (StringUtils.notNullNorEmpty(trim) && trim.length < 4) {
               showToast(StringRes2.text_arc_add_new_user_input_pwd_rule)
               return
            }
            val trim2: String = binding.etHoldingCode.getText().toString().trim()
            if (StringUtils.notNullNorEmpty(trim2) && trim2.length < 4) {
               showToast(StringRes2.text_arc_add_new_user_input_holding_code_rule)
               return
            }
            // Values are trimmed before sending, so surrounding spaces are never passed to the
            // presenter.
            val trim3: String = binding.etUsername.getText().toString().trim()
            // Nothing is sent when the presenter has no device entity, and no message is shown.
            if ((mPresenter as T).getDeviceEntity() != null) {
               (mPresenter as T).addDeviceAuthority(
                  (mPresenter as T).getDeviceEntity(),
                  trim3,
                  trim,
                  trim2,
                  filterSelectedAuthorities(authentications!!),
                  filterSelectedAreaRooms(areaRooms!!)
               )
            }
         }
      })
      binding.authorityLayout.setOnClickListener(object : View.OnClickListener {
         override fun onClick(view: View) {
            val bundle: Bundle = Bundle()
            // The current lists are passed so the picker can show earlier selections; they are
            // null on the first visit.
            bundle.putSerializable(AppConstant.DEVICE, (mPresenter as T).getDeviceEntity())
            bundle.putSerializable("Arc_AuthorityStatusList", authentications)
            bundle.putSerializable("Arc_AreaRoomList", areaRooms)
            // Request code 10001 must match the check in onActivityResult, or the returned lists
            // are ignored.
            goToActivityForResult(
               ArmingAuthorityActivity::class.java,
               bundle,
               10001
            )
         }
      })
   }
   
   /**
    * Hands the activity's launch bundle to the presenter; the add and authority handlers later
    * read the device entity back through the presenter.
    */
   override fun initData() {
      (mPresenter as T).dispatchBundleData(bundle)
   }
   
   override fun initLayout() {
      binding = ActivityArcAddNewUserBinding.inflate(layoutInflater)
      setContentView(binding.getRoot())
   }
   
   override fun initPresenter() {
      // This activity is passed for both constructor arguments, and the cast to T lets every later
      // mPresenter access reach the DeviceAuthorityPresenter methods.
      mPresenter = DeviceInfoPresenter(this, this) as T
   }
   
   override fun initView() {
      // Starts disabled because all four legality flags begin as false.
      binding.btnAdd.isEnabled = false
      titleView = findViewById<CommonTitle>(IdRes2.title)
      initTitle()
      // 2 = InputType.TYPE_CLASS_NUMBER
      binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER)
      binding.etHoldingCode.setInputType(InputType.TYPE_CLASS_NUMBER)
   }
   
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // A cancelled picker leaves the stored lists and flags unchanged.
      if (requestCode == 10001 && resultCode == RESULT_OK) {
         authentications = data!!.getSerializableExtra("Arc_AuthorityStatusList") as ArrayList<AuthorityStatusBean>
         // Both lists are replaced together, so the add handler filters the selections made on the
         // picker.
         areaRooms = data.getSerializableExtra("Arc_AreaRoomList") as ArrayList<AreaRoomBean>
         if (authentications != null && authentications!!.size > 0) {
            val selectedAuthorities: List<AuthorityStatusBean>? =
               filterSelectedAuthorities(authentications!!)
            // mLegalAuthority follows the latest result, so a later result with no selected
            // authority clears it.
            mLegalAuthority = selectedAuthorities != null && selectedAuthorities.size > 0
            setSubmitEnabled(
               mLegalUsername,
               mLegalPwd,
               mLegalHoldingCode,
               mLegalAuthority
            )
         }
      }
   }
}
