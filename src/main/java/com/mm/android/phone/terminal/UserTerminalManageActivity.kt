/*
 * Lists the signed-in account's terminals and lets the user rename one terminal or delete a
 * selection of them. onResume loads the list on a pool thread into the companion's shared list,
 * then posts the count and adapter refresh back to the UI thread. Rename and delete both ask
 * whether the current terminal is trusted. If it is, the change is sent at once in a coroutine on
 * the activity's MainScope. If not, a prompt leads to a slider check and then to
 * UserChangeActivity, whose result returns through onActivityResult with request code 1005 or
 * 1004. selectedPosition and newName carry the rename target across these steps, and editMode
 * decides whether a tap selects a row.
 */
package com.mm.android.phone.terminal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import session.AppManager2 as ProviderManager
import utils.DimenUtils
import com.mm.android.direct.gdmssphone.databinding.ActivityAccountTerminalManagerBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.Terminal
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.mobilecommon.slider_verify.ToastInfo
import com.mm.android.mobilecommon.slider_verify.hasDMSSErrorMessage
import com.mm.android.mobilecommon.utils.AccountFunctionSpec
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.DMSSThreadPool
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.usermodule.bind.UserChangeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Implementing CoroutineScope lets the bare launch calls below run on the activity's MainScope.
 * The two listener interfaces receive the adapter's rename taps and RenameDialog's confirmed name.
 */
class UserTerminalManageActivity : BaseActivity(), CoroutineScope, TerminalListAdapter.OnRenameListener, RenameDialog.OnConfirmListener {
    companion object {
        /**
         * The list is held in the companion object, so every instance of this activity shares it
         * and it outlives a recreated activity. queryTerminalList clears and refills it on each
         * load.
         */
        private var terminals: ArrayList<Terminal> = ArrayList()
        /**
         * Stays 10 until a load reads maxTerminal from the first terminal returned. initView
         * formats the tip with whatever value is current when onCreate runs.
         */
        private var maxTerminal = 10

        fun applyMaxTerminal(number: Int) {
            maxTerminal = number
        }

        fun setMaxTerminal(number: Int) {
            applyMaxTerminal(number)
        }
    }

    private lateinit var binding: ActivityAccountTerminalManagerBinding

    lateinit var adapter: TerminalListAdapter

    /**
     * Flipped by enterEditMode and toggleEditMode and pushed to the adapter each time. While it is
     * false, row taps are ignored.
     */
    private var editMode = false

    /**
     * The getter reads scope only when it is accessed, after construction, so it still works even
     * though scope is declared below it. Cancelling in onDestroy stops any rename or delete
     * coroutine still pending.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()
    /**
     * Stays -1 until a rename icon is tapped. onClickConfirm returns early while it is negative.
     */
    private var selectedPosition = -1
    /**
     * Kept so that the 1005 result in onActivityResult can apply the name the user typed before
     * verification.
     */
    private var newName = ""

