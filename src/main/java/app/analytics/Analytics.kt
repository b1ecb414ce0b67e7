/*
 * Keeps key-value pairs in a private SharedPreferences file that is opened on the first use of
 * prefs. logEvent overwrites its key, so only the latest value stays.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import com.obnotec.freefast.proxy.app.ObnoTec

/** The app's stored values: logged events keep their last value under their key. */
object Analytics {
    val prefs: SharedPreferences by lazy { ObnoTec.app.getSharedPreferences("analytics", Context.MODE_PRIVATE) }

    /**
     * Gives def when the key is missing.
     */
    fun getString(key: String, def: String = ""): String = prefs.getString(key, def) ?: def

    /**
     * apply writes in the background, so this returns before the value reaches disk.
     */
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun logEvent(key: String, value: String) = putString(key, value)

    fun logEvent(key: String, value: Int) = putInt(key, value)
}
