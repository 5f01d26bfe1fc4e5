/*
 * Records whether a privacy-mode change succeeded and whether the mode is now open; both flags are
 * set once by the constructor.
 */
package com.mm.android.mobilecommon.entity.device;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import java.io.Serializable;

public class SetPrivacyModeBean implements Serializable {
    private boolean setSuccess;
    private boolean privacyModelOpen;
    /**
     * Not set by the constructor, so it stays null until setChannelEntity is called.
     */
    private ChannelEntity channelEntity;

    public SetPrivacyModeBean(boolean setSuccess, boolean privacyModelOpen) {
        this.setSuccess = setSuccess;
        this.privacyModelOpen = privacyModelOpen;
    }

    public boolean getSetSuccess() {
        return setSuccess;
    }

    public boolean getPrivacyModelOpen() {
        return privacyModelOpen;
    }

    public ChannelEntity getChannelEntity() {
        return channelEntity;
    }

    public void setChannelEntity(ChannelEntity channelEntity) {
        this.channelEntity = channelEntity;
    }
}
