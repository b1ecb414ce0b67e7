/*
 * Drives the main screen through a launch from the launcher: server choice and storage, status
 * polling, connect and disconnect, and teardown on destroy. start launches the app, runs until
 * MainActivity appears and keeps its view model; most tests read the view model's button label and
 * progress to see where the connection flow stands. connect points the selected server at a
 * loopback ServerSocket so a connect attempt has something to reach, then taps and waits for the
 * connected label. Failure cases use a port that was bound and then closed, so nothing is
 * listening. The simulated clock is advanced with AppHost.run between steps.
 */
package com.obnotec.freefast.proxy.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.main.MainViewModel;
import app.main.ServerAdapter;
import app.main.StatusPollTask;
import app.network.VpnStatusRepository;
import app.ui.binding.MainScreenBinding;

import com.google.gson.Gson;
import com.obnotec.freefast.proxy.AppHost;
import com.obnotec.freefast.proxy.modules.result.ResultActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private MainViewModel vm;

    private void start() {
        AppHost.prepare();
        AppHost.launch();
        main = AppHost.runUntil(MainActivity.class, 20000);
        vm = main.getViewModel();
    }

    private MainScreenBinding binding() {
        return main.getBinding();
    }

    private List<Server> servers() {
        return ServerAdapter.Companion.getServers();
    }

    /**
     * Advances the clock in 20 ms steps, up to 1500 × 20 ms = 30 s, then fails if the label still
     * differs.
     */
    private void runUntilLabel(String label) {
        for (int i = 0; i < 1500 && !label.equals(vm.buttonLabel.get()); i++) {
            AppHost.run(20);
        }
        assertEquals(label, vm.buttonLabel.get());
    }

    /** Taps the connect button, past the one-second guard against double taps. */
    private void tap() throws InterruptedException {
        // Example: a click recorded 300 ms ago gives a 700 ms sleep; one more than a second ago
        // gives max(0, negative) = 0.
        Thread.sleep(Math.max(0, 1000 - (System.currentTimeMillis() - vm.lastClickTime)));
        binding().loading.performClick();
        // Runs the work the click posted on the main looper, so callers can read the new label
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ServerSocket connect() throws Exception {
        // Port 0 lets the system choose a free port, bound to loopback with a backlog of 5.
        ServerSocket vpn = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        vm.selectServer.setPort(vpn.getLocalPort());
        tap();
        runUntilLabel("disconnect");
        return vpn;
    }

    @Test
    public void launcherReachesMainScreenWithChosenServerAndList() {
        start();
        // With nothing stored, the first server of the list is the selected one.
        assertEquals("New York", binding().ping1.getText().toString());
        assertEquals("IP: 127.0.0.1", binding().ping.getText().toString());
        RecyclerView list = binding().servers;
        assertEquals(4, list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh holder of view type 0 is bound for each position, so all four rows are read
            // whether or not they are laid out.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            names.add(AppHost.texts(row.itemView).get(0));
        }
        assertEquals(List.of("New York", "London", "Paris", "Chicago"), names);
    }

    @Test
    public void laterStartsTakeTheStoredServer() {
        AppHost.prepare();
        // The third server (index 2) is stored as JSON under select_server before launch, so the
        // launch has to pick it up.
        Analytics.INSTANCE.putString("select_server", new Gson().toJson(servers().get(2)));
        AppHost.launch();
        main = AppHost.runUntil(MainActivity.class, 20000);
        assertEquals("Paris", main.getBinding().ping1.getText().toString());
        assertEquals("IP: 127.0.0.3", main.getBinding().ping.getText().toString());
    }

    @Test
    public void pollingPingsEveryServerAndRefreshesTheList() {
        start();
        // A nonzero speed is set first so the test can see the poll overwrite it.
        servers().get(1).setSpeed(5);
        Server unreachable = new Server(0, "Nowhere", "256.0.0.1", 1194, "", "", 3, 3);
        servers().add(unreachable);
        new StatusPollTask(main).run();
        assertEquals(0, servers().get(1).getSpeed());
        assertEquals(4, servers().get(1).getStep());
        assertEquals(1000, unreachable.getSpeed());
        assertEquals(0, unreachable.getStep());
        // Removed again before the list refresh, so the rows checked below are the four real
        // servers.
        servers().remove(unreachable);
        AppHost.run(100);
        assertTrue(AppHost.texts(binding().servers).contains("0 ms"));
    }

    @Test
    public void choosingAServerWhileIdleConnectedOrBusy() throws Exception {
        start();
        RecyclerView list = binding().servers;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.run(100);
        assertEquals("London", binding().ping1.getText().toString());
        assertEquals("IP: 127.0.0.2", binding().ping.getText().toString());
        assertTrue(Analytics.INSTANCE.getString("select_server", "").contains("London"));

        binding().arrowIcon.performClick();
        AppHost.run(100);
        assertEquals("New York", binding().ping1.getText().toString());

        // Connects, then closes the loopback socket; the label is still expected to read
        // disconnect afterwards.
        connect().close();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Switch server", shadowOf(dialog).getTitle().toString());
        // Declining the switch keeps the current server and the connection.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.run(20);
        assertEquals("New York", vm.selectServer.getName());
        assertEquals("disconnect", vm.buttonLabel.get());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(20);
        assertEquals("Paris", vm.selectServer.getName());
        assertEquals("disconnecting", vm.buttonLabel.get());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Paris", vm.selectServer.getName());
    }

    @Test
    public void connectThenDisconnectReachTheResultScreen() throws Exception {
        start();
        try (ServerSocket vpn = connect()) {
            // accept returning within 5 s shows the app really opened a TCP connection to the
            // selected port.
            vpn.setSoTimeout(5000);
            try (Socket reached = vpn.accept()) {
                assertNotNull(reached);
            }
        }
        ResultActivity connected = AppHost.runUntil(ResultActivity.class, 10000);
        assertNotNull(connected);
        assertFalse(connected.getIntent().getBooleanExtra("is_disconnect", false));
        connected.finish();
        AppHost.run(100);

        tap();
        assertEquals("disconnecting", vm.buttonLabel.get());
        // After 3 s the disconnect progress is still under 100, so the disconnect is spread over
        // time.
        AppHost.run(3000);
        assertTrue(vm.progress.get() < 100);
        ResultActivity disconnected = AppHost.runUntil(ResultActivity.class, 15000);
        assertTrue(disconnected.getIntent().getBooleanExtra("is_disconnect", false));
        assertEquals("connect", vm.buttonLabel.get());
    }

    @Test
    public void connectRefusedFailedOrDropped() throws Exception {
        start();
        // A non-null prepare result makes the app ask for VPN permission first.
        ShadowVpnService.setPrepareResult(new Intent());
        tap();
        // A second click with no wait falls inside the double-tap guard, so only one permission
        // request is expected.
        binding().loading.performClick();
        List<Intent> asked = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            // Only intents with no component are kept, which keeps the permission request and
            // skips the app's own explicit screens.
            if (next.intent.getComponent() == null) {
                asked.add(next.intent);
            }
        }
        assertEquals(1, asked.size());
        shadowOf(main).receiveResult(asked.get(0), android.app.Activity.RESULT_CANCELED, null);
        assertEquals("connect", vm.buttonLabel.get());
        ShadowVpnService.setPrepareResult(null);

        // Binding and then closing the socket leaves a port where connections are refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        vm.selectServer.setPort(closed.getLocalPort());
        closed.close();
        tap();
        assertEquals("connecting", vm.buttonLabel.get());
        // 25 s of clock gives the failing connect time to give up and show its toast.
        AppHost.run(25000);
        assertEquals("connect", vm.buttonLabel.get());
        assertEquals("Connect Failed", ShadowToast.getTextOfLatestToast());

        connect().close();
        // A drop from the service side is expected to bring the label back to connect.
        vm.vpnService.disconnect();
        AppHost.run(100);
        assertEquals("connect", vm.buttonLabel.get());
    }

    @Test
    public void leavingWhileConnectingOrDisconnectingUndoesTheStep() throws Exception {
        start();
        ServerSocket never = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        vm.selectServer.setPort(never.getLocalPort());
        never.close();
        tap();
        AppHost.run(500);
        // Pausing mid-connect is expected to cancel the job and reset label and progress.
        AppHost.stack.peek().pause();
        assertTrue(vm.vpnJob.isCancelled());
        assertEquals("connect", vm.buttonLabel.get());
        assertEquals(0, vm.progress.get());
        AppHost.stack.peek().resume();

        connect().close();
        AppHost.runUntil(ResultActivity.class, 10000).finish();
        AppHost.run(20);
        tap();
        // Pausing mid-disconnect leaves the connection up, with label disconnect and progress 100.
        AppHost.stack.peek().pause();
        assertEquals("disconnect", vm.buttonLabel.get());
        assertEquals(100, vm.progress.get());
    }

    @Test
    public void networkStateReachesTheViewModelAndDestroyReleasesTheServiceAndPolling() throws InterruptedException {
        // Threads from before the launch are excluded, so a new thread with the default
        // java.util.Timer name "Timer-" is the poll timer.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        start();
        List<Thread> polling = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-") && !before.contains(t)) {
                polling.add(t);
            }
        }
        assertEquals(1, polling.size());
        List<Boolean> seen = new ArrayList<>();
        vm.vpnState.observeForever(seen::add);
        // A network becoming available should reach vpnState as a single true.
        VpnStatusRepository.INSTANCE.getNetworkCallback().onAvailable(ShadowNetwork.newInstance(1));
        AppHost.run(20);
        assertEquals(List.of(true), seen);

        // Destroying the screen is expected to drop the repository's observers, unbind the service
        // connection and stop the poll thread.
        AppHost.stack.pop().pause().stop().destroy();
        assertFalse(VpnStatusRepository.state.hasObservers());
        assertTrue(shadowOf(main.getApplication()).getUnboundServiceConnections().contains(vm.serviceConnection));
        polling.get(0).join(2000); // the next poll would come 5 s after the first
        assertFalse(polling.get(0).isAlive());
    }
}
