/*
 * Holds one user record: name, password and duress password strings, authority and subsystem
 * lists, a user type, a group, a card list and a user number. Only the card list can be replaced
 * after creation, and its setter and getter share the same list reference.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ArcUserBean implements Serializable {
    private String id;
    private String name;
    private String password;
    private String duressPassword;
    private List<String> authorityList;
    private String userType;
    private List<Integer> subSystems;
    private String group;
    private List<String> card;
    /**
     * A primitive int, so an unset user number reads as zero.
     */
    private int userNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getDuressPassword() {
        return duressPassword;
    }

    public List<String> getAuthorityList() {
        return authorityList;
    }

    public String getUserType() {
        return userType;
    }

    public List<Integer> getSubSystems() {
        return subSystems;
    }

    public String getGroup() {
        return group;
    }

    public void setCard(List<String> card) {
        this.card = card;
    }

    public List<String> getCard() {
        return card;
    }

    public int getUserNumber() {
        return userNumber;
    }
}
