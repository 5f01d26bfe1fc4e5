/*
 * Two tabs, phone number and email address, that say which kind of account an attached input
 * field takes. Choosing a tab (tap or selectType) keeps what was typed for the other kind,
 * restores what was typed for this kind (setCacheInput stores a text for a kind up front), sets
 * the field's input type and reports the kind ("phone" or "email") to the listener. setType
 * switches the tab texts to the gateway-sharing wording.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.resources4.StringIds;

public class AccountTypeChangeView extends LinearLayout {

    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_EMAIL = "email";
    private static final int NORMAL_TYPE = 0;
    private static final int GATEWAY_SHARE_TYPE = 1;

    public interface OnAccountTypeChangeListener {
        void onAccountTypeChange(String type);
    }

    public static int getGATEWAY_SHARE_TYPE() {
        return GATEWAY_SHARE_TYPE;
    }

    private final TextView phoneTab;
    private final TextView emailTab;
    private final Map<String, String> cachedInput = new HashMap<>();
    private String selectedType = TYPE_PHONE;
    private EditText editText;
    private OnAccountTypeChangeListener listener;

    public AccountTypeChangeView(Context context) {
        this(context, null);
    }

    public AccountTypeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        phoneTab = tab(StringIds.user_account_info_phone_number);
        emailTab = tab(StringIds.user_account_info_email_address);
        phoneTab.setOnClickListener(v -> selectType(TYPE_PHONE));
        emailTab.setOnClickListener(v -> selectType(TYPE_EMAIL));
        showSelection();
    }

    private TextView tab(int textId) {
        TextView tab = new TextView(getContext());
        tab.setText(textId);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tab.setPadding(padding, padding, padding, padding);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    private void showSelection() {
        boolean phone = TYPE_PHONE.equals(selectedType);
        phoneTab.setSelected(phone);
        emailTab.setSelected(!phone);
        phoneTab.setTextColor(phone ? 0xFF1C6CF2 : 0xFF8F8F8F);
        emailTab.setTextColor(phone ? 0xFF8F8F8F : 0xFF1C6CF2);
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
        applyInputType();
    }

    private void applyInputType() {
        if (editText != null) {
            // The raw type only picks the keyboard: setInputType would re-set the text, and the
            // page's text watcher would run before the page has found its views.
            editText.setRawInputType(TYPE_PHONE.equals(selectedType) ? InputType.TYPE_CLASS_PHONE
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * Stores text as what was typed for type, shown when that type is selected.
     */
    public void setCacheInput(String text, String type) {
        cachedInput.put(type, text);
    }

    public void selectType(String type) {
        if (!TYPE_PHONE.equals(type) && !TYPE_EMAIL.equals(type)) {
            return;
        }
        if (editText != null) {
            cachedInput.put(selectedType, editText.getText().toString());
        }
        selectedType = type;
        showSelection();
        applyInputType();
        if (editText != null) {
            String cached = cachedInput.get(type);
            editText.setText(cached == null ? "" : cached);
            editText.setSelection(editText.getText().length());
        }
        if (listener != null) {
            listener.onAccountTypeChange(type);
        }
    }

    /**
     * Shows type as selected without touching the attached field or the listener.
     */
    public void setAccountTypeSelected(String type) {
        if (TYPE_PHONE.equals(type) || TYPE_EMAIL.equals(type)) {
            selectedType = type;
            showSelection();
            applyInputType();
        }
    }

    public boolean isSelectPhone() {
        return TYPE_PHONE.equals(selectedType);
    }

    public void setAccountTypeChangeListener(OnAccountTypeChangeListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        if (type == GATEWAY_SHARE_TYPE) {
            phoneTab.setText(StringIds.user_forget_pwd_get_password_by_phone);
            emailTab.setText(StringIds.user_forget_pwd_get_password_by_email);
        } else if (type == NORMAL_TYPE) {
            phoneTab.setText(StringIds.user_account_info_phone_number);
            emailTab.setText(StringIds.user_account_info_email_address);
        }
    }
}
