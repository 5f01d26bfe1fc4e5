package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class AscDoorChannel implements Serializable {

}
