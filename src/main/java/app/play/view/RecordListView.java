/*
 * View contract for a record list: it shows RecordFileInfo entries, toggles loading and enabled
 * state, and receives a count and selection events carrying an id, type and position.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface RecordListView extends IBaseView {
    void showRecordList(List<RecordFileInfo> recordInfoList);

    void setRecordLoading(boolean isLoading);

    void setRecordEnabled(boolean isEnabled);

    void onRecordCount(int index);

    void onRecordSelected(String id, String type, int position);
}
