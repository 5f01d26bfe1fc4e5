/*
 * View contract with one no-argument callback that shows video status.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface VideoStatusView extends IBaseView {
    void showVideoStatus();
}
