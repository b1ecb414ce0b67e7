package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.compat.CompatHelpers;
import app.events.DataCollectionCallback;

/**
 * Resolves the data-collection flag once, at construction. A stored preference wins, then the
 * manifest meta-data flag, then true.
 */
public class DataCollectionPrefs {

    public final Context context;
    public boolean enabled;
    public final SharedPreferences prefs;
    public final DataCollectionCallback listener;

    public DataCollectionPrefs(Context context, String str, DataCollectionCallback dataCollectionCallback) {
        // On API 24 and later the context is replaced first, so the prefs file and the package
        // lookups below both go through the replaced context.
        if (Build.VERSION.SDK_INT >= 24) {
            context = CompatHelpers.Api24Helper.deviceProtectedContext(context);
        }
        this.context = context;
        // Each str value gets its own private prefs file, so different str values never share a
        // stored flag.
        this.prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.listener = dataCollectionCallback;
        boolean z3 = true;
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            z3 = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // no stored value yet: fall back to the manifest meta-data
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    // 128 is GET_META_DATA. Without it metaData comes back null and the manifest
                    // flag is never seen. A NameNotFoundException leaves z3 at true.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                    if (!(applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))) {
                        z3 = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.enabled = z3;
    }
}
