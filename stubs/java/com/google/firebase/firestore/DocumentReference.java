// Stand-in for the Cloud Firestore SDK (not served here): one document of a collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.Map;

public class DocumentReference {
    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this.collectionPath + "/" + id + "/" + collectionPath);
    }

    /** Reads the document from the data file; a missing document gives a snapshot without data. */
    @SuppressWarnings("unchecked")
    public Task<DocumentSnapshot> get(Source source) {
        return DataFile.answer(() ->
                new DocumentSnapshot((Map<String, Object>) DataFile.collection(collectionPath).get(id)));
    }
}
