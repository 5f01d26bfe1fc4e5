/*
 * Presenter calls to load and save ArcTimeDefenceBean items, return them as an ArrayList, and
 * return a name String.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * Contract：时间防御Presenter
 */
public interface TimeDefencePresenter extends IBasePresenter {
    void loadTimeDefence();

    void saveTimeDefence(ArcTimeDefenceBean arcTimeDefenceBean);

    ArrayList<ArcTimeDefenceBean> getTimeDefences();

    String getDefenceName();
}
