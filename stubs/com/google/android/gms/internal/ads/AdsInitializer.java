// Stand-in for Google Mobile Ads (not served here): the process-wide ads settings and their initialisation state.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AdsInitializer {

    private static final String VERSION = "1.0.1";

    private static final AdsInitializer INSTANCE = new AdsInitializer();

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
    public AdsComponent g;

    private AdsInitializer() {
    }

    public static AdsInitializer a() {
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

        private final AdsInitializer owner;
        public MediationAdapterCreator adapterCreator;
        public String wrappedLabel;
        public ObjectWrapper wrapped;

        Settings(AdsInitializer owner) {
            this.owner = owner;
        }

        public void g3(MediationAdapterCreator adapterCreator) throws RemoteException {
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
