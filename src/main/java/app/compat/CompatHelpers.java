package app.compat;

import android.content.Context;

import androidx.annotation.RequiresApi;

/** Holders for calls that only exist from a given API level on. */
public final class CompatHelpers {

    private CompatHelpers() {
    }

    /** Calls added in API 24. */
    public static final class Api24Helper {

        private Api24Helper() {
        }

        /** The device-protected storage context for c. */
        @RequiresApi(24)
        public static Context deviceProtectedContext(Context c) {
            return c.createDeviceProtectedStorageContext();
        }
    }
}
