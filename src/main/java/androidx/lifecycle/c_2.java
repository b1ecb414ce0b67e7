package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

/**
 * close passes null to x, so the cancel carries no cause. f returns the wrapped context unchanged.
 */
public final class c_2 implements Closeable, CoroutineScope {
    public final CoroutineContext q;

    @Override
    public void close() {
        // Cancels the job of the context, if it has one.
        Job job = q.get(Job.Key);
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    public c_2(CoroutineContext context) {
        q = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return q;
    }
}
