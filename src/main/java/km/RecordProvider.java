/*
 * Declares the record operations a provider must offer: storing and filtering RecordInfo lists,
 * counting records, cancelling a query, and many query variants. Those variants are keyed by
 * RecReqParams, device and channel ids, ChannelEntity, paging by start/count or index, event type,
 * or a time range. Apart from filterRecords and getRecordCount, every method returns void, and
 * most take an android.os.Handler, so their results cannot come back as return values.
 */
package km;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import java.util.List;

public interface RecordProvider<T> extends IBaseProvider {

        void saveRecords(List<RecordInfo> list, String deviceId, String channelId, RecordInfo.RecordEventType recordEventType, Handler handler);

        List<RecordInfo> filterRecords(List<RecordInfo> list);

        void cancelRecordQuery(RecReqParams recReqParams);

        /**
         * Returns a count directly, unlike queryRecordCount, which takes a Handler and returns
         * nothing.
         */
        int getRecordCount();

        void queryChannelRecords(RecReqParams recReqParams, ChannelEntity channelEntity, boolean flag, Handler handler);

        void queryEventRecords(String deviceId, String channelId, int start, int count, RecordInfo.RecordEventType recordEventType, Handler handler);

        void queryRecordCount(RecReqParams recReqParams, Handler handler);

        void queryRecordDetail(RecReqParams recReqParams, Handler handler);

        void queryRecordFiles(RecReqParams recReqParams, int start, int count, boolean flag, Handler handler);

        void queryRecordIds(String deviceId, String channelId, int start, int count, Handler handler);

        void queryRecordList(RecReqParams recReqParams, Handler handler);

        /**
         * Argument order varies between variants: here the Handler comes before the boolean, while
         * queryRecordSummary puts the boolean first.
         */
        void queryRecordPage(RecReqParams recReqParams, int index, Handler handler, boolean flag);

        void queryRecordSummary(RecReqParams recReqParams, boolean flag, Handler handler);

        void queryRecordsAsync(RecReqParams recReqParams, int index, Handler handler, boolean flag);

        void queryRecordsByChannel(RecReqParams recReqParams, int index, boolean flag, Handler handler, boolean secondFlag);

        void queryRecordsByDevice(RecReqParams recReqParams, int index, ChannelEntity channelEntity, Handler handler);

        /**
         * The only variant bounded by a start time and an end time, both passed as longs.
         */
        void queryRecordsByTime(String deviceId, String channelId, RecordInfo.RecordEventType recordEventType, long startTime, long endTime, Handler handler);

        void queryRecordsByType(RecReqParams recReqParams, int start, int count, Handler handler, boolean flag);

        void queryRecordsBySearch(String deviceId, int start, int count, Handler handler);

        void queryRecordsForChannel(RecReqParams recReqParams, int index, ChannelEntity channelEntity, boolean flag, Handler handler);

        void queryRecordsInRange(RecReqParams recReqParams, int index, boolean flag, Handler handler);

        void queryRecordsWithChannel(RecReqParams recReqParams, ChannelEntity channelEntity, boolean flag, boolean secondFlag, Handler handler);

}
