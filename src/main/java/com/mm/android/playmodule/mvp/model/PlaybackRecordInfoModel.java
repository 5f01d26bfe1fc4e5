/*
 * Inherits all behaviour from PlayModelImpl to satisfy PlaybackModel.
 */
package com.mm.android.playmodule.mvp.model;

public class PlaybackRecordInfoModel extends PlayModelImpl implements PlaybackModel {
    private final String tag = "PlayBackRecordInfoModel";
}
