// Stand-in for the Cloud Firestore SDK (not served here): settings. The stand-in keeps no local
// cache, so there is no persistence to turn on or off.
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {

    public static class Builder {
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
