/*
 * Stand-in for the QR scanner's scan result (com.mm.android.dhqrscanner): the decoded text, and the
 * picture it was decoded from when the decoder kept one.
 */
package com.mm.android.dhqrscanner;

import android.graphics.Bitmap;

public class ScanResult {
    private final String result;
    private final Bitmap bitmap;

    public ScanResult(String result, Bitmap bitmap) {
        this.result = result;
        this.bitmap = bitmap;
    }

    /** The decoded text. */
    public String getResult() {
        return result;
    }

    /** The decoded text, as getResult gives it. */
    public String getText() {
        return result;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
