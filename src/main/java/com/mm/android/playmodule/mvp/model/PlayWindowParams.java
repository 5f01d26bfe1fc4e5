/*
 * What the preview's resolution picker is built from (PreviewPlayPresenter.getResolutionConfig):
 * the window's device, the main channel's resolution list and the selected entry, for a dual-eye
 * device the sub channel's list and selected entry, whether each channel has its own resolution
 * (multi-resolution mode), and whether the lists are the default main/sub stream choice instead
 * of the device's own resolutions (stream config).
 */
package com.mm.android.playmodule.mvp.model;

import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.db.Device;
import com.ralrevel.bean.ResolutionEntity;

import java.util.List;

public class PlayWindowParams {
    private final Device device;
    private final boolean multiResolutionMode;
    private final boolean streamConfig;
    private final List<ResolutionEntity> mainResolutionList;
    private final List<ResolutionEntity> subResolutionList;
    private final ResolutionEntity mainResolution;
    private final ResolutionEntity subChannelResolution;

    public PlayWindowParams(Device device, boolean multiResolutionMode, boolean streamConfig,
                            List<ResolutionEntity> mainResolutionList, List<ResolutionEntity> subResolutionList,
                            ResolutionEntity mainResolution, ResolutionEntity subChannelResolution) {
        this.device = device;
        this.multiResolutionMode = multiResolutionMode;
        this.streamConfig = streamConfig;
        this.mainResolutionList = mainResolutionList;
        this.subResolutionList = subResolutionList;
        this.mainResolution = mainResolution;
        this.subChannelResolution = subChannelResolution;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Dual-eye device whose two channels each have their own resolution.
     */
    public boolean isMultiResolutionMode() {
        return multiResolutionMode;
    }

    /**
     * Dual-eye device whose two channels share one resolution (the main channel's).
     */
    public boolean isMultiChannelMode() {
        return !multiResolutionMode && DeviceExtensionKt.isDualEye(device);
    }

    public boolean isStreamConfig() {
        return streamConfig;
    }

    public boolean hasSubChannel() {
        return subResolutionList != null;
    }

    public List<ResolutionEntity> getMainResolutionList() {
        return mainResolutionList;
    }

    public List<ResolutionEntity> getSubResolutionList() {
        return subResolutionList;
    }

    public ResolutionEntity getMainResolution() {
        return mainResolution;
    }

    public ResolutionEntity getSubChannelResolution() {
        return subChannelResolution;
    }
}
