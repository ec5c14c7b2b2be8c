/*
 * Delegates a Kotlin property to one SharedPreferences entry. Reads return the default until the
 * key exists, then the stored value, fetched with the getter that matches the declared type.
 * Writes store the value with the matching putter and then pass it to the listener.
 */
package storage

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A value kept in [preferences] under [key]: [defaultValue] until one is stored; [onChanged] hears
 * each value written.
 */
class PreferenceProperty<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: () -> T,
    private val onChanged: ((T) -> Unit)?,
    private val type: KClass<T>
) : ReadWriteProperty<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Checking contains first lets a missing key yield the default rather than the getters' 0,
        // false or null fallbacks.
        if (!preferences.contains(key)) return defaultValue()
        return when (type) {
            Int::class -> preferences.getInt(key, 0)
            Long::class -> preferences.getLong(key, 0L)
            Boolean::class -> preferences.getBoolean(key, false)
            Float::class -> preferences.getFloat(key, 0f)
            String::class -> preferences.getString(key, null)
            else -> throw IllegalArgumentException("No preference of type $type")
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val editor = preferences.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("No preference of type $type")
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads already see the value when the listener runs.
        editor.apply()
        onChanged?.invoke(value)
    }
}
