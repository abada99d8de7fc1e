/*
 * Stand-in (stubs/) for Firebase Remote Config: the served firebase-config lacks setDefaults(Map),
 * activateFetched() and setDeveloperModeEnabled. Only the members RemoteConfigHelper calls.
 * The config server can't be had: it is stood in for by a local properties file (key=value) whose
 * path the system property "photofun.remoteconfig.file" names. With no such file the fetch fails,
 * as an unreachable server would, and the active values (else the defaults) stay.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String SERVER_FILE_PROPERTY = "photofun.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** Reads the server's values on a worker thread; the task fails when the server can't be read. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty(SERVER_FILE_PROPERTY);
                Properties properties = new Properties();
                try {
                    if (path == null) {
                        throw new IOException("No config server");
                    }
                    try (InputStream in = new FileInputStream(path)) {
                        properties.load(in);
                    }
                } catch (IOException e) {
                    source.setException(e);
                    return;
                }
                Map<String, String> values = new HashMap<>();
                for (String key : properties.stringPropertyNames()) {
                    values.put(key, properties.getProperty(key).trim());
                }
                synchronized (FirebaseRemoteConfig.this) {
                    fetched = values;
                }
                source.setResult(null);
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    /** Makes the last fetched values the active ones; false when there were none. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    private synchronized String value(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(value(key));
    }

    public long getLong(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }
}
