/*
 * Replacement of the Firebase Realtime Database client: what a path held when it was read.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** Null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : DatabaseReference.GSON.fromJson(value, valueType);
    }
}
