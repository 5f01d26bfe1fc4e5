package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class Terminal implements Serializable {

}
