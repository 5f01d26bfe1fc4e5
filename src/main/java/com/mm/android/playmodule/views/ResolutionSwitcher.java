/*
 * Drives the stream configuration panel of StreamPopWindow for one device channel: it opens the
 * panel in the pop-up's content and keeps which stream (HD or SD) the panel edits.
 */
package com.mm.android.playmodule.views;

import android.content.Context;
import android.view.View;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.dipatcher.StreamTypes;

public class ResolutionSwitcher {

    private int streamType;

    public ResolutionSwitcher(Context context, Device device, int channel, int streamType, View contentView) {
        this.streamType = streamType;
        contentView.findViewById(ViewIds.stream_config).setVisibility(View.VISIBLE);
    }

    public void setHdStream(boolean hd) {
        streamType = hd ? StreamTypes.hd : StreamTypes.sd;
    }
}
