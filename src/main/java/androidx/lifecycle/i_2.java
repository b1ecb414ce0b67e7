package androidx.lifecycle;

/**
 * Declares no members, so its contract comes from j9.w_2 alone.
 */
public abstract class i_2 implements kotlinx.coroutines.CoroutineScope {}
