/*
 * Stand-in for the QR scanner's base view (com.mm.android.dhqrscanner): a view that decodes QR
 * codes and hands each decoded result to its HandleDecodeResultListener.
 */
package com.mm.android.dhqrscanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseScannerView extends FrameLayout {
    /** Receives the results the scanner decodes; the default ignores them. */
    public interface HandleDecodeResultListener {
        default void handleDecodeResult(ScanResult result) {
        }
    }

    private HandleDecodeResultListener listener;

    public BaseScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHandleDecodeResuleListener(HandleDecodeResultListener listener) {
        this.listener = listener;
    }

    /** Hands a decoded result to the listener, if there is one. */
    protected void deliverResult(ScanResult result) {
        if (listener != null) {
            listener.handleDecodeResult(result);
        }
    }
}
