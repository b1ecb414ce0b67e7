/*
 * Checks how the data collection flag is chosen: a value in the named prefs beats the manifest
 * meta-data, which beats the default of true.
 */
package app.consent

import android.os.Bundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataCollectionPrefsTest {
    private val key = "firebase_data_collection_default_enabled"

    @Test fun storedPrefWinsThenManifestThenTrue() {
        val app = RuntimeEnvironment.getApplication()
        val first = DataCollectionPrefs(app, "a", null)
        assertTrue(first.enabled)
        // The prefs live in device-protected storage.
        assertTrue(first.context.isDeviceProtectedStorage)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            .metaData = Bundle().apply { putBoolean(key, false) }
        assertFalse(DataCollectionPrefs(app, "a", null).enabled)
        first.prefs.edit().putBoolean(key, true).commit()
        assertTrue(DataCollectionPrefs(app, "a", null).enabled)
        // Prefs named b hold nothing, so the manifest's false still applies.
        assertFalse(DataCollectionPrefs(app, "b", null).enabled)
    }
}
