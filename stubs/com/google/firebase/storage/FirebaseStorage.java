// Stand-in for Firebase Storage: com.google.firebase.storage.FirebaseStorage.
// The bucket is a local folder: the system property "firebase.storage.dir" names it (read when a
// download starts), and an object's path inside the bucket is its path under that folder, e.g.
// <dir>/unit_converter/currency.json. Every bucket URL maps to that same folder.
package com.google.firebase.storage;

public final class FirebaseStorage {

    static final String DIR_PROPERTY = "firebase.storage.dir";

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public static FirebaseStorage getInstance(String url) {
        return getInstance();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
