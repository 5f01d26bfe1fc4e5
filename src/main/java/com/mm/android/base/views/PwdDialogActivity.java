/*
 * Asks for the app-lock password before a protected action. The starter passes the stored
 * password ("password", AES-encrypted under the app's seed when "isAes" is set), the check type
 * ("type") and the action code ("method"). A right password finishes with RESULT_OK and the
 * method code in the result, and posts PwdProtectionEvent "pwd_protection_right"; giving up (the
 * cancel button or BACK) finishes with RESULT_CANCELED and posts "pwd_protection_cancel". A wrong
 * password clears the field and shows the error tip.
 */
package com.mm.android.base.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.StringResourceIds;

import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.LogHelper;

import events.PwdProtectionEvent;

import org.greenrobot.eventbus.EventBus;

public class PwdDialogActivity extends Activity {

    private static final String TAG = "PwdDialogActivity";

    private String storedPassword;
    private int method;
    private EditText passwordEdit;
    private TextView errorTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        method = intent.getIntExtra("method", 0);
        storedPassword = readStoredPassword(intent.getStringExtra("password"), intent.getBooleanExtra("isAes", false));
        setContentView(buildContent());
    }

    /**
     * The stored password in plain text; an encrypted one that cannot be decrypted counts as no
     * password, so no input matches it.
     */
    private String readStoredPassword(String password, boolean isAes) {
        if (TextUtils.isEmpty(password) || !isAes) {
            return password;
        }
        try {
            return Aes256Utiles.decrypt(Aes256Utiles.aesSeed, password);
        } catch (Exception e) {
            LogHelper.i(TAG, "decrypt stored password failed: " + e.getMessage(), null);
            return null;
        }
    }

    private LinearLayout buildContent() {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        passwordEdit = new EditText(this);
        passwordEdit.setHint(StringResourceIds.user_pwd_login_please_input_password);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        content.addView(passwordEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        errorTip = new TextView(this);
        errorTip.setText(StringResourceIds.common_tool_please_input_pwd_error_tip);
        errorTip.setVisibility(TextView.GONE);
        content.addView(errorTip);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancelButton = new Button(this);
        cancelButton.setText(StringResourceIds.common_cancel);
        cancelButton.setOnClickListener(v -> cancel());
        Button confirmButton = new Button(this);
        confirmButton.setText(StringResourceIds.mobile_common_confirm);
        confirmButton.setOnClickListener(v -> confirm());
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        content.addView(buttons);
        return content;
    }

    private void confirm() {
        String input = passwordEdit.getText().toString();
        if (!TextUtils.isEmpty(input) && input.equals(storedPassword)) {
            Intent data = new Intent();
            data.putExtra("method", method);
            setResult(RESULT_OK, data);
            EventBus.getDefault().post(new PwdProtectionEvent("pwd_protection_right", data));
            finish();
        } else {
            passwordEdit.setText("");
            errorTip.setVisibility(TextView.VISIBLE);
        }
    }

    private void cancel() {
        Intent data = new Intent();
        data.putExtra("method", method);
        setResult(RESULT_CANCELED, data);
        EventBus.getDefault().post(new PwdProtectionEvent("pwd_protection_cancel", data));
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }
}
