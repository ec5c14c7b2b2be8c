/*
 * Stores and reads a Fragment property in the Fragment's arguments Bundle, keyed by the property's
 * name. setValue creates the Bundle on first write and picks a typed put method from the value's
 * runtime type. getValue reads the key back with an unchecked cast, so a mismatched T fails only
 * where the value is used.
 */
package com.zalmefen.android.delegates

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading before any write, or before arguments were set, throws
        // ArgumentsNotFoundException instead of returning null.
        val arguments = thisRef.arguments ?: throw ArgumentsNotFoundException()
        return arguments.readArgument(property.name)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        arguments.writeArgument(value, property.name)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Bundle.readArgument(key: String): T =
        get(key) as T

    /**
     * Branch order matters: String is matched before CharSequence and Bundle before Parcelable, so
     * the narrower put is used; for example a property named userId holding 42 is stored with
     * putInt("userId", 42). A null value is stored as a null String, so the key exists and reads
     * back as null.
     */
    private fun Bundle.writeArgument(value: T, key: String) = when (value) {
        null -> putString(key, null)
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Short -> putShort(key, value)
        is Bundle -> putBundle(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)
        is Binder -> BundleCompat.putBinder(this, key, value)
        is Serializable -> putSerializable(key, value)
        is BooleanArray -> putBooleanArray(key, value)
        is ByteArray -> putByteArray(key, value)
        is CharArray -> putCharArray(key, value)
        is DoubleArray -> putDoubleArray(key, value)
        is FloatArray -> putFloatArray(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is ShortArray -> putShortArray(key, value)
        else -> error("Type of property $key is not supported")
    }

    class ArgumentsNotFoundException :
        IllegalStateException("Fragment should set arguments")
}
