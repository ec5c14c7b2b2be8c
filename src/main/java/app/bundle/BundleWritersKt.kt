/*
 * Write-side Bundle extensions: each forwards to the Bundle member put method of the same name and
 * arguments. The list writers first turn a List into an ArrayList, because the platform list
 * putters take ArrayList. The lists they store are the ones the matching getters in BundleKt read
 * back, getParcelableList or getBundleList for parcelable and bundle lists and getStringArrayList
 * for strings.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcelable

private fun Bundle.asBundle(): Bundle = this // type already set

fun Bundle.putAll(from: Bundle) = putAll(from)

fun Bundle.putBoolean(key: String, value: Boolean) =
    putBoolean(key, value)

fun Bundle.putBooleanArray(key: String, value: BooleanArray) =
    putBooleanArray(key, value)

fun Bundle.putFloat(key: String, value: Float) =
    putFloat(key, value)

fun Bundle.putFloatArray(key: String, value: FloatArray) =
    putFloatArray(key, value)

fun Bundle.putInt(key: String, value: Int) =
    putInt(key, value)

fun Bundle.putIntArray(key: String, value: IntArray) =
    putIntArray(key, value)

fun Bundle.putLong(key: String, value: Long) =
    putLong(key, value)

fun Bundle.putLongArray(key: String, value: LongArray) =
    putLongArray(key, value)

inline fun <reified T : Parcelable> Bundle.putParcelable(key: String, value: T) =
    putParcelable(key, value)

/**
 * toArrayList reuses the list when it already is an ArrayList, so later changes to that list can
 * reach the bundle; any other list is copied.
 */
inline fun <reified T : Parcelable> Bundle.putParcelableList(key: String, value: List<T>) =
    putParcelableArrayList(key, value.toArrayList())

inline fun Bundle.putBundle(key: String, value: Bundle) =
    putBundle(key, value)

/**
 * Stored as a parcelable array list with Bundle as the element type, which is the form
 * getBundleList expects when reading.
 */
inline fun Bundle.putBundleList(key: String, value: List<Bundle>) =
    putParcelableList(key, value)

fun Bundle.putString(key: String, value: String) =
    putString(key, value)

fun Bundle.putStringArray(key: String, value: Array<String>) =
    putStringArray(key, value)

/**
 * Read back with getStringArrayList; a list that is not already an ArrayList is copied first.
 */
fun Bundle.putStringList(key: String, value: List<String>) =
    putStringArrayList(key, value.toArrayList())
