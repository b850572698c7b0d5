// Stand-in for the Cloud Firestore SDK (not served here): a failed request.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public enum Code { UNAVAILABLE }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
