// Stand-in for the realtime database client (not served by any registry): a small working
// replacement that reads the database as a JSON tree from the file that the system property
// "database.file" names (default stubs/database.json).
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A '/'-separated path from the root of the tree. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static File file() {
        return new File(System.getProperty("database.file", "stubs/database.json"));
    }
}
