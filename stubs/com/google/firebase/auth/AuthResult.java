// Stand-in for Firebase Auth's AuthResult (Firebase Auth can't run here): what a successful
// sign-in or registration completes with.
package com.google.firebase.auth;

public interface AuthResult {
}