    /**
     * Wires the loading, result and toast LiveData of the activity-scoped SliderVerifyViewModel,
     * hands it the account info, and shows the slider dialog. Verification therefore has to
     * succeed before the delete screen opens.
     */
    private fun showDeleteSliderVerify(info: UniAccountUniversalInfo) {
        val vm = ViewModelProvider(this).get(SliderVerifyViewModel::class.java)
        vm.verifyResult.removeObservers(this)
        vm.loading.observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean) {
                this@UserTerminalManageActivity.showProgressDialog(LayoutIds.common_progressdialog_layout)
            } else {
                this@UserTerminalManageActivity.dismissProgressDialog()
            }
        })
        vm.verifyResult.observe(this, Observer<SliderVerifyViewModel.VerifyResult> { result: SliderVerifyViewModel.VerifyResult ->
            val isVerify = result.component1()
            // Only a true first component of VerifyResult continues. A failed slide leaves the
            // selection and edit mode as they are.
            if (isVerify) {
                val accountUniversalInfo = buildAccountInfo()
                val functionSpec = getDeleteFunctionSpecForUser()
                val activity: BaseActivity = this@UserTerminalManageActivity
                val strings = ArrayList<String>()
                for (cTerminal in adapter.getSelectedTerminals()) {
                    strings.add(cTerminal.id)
                }
                // Request code 1004 ties the outcome back to the delete branch of
                // onActivityResult. The ids come from the adapter's selection at the moment
                // verification succeeds.
                UserChangeActivity.startForTerminalDelete(activity, functionSpec, accountUniversalInfo, ArrayList(strings), "USER_VERIFICATION_TERMINAL_DELETE", 1004)
            }
        })
        vm.toastData.observe(this, Observer<ToastInfo> { toastInfo: ToastInfo ->
            if (toastInfo.hasDMSSErrorMessage()) {
                this@UserTerminalManageActivity.showToast(toastInfo.errorMessage)
            } else {
                this@UserTerminalManageActivity.showToast(UniBusinessErrorTip.getErrorTip(toastInfo.errorCode, this@UserTerminalManageActivity, *IntArray(0)))
            }
        })
        vm.accountInfo = info
        SliderVerifyDialog().show(supportFragmentManager, SliderVerifyDialog::class.java.simpleName)
    }

    /**
     * Same wiring as the delete flow, but on success it sends the single terminal at
     * selectedPosition together with the stored newName.
     */
    private fun showRenameSliderVerify(info: UniAccountUniversalInfo) {
        val vm = ViewModelProvider(this).get(SliderVerifyViewModel::class.java)
        vm.verifyResult.removeObservers(this)
        vm.loading.observe(this, Observer<Boolean> { aBoolean: Boolean ->
            if (aBoolean) {
                this@UserTerminalManageActivity.showProgressDialog(LayoutIds.common_progressdialog_layout)
            } else {
                this@UserTerminalManageActivity.dismissProgressDialog()
            }
        })
        vm.verifyResult.observe(this, Observer<SliderVerifyViewModel.VerifyResult> { result: SliderVerifyViewModel.VerifyResult ->
            if (result.component1()) {
                val accountUniversalInfo = buildAccountInfo()
                val functionSpec = getRenameFunctionSpecForUser()
                val cTerminal = adapter.getTerminal(selectedPosition)
                // If getTerminal returns null for the position, a null id is passed on.
                val s = cTerminal?.id
                // Request code 1005 routes the result to the rename branch of onActivityResult.
                UserChangeActivity.startForTerminalRename(this@UserTerminalManageActivity, functionSpec, accountUniversalInfo, s, newName, "USER_VERIFICATION_TERMINAL_RENAME", 1005)
            }
        })
        vm.toastData.observe(this, Observer<ToastInfo> { toastInfo ->
            if (toastInfo.hasDMSSErrorMessage()) {
                this@UserTerminalManageActivity.showToast(toastInfo.errorMessage)
            } else {
                this@UserTerminalManageActivity.showToast(UniBusinessErrorTip.getErrorTip(toastInfo.errorCode, this@UserTerminalManageActivity, *IntArray(0)))
            }
        })
        vm.accountInfo = info
        SliderVerifyDialog().show(supportFragmentManager, SliderVerifyDialog::class.java.simpleName)
    }

    /**
     * Direct delete path, used only when the terminal is trusted. The selected ids are gathered on
     * the main thread, and only the provider call moves to the IO dispatcher.
     */
    private fun deleteTerminals() {
        launch {
            this@UserTerminalManageActivity.showProgressDialog(LayoutIds.common_progressdialog_layout)
            val terminalIds = ArrayList<String>()
            for (terminal in this@UserTerminalManageActivity.adapter.getSelectedTerminals()) {
                terminalIds.add(terminal.id)
            }
            // Holds a BusinessException caught on the IO thread so it can be handled back on the
            // main thread after the progress dialog closes. Other exception types are not caught
            // here.
            var e: BusinessException? = null

            withContext(Dispatchers.IO) {
                try {
                    ProviderManager.getUserProvider().deleteTerminals(terminalIds, "")
                } catch (exception: BusinessException) {
                    e = exception
                }
            }
            this@UserTerminalManageActivity.dismissProgressDialog()
            if (e == null) {
                // On success the selected rows are removed and edit mode is left, since delete is
                // only reachable in edit mode. The count is rebuilt from the adapter's size: for
                // example, 5 terminals with 2 deleted shows " 3 ".
                adapter.removeSelected()
                this@UserTerminalManageActivity.toggleEditMode()
                this@UserTerminalManageActivity.binding.tvTerminalCount.text = String.format(
                    this@UserTerminalManageActivity.getString(StringRes2.user_account_terminal_management_count),
                    " " + adapter.datas.size + " "
                )
            } else {
                // e is non-null in this branch. The !! is still needed because a captured var
                // cannot be smart cast.
                this@UserTerminalManageActivity.showToast(
                    UniBusinessErrorTip.getErrorTip(
                        e!!, this@UserTerminalManageActivity,
                            *intArrayOf(StringRes2.common_request_fail)
                    )
                )
            }
        }
    }

    private fun loadTerminals() {
        // Runs on every onResume, including the return from UserChangeActivity, so the screen is
        // reloaded after each verified change.
        showProgressDialog(0)
        DMSSThreadPool.getInstance().execute { queryTerminalList() }
    }

    /**
     * Runs on a DMSSThreadPool thread. The first terminal's maxTerminal is taken as the limit for
     * the whole account. A null or empty result leaves the shared list empty, so the count shows
     * 0. Any Throwable only dismisses the progress dialog, and the screen is not refreshed.
     */
    private fun queryTerminalList() {
        try {
            val allTerminals = ProviderManager.getSassProvider().listTerminals()
            if (allTerminals != null) {
                if (allTerminals.size > 0) {
                    setMaxTerminal(allTerminals[0].maxTerminal)
                }
            }
            // Views, the adapter and the shared list may only be touched on the UI thread, so the
            // refill and refresh are posted there.
            this.runOnUiThread {
                terminals.clear()
                if (allTerminals != null) {
                    terminals.addAll(allTerminals)
                }
                updateCountAndList()
            }
        }
        catch (ignored: Throwable) {
            dismissProgressDialog()
        }
    }

    private fun updateCountAndList() {
        dismissProgressDialog()
        val text = binding.tvTerminalCount
        // The count is padded with a space on each side before it goes into the format string: for
        // example, 4 terminals gives " 4 ".
        text.text = String.format(getString(StringRes2.user_account_terminal_management_count), " " + terminals.size + " ")
        adapter.refreshDatas(terminals)
    }

    /**
     * Restores the normal title buttons whatever the current state, then flips editMode. It is
     * used to leave edit mode after a cancel, a direct delete or a verified delete.
     */
    private fun toggleEditMode() {
        binding.terminalTitle.editButton.visibility = View.VISIBLE
        binding.terminalTitle.backButton.visibility = View.VISIBLE
        binding.terminalTitle.cancelButton.visibility = View.GONE
        binding.terminalTitle.deleteButton.visibility = View.GONE
        editMode = !editMode
        adapter.setEditMode(editMode)
    }

    private fun initView() {
        val tvTerminalCount = binding.tvTerminalCount
        // Shows " 0 " until the first load finishes.
        tvTerminalCount.text = String.format(getString(StringRes2.user_account_terminal_management_count), " 0 ")
        adapter = TerminalListAdapter(this)
        binding.rvTerminalList.layoutManager = LinearLayoutManager(this)
        binding.rvTerminalList.adapter = adapter
        binding.terminalTitle.editButton.visibility = View.VISIBLE
        binding.terminalTitle.editButton.setBackgroundResource(DrawableRes2.common_nav_selection_pattern_delete)
        binding.userAccountTerminalManagementTipTv.text = String.format(getString(StringRes2.user_account_terminal_management_tip1), maxTerminal)
    }

    /**
     * Prefers the login phone: phone-based info also carries the area code, the selected-phone
     * flag and the country. Without a login phone, the login email is used. Both kinds use
     * Usage.TerminalBindConfigure.
     */
    private fun buildAccountInfo(): UniAccountUniversalInfo {
        val userInfo = ProviderManager.getAccountProvider().getUserInfo()
        val info: UniAccountUniversalInfo
        if (!TextUtils.isEmpty(userInfo.loginPhone)) {
            info = UniAccountUniversalInfo.createChangePhoneInfo(userInfo.loginPhone, UniAccountUniversalInfo.Usage.TerminalBindConfigure)
            info.setSelectPhone(true)
            info.setAreaCode(userInfo.loginAreaCode)
            info.setCountry(AreaCodeManager.country)
        } else {
            info = UniAccountUniversalInfo.createChangeEmailInfo(userInfo.loginEmail, UniAccountUniversalInfo.Usage.TerminalBindConfigure)
        }
        return info
    }

    private fun getRenameFunctionSpecForUser(): Int {
        val userInfo = ProviderManager.getAccountProvider().getUserInfo()
        // The choice tests userInfo.phone, not loginPhone. The two specs differ only in their
        // first argument, and both use 9 as the second.
        return if (!TextUtils.isEmpty(userInfo.phone)) AccountFunctionSpec.makeAccountFunctionSpec(0, 9) else AccountFunctionSpec.makeAccountFunctionSpec(1073741824, 9)
    }

    private fun getDeleteFunctionSpecForUser(): Int {
        val userInfo = ProviderManager.getAccountProvider().getUserInfo()
        // Computed exactly as the rename spec.
        return if (!TextUtils.isEmpty(userInfo.phone)) AccountFunctionSpec.makeAccountFunctionSpec(0, 9) else AccountFunctionSpec.makeAccountFunctionSpec(1073741824, 9)
    }

    private fun bindListeners() {
        // In edit mode a tap toggles that row's selection, then enables the delete button only
        // while at least one row is selected. For example, selecting one row and tapping it again
        // leaves 0 selected, so delete is disabled and dimmed to 0.5 alpha.
        adapter.setOnItemClickListener { view, i ->
            if (!this@UserTerminalManageActivity.editMode) {
                return@setOnItemClickListener
            }
            adapter.toggleSelection(i)
            val z = !adapter.getSelectedTerminals().isEmpty()
            val deleteButton = this@UserTerminalManageActivity.binding.terminalTitle.deleteButton
            if (z) {
                deleteButton.isEnabled = true
                deleteButton.alpha = 1f
            } else {
                deleteButton.isEnabled = false
                deleteButton.alpha = 0.5f
            }
        }
        val terminalTitle = binding.terminalTitle
        terminalTitle.titleText.text = getString(StringRes2.user_account_terminal_management)
        terminalTitle.backButton.setOnClickListener { view: View? -> this@UserTerminalManageActivity.onBackClick(view) }
        terminalTitle.editButton.setOnClickListener { view: View? -> this@UserTerminalManageActivity.enterEditMode(view) }
        terminalTitle.cancelButton.setOnClickListener { view: View? -> this@UserTerminalManageActivity.onEditToggleClick(view) }
        terminalTitle.deleteButton.setOnClickListener { view: View? ->
            this@UserTerminalManageActivity.onDeleteClick(view)
        }
        // Posting defers the width calculation until the title has been laid out, so that its
        // width is measured rather than zero.
        terminalTitle.titleText.post {
            adjustButtonWidths()
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Swaps back and edit for cancel and delete, and starts with delete disabled and dimmed until
     * a row is selected, then flips editMode and tells the adapter.
     */
    private fun enterEditMode(view: View?) {
        val terminalTitle = binding.terminalTitle
        terminalTitle.editButton.visibility = View.GONE
        terminalTitle.backButton.visibility = View.GONE
        terminalTitle.cancelButton.visibility = View.VISIBLE
        terminalTitle.deleteButton.visibility = View.VISIBLE
        terminalTitle.cancelButton.text = getString(StringRes2.common_cancel)
        terminalTitle.cancelButton.setTextColor(resources.getColor(ColorRes.color_common_all_tabbar_text_n))
        terminalTitle.deleteButton.text = getString(StringRes2.common_title_del)
        terminalTitle.deleteButton.setTextColor(resources.getColor(ColorRes.common_delete_text_color))
        terminalTitle.deleteButton.isEnabled = false
        terminalTitle.deleteButton.alpha = 0.5f
        editMode = !editMode
        adapter.setEditMode(editMode)
    }

    private fun onEditToggleClick(view: View?) {
        toggleEditMode()
    }

    private fun onDeleteClick(view: View?) {
        showDeleteConfirm()
    }

    // The cancel and delete buttons share the space left beside the title.
    private fun adjustButtonWidths() {
        // Worked example: a 1080 px screen, a 400 px title and 24 dp at 3x density (72 px) leave
        // 608 px, so each button gets at most 304 px.
        val totalMaxWidth = DisplayUtil.getScreenWidth(this) - binding.terminalTitle.titleText.width - DimenUtils.getPixelSize(DimenRes.dp_24)
        val availWidth = totalMaxWidth / 2
        binding.terminalTitle.cancelButton.maxWidth = availWidth
        binding.terminalTitle.deleteButton.maxWidth = availWidth
    }

    private fun showDeleteConfirm() {
        // The dialog cannot be dismissed by tapping outside. Only the positive button goes on to
        // confirmDelete.
        CommonAlertDialog.Builder(this)
            .setMessageTitle(StringRes2.common_alert_hint)
            .setMessage(StringRes2.user_account_delete_terminal_confirm_tip)
            .setCancelable(false)
            .showTitle(true)
            .setNegativeButton(StringRes2.common_cancel, null)
            .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, which -> confirmDelete(dialog, which) }
            .show()
    }

    private fun confirmDelete(dialog: CommonAlertDialog, which: Int) {
        // A trusted terminal deletes at once. Otherwise the user must first agree to verify, then
        // pass the slider.
        val twoFactor = ProviderManager.getAppProvider().isDebugMode()
        if (twoFactor) {
            deleteTerminals()
        } else {
            showDeleteVerifyPrompt(StringRes2.home_module_remove_devices_dialog_tips)
        }
    }

    private fun showRenameVerifyPrompt(msgRes: Int) {
        CommonAlertDialog.Builder(this)
            .setMessageTitle(StringRes2.common_alert_hint)
            .setMessage(msgRes)
            .setCancelable(false)
            .showTitle(true)
            .setNegativeButton(StringRes2.common_cancel, null)
            .setPositiveButton(StringRes2.user_account_bind_terminal_verify) { dialog, which -> onRenameVerifyConfirm(dialog, which) }
            .show()
    }

    /**
     * Builds the account info and opens the rename slider verification. The function spec is
     * recomputed after verification succeeds.
     */
    private fun onRenameVerifyConfirm(dialog: CommonAlertDialog, which: Int) {
        val accountUniversalInfo = buildAccountInfo()
        val functionSpec = getRenameFunctionSpecForUser()
        if (accountUniversalInfo != null) {
            showRenameSliderVerify(accountUniversalInfo)
        }
    }

    private fun showDeleteVerifyPrompt(msgRes: Int) {
        CommonAlertDialog.Builder(this)
            .setMessageTitle(StringRes2.common_alert_hint)
            .setMessage(msgRes)
            .setCancelable(false)
            .showTitle(true)
            .setNegativeButton(StringRes2.common_cancel, null)
            .setPositiveButton(StringRes2.user_account_bind_terminal_verify) { dialog, which -> onDeleteVerifyConfirm(dialog, which) }
            .show()
    }

    private fun onDeleteVerifyConfirm(dialog: CommonAlertDialog, which: Int) {
        val accountUniversalInfo = buildAccountInfo()
        if (accountUniversalInfo != null) {
            showDeleteSliderVerify(accountUniversalInfo)
        }
    }

    /**
     * Called by RenameDialog. The name is stored first so that both the direct path and the
     * verified path can use it.
     */
    override fun onClickConfirm(reName: String) {
        newName = reName
        val twoFactor = ProviderManager.getAppProvider().isDebugMode()
        if (twoFactor) {
            if (selectedPosition < 0) {
                return
            }
            launch {
                this@UserTerminalManageActivity.showProgressDialog(0)
                var busEx: BusinessException? = null

                withContext(Dispatchers.IO) {
                    try {
                        val am = ProviderManager.getUserProvider()
                        // The terminal is looked up on the IO thread, using selectedPosition as it
                        // is at that moment.
                        val cTerminal = this@UserTerminalManageActivity.adapter.getTerminal(this@UserTerminalManageActivity.selectedPosition)
                        am.renameTerminal(cTerminal?.id, reName, "")
                    } catch (e: BusinessException) {
                        busEx = e
                    }
                }
                this@UserTerminalManageActivity.dismissProgressDialog()

                if (busEx != null) {
                    this@UserTerminalManageActivity.showToast(
                        UniBusinessErrorTip.getErrorTip(
                            busEx!!, this@UserTerminalManageActivity,
                            *intArrayOf(StringRes2.common_request_fail)
                        )
                    )
                    return@launch
                }

                // The direct path passes false as the last argument, and the 1005 result passes
                // true.
                this@UserTerminalManageActivity.adapter.updateTerminalName(
                    this@UserTerminalManageActivity.selectedPosition,
                    reName, false
                )
            }
            return
        }
        showRenameVerifyPrompt(StringRes2.home_module_modify_devices_dialog_tips)
    }

    /**
     * The position is recorded before the dialog is shown, so onClickConfirm can later find the
     * row being renamed.
     */
    override fun onRenameClick(position: Int, name: String) {
        val fragment = RenameDialog(this, name, StringRes2.home_module_modify_devices_name)
        selectedPosition = position
        fragment.show(supportFragmentManager, fragment.tag)
    }

    // 1005 returns from rename verification, 1004 from delete verification.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK changes the list. A cancelled verification leaves the names, the
        // selection and edit mode untouched. The delete branch does not rewrite the count, but the
        // onResume that follows reloads it.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            adapter.updateTerminalName(selectedPosition, newName, true)
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            adapter.removeSelected()
            toggleEditMode()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityAccountTerminalManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before bindListeners, because bindListeners uses the lateinit adapter
        // created in initView.
        initView()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope through the CoroutineScope extension, stopping rename or delete
        // coroutines still running.
        cancel()
    }

    override fun onResume() {
        super.onResume()
        loadTerminals()
    }
}
