// Stand-in for Firebase Auth (a sign-in service, which can't run here): accounts are kept in memory
// for the app's process. Answers are the real Tasks of play-services-tasks, already complete.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!passwords.containsKey(email)) {
            return Tasks.forException(new Exception("No account is registered for " + email + "."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new Exception("The password for " + email + " is wrong."));
        }
        return signIn();
    }

    /**
     * Any email and password are accepted here, unlike Firebase, which rejects a malformed email
     * or a password shorter than six characters.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            return Tasks.forException(new Exception("The email " + email + " is already registered."));
        }
        passwords.put(email, password);
        return signIn();
    }

    private Task<AuthResult> signIn() {
        currentUser = new FirebaseUser();
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }
}
