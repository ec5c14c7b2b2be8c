/*
 * Backs a Kotlin property with one SharedPreferences key. A read returns the stored value when the
 * key exists and otherwise the default block's result. A write stores the value with the putter
 * chosen by propertyClass, then runs the optional afterChanged callback. propertyClass must be
 * exactly String, Int, Long, Float, Boolean or Set, and T must agree with it, because the casts
 * are unchecked.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PrefsDelegate<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValueBlock: () -> T,
    private val afterChanged: (() -> Unit)?,
    private val propertyClass: KClass<*>
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The default block runs on every read while the key is absent, and its result is never
        // stored.
        if (!sharedPreferences.contains(key)) return defaultValueBlock()

        @Suppress("UNCHECKED_CAST")
        return when (propertyClass) {
            String::class -> {
                sharedPreferences.getString(key, "") as T
            }
            Int::class -> {
                sharedPreferences.getInt(key, -1) as T
            }
            Long::class -> {
                sharedPreferences.getLong(key, -1L) as T
            }
            Float::class -> {
                sharedPreferences.getFloat(key, -1f) as T
            }
            Boolean::class -> {
                sharedPreferences.getBoolean(key, false) as T
            }
            Set::class -> {
                sharedPreferences.getStringSet(key, emptySet()) as T
            }
            else -> {
                throw IllegalStateException("Cannot put $key")
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        when (propertyClass) {
            String::class -> {
                // A null String is passed through; SharedPreferences removes the key on null, so
                // the next read falls back to the default block.
                sharedPreferences.edit().putString(key, value as String?).apply()
            }
            Int::class -> {
                sharedPreferences.edit().putInt(key, value as Int).apply()
            }
            Long::class -> {
                sharedPreferences.edit().putLong(key, value as Long).apply()
            }
            Float::class -> {
                sharedPreferences.edit().putFloat(key, value as Float).apply()
            }
            Boolean::class -> {
                sharedPreferences.edit().putBoolean(key, value as Boolean).apply()
            }
            Set::class -> {
                @Suppress("UNCHECKED_CAST")
                sharedPreferences.edit().putStringSet(key, value as Set<String>).apply()
            }
            else -> {
                // An unsupported class still reads its default while the key is absent, but every
                // write ends here; for example, a Double property reads its default and throws on
                // its first assignment.
                throw IllegalStateException("Cannot put $key")
            }
        }

        // Runs after apply(), which updates the in-memory values at once and writes to disk later,
        // so the callback already reads the new value.
        afterChanged?.invoke()
    }
}
