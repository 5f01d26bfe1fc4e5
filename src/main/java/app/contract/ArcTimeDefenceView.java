/*
 * View contract over IBaseView that receives ArcTimeDefenceBean entries and a single enabled flag.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface ArcTimeDefenceView extends IBaseView {

    /**
     * The parameter is ArrayList rather than List, so callers must pass that concrete type.
     */
    void showTimeDefenceList(ArrayList<ArcTimeDefenceBean> beans);

    void setTimeDefenceEnabled(boolean enabled);
}
