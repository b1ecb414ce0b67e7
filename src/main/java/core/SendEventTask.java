/*
 * Holds one event's origin, name and params until run, which stores them through the core's
 * sendEvent. params is kept by reference, so changes to it before run show in the stored event.
 */
package core;

import android.os.Bundle;

/** Sends one event through the core when run. */
public final class SendEventTask implements Runnable {
    private final SessionCore core;
    private final String origin;
    private final String name;
    private final Bundle params;

    public SendEventTask(SessionCore core, String origin, String name, Bundle params) {
        this.core = core;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        core.sendEvent(origin, name, params);
    }
}
