/*
 * View contract over IBaseView whose list call takes two separate lists of DeviceNvrInfoBean, plus
 * an empty-state call.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface NvrView extends IBaseView {

    void showNvrList(List<DeviceNvrInfoBean> nvrList, List<DeviceNvrInfoBean> newNvrList);

    void showNvrEmpty();
}
