/*
 * Declares a QR view that displays or saves a Bitmap, toggles its visibility and clears it.
 */
package app.adddevice.contract;

import android.graphics.Bitmap;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface QrCodeView extends IBaseView {

    void showQrBitmap(Bitmap codeBmp);

    void showSaveBitmap(Bitmap codeBmp);

    void setQrVisible(boolean isQrVisible);

    void clearQrCode();
}
