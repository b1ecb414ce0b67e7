package androidx.lifecycle;

import android.os.Handler;

public class ServiceLifecycleDispatcher {
    public DispatchRunnable lastDispatchRunnable;
    public final LifecycleRegistry registry;
    public final Handler handler;

    public ServiceLifecycleDispatcher(LifecycleOwner owner) {
        registry = new LifecycleRegistry(owner);
        // The no-argument Handler binds to the calling thread's Looper, so this must be built on a
        // thread that has one.
        handler = new Handler();
    }

    public final void postDispatchRunnable(Lifecycle.Event event) {
        // The previous dispatch runs at once, before the new one is posted.
        DispatchRunnable pending = this.lastDispatchRunnable;
        if (pending != null) {
            pending.run();
        }
        lastDispatchRunnable = new DispatchRunnable(registry, event);
        // Front of the queue, so it runs ahead of messages already waiting.
        handler.postAtFrontOfQueue(lastDispatchRunnable);
    }

    public static class DispatchRunnable implements Runnable {
        /**
         * Set after the first run, so registry.handleLifecycleEvent(event) happens once whether the
         * runnable fires early in postDispatchRunnable or later from the Handler.
         */
        public boolean wasExecuted = false;
        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;

        public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!wasExecuted) {
                registry.handleLifecycleEvent(event);
                wasExecuted = true;
            }
        }
    }
}
