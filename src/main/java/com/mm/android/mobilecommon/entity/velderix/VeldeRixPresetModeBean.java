package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;

public class VeldeRixPresetModeBean implements Serializable {

}
