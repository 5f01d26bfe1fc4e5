package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class InitSmdResponse implements Serializable {

}
