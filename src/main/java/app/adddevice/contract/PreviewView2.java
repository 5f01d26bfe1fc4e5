/*
 * Declares the smart-config progress view: moves on after success, shows the failure, stops the
 * countdown, and exposes the loading image (which also holds the search tick count as its tag).
 */
package app.adddevice.contract;

import android.widget.ImageView;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PreviewView2 extends IBaseView {
    void goToNextStep();

    void showConfigFailed();

    void onConfigDone();

    void stopCountDown();

    ImageView getLoadingImage();
}
