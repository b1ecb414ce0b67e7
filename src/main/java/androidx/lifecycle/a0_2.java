package androidx.lifecycle;

import android.os.Handler;

public class a0_2 {
    public a_2 c;
    public final LifecycleRegistry a;
    public final Handler b;

    public a0_2(LifecycleOwner owner) {
        a = new LifecycleRegistry(owner);
        // The no-argument Handler binds to the calling thread's Looper, so this must be built on a
        // thread that has one.
        b = new Handler();
    }

    public final void a(Lifecycle.Event event) {
        // The previous dispatch runs at once, before the new one is posted.
        a_2 pending = this.c;
        if (pending != null) {
            pending.run();
        }
        a_2 runnable = this.c = new a_2(a, event);
        // Front of the queue, so it runs ahead of messages already waiting.
        b.postAtFrontOfQueue(runnable);
    }

    public static class a_2 implements Runnable {
        /**
         * Set after the first run, so q.e(r) happens once whether the runnable fires early in a or
         * later from the Handler.
         */
        public boolean s = false;
        public final LifecycleRegistry q;
        public final Lifecycle.Event r;

        public a_2(LifecycleRegistry registry, Lifecycle.Event event) {
            this.q = registry;
            this.r = event;
        }

        @Override
        public void run() {
            if (!s) {
                q.handleLifecycleEvent(r);
                s = true;
            }
        }
    }
}
