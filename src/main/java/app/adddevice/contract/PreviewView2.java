/*
 * Declares a preview view that shows or hides the preview, reports errors, and exposes its
 * ImageView.
 */
package app.adddevice.contract;

import android.widget.ImageView;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PreviewView2 extends IBaseView {
    void showPreview();

    void hidePreview();

    void showPreviewError();

    ImageView getPreviewImage();
}
