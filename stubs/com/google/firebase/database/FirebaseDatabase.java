// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): one in-memory database per process. What is written through DatabaseReference.setValue
// is kept as a tree of maps and can be read back by path with valueAt (a stand-in accessor for
// tests; the real database is read through listeners).
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Stand-in accessor: the value stored at a slash-separated path ("" is the root), null when
     * nothing is there. Inner nodes are returned as copies of their maps of child key to value.
     */
    public static Object valueAt(String path) {
        synchronized (INSTANCE.root) {
            Object node = INSTANCE.root;
            for (String key : DatabaseReference.keys(path)) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(key);
            }
            return copy(node);
        }
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}
