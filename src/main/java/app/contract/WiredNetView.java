/*
 * View contract over IBaseView that shows an ArcWiredNetWorkBean or hides it with a no-argument
 * call.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface WiredNetView extends IBaseView {

    void hideWiredNet();

    void showWiredNet(ArcWiredNetWorkBean wiredNet);
}
