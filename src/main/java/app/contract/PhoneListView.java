/*
 * The view shows ArcPhoneBean entries, an empty state, or the entry point for adding a phone.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface PhoneListView extends IBaseView {
    void showPhones(List<ArcPhoneBean> list);

    void showEmpty();

    void showAddPhone();
}
