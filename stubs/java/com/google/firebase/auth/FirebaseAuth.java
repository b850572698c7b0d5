// Stand-in for the Firebase Authentication SDK (not served here): anonymous sign-in on the device,
// no server. Only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null before sign-in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Always succeeds: signs in a new anonymous user, or keeps the one already signed in. */
    public Task<AuthResult> signInAnonymously() {
        if (currentUser == null) currentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult(currentUser));
    }
}
