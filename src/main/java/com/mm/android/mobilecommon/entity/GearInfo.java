/*
 * One gear step with a value, a realValue and a type. Setters change only value and type, while
 * realValue stays as received, so value can differ from realValue after a change.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class GearInfo implements Serializable {
    private int value;
    private int realValue;
    private String type;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getRealValue() {
        return realValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
