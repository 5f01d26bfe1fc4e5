/*
 * Lets the user edit an existing alarm-gateway user: the name, the password and a second code,
 * plus which arming authorities, area rooms and cards the user has. The presenter is filled from
 * the launch bundle in initData, and initialize copies the presenter's userBean into the edit
 * fields and into the local authority and area-room lists. Authorities and rooms are chosen on
 * ArmingAuthorityActivity, which replies through request code 10001. The cards appear in a swipe
 * list that the presenter fills through the ArcCardView callbacks. Save stays disabled until four
 * flags are all true, and it hands every value to the presenter's saveArcUser.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.ArcCardView
import app.contract.ArcUserPresenter
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds as IdRes
import app.res5.LayoutIds as ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcEditUserBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ErrorCodes
import com.mm.android.devicemodule.devicemanager_phone.adapter.ArcCardListAdapter
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcCardBean
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView

class ArcEditUserActivity<T: ArcUserPresenter> : BaseMvpActivity<T>(), ArcCardView {

    private lateinit var binding: ActivityArcEditUserBinding
    private var commonTitle: CommonTitle? = null
    private var cardRecyclerView: SwipeRecyclerView? = null
    private var cardAdapter: ArcCardListAdapter? = null
    /**
     * The three legal* flags mean "field not empty", and within this class only the text listeners
     * in bindEvent update them; legalCardNo tracks holdingCodeEdit.
     */
    var legalName = false
    var legalPassword = false
    var legalCardNo = false
    /**
     * This flag is set to true in initialize when the user already has an authority, and follows
     * whether the authority screen returns at least one selected entry.
     */
    private var hasAuthorityPermission = false
    /**
     * This list is built in initialize, replaced wholesale by the authority screen's result, sent
     * to that screen on each visit and filtered for selection on save.
     */
    private var authorityStatusList = ArrayList<AuthorityStatusBean>()
    private var areaRoomList = ArrayList<AreaRoomBean>()

    /**
     * Only a result with code 10001 and RESULT_OK is handled, and data must then be non-null or
     * the !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // Both lists are replaced by the returned copies, so selections made on the other
            // screen become the new state here.
            val authorityList = data!!.getSerializableExtra("Arc_AuthorityStatusList") as ArrayList<AuthorityStatusBean>
            authorityStatusList = authorityList
            val areaRooms = data.getSerializableExtra("Arc_AreaRoomList") as ArrayList<AreaRoomBean>
            areaRoomList = areaRooms
            if (authorityStatusList != null && !authorityStatusList.isEmpty()) {
                val newList = getSelectedAuthorities(authorityStatusList)
                // The flag and the button follow whether anything is selected.
                hasAuthorityPermission = newList.size > 0
                setSaveButtonEnabled(legalName, legalPassword, legalCardNo, hasAuthorityPermission)
            }
        }
    }

    override fun initLayout() {
        binding = ActivityArcEditUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = ErrorCodes(this, this) as T
    }

    override fun initData() {
        // The bundle must be dispatched first, because userBean and deviceEntity are read from the
        // presenter right after.
        mPresenter.dispatchBundleData(bundle)
        if (mPresenter.userBean != null && StringUtils.notNullNorEmpty(mPresenter.userBean.name)) {
            setTitleText(mPresenter.userBean.name)
        }
        if (mPresenter.deviceEntity != null) {
            mPresenter.loadUsers(mPresenter.deviceEntity)
        }
    }

    override fun initView() {
        binding.saveButton.isEnabled = false
        commonTitle = findViewById(IdRes.title)
        cardRecyclerView = findViewById(IdRes.rv_card)
        initTitle()
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (mPresenter.userBean != null) {
            if (mPresenter.userBean.authorityList != null) {
                // Any non-empty authorityList sets the flag, even one holding neither "Arm" nor
                // "Disarm".
                if (mPresenter.userBean.authorityList.size > 0) {
                    hasAuthorityPermission = true
                }
                // A fixed two-entry list is always built, with ids 0 and 1, and the selected state
                // mirrors the user's list. For example, ["Disarm"] gives (0,false,"Arm") and
                // (1,true,"Disarm").
                if (mPresenter.userBean.authorityList.contains("Arm")) {
                    authorityStatusList.add(AuthorityStatusBean(0, true, "Arm"))
                } else {
                    authorityStatusList.add(AuthorityStatusBean(0, false, "Arm"))
                }
                if (mPresenter.userBean.authorityList.contains("Disarm")) {
                    authorityStatusList.add(AuthorityStatusBean(1, true, "Disarm"))
                } else {
                    authorityStatusList.add(AuthorityStatusBean(1, false, "Disarm"))
                }
            }
            if (mPresenter.userBean.subSystems != null && mPresenter.userBean.subSystems.size > 0) {
                // Every existing subsystem starts out selected, so a save made without visiting
                // the authority screen keeps them all.
                for (subSystem in mPresenter.userBean.subSystems) {
                    val areaRoomBean = AreaRoomBean(subSystem)
                    areaRoomBean.setSelected(true)
                    areaRoomList.add(areaRoomBean)
                }
            }
            binding.usernameEdit.setText(mPresenter.userBean.name)
            binding.passwordEdit.setText(mPresenter.userBean.password)
            binding.holdingCodeEdit.setText(mPresenter.userBean.duressPassword)
        }
    }

    private fun initTitle() {
        // The title gets a back icon and an add-device icon; the listener below uses index 0 for
        // back and index 2 for add card.
        commonTitle!!.initView(
            DrawableRes.mobile_common_title_back,
            DrawableRes.selector_home_menu_add_device,
            0
        )
        commonTitle!!.setTitleTextCenter(getString(StringRes.text_arc_add_new_user))
        commonTitle!!.setVisibleBottom(0)

        commonTitle!!.setOnTitleClickListener { v: Int ->
            when (v) {
                0 -> finish()
                2 -> navigateToAddCard()
            }
        }
    }

    private fun navigateToAddCard() {
        // Both the device and the user are needed by the add-card screen, so the tap is ignored if
        // either is missing.
        if (mPresenter.deviceEntity == null || mPresenter.userBean == null) {
            return
        }
        val bundle = Bundle().apply {
            putSerializable("Arc_User_Bean", mPresenter.userBean)
            putSerializable(AppConstant.DEVICE, mPresenter.deviceEntity)
        }
        goToActivity(ArcAddNewCardActivity::class.java, bundle)
    }

    override fun bindEvent() {
        cardRecyclerView!!.layoutManager = LinearLayoutManager(this)
        // The swipe menu and its click listener are property initializers declared further down,
        // so they already exist when this runs after construction.
        cardRecyclerView!!.setSwipeMenuCreator(swipeMenuCreator)
        cardRecyclerView!!.setOnItemMenuClickListener(itemMenuClickListener)
        cardAdapter = ArcCardListAdapter(ResourceIds.adapter_simple_text_with_line)
        cardRecyclerView!!.adapter = cardAdapter
        binding.usernameEdit.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun afterChanged(v: EditText, s: Editable) {
                // Any non-empty text counts as legal here; the length rule is checked only when
                // save is tapped.
                legalName = s.isNotEmpty()
                setSaveButtonEnabled(
                    legalName,
                    legalPassword,
                    legalCardNo,
                    hasAuthorityPermission
                )
            }

            override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                v: EditText,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        binding.passwordEdit.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun afterChanged(v: EditText, s: Editable) {
                legalPassword = s.isNotEmpty()
                setSaveButtonEnabled(
                    legalName,
                    legalPassword,
                    legalCardNo,
                    hasAuthorityPermission
                )
            }

            override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                v: EditText,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        binding.holdingCodeEdit.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun afterChanged(v: EditText, s: Editable) {
                legalCardNo = s.isNotEmpty()
                setSaveButtonEnabled(
                    legalName,
                    legalPassword,
                    legalCardNo,
                    hasAuthorityPermission
                )
            }

            override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                v: EditText,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        binding.saveButton.setOnClickListener(View.OnClickListener { v: View? ->
            var password =
                binding.passwordEdit.text.toString().trim()
            // Trimmed input shorter than 4 characters is rejected with a toast. For example, " 12
            // " becomes "12" and is refused, while "1234" passes. Empty input skips this check,
            // but the button is disabled in that case anyway.
            if (StringUtils.notNullNorEmpty(password) && password.length < 4) {
                showToast(StringRes.text_arc_add_new_user_input_pwd_rule)
                return@OnClickListener
            }
            var duressPassword =
                binding.holdingCodeEdit.text.toString().trim()
            // The second code follows the same rule of at least 4 characters when it is not empty.
            if (StringUtils.notNullNorEmpty(duressPassword) && duressPassword.length < 4) {
                showToast(StringRes.text_arc_add_new_user_input_holding_code_rule)
                return@OnClickListener
            }
            var username =
                binding.usernameEdit.text.toString().trim()
            if (mPresenter.deviceEntity != null && mPresenter.userBean != null) {
                // Only the selected authorities and rooms are sent, together with whatever cards
                // the adapter holds at that moment.
                mPresenter.saveArcUser(
                    mPresenter.deviceEntity,
                    mPresenter.userBean.id,
                    username,
                    password,
                    duressPassword,
                    getSelectedAuthorities(authorityStatusList),
                    getSelectedAreaRooms(areaRoomList),
                    cardAdapter!!.datas
                )
            }
        })
        binding.authorityItem.setOnClickListener(View.OnClickListener { view: View? ->
            val bundle = Bundle().apply {
                putSerializable(AppConstant.DEVICE, mPresenter.deviceEntity)
                putSerializable("Arc_AuthorityStatusList", authorityStatusList)
                putSerializable("Arc_AreaRoomList", areaRoomList)
                putBoolean("from_arc_edit_user", true)
                goToActivityForResult(ArmingAuthorityActivity::class.java, this, 10001)
            }
        })
    }

    private fun setSaveButtonEnabled(nameLegal: Boolean, passLegal: Boolean, cardLegal: Boolean, authorityLegal: Boolean) {
        // Save is enabled only when name, password and second code are all non-empty and an
        // authority exists.
        binding.saveButton.isEnabled = nameLegal && passLegal && cardLegal && authorityLegal
    }

    /**
     * Returns a new list of the selected rooms in their original order; empty input gives an empty
     * list.
     */
    private fun getSelectedAreaRooms(areas: List<AreaRoomBean>): ArrayList<AreaRoomBean> {
        val selectedAreas = ArrayList<AreaRoomBean>()
        for (room in areas) {
            if (room.isSelected) {
                selectedAreas.add(room)
            }
        }
        return selectedAreas
    }

    /**
     * Works like getSelectedAreaRooms but over authorities; the result is also what decides the
     * flag in onActivityResult.
     */
    private fun getSelectedAuthorities(authorities: List<AuthorityStatusBean>): ArrayList<AuthorityStatusBean> {
        val selectedAuthorities = ArrayList<AuthorityStatusBean>()
        for (auth in authorities) {
            if (auth.isSelected) {
                selectedAuthorities.add(auth)
            }
        }
        return selectedAuthorities
    }

    private fun setTitleText(title: String?) {
        commonTitle?.setTitleTextCenter(title)
    }

    /**
     * This callback only hides the card list layout; the adapter data is left as it is.
     */
    override fun refreshCards() {
        hideCardList()
    }

    override fun clearCards() {
        // The presenter's clearCards callback shows only a "save failed" toast.
        showToast(StringRes.emap_save_failed)
    }

    override fun showCards(bean: List<ArcCardBean>?) {
        // A null or empty list hides the layout and clears the adapter.
        if (bean != null && bean.size > 0) {
            showCardList()
            cardAdapter!!.refreshDatas(bean)
        } else {
            cardAdapter?.refreshDatas(emptyList<ArcCardBean>())
            hideCardList()
        }
    }

    override fun showCardEmpty() {
        // Tells listeners to refresh the user list, then closes this screen.
        DeviceManagerCommonEvent("refresh_arc_user_manager_list_action").notifyEvent()
        finishIfNeeded()
    }

    private fun showCardList() {
        binding.cardListLayout.visibility = View.VISIBLE
    }

    private fun hideCardList() {
        binding.cardListLayout.visibility = View.GONE
    }

    private val swipeMenuCreator = SwipeMenuCreatorImpl()
    private val itemMenuClickListener: OnItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        // Only direction -1 opens the confirmation dialog; any other direction just closes the
        // menu. Confirming calls the presenter's saveUser, and the tapped position is not used.
        if (direction == -1) {
            val builder = CommonAlertDialog.Builder(this)
            builder.setMessage(StringRes.common_msg_del_confirm)
            builder.setPositiveButton(StringRes.mobile_common_confirm) { _, _ ->
                mPresenter.saveUser()
            }.setNegativeButton(StringRes.common_cancel) { dialog, _ ->
                dialog.cancel()
            }.show()
        }
    }

    private inner class SwipeMenuCreatorImpl : SwipeMenuCreator {
        override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
            // Every row gets the same single item in its right menu: 75dp wide, full row height,
            // with a white 16-size label and a delete image.
            val width = resources.getDimensionPixelSize(DimenRes.dp_75)
            run {
                val deleteItem = SwipeMenuItem(this@ArcEditUserActivity)
                    .setBackground(ColorRes.color_common_btn_delete_bg_h)
                    .setImage(DrawableRes.common_body_leftslide_delete_n)
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                swipeRightMenu.addMenuItem(deleteItem)
            }
        }
    }

    private fun finishIfNeeded() {
        // Skips finish when the activity is already closing, so a callback that arrives late does
        // not finish it twice.
        if (!isFinishing) {
            finish()
        }
    }

}
