/*
 * A view fed by Android Bundle objects for detail, list and restored state. It also sets title,
 * hint, message, visibility and enabled state, and can clear itself.
 */
package app.contract;

import android.os.Bundle;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface BundleView extends IBaseView {
    void showDetailBundle(Bundle bundle);

    void showListBundle(Bundle bundle);

    void restoreBundle(Bundle bundle);

    void showTitle(String title);

    void showHint(String text);

    /**
     * The boolean marks whether the message is shown as an error.
     */
    void showMessage(boolean error, String message);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void clearView();
}
