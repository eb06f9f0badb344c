// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served).
package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served): the one
 * instance and its root reference, with no cloud behind them.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference();
    }
}
