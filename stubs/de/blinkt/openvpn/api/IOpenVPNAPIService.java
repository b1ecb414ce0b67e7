// Stand-in for the OpenVPN service (ics-openvpn, not served here): the API interface the app binds to.
package de.blinkt.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Control interface of the VPN service. Only the in-process case is supported: asInterface hands
 * back the local object and there is no Parcel proxy for a remote binder.
 */
public interface IOpenVPNAPIService extends IInterface {

    /** Starts a connection. The config format is defined by the service implementation. */
    void startVPN(String config) throws RemoteException;

    void disconnect() throws RemoteException;

    void registerStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    void unregisterStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    /** Local binder base for implementations of the interface. */
    abstract class Stub extends Binder implements IOpenVPNAPIService {
        public static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNAPIService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Returns the local implementation behind the binder, or null for null or a foreign binder. */
        public static IOpenVPNAPIService asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface local = b.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IOpenVPNAPIService) {
                return (IOpenVPNAPIService) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
