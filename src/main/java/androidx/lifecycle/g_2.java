package androidx.lifecycle;

public interface g_2 {
    /**
     * Receives the owner, the event, the onAny flag and a logger.
     */
    void a(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
