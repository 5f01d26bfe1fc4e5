/*
 * View contract over IBaseView that receives a list of ArcUserBean or an int count, or is told
 * there are no users.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcUserView extends IBaseView {

    void showUsers(List<ArcUserBean> users);

    void showUserCount(int count);

    void showNoUsers();
}
