package core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * In-memory session core. Events are kept per origin in the order they arrive, each one a copy of
 * its params with the event name added under EVENT_NAME_KEY. Sessions are kept by id with an open
 * or closed flag. All state methods are synchronized, so tasks on the executor and callers on
 * other threads can share one core.
 */
public class SessionCore {

    /** Key under which a stored event Bundle carries its event name. */
    public static final String EVENT_NAME_KEY = "name";

    /** Single worker thread for queued tasks. The thread is a daemon, so it never keeps the VM alive. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "session-core");
        thread.setDaemon(true);
        return thread;
    });

    private final String appInstanceId;
    private final String userId;
    private final String appVersion;
    private final String origin;
    private final long sessionTimestamp;

    private final Map<String, List<Bundle>> events = new HashMap<>();
    private final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    /** Session id to open flag: true while open, false once disconnected. */
    private final Map<String, Boolean> sessions = new LinkedHashMap<>();
    private Bundle savedState;

    public SessionCore(String appInstanceId, String userId, String appVersion, String origin) {
        this.appInstanceId = appInstanceId;
        this.userId = userId;
        this.appVersion = appVersion;
        this.origin = origin;
        this.sessionTimestamp = System.currentTimeMillis();
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /** System.currentTimeMillis() at the time the core was created. */
    public long getSessionTimestamp() {
        return sessionTimestamp;
    }

    public String getOrigin() {
        return origin;
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        store(origin, name, params);
    }

    /** Stores the event the same way logEvent does. Reached through SendEventTask. */
    public synchronized void sendEvent(String origin, String name, Bundle params) {
        store(origin, name, params);
    }

    private void store(String origin, String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString(EVENT_NAME_KEY, name);
        events.computeIfAbsent(origin, k -> new ArrayList<>()).add(event);
    }

    /**
     * Copies of the events stored for origin, oldest first. A null name returns the events of all
     * names.
     */
    public synchronized List<Bundle> getEvents(String origin, String name) {
        List<Bundle> result = new ArrayList<>();
        List<Bundle> stored = events.get(origin);
        if (stored != null) {
            for (Bundle event : stored) {
                if (name == null || name.equals(event.getString(EVENT_NAME_KEY))) {
                    result.add(new Bundle(event));
                }
            }
        }
        return result;
    }

    public synchronized int countEvents(String origin) {
        List<Bundle> stored = events.get(origin);
        return stored == null ? 0 : stored.size();
    }

    public synchronized void setUserProperty(String origin, String name, Object value) {
        userProperties.computeIfAbsent(origin, k -> new LinkedHashMap<>()).put(name, value);
    }

    /**
     * A copy of the user properties of origin whose names start with prefix (null or empty: all).
     * Names starting with "_" are internal and only included when includeInternal is true.
     */
    public synchronized Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> stored = userProperties.get(origin);
        if (stored != null) {
            for (Map.Entry<String, Object> entry : stored.entrySet()) {
                String key = entry.getKey();
                if (key == null) {
                    continue;
                }
                if (prefix != null && !prefix.isEmpty() && !key.startsWith(prefix)) {
                    continue;
                }
                if (!includeInternal && key.startsWith("_")) {
                    continue;
                }
                result.put(key, entry.getValue());
            }
        }
        return result;
    }

    /** Holds a copy of state, replacing any earlier one. Null clears it. */
    public synchronized void saveState(Bundle state) {
        savedState = state == null ? null : new Bundle(state);
    }

    /** A copy of the last saved state, or null when none is held. */
    public synchronized Bundle getSavedState() {
        return savedState == null ? null : new Bundle(savedState);
    }

    /** Adds an open session under id, or reopens a closed one. */
    public synchronized void openSession(String sessionId) {
        sessions.put(sessionId, Boolean.TRUE);
    }

    /** Drops the session, open or closed. Unknown ids are ignored. */
    public synchronized void removeSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Closes the session; it stays held but is no longer open. Unknown ids are ignored. */
    public synchronized void disconnect(String sessionId) {
        if (sessions.containsKey(sessionId)) {
            sessions.put(sessionId, Boolean.FALSE);
        }
    }

    public synchronized boolean hasSession(String sessionId) {
        return sessions.containsKey(sessionId);
    }

    /** True only for a held session that has not been disconnected. */
    public synchronized boolean isConnected(String sessionId) {
        return Boolean.TRUE.equals(sessions.get(sessionId));
    }
}
