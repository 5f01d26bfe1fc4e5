/*
 * Two view callbacks: one receives a List of ArcUserBean, the other takes no data.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：用户列表View
 */
public interface UserListView extends IBaseView {
    void showUsers(List<ArcUserBean> users);

    void showEmptyState();
}
