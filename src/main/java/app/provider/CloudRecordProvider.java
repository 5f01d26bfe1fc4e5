/*
 * Paged queries of a channel's cloud records. Each query runs off the calling thread and answers
 * the RecordQueryCallback it is given, one page per call: the callback asks for the next page
 * itself. getPageSize is the page size of the plain queries, and filterRecords drops the records
 * a record list does not show.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import java.util.List;

import callback.RecordQueryCallback;

public interface CloudRecordProvider extends IBaseProvider {

    int getPageSize();

    List<RecordInfo> filterRecords(List<RecordInfo> records);

    void queryRecords(RecReqParams params, RecordQueryCallback<RecordInfo> callback);

    void queryRecordsByType(RecReqParams params, int pageIndex, int type, RecordQueryCallback<RecordInfo> callback, boolean cloud);

    void queryEventRecords(RecReqParams params, int pageIndex, RecordQueryCallback<RecordInfo> callback, boolean cloud);

    void queryRecordsWithMode(RecReqParams params, int mode, RecordQueryCallback<RecordInfo> callback, boolean cloud);

    void queryFilteredRecords(RecReqParams params, int type, ChannelEntity channel, RecordQueryCallback<RecordInfo> callback);
}
