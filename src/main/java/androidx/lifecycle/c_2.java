package androidx.lifecycle;

import app.coroutine.s0_2;

import java.io.Closeable;

/**
 * close passes null to x, so the cancel carries no cause. f returns the wrapped context unchanged.
 */
public final class c_2 implements Closeable, j9.w_2 {
    public final t8.f_2 q;

    @Override
    public void close() {
        // Cancels the job of the context, if it has one.
        s0_2 job = q.get(s0_2.a);
        if (job != null) {
            job.x(null);
        }
    }

    public c_2(t8.f_2 context) {
        q = context;
    }

    @Override
    public t8.f_2 f() {
        return q;
    }
}
