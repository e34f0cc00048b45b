// Stand-in for Firebase Realtime Database (firebase-database, not served here): a path in the
// in-memory FirebaseDatabase. push() makes a new child with a unique, time-ordered key;
// setValue stores the value at the path (null removes it) and returns a completed Task.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps data in an in-memory tree of maps. Unlike the real DatabaseReference, setValue stores the
 * given object itself rather than first converting a custom class into maps and primitives. child
 * also accepts any key without the real check that throws on characters such as '.', '#', '$', '['
 * or ']'.
 */
public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> keys = keys(path);
        keys.addAll(keys(pathString));
        return new DatabaseReference(database, String.join("/", keys));
    }

    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public Task<Void> setValue(Object value) {
        List<String> keys = keys(path);
        synchronized (database.root) {
            if (keys.isEmpty()) {
                database.root.clear();
                if (value instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        database.root.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
                return Tasks.forResult(null);
            }
            Map<String, Object> node = database.root;
            for (int i = 0; i < keys.size() - 1; i++) {
                Object next = node.get(keys.get(i));
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return Tasks.forResult(null);
                    }
                    next = new LinkedHashMap<String, Object>();
                    node.put(keys.get(i), next);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> child = (Map<String, Object>) next;
                node = child;
            }
            String last = keys.get(keys.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, value);
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "stand-in-db:/" + path;
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        if (path != null) {
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /**
     * Push keys as the real database makes them: 8 characters of time, then 12 random ones; keys
     * made in the same millisecond count the random part up by one, so they stay in order.
     */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        } else {
            lastPushTime = now;
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        }
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(key);
    }
}
