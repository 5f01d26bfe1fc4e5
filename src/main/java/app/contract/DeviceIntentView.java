/*
 * View contract through which a presenter asks the view to start an Intent.
 */
package app.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceIntentView extends IBaseView {
    void startIntent(Intent intent);
}
