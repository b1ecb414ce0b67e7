package androidx.lifecycle;

/**
 * Declares no members, so its contract comes from kotlinx.coroutines.CoroutineScope alone.
 */
public abstract class BaseLifecycleCoroutineScope implements kotlinx.coroutines.CoroutineScope {}
