/*
 * Passes the area index from the intent to a view through the WifiPasswordPresenter methods:
 * getSecurityType returns the numeric index and getSavedPassword the string form.
 */
package app.deviceadd.presenter;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.WifiPasswordPresenter;
import app.adddevice.contract.WifiSettingView;

public class AreaIndexPresenter<T extends WifiSettingView> extends BasePresenter<T> implements WifiPasswordPresenter {
    private int areaIndex;
    private String areaIndexString;
    public AreaIndexPresenter(T view) {
        super(view);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            areaIndex = intent.getIntExtra("AreaIndex", 0);
            // A missing 'AreaIndex' extra gives 0. Without 'AreaIndexStr' the string stays null,
            // and getSavedPassword then returns an empty string.
            if (intent.hasExtra("AreaIndexStr")) {
                areaIndexString = intent.getStringExtra("AreaIndexStr");
            }
        }
    }

    @Override
    public String getSavedPassword() {
        return areaIndexString == null ? "" : areaIndexString;
    }

    @Override
    public int getSecurityType() {
        return areaIndex;
    }
}
