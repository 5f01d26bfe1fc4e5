/*
 * Presenter contract for leave-word messages: loadLeaveWords takes a long time value,
 * getLeaveWords returns LeaveWordInfo items, deleteLeaveWord takes a long id, and a Bundle is
 * exposed.
 */
package app.contract;

import android.os.Bundle;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface LeaveWordPresenter extends IBasePresenter {
    void deleteLeaveWord(long id);

    void loadLeaveWords(long time);

    void setLeaveWordRead(boolean read);

    Bundle getLeaveWordBundle();

    List<LeaveWordInfo> getLeaveWords();
}
