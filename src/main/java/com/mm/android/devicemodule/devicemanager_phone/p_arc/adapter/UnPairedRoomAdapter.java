/*
 * List of the parts of the part relay page (ArcFacMatchActivity) that do not relay through the
 * current part; it shows rooms and parts the same way as PairedRoomAdapter.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.content.Context;

public class UnPairedRoomAdapter extends PairedRoomAdapter {

    public UnPairedRoomAdapter(Context context) {
        super(context);
    }
}
