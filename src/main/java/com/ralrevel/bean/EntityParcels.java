/*
 * Parcel transport for the home-list entries: an entry is written as its JSON text and read back
 * with Gson, so every field travels without a hand-kept field order. Transient fields (the link
 * from a channel to its device) are left out; DeviceEntity relinks its channels on reading.
 */
package com.ralrevel.bean;

import android.os.Parcel;

import com.google.gson.Gson;

final class EntityParcels {

    private static final Gson GSON = new Gson();

    private EntityParcels() {
    }

    static void write(Object entity, Parcel parcel) {
        parcel.writeString(GSON.toJson(entity));
    }

    static <T> T read(Parcel parcel, Class<T> type) {
        return GSON.fromJson(parcel.readString(), type);
    }
}
