/*
 * Minimal view contract with a single device-loaded callback.
 */
package app.play.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SimpleView extends IBaseView {
    void onDeviceLoaded();
}
