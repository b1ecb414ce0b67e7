package com.obnotec.freefast.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import app.activities.ActivityTracker;
import app.ad.AdManager;
import app.main.ServerAdapter;

import com.obnotec.freefast.proxy.app.ProcessLifecycleObserver;
import com.obnotec.freefast.proxy.modules.main.Server;
import com.obnotec.freefast.proxy.modules.start.StartUpActivity;

import de.blinkt.openvpn.api.ExternalOpenVPNService;
import de.blinkt.openvpn.api.IOpenVPNAPIService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the host's part that Android does for the app under Robolectric: starts the content
 * providers, serves the VPN service's binder to bindService, opens the activities that are started
 * and closes the finished ones, and runs the main looper with its clock.
 */
public final class AppHost {
    public static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    public static boolean print;

    private AppHost() {}

    /**
     * Points the servers at loopback addresses first, so no ping or connect leaves this machine.
     * Static state of an earlier run in this JVM is closed first, as a new process would start.
     */
    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // Android's unbindService does not call onServiceDisconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // the VPN permission was granted before
        ShadowVpnService.setPrepareResult(null);
        while (!stack.isEmpty()) {
            try {
                stack.pop().pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // the earlier run's looper is gone
            }
        }
        // their process ON_STOP comes 700 ms later: its 5 s timer is the earlier run's, not this one's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Iterable<Map.Entry<Object, ?>> observers = ReflectionHelpers.getField(ProcessLifecycleOwner.get().getLifecycle(), "observerMap");
        for (Map.Entry<Object, ?> entry : observers) {
            if (entry.getKey() instanceof ProcessLifecycleObserver) {
                ProcessLifecycleObserver observer = (ProcessLifecycleObserver) entry.getKey();
                if (observer.getJob() != null) {
                    observer.getJob().cancel(null);
                }
                observer.setJob(null);
            }
        }
        ActivityTracker.aliveActivities.clear();
        ActivityTracker.startUpShowing = false;
        AdManager.INSTANCE.getMasterAds().clear();
        AdManager.INSTANCE.getLoadedAds().clear();
        List<Server> servers = ServerAdapter.Companion.getServers();
        for (int i = 0; i < servers.size(); i++) {
            Server s = servers.get(i);
            servers.set(i, new Server(s.getIcon(), s.getName(), "127.0.0." + (i + 1), 1194, "", "", 1000, 0));
        }
        Robolectric.setupContentProvider(InitializationProvider.class, "com.obnotec.freefast.proxy.androidx-startup");
        Intent intent = new Intent(IOpenVPNAPIService.class.getName()).setPackage(app.getPackageName());
        ExternalOpenVPNService service = Robolectric.setupService(ExternalOpenVPNService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, ExternalOpenVPNService.class), service.onBind(intent));
        return app;
    }

    /** Starts the launcher activity with its launcher intent. */
    public static void launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T top() {
        return stack.isEmpty() ? null : (T) stack.peek().get();
    }

    /** Runs the main looper for ms of its clock, in steps that leave background threads time. */
    public static void run(long ms) {
        for (long t = 0; t < ms; t += 20) {
            step(20);
        }
    }

    /** Runs until the top activity is of the given class, at most ms of the clock. */
    public static <T extends Activity> T runUntil(Class<T> type, long ms) {
        for (long t = 0; t < ms && !type.isInstance(top()); t += 20) {
            step(20);
        }
        return type.isInstance(top()) ? type.cast(top()) : null;
    }

    private static void step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                open(next);
            }
        }
        // Android destroys a finished activity wherever it stands; below the top it was stopped already
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> below = it.next();
            if (below != stack.peek() && below.get().isFinishing()) {
                it.remove();
                below.destroy();
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
                show(top());
            }
            done.stop().destroy();
        }
    }

    private static void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = stack.peek();
            if (previous != null) {
                previous.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (previous != null) {
                previous.stop();
            }
            stack.push(controller);
            shadowOf(Looper.getMainLooper()).idle();
            show(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that a screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** With print set, prints the screen's activity and texts and saves it as target/screens/<name>.png. */
    public static void show(Activity activity) {
        if (!print || activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts(root));
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
