/*
 * Asks for the device password before a disk format; "confirm" hands the typed password to the
 * listener and closes the dialog, "cancel" only closes it.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.add_device.StringResourceIds;

/**
 * The whole dialog is built in code in onCreate, so there is no layout resource to change; the
 * title, the password field and the two buttons are stacked top to bottom in one vertical
 * LinearLayout.
 */
public class DiskFormatDialog extends Dialog {

    /**
     * Gets the password exactly as typed, which is an empty string when the user confirms without
     * typing anything.
     */
    public interface OnPasswordListener {
        void onPassword(String password);
    }

    /**
     * Null until setOnPasswordListener is called. It is read only at the moment of the tap, so it
     * can be set or replaced after the dialog is shown.
     */
    private OnPasswordListener listener;

    public DiskFormatDialog(Context context) {
        super(context);
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 20 dp turned into pixels. On a density of 2.0 this gives 40 px for the side and top
        // padding, 20 px at the bottom, and 80 px for the height of each button.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);
        TextView title = new TextView(context);
        title.setText(StringResourceIds.Device_Storage_Format_Tip);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        final EditText password = new EditText(context);
        password.setHint(StringResourceIds.device_module_input_password_title);
        // The password variation only counts together with the text class, so both flags are
        // needed to mask the input.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(StringResourceIds.common_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        // A width of 0 with a weight of 1 on each button splits the row evenly between cancel and
        // confirm.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, padding * 2, 1));
        TextView confirm = new TextView(context);
        confirm.setText(StringResourceIds.mobile_common_confirm);
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so the listener always finds it already
            // dismissed; the text is read after dismiss, while the field still holds it.
            dismiss();
            if (listener != null) {
                listener.onPassword(password.getText().toString());
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, padding * 2, 1));
        root.addView(buttons);
        setContentView(root);
    }
}
