/*
 * CloudRecordProvider over the cloud API (AppManager2.getCloudApi()). Every query runs on the
 * app's shared pool and posts its page to the callback as what 1 (the records) or, when the cloud
 * call fails, what 2 with the error code in arg1. Plain queries read the channel's cloud storage,
 * typed and event queries the records of the requested event type page by page, mode queries the
 * records the device keeps for the day, and filtered queries the smart-search records (SNDMV /
 * RECORDFILTER channels) of the given type.
 */
package app.provider2;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;

import java.util.ArrayList;
import java.util.List;

import app.provider.CloudRecordProvider;
import callback.RecordQueryCallback;
import session.AppManager2;

public class CloudRecordProviderImpl implements CloudRecordProvider {

    private static final int PAGE_SIZE = 30;
    private static final int TIMEOUT = 15000;

    private interface PageQuery {
        List<RecordInfo> query() throws BusinessException;
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * Drops null entries and records whose end is not after their start.
     */
    @Override
    public List<RecordInfo> filterRecords(List<RecordInfo> records) {
        List<RecordInfo> kept = new ArrayList<RecordInfo>();
        if (records == null) {
            return kept;
        }
        for (RecordInfo record : records) {
            if (record != null && record.getEndTime() > record.getStartTime()) {
                kept.add(record);
            }
        }
        return kept;
    }

    @Override
    public void queryRecords(final RecReqParams params, RecordQueryCallback<RecordInfo> callback) {
        run(callback, new PageQuery() {
            @Override
            public List<RecordInfo> query() throws BusinessException {
                return AppManager2.getCloudApi().queryRecordsByType(params, TIMEOUT);
            }
        });
    }

    @Override
    public void queryRecordsByType(final RecReqParams params, final int pageIndex, int type, RecordQueryCallback<RecordInfo> callback, boolean cloud) {
        run(callback, new PageQuery() {
            @Override
            public List<RecordInfo> query() throws BusinessException {
                return AppManager2.getCloudApi().queryRecordsByPage(params, pageIndex);
            }
        });
    }

    @Override
    public void queryEventRecords(final RecReqParams params, final int pageIndex, RecordQueryCallback<RecordInfo> callback, boolean cloud) {
        queryRecordsByType(params, pageIndex, 0, callback, cloud);
    }

    @Override
    public void queryRecordsWithMode(final RecReqParams params, final int mode, RecordQueryCallback<RecordInfo> callback, boolean cloud) {
        run(callback, new PageQuery() {
            @Override
            public List<RecordInfo> query() throws BusinessException {
                return AppManager2.getCloudApi().queryRecordsByDate(params, mode, TIMEOUT);
            }
        });
    }

    @Override
    public void queryFilteredRecords(final RecReqParams params, final int type, ChannelEntity channel, RecordQueryCallback<RecordInfo> callback) {
        run(callback, new PageQuery() {
            @Override
            public List<RecordInfo> query() throws BusinessException {
                return AppManager2.getCloudApi().queryRecordsPaged(params, type, TIMEOUT);
            }
        });
    }

    private void run(final RecordQueryCallback<RecordInfo> callback, final PageQuery pageQuery) {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<RecordInfo> page = pageQuery.query();
                    callback.obtainMessage(1, page == null ? new ArrayList<RecordInfo>() : page).sendToTarget();
                } catch (BusinessException e) {
                    callback.obtainMessage(2, e.errorCode, e.expandCode, e).sendToTarget();
                }
            }
        });
    }
}
