/*
 * Changes the logged-in account's nickname. It starts with the nickname of the user info it is
 * given ("USER_INFO"); saving sends the new one to the cloud, stores it in the account's user info
 * and finishes with RESULT_OK so the account page shows it.
 */
package com.mm.android.usermodule.account

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * The page is built in code, in one vertical LinearLayout with 16 dp padding: a title, the
 * nickname field, a rule text and a confirm button.
 */
class AccountNickNameActivity : BaseActivity() {

    private lateinit var nickNameInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // USER_INFO may be absent, and then the field starts empty instead of failing.
        val userInfo = intent.getSerializableExtra("USER_INFO") as UniUserInfo?
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            setText(StringRes2.user_account_info_modify_nickname)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        })
        nickNameInput = EditText(this).apply {
            setHint(StringRes2.user_account_info_please_input_nickname)
            setText(userInfo?.nickName ?: "")
            setSingleLine()
        }
        root.addView(nickNameInput)
        root.addView(TextView(this).apply { setText(StringRes2.user_account_info_nickname_modify_criterion) })
        root.addView(Button(this).apply {
            setText(StringRes2.mobile_common_confirm)
            setOnClickListener { save() }
        })
        setContentView(root)
    }

    private fun save() {
        // The input is trimmed first, so a nickname of only spaces counts as empty; it shows the
        // prompt and sends no request.
        val nickName = nickNameInput.text.toString().trim()
        if (nickName.isEmpty()) {
            toast(StringRes2.user_account_info_please_input_nickname)
            return
        }
        showProgressDialog()
        // The work runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // activity is destroyed. The rest of the block resumes on the main thread, where the
        // progress dialog is dismissed.
        lifecycleScope.launch {
            var error: BusinessException? = null
            withContext(Dispatchers.IO) {
                try {
                    // The local user info changes only after this call returns. If the call throws
                    // a BusinessException, the stored nickname stays as it was.
                    AppManager2.getSassProvider().setDevicePowerSave(nickName, 30 * 1000)
                    val accountProvider = AppManager2.getAccountProvider()
                    val current = accountProvider.getUserInfo()
                    current.nickName = nickName
                    accountProvider.saveUserInfo(current)
                } catch (e: BusinessException) {
                    // Only a BusinessException is caught and carried back to the main thread,
                    // where it becomes a toast and the page stays open.
                    error = e
                }
            }
            dismissProgressDialog()
            val e = error
            if (e == null) {
                // RESULT_OK is set only when both the call and the save completed without a
                // BusinessException.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                toast(UniBusinessErrorTip.getErrorTip(e, this@AccountNickNameActivity))
            }
        }
    }
}
