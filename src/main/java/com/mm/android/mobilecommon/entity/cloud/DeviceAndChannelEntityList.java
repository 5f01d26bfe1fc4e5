package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;

public class DeviceAndChannelEntityList implements Serializable {

}
