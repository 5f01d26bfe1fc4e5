/*
 * Public-field result of a card operation: a success flag and a card id.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcCardBean implements Serializable {
    public boolean result;
    public String cardId;

    /**
     * Public user record with capitalized field names, card list, authority list and subsystem
     * ids.
     */
    public static class UserInfo implements Serializable {
        public String Id;
        public String Name;
        public String Password;
        public String DuressPassword;
        public java.util.List<String> Card;
        public String UserType;
        public String Group;
        public java.util.List<String> AuthorityList;
        public java.util.List<Integer> SubSystems;

    }
}
