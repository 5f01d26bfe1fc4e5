/*
 * Presenter contract over IBasePresenter that takes an int type, refreshes, receives a list of
 * AboutDSInfo and returns a selected index as an int.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface AboutDsPresenter extends IBasePresenter {

    void setDsType(int type);

    void refreshList();

    void onDsListLoaded(List<AboutDSInfo> dsList);

    int getSelectedIndex();
}
