/*
 * Declares a view that shows and dismisses a dialog.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DialogView extends IBaseView {
    void showDialog();

    void dismissDialog();
}
