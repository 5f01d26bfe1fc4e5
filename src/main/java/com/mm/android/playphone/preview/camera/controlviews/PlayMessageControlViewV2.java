/*
 * Device row of the alarm-message play screen: one entry per device of the message's control
 * info, the one whose camera plays now marked as selected. While the cell is locked the entries
 * are disabled.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.dhsdk.play.camera.inner.Camera;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;

import java.util.ArrayList;
import java.util.List;

public class PlayMessageControlViewV2 extends LinearLayout {

    private PlaybackPresenter presenter;
    /**
     * Entries are kept in the same order as the child views, so index i in this list describes
     * child i; refreshEntries relies on that pairing.
     */
    private final List<Device> devices = new ArrayList<>();
    private Camera camera;
    private boolean locked;

    public PlayMessageControlViewV2(Context context) {
        this(context, null);
    }

    public PlayMessageControlViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindPresenter(PlaybackPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The list is emptied first, so a null controlInfo leaves an empty row with no entries.
     */
    public void updateControlInfo(List<Device> controlInfo) {
        devices.clear();
        if (controlInfo != null) {
            devices.addAll(controlInfo);
        }
        // Old entry views are dropped before rebuilding, which keeps the child count equal to the
        // device count.
        removeAllViews();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (Device device : devices) {
            TextView entry = new TextView(getContext());
            entry.setPadding(padding, padding, padding, padding);
            entry.setTextColor(Color.WHITE);
            entry.setText(device.getDeviceName());
            addView(entry);
        }
        // New entries pick up the current camera and lock state at once, without waiting for the
        // next setCamera or setLocked call.
        refreshEntries();
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        refreshEntries();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        refreshEntries();
    }

    private void refreshEntries() {
        // The playing camera is matched by its device SN against each device's uid. With no
        // camera, nothing is selected.
        String playingSn = camera == null ? null : camera.getDeviceSN();
        // The loop is bounded by both counts, so a mismatch between views and devices cannot index
        // past either one.
        for (int i = 0; i < getChildCount() && i < devices.size(); i++) {
            getChildAt(i).setEnabled(!locked);
            getChildAt(i).setSelected(playingSn != null && playingSn.equals(devices.get(i).getUid()));
        }
    }
}
