package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;

public class VeldeRixDurationBean implements Serializable {

}
