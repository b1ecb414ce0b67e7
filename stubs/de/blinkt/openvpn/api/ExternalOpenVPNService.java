// Stand-in for the OpenVPN service (ics-openvpn, not served here): the bound service that starts and stops a connection.
//
// No tunnel is built. startVPN only checks that a TCP connection to the server's ip:port can be
// opened, closes that socket again at once, and reports the outcome as a state name.
package de.blinkt.openvpn.api;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bound with an Intent whose action is "de.blinkt.openvpn.api.IOpenVPNAPIService". Every bind gets
 * the same binder. States are delivered to all registered callbacks on the main thread, in the
 * order they were reported.
 */
public class ExternalOpenVPNService extends Service {

    public static final String LEVEL_CONNECTED = "LEVEL_CONNECTED";
    public static final String LEVEL_NOTCONNECTED = "LEVEL_NOTCONNECTED";

    /** Connect timeout for the reachability check, in milliseconds. */
    public static final int CONNECT_TIMEOUT_MS = 5000;

    final List<IOpenVPNStatusCallback> callbacks = new CopyOnWriteArrayList<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final IOpenVPNAPIService.Stub binder = new IOpenVPNAPIService.Stub() {
        @Override
        public void startVPN(String config) {
            final String ip;
            final int port;
            try {
                // [ip, port, username, password, country]; only ip and port are used.
                JSONArray array = new JSONArray(config);
                ip = array.getString(0);
                port = Integer.parseInt(array.getString(1).trim());
            } catch (JSONException | NumberFormatException | NullPointerException e) {
                report(LEVEL_NOTCONNECTED);
                return;
            }
            Thread thread = new Thread(() -> report(canConnect(ip, port) ? LEVEL_CONNECTED : LEVEL_NOTCONNECTED),
                    "vpn-connect-check");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void disconnect() {
            report(LEVEL_NOTCONNECTED);
        }

        @Override
        public void registerStatusCallback(IOpenVPNStatusCallback cb) {
            if (cb != null) {
                callbacks.add(cb);
            }
        }

        @Override
        public void unregisterStatusCallback(IOpenVPNStatusCallback cb) {
            callbacks.remove(cb);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Opens and closes a TCP connection to ip:port. True when the connect succeeded. */
    static boolean canConnect(String ip, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
            return true;
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            return false;
        }
    }

    /** Posts the state to the main thread, where every callback registered at that time gets it. */
    void report(String state) {
        mainHandler.post(() -> {
            for (IOpenVPNStatusCallback cb : callbacks) {
                try {
                    cb.newStatus(state);
                } catch (RemoteException e) {
                    // A failing callback does not keep the others from being told.
                }
            }
        });
    }
}
