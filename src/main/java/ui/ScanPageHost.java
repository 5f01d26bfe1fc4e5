/*
 * Gives access to a scan screen's presenter, controller, decoder and preview view.
 */
package ui;

import android.view.View;

public interface ScanPageHost {
    ScanPresenter getPresenter();

    ScanController getController();

    ScanDecoder getDecoder();

    View getPreviewView();
}
