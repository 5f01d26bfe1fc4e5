/*
 * Model type of VolumeSettingPresenter's volume and decibel settings. The presenter makes its
 * device calls itself, so the model declares no members.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

public interface VolumeSettingModel {
}
