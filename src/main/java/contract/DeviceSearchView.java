/*
 * The view of the cloud storage device list.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceSearchView extends IBaseView {
}
