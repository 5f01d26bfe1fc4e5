/*
 * The view shows paged access-control open records. It can clear them, show a batch or append one,
 * each with a long total, and show the page number.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AccessRecordView2 extends IBaseView {
    void clearRecords();

    void showRecords(List<AccessControlOpenRecord> records, long total);

    void appendRecords(List<AccessControlOpenRecord> records, long total);

    void showPage(int page);
}
