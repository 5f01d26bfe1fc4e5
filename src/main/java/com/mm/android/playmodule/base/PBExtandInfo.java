/*
 * What a playback window was last asked to show: the day and the record type. The presenters
 * keep it as the window's "date_recordtype" extra.
 */
package com.mm.android.playmodule.base;

import com.mm.android.mobilecommon.entity.PBRecordType;

import java.io.Serializable;
import java.util.Date;

public class PBExtandInfo implements Serializable {

    private Date date;
    private PBRecordType pbRecordType;

    public PBExtandInfo(Date date, PBRecordType pbRecordType) {
        this.date = date;
        this.pbRecordType = pbRecordType;
    }

    public Date getDate() {
        return date;
    }

    public PBRecordType getPbRecordType() {
        return pbRecordType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPbRecordType(PBRecordType pbRecordType) {
        this.pbRecordType = pbRecordType;
    }
}
