/*
 * Asks for the verification code sent to the account (the caller has already passed the slider
 * check that sends it) before a protected change of the account's terminals: turning terminal
 * binding on or off, deleting terminals or renaming one. The start methods put the verification
 * type, the account, the change (USER_VERIFICATION_FUNCTION) and its data into the extras. With
 * the code the change is made through the account provider; once it succeeds this terminal is
 * marked verified and the screen finishes with RESULT_OK. "Resend" asks for a new code.
 */
package com.mm.android.usermodule.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.APPInfoUtils
import com.mm.android.mobilecommon.utils.AccountFunctionSpec
import com.mm.android.mobilecommon.utils.StringHelper
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * The screen builds its views in code instead of inflating a layout. onCreate fills accountInfo
 * and codeInput before either button can be tapped, and requestCode and submit both rely on those
 * two fields.
 */
class UserChangeActivity : BaseFragmentActivity() {

    companion object {
        /**
         * The three values that changeTerminals matches against the USER_VERIFICATION_FUNCTION
         * extra. Any other value makes changeTerminals return false, so submit dismisses the
         * dialog and the screen stays open without a message.
         */
        private const val TERMINAL_BINDING = "USER_VERIFICATION_TERMINAL_BINDING"
        private const val TERMINAL_DELETE = "USER_VERIFICATION_TERMINAL_DELETE"
        private const val TERMINAL_RENAME = "USER_VERIFICATION_TERMINAL_RENAME"

        /**
         * Puts the three extras that every start method shares. Each public starter then chains
         * its own data extra onto the returned Intent. onCreate casts the parameter extra back
         * without a null check, so info must reach the screen intact.
         */
        private fun buildIntent(activity: Activity, verificationType: Int, info: UniAccountUniversalInfo, function: String): Intent =
            Intent(activity, UserChangeActivity::class.java)
                .putExtra("USER_VERIFICATION_TYPE", verificationType)
                .putExtra("USER_VERIFICATION_PARAMETER", info)
                .putExtra("USER_VERIFICATION_FUNCTION", function)

        /** Terminal binding: status is the binding state asked for. */
        @JvmStatic
        fun startForResult(activity: Activity, verificationType: Int, info: UniAccountUniversalInfo, status: Boolean, function: String, requestCode: Int) {
            // The status extra is read only in the TERMINAL_BINDING branch of changeTerminals. If
            // it is absent, it is read as false.
            activity.startActivityForResult(
                buildIntent(activity, verificationType, info, function).putExtra("USER_VERIFICATION_TERMINAL_BINDING_STATUS", status),
                requestCode
            )
        }

        @JvmStatic
        fun startForTerminalDelete(activity: Activity, verificationType: Int, info: UniAccountUniversalInfo, terminalIds: ArrayList<String>, function: String, requestCode: Int) {
            // The list is read back only by the TERMINAL_DELETE branch. If it is missing, that
            // branch falls back to an empty list.
            activity.startActivityForResult(
                buildIntent(activity, verificationType, info, function).putStringArrayListExtra("USER_VERIFICATION_DELETE_TERMINAL_LIST", terminalIds),
                requestCode
            )
        }

        @JvmStatic
        fun startForTerminalRename(activity: Activity, verificationType: Int, info: UniAccountUniversalInfo, terminalId: String?, terminalName: String, function: String, requestCode: Int) {
            // The terminal id goes under the same key that the TERMINAL_RENAME branch reads. The
            // id may be null, and it is passed on to renameTerminal as it stands.
            activity.startActivityForResult(
                buildIntent(activity, verificationType, info, function)
                    .putExtra("USER_VERIFICATION_DELETE_TERMINAL_ID", terminalId)
                    .putExtra("USER_VERIFICATION_RENAME_TERMINAL_NAME", terminalName),
                requestCode
            )
        }
    }

