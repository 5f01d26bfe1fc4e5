/*
 * Wraps a string-keyed map so it travels as one Serializable object; getMap() returns the stored
 * map itself, not a copy.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.Map;

public class FlutterSerializableMap implements Serializable {
    private Map<String,Object> map;

    public Map<String,Object> getMap() {
        return map;
    }
}
