/*
 * Manages ArcPhoneBean entries: add, delete, and update with a status string. It also returns the
 * list as an ArrayList and gives a phone text string.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface PhoneListPresenter extends IBasePresenter {
    void deletePhone(ArcPhoneBean phone);

    void updatePhone(ArcPhoneBean bean, String status);

    ArrayList<ArcPhoneBean> getPhoneList();

    void addPhone();

    String getPhoneText();
}
