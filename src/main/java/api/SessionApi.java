package api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Session and event calls offered to the app. Reads and logEvent answer on the caller's thread;
 * sendEvent, saveState, removeSession and disconnect may be queued and return at once.
 */
public interface SessionApi {

    void logEvent(String origin, String name, Bundle params);

    List<Bundle> getEvents(String origin, String name);

    String getAppInstanceId();

    String getUserId();

    String getAppVersion();

    long getSessionTimestamp();

    int countEvents(String origin);

    String getOrigin();

    Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal);

    void sendEvent(String origin, String name, Bundle params);

    void saveState(Bundle state);

    void removeSession(String sessionId);

    void disconnect(String sessionId);
}
