/*
 * The view of the maintenance service list.
 */
package contract;

import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface MaintainInfoView extends IBaseView {

    void onMaintainServiceLoaded(List<MaintainServiceInfo> datas);

    void onLoadError();
}
