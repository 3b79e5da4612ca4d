// Stand-in for the realtime database client: a node of the JSON tree in FirebaseDatabase.file().
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file now and hands the node's snapshot, or the error, to the listener on the main
     * thread afterwards.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable delivery;
        try {
            Object node = new JSONObject(new String(Files.readAllBytes(FirebaseDatabase.file().toPath()), StandardCharsets.UTF_8));
            String key = null;
            for (String name : path.split("/")) {
                if (name.isEmpty()) continue;
                node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
                key = name;
            }
            final DataSnapshot snapshot = new DataSnapshot(key, node);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError(e.toString());
            delivery = () -> listener.onCancelled(error);
        }
        // Delivers once; the library calls the listener again on every later change until it is
        // removed.
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }
}
