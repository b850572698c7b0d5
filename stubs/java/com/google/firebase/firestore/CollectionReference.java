// Stand-in for the Cloud Firestore SDK (not served here): a collection, queried as a whole.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path, new ArrayList<>());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path, documentPath);
    }
}
