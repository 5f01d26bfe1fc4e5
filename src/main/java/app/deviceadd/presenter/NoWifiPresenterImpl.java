/*
 * The presenter of the page shown when online search cannot run: the search is possible once the
 * phone is on a Wi-Fi network, since it looks for devices on the local network.
 */
package app.deviceadd.presenter;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.utils.NetWorkHelper;

import app.adddevice.contract.PermissionCheckPresenter;

public class NoWifiPresenterImpl<T extends IBaseView> extends BasePresenter<T> implements PermissionCheckPresenter {

    public NoWifiPresenterImpl(T view) {
        super(view);
    }

    @Override
    public boolean isPermissionGranted(Context context) {
        return NetWorkHelper.isWifiNetworkAvailable(context);
    }
}
