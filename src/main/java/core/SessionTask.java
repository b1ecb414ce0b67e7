package core;

import android.os.Bundle;

/**
 * One task type for two jobs: built with a Bundle it saves that state, built with a String it
 * removes the session with that id.
 */
public final class SessionTask implements Runnable {
    private final SessionCore core;
    private final boolean saves;
    private final Bundle state;
    private final String sessionId;

    public SessionTask(SessionCore core, Bundle state) {
        this.core = core;
        this.saves = true;
        this.state = state;
        this.sessionId = null;
    }

    public SessionTask(SessionCore core, String sessionId) {
        this.core = core;
        this.saves = false;
        this.state = null;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        if (saves) {
            core.saveState(state);
        } else {
            core.removeSession(sessionId);
        }
    }
}
