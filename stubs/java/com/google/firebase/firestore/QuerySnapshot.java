// Stand-in for the Cloud Firestore SDK (not served here): the documents a query matched.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : documents) objects.add(document.toObject(clazz));
        return objects;
    }

    /** Each snapshot is a first one, so every document comes as ADDED. */
    public List<DocumentChange> getDocumentChanges() {
        List<DocumentChange> changes = new ArrayList<>();
        for (DocumentSnapshot document : documents) changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        return changes;
    }
}
