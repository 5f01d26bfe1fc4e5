/*
 * Stands in for the maker's UI kit list popup (com.talberel.huadesign.popup.ListPopup): a popup
 * listing items (icon and name for a MenuItem2, the item's text otherwise). A tap on a row tells
 * the listener the row's position and item, with the popup to dismiss.
 */
package com.talberel.huadesign.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import ui.popup.Dismissible;
import ui.popup.MenuItem2;

public class ListPopup extends HDCommonPopup {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, Dismissible popup);
    }

    private ListPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static <T> ListPopup create(Context context, List<T> items, OnItemClickListener<T> listener) {
        ListPopup popup = new ListPopup(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final T item = items.get(i);
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            if (item instanceof MenuItem2) {
                MenuItem2 menuItem = (MenuItem2) item;
                row.setText(menuItem.getName());
                Drawable icon = menuItem.getIcon();
                if (icon != null) {
                    row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                    row.setCompoundDrawablePadding(padding);
                }
            } else {
                row.setText(String.valueOf(item));
            }
            row.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position, item, popup);
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        popup.setPopupContentView(scrollView);
        return popup;
    }
}
