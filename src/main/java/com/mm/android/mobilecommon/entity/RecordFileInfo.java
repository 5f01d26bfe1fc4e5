/*
 * Keeps one RecordFileInfoV1 along with values stored beside it: a title flag, a date string, a
 * thumbnail, a show-title-date flag, an empty-path flag and a file length. No field depends on
 * another, so each must be set on its own, and info may stay null.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class RecordFileInfo implements Serializable {
    private boolean isTitle;
    private RecordFileInfoV1 info;
    /**
     * Public and also behind a getter and setter, so code can change it either way.
     */
    public String handle_date;
    private String thumbnail;
    private boolean showTitleDate;
    private boolean emeptyPath;
    /**
     * A long length that stays 0 until setFileLength is called.
     */
    private long fileLength;

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public RecordFileInfoV1 getInfo() {
        return info;
    }

    public void setInfo(RecordFileInfoV1 info) {
        this.info = info;
    }

    public void setHandle_date(String handle_date) {
        this.handle_date = handle_date;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setShowTitleDate(boolean showTitleDate) {
        this.showTitleDate = showTitleDate;
    }

    public void setEmeptyPath(boolean emeptyPath) {
        this.emeptyPath = emeptyPath;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getHandle_date() {
        return handle_date;
    }

    public boolean isShowTitleDate() {
        return showTitleDate;
    }

    public boolean isEmeptyPath() {
        return emeptyPath;
    }

    public long getFileLength() {
        return fileLength;
    }
}
