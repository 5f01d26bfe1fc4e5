/*
 * Wraps a list of any element type in a Serializable holder that exposes it only through a getter.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class SerializableList implements Serializable {
    private List<?> list;

    public List<?> getList() {
        return list;
    }
}
