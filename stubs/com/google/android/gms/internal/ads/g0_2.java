// Stand-in for Google Mobile Ads (not served here): the process-wide ads settings and their initialisation state.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import p4.fd0;
import p4.qw;

public final class g0_2 {

    private static final String VERSION = "1.0.1";

    private static final g0_2 INSTANCE = new g0_2();

    /** Lock guarding the flags below. */
    public final Object b = new Object();
    /** The settings service, created by c(Context). */
    public Settings c;
    /** Initialisation has started. */
    public boolean d;
    /** Initialisation has finished. */
    public boolean e;
    /** The application context, set by c(Context). */
    public Context f;
    public fd0 g;

    private g0_2() {
    }

    public static g0_2 a() {
        return INSTANCE;
    }

    public void c(Context context) {
        Context app = context.getApplicationContext();
        f = app != null ? app : context;
        c = new Settings(this);
    }

    /** The version of this ad service. */
    public String b() {
        return VERSION;
    }

    public static final class Settings {

        private final g0_2 owner;
        public qw adapterCreator;
        public String wrappedLabel;
        public ObjectWrapper wrapped;

        Settings(g0_2 owner) {
            this.owner = owner;
        }

        public void g3(qw adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        /** Marks the owner initialised. */
        public void b() throws RemoteException {
            synchronized (owner.b) {
                owner.e = true;
                owner.d = false;
            }
        }

        public void v2(String label, ObjectWrapper wrapped) throws RemoteException {
            this.wrappedLabel = label;
            this.wrapped = wrapped;
        }
    }
}
