/*
 * PTZ operations that the play screens hand to the presenters and play modes. The ordinal is
 * also the code PlayerPTZPositionCustomView.showPtzDirection reads: 0 up, 1 down, 2 left,
 * 3 right, and 9 for the release of the rudder, which is reported as unknow.
 */
package com.mm.android.playmodule.dipatcher;

public class PTZDispatcher {

    public enum PtzOperationType {
        up, down, left, right, zoomin, zoomout, focus_add, focus_dec, aperture_add, unknow, aperture_dec
    }
}
