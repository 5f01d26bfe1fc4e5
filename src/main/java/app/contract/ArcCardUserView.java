/*
 * View contract for cards and users: the presenter shows card beans, user beans or user names
 * only, an empty state, or hides or refreshes the list.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcCardUserView extends IBaseView {
    void hideArcUser();

    void showArcCards(List<ArcCardBean> list);

    void showArcUserEmpty();

    void showArcUsers(List<ArcUserBean> userList);

    void showArcUserNames(List<String> nameList);

    void refreshArcUser();
}
