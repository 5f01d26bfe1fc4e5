/*
 * Progress of building a thumbnail (for example a favourite group's combined picture): start,
 * then the finished bitmap for the item at index.
 */
package com.mm.android.mobilecommon.widget.combinebitmap.listener;

import android.graphics.Bitmap;

public interface OnProgressListener {

    void onThumbStart();

    void onThumbComplete(int index, Bitmap bitmap);
}
