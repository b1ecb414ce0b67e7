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

    public DataCollectionPrefs(Context context, String persistenceKey, DataCollectionCallback dataCollectionCallback) {
        // On API 24 and later the context is replaced first, so the prefs file and the package
        // lookups below both go through the replaced context.
        if (Build.VERSION.SDK_INT >= 24) {
            context = CompatHelpers.Api24Helper.deviceProtectedContext(context);
        }
        this.context = context;
        // Each persistenceKey gets its own private prefs file, so different keys never share a
        // stored flag.
        this.prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.listener = dataCollectionCallback;
        boolean enabled = true;
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // no stored value yet: fall back to the manifest meta-data
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA metaData comes back null and the manifest flag is never
                    // seen. A NameNotFoundException leaves enabled at true.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (!(applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.enabled = enabled;
    }
}
