// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth can't run here): the signed-in account.
package com.google.firebase.auth;

public class FirebaseUser {
}
