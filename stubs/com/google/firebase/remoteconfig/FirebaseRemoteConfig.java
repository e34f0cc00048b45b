// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// the values come from a local JSON file, an object of parameter name -> string value, whose path
// is the Java system property "firebase.remoteconfig.file". fetchAndActivate reads that file and
// activates its values (the Task succeeds with true; with no property, no file or an unreadable
// one it succeeds with false and nothing is activated). getString gives the activated value, ""
// for a parameter that has none (no canned values).
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    static final String FILE_PROPERTY = "firebase.remoteconfig.file";
    private static final String TAG = "FirebaseRemoteConfig";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Tasks.forResult(false);
        }
        File file = new File(path);
        if (!file.isFile()) {
            Log.w(TAG, "No remote config file at " + path);
            return Tasks.forResult(false);
        }
        Map<String, String> fetched = new HashMap<>();
        try {
            JSONObject values = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, values.optString(key, DEFAULT_VALUE_FOR_STRING));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Unreadable remote config file " + path + ": " + e);
            return Tasks.forResult(false);
        }
        synchronized (activated) {
            activated.clear();
            activated.putAll(fetched);
        }
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        synchronized (activated) {
            String value = activated.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
