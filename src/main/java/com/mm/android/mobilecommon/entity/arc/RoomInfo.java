/*
 * Room id and name; the boxed id may be null and has a setter but no getter.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private Integer id;
    private String name;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
