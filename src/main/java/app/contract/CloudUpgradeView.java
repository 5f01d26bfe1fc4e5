/*
 * View callbacks for cloud upgrade progress, a version String, a list of CloudVersionItem and an
 * enabled flag.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

import alarm.CloudVersionItem;

/**
 * Contract：云升级View
 */
public interface CloudUpgradeView extends IBaseView {

    /**
     * Progress comes as an int step and a String percent.
     */
    void showCloudProgress(int step, String percent);

    void showCloudVersion(String version);

    void showCloudItems(List<CloudVersionItem> listVersions, boolean createOrEdit);

    void setCloudEnabled(boolean enable);
}
