/*
 * Ringtone popup of the pad layout: lists the entries of a RingstoneConfig and hands the chosen
 * entry's index to the OnItemClickListener. show() places it below its anchor (the title bar),
 * release() closes it while its activity is still alive.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.playmodule.adapter.BottomOptionListAdapter;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public class PopupMenuItem extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int ringIndex);
    }

    private final BottomOptionListAdapter adapter;
    private OnItemClickListener listener;

    public PopupMenuItem(Context context, int width, int height, RingstoneConfig ringstoneConfig) {
        super(context);
        // The inflated root has no parent, so the window's size comes only from the width and
        // height set next.
        View view = LayoutInflater.from(context).inflate(ResourceIds.pop_quick_response, null);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        // A transparent background is set so that only the inflated content shows.
        setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView recyclerView = view.findViewById(ViewIds.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BottomOptionListAdapter(ResourceIds.adapter_door_quick_response_calling);
        recyclerView.setAdapter(adapter);
        // The listener gets the ring's own index, not the list position; an empty entry or a
        // missing listener makes the tap do nothing.
        adapter.setOnItemClickListener((itemView, position) -> {
            RingstoneConfig.RingBean ring = adapter.getData(position);
            if (listener != null && ring != null) {
                listener.onItemClick(ring.getIndex());
            }
        });
        // The config must be non-null; its list is loaded once, at construction.
        adapter.refreshDatas(ringstoneConfig.getList());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, View anchor) {
        // Nothing is shown for a missing or finishing activity, and a window already shown is not
        // shown a second time.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        // These flags are set before showing, so the window takes focus and a tap outside it
        // closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        showAsDropDown(anchor);
    }

    public void release(Activity activity) {
        if (activity != null && !activity.isFinishing() && isShowing()) {
            dismiss();
        }
    }
}
