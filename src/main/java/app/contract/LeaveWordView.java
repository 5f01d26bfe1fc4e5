/*
 * View contract for the leave-word list: showLeaveWords and appendLeaveWords each take a list with
 * a long id, and finishLoading and showLeaveWordCount complete the display.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface LeaveWordView extends IBaseView {
    void appendLeaveWords(ArrayList<LeaveWordInfo> leaveWords, long id);

    void finishLoading();

    void showLeaveWordCount(int count);

    void showLeaveWords(ArrayList<LeaveWordInfo> leaveWords, long id);
}
