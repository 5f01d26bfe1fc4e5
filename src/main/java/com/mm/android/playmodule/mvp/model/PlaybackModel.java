/*
 * The model of the record list playback screen (RecordPlaybackPresenter): the play model's device,
 * channel and window queries; PlaybackRecordInfoModel serves it with PlayModelImpl.
 */
package com.mm.android.playmodule.mvp.model;

public interface PlaybackModel extends PlayModel {
}
