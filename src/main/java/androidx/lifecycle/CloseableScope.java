package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

/**
 * close passes null to Job.cancel, so the cancel carries no cause. getCoroutineContext returns the
 * wrapped context unchanged.
 */
public final class CloseableScope implements Closeable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    @Override
    public void close() {
        // Cancels the job of the context, if it has one.
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    public CloseableScope(CoroutineContext context) {
        coroutineContext = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
