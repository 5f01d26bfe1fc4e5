/*
 * View contract for test mode: the presenter shows a list of ArcTestModeBean items or a message.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcTestModeBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcTestModeView extends IBaseView {
    void showTestMessage(String message);
    void showTestModes(List<ArcTestModeBean> list);
}
