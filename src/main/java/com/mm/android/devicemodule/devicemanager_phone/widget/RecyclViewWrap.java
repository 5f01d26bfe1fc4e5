/*
 * Menu and device lists of the home screens (rv_menus, rv_devices_list). Callers use it as a plain
 * RecyclerView.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclViewWrap extends RecyclerView {

    public RecyclViewWrap(Context context) {
        super(context);
    }

    public RecyclViewWrap(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclViewWrap(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
