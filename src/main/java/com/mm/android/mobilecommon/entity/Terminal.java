package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/**
 * A phone or tablet the account has logged in on: its id, the name it shows under, and how many
 * terminals the account may keep (maxTerminal, the same on every entry).
 */
public class Terminal implements Serializable {
    private String id;
    private String name;
    private int maxTerminal;
    private String loginTime;
    private boolean online;

    public Terminal(String id, String name, String loginTime, int maxTerminal, boolean online) {
        this.id = id;
        this.name = name;
        this.loginTime = loginTime;
        this.maxTerminal = maxTerminal;
        this.online = online;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxTerminal() {
        return maxTerminal;
    }

    public void setMaxTerminal(int maxTerminal) {
        this.maxTerminal = maxTerminal;
    }
}
