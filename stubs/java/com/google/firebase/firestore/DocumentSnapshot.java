// Stand-in for the Cloud Firestore SDK (not served here): the fields of one document as read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    /** The document mapped to valueType by field name, or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DataFile.GSON.fromJson(DataFile.GSON.toJsonTree(data), valueType);
    }
}
