package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcCardBean implements Serializable {
    public boolean result;
    public String cardId;

    public static class UserInfo implements Serializable {

    }
}
