/*
 * Builds the app's bottom option menus. OPTION5 asks where a picture comes from: taking a photo
 * or choosing one from the album; the choice is posted as a DMSSCommonEvent
 * (POPWINDOW_FROM_PHOTOGRAPH / POPWINDOW_FROM_PICTUIRES) for the screen to act on. OPTION7 to
 * OPTION9 (the deposit actions of a shared friend's row) have no menu: nothing in the app handles
 * their choice, so createPopWindow shows nothing for them.
 */
package com.mm.android.mobilecommon.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;

import org.greenrobot.eventbus.EventBus;

import app.resources4.StringIds;

public class PopWindowFactory {

    public enum PopWindowType {
        OPTION5, OPTION7, OPTION8, OPTION9
    }

    /**
     * Shows the menu of type over the bottom of the activity and returns it, or null when the
     * type has no menu.
     */
    public PopupWindow createPopWindow(Activity activity, PopWindowType type) {
        if (activity == null || activity.isFinishing() || type != PopWindowType.OPTION5) {
            return null;
        }
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        final PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menu.addView(option(activity, StringIds.take_photo, v -> {
            window.dismiss();
            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.POPWINDOW_FROM_PHOTOGRAPH));
        }));
        menu.addView(option(activity, StringIds.mobile_native_select_picture, v -> {
            window.dismiss();
            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.POPWINDOW_FROM_PICTUIRES));
        }));
        menu.addView(option(activity, StringIds.common_cancel, v -> window.dismiss()));
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }

    private static TextView option(Activity activity, int textId, View.OnClickListener listener) {
        TextView option = new TextView(activity);
        option.setText(textId);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, activity.getResources().getDisplayMetrics());
        option.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        option.setOnClickListener(listener);
        return option;
    }
}
