// Stand-in for the Firebase Authentication SDK (not served here): a signed-in user whose ID token
// is a random UUID.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseUser {
    private String token = UUID.randomUUID().toString();

    FirebaseUser() {
    }

    /** An already completed task; forceRefresh gives a new token. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) token = UUID.randomUUID().toString();
        return Tasks.forResult(new GetTokenResult(token));
    }
}
