/*
 * Builds the add-device help menus: the "how to reset the device" tip that the add steps open from
 * their title bar. Each PopWindowType names the device group the tip is for; every type shows the
 * reset title and message over the bottom of the activity, with a cancel entry that closes it.
 */
package com.mm.android.deviceaddphone.views.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.resources4.StringIds;

public class PopWindowFactory {

    public enum PopWindowType {
        OPTION1, OPTION2, OPTION3, OPTION4, OPTION5, OPTION6, OPTION7, OPTION8, OPTION9, OPTION10,
        OPTION11, OPTION12, OPTION15, OPTION16, OPTION24, OPTION25, OPTION26, OPTION27, OPTION28
    }

    /**
     * Shows the help menu of type over the bottom of the activity and returns it, or null when the
     * activity is gone.
     */
    public PopupWindow createPopWindow(Activity activity, PopWindowType type) {
        if (activity == null || activity.isFinishing() || type == null) {
            return null;
        }
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        int padding = dp(activity, 16);
        menu.setPadding(padding, padding, padding, 0);
        final PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = new TextView(activity);
        title.setText(StringIds.Device_Add_Net_Config_Softap_Reset_Title_);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        menu.addView(title);
        TextView message = new TextView(activity);
        message.setText(StringIds.Device_Add_Net_Config_Softap_Reset_Message_);
        message.setPadding(0, padding / 2, 0, padding / 2);
        menu.addView(message);
        TextView cancel = new TextView(activity);
        cancel.setText(StringIds.common_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 52)));
        cancel.setOnClickListener(v -> window.dismiss());
        menu.addView(cancel);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }

    private static int dp(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