    /**
     * Read from the extras in onCreate. It supplies the masked account shown in the message and
     * the account handed to requestValidCode.
     */
    private lateinit var accountInfo: UniAccountUniversalInfo
    /**
     * Assigned in onCreate and read by submit when the confirm button is tapped.
     */
    private lateinit var codeInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast has no fallback. If the extra is missing or has a different type, onCreate
        // throws before any view is built.
        accountInfo = intent.getSerializableExtra("USER_VERIFICATION_PARAMETER") as UniAccountUniversalInfo
        // Only a getAccountType result of 0 picks the phone wording. Every other result, including
        // one derived from the default type 0 when the extra is absent, is compared the same way,
        // and any non-zero result gets the email wording.
        val isPhone = AccountFunctionSpec.getAccountType(intent.getIntExtra("USER_VERIFICATION_TYPE", 0)) == 0
        // Converts 16 dp to pixels by the screen density, and toInt drops the fraction. At a
        // density of 2.75 that is 44 px, used on all four sides.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            // Shows the account through StringHelper's masking helpers rather than in full. The
            // phone or email variant is chosen by isPhone.
            text = if (isPhone) {
                getString(StringRes2.user_verify_valid_code_valid_code_sent_to_phone_number, StringHelper.getSecretPhone(accountInfo.account))
            } else {
                getString(StringRes2.user_verify_valid_code_valid_code_sent_to_email_address, StringHelper.getSecretEmail(accountInfo.account))
            }
        })
        codeInput = EditText(this).apply {
            setHint(StringRes2.user_verify_valid_code_please_input_valid_code)
            // A numeric keyboard restricts entry to digits, but submit still trims the text and
            // rejects it when empty.
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        root.addView(codeInput)
        root.addView(Button(this).apply {
            setText(StringRes2.common_button_get_valid_code)
            // Each tap starts a new request. Nothing stops repeated taps from sending several
            // requests at once.
            setOnClickListener { requestCode() }
        })
        root.addView(Button(this).apply {
            setText(StringRes2.mobile_common_confirm)
            setOnClickListener { submit() }
        })
        setContentView(root)
    }

    /**
     * Runs the provider call on the IO dispatcher. The toast after withContext then runs back on
     * lifecycleScope's main dispatcher. The second argument is 30 * 1000, which is 30000.
     */
    private fun requestCode() {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    AppManager2.getAccountProvider().requestValidCode(accountInfo, 30 * 1000)
                }
                toast(StringRes2.user_verify_valid_code_valid_code_sent)
            } catch (e: BusinessException) {
                // Only BusinessException is caught here. Its tip is resolved through
                // UniBusinessErrorTip and shown as a toast.
                toast(UniBusinessErrorTip.getErrorTip(e, this@UserChangeActivity))
            }
        }
    }

    private fun submit() {
        // Trimming makes input made only of spaces count as empty. For example, "  " becomes ""
        // and takes the early return without any network call.
        val code = codeInput.text.toString().trim()
        if (code.isEmpty()) {
            toast(StringRes2.user_verify_valid_code_please_input_valid_code)
            return
        }
        // Shown before the coroutine starts. Both the success path and the BusinessException path
        // dismiss it before touching the UI again.
        showProgressDialog()
        lifecycleScope.launch {
            try {
                // changeTerminals makes the provider calls, so it runs on IO. Its boolean comes
                // back to the main dispatcher.
                val done = withContext(Dispatchers.IO) { changeTerminals(code) }
                dismissProgressDialog()
                // A false result only dismisses the dialog. The user stays on the screen and can
                // enter the code again.
                if (done) {
                    val userId = AppManager2.getUserProvider().getUserInfo().userId.toString()
                    // Marks this terminal verified for the signed-in user's id before the result
                    // is set. The caller sees RESULT_OK only after that flag is written.
                    AppManager2.getAppProvider().setTerminalVerified(userId, true)
                    // An empty Intent: the caller learns only that the change went through, not
                    // any data from it.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            } catch (e: BusinessException) {
                dismissProgressDialog()
                toast(UniBusinessErrorTip.getErrorTip(e, this@UserChangeActivity))
            }
        }
    }

    /**
     * Dispatches on the function extra and returns the provider's success flag. submit calls it on
     * the IO dispatcher.
     */
    private fun changeTerminals(code: String): Boolean {
        val accountProvider = AppManager2.getAccountProvider()
        return when (intent.getStringExtra("USER_VERIFICATION_FUNCTION")) {
            // Sends the requested state, the entered code, the current access token and this
            // device's terminal id together.
            TERMINAL_BINDING -> accountProvider.bindTerminal(
                intent.getBooleanExtra("USER_VERIFICATION_TERMINAL_BINDING_STATUS", false), code,
                AppManager2.getUserProvider().getAccessToken(), APPInfoUtils.getTerminalID()
            )
            // Reads the id and the new name that startForTerminalRename stored, and passes them on
            // with the code.
            TERMINAL_RENAME -> accountProvider.renameTerminal(
                intent.getStringExtra("USER_VERIFICATION_DELETE_TERMINAL_ID"),
                intent.getStringExtra("USER_VERIFICATION_RENAME_TERMINAL_NAME"), code
            )
            // A missing list becomes an empty ArrayList, so deleteTerminals always receives a
            // non-null list.
            TERMINAL_DELETE -> accountProvider.deleteTerminals(
                intent.getStringArrayListExtra("USER_VERIFICATION_DELETE_TERMINAL_LIST") ?: ArrayList(), code
            )
            else -> false
        }
    }
}
