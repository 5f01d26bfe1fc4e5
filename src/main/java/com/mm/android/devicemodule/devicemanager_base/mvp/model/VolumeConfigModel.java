/*
 * The VolumeSettingModel that VolumeSettingPresenter creates.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

public class VolumeConfigModel implements VolumeSettingModel {
}
