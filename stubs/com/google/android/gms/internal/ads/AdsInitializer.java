// Stand-in for Google Mobile Ads (not served here): the process-wide ads settings and their initialisation state.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AdsInitializer {

    private static final String VERSION = "1.0.1";

    private static final AdsInitializer INSTANCE = new AdsInitializer();

    /** Lock guarding the flags below. */
    public final Object lock = new Object();
    /** The settings service, created by createSettings(Context). */
    public Settings settings;
    /** Initialisation has started. */
    public boolean initStarted;
    /** Initialisation has finished. */
    public boolean initFinished;
    /** The application context, set by createSettings(Context). */
    public Context appContext;
    public AdsComponent component;

    private AdsInitializer() {
    }

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void createSettings(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        settings = new Settings(this);
    }

    /** The version of this ad service. */
    public String getVersion() {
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

        public void setAdapterCreator(MediationAdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        /** Marks the owner initialised. */
        public void markInitialized() throws RemoteException {
            synchronized (owner.lock) {
                owner.initFinished = true;
                owner.initStarted = false;
            }
        }

        public void setWrapped(String label, ObjectWrapper wrapped) throws RemoteException {
            this.wrappedLabel = label;
            this.wrapped = wrapped;
        }
    }
}
