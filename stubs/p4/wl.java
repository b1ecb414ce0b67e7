// Stand-in for Google Mobile Ads (not served here): a remote native ad loader collecting listeners and options.
package p4;

import android.os.RemoteException;

public final class wl {

    private final wn setup = new wn();

    public wl(String adUnitId) {
        setup.adUnitId = adUnitId;
    }

    public void o3(xy loadedListener) throws RemoteException {
        setup.loadedListener = loadedListener;
    }

    public void q2(pq options) throws RemoteException {
        setup.options = options;
    }

    public void u2(ik adListener) throws RemoteException {
        setup.adListener = adListener;
    }

    /** The loader that starts loads with this setup. */
    public vn b() throws RemoteException {
        return new vn(setup);
    }
}
