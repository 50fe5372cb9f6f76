// Stand-in for Firebase's FirebaseApp (Firebase can't run here): MainActivity only declares a field of it.
package com.google.firebase;

public class FirebaseApp {
}
