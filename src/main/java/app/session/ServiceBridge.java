/*
 * Implements SessionApi by passing each call to a SessionCore. Reads and logEvent call the core
 * directly on the caller's thread and return its results. sendEvent, saveState, removeSession and
 * disconnect are wrapped as tasks on the core's executor, so their effects may land after the call
 * returns.
 */
package app.session;

import android.os.Bundle;

import api.SessionApi;
import core.DisconnectTask;
import core.SendEventTask;
import core.SessionCore;
import core.SessionTask;

import java.util.List;
import java.util.Map;

public final class ServiceBridge implements SessionApi {
    public final SessionCore service;

    public ServiceBridge(SessionCore service) {
        this.service = service;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        service.logEvent(origin, name, params);
    }

    @Override
    public List<Bundle> getEvents(String origin, String name) {
        return service.getEvents(origin, name);
    }

    @Override
    public String getAppInstanceId() {
        return service.getAppInstanceId();
    }

    @Override
    public String getUserId() {
        return service.getUserId();
    }

    @Override
    public String getAppVersion() {
        return service.getAppVersion();
    }

    @Override
    public long getSessionTimestamp() {
        return service.getSessionTimestamp();
    }

    @Override
    public int countEvents(String origin) {
        return service.countEvents(origin);
    }

    @Override
    public String getOrigin() {
        return service.getOrigin();
    }

    @Override
    public Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        return service.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public void sendEvent(String origin, String name, Bundle params) {
        // Unlike logEvent, which calls the core at once, this posts a task, so a getEvents call
        // made right afterward may not see the event yet.
        service.executor.execute(new SendEventTask(service, origin, name, params));
    }

    @Override
    public void saveState(Bundle state) {
        // SessionTask is built from a state Bundle here and from a session id in removeSession;
        // the argument type picks the constructor.
        service.executor.execute(new SessionTask(service, state));
    }

    @Override
    public void removeSession(String sessionId) {
        service.executor.execute(new SessionTask(service, sessionId));
    }

    @Override
    public void disconnect(String sessionId) {
        service.executor.execute(new DisconnectTask(service, sessionId));
    }

}
