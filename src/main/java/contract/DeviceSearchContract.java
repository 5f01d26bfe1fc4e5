/*
 * The presenter of the cloud storage device list: the account's cloud devices of a kind, each with
 * its channels.
 */
package contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceSearchContract extends IBasePresenter {

    ArrayList<DeviceListBean> getDevicesByType(String type);
}
