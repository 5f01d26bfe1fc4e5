/*
 * Defines the callbacks for record queries: one reports a numeric result along with caller data,
 * the other returns a record count for the given request parameters.
 */
package com.mm.android.base.devicemain;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import java.util.List;

public interface RecordQueryCallback {

    void notifyResult(long result, Object userData);

    int queryRecordCount(RecReqParams recReqParams, List<RecordInfo> recordList);

}
