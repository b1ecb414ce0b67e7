// Stand-in for the OpenVPN service (ics-openvpn, not served here): the status callback the app registers.
package de.blinkt.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives connection state names such as "LEVEL_CONNECTED" and "LEVEL_NOTCONNECTED". */
public interface IOpenVPNStatusCallback extends IInterface {

    void newStatus(String state) throws RemoteException;

    /** Local binder base for callback implementations. In-process only. */
    abstract class Stub extends Binder implements IOpenVPNStatusCallback {
        public static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNStatusCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
