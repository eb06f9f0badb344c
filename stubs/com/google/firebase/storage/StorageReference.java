// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served).
package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's StorageReference (firebase-storage is not served); the root
 * reference carries nothing here.
 */
public class StorageReference {
}
