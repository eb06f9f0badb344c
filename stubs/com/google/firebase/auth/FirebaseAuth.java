// Stand-in for Firebase Auth, a sign-in service the registry does not serve.
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth (a sign-in service, not served by the registry): only getInstance,
 * which the wizard calls and keeps. It signs no one in.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
