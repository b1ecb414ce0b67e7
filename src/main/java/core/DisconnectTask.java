package core;

/** Disconnects one session through the core when run. */
public final class DisconnectTask implements Runnable {
    private final SessionCore core;
    private final String sessionId;

    public DisconnectTask(SessionCore core, String sessionId) {
        this.core = core;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        core.disconnect(sessionId);
    }
}
