/*
 * Declares one callback taking an owner, lifecycle event, onAny flag and logger.
 */
package androidx.lifecycle;

public interface GeneratedLifecycleAdapter {
    void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
