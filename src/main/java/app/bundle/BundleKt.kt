package app.bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.reflect.KClass

private fun Bundle.asBundle(): Bundle = this // type already set

/**
 * Returns a new [Map] containing all key-value pairs from the original bundle.
 *
 * The returned map preserves the entry iteration order of the original bundle.
 * The [Map] returned is _not_ backed by the original bundle.
 *
 * The returned map _does not_ preserve mutability. It's _not_ a [MutableMap] whose contents
 * can modify the original bundle.
 */
fun Bundle.toMap(): Map<String, Any?> {
    val bundle = this
    // Capacity is the entry count, and buildMap keeps the key insertion order.
    return buildMap(bundle.size()) {
        for (key in bundle.keySet()) {
            put(key, bundle.get(key))
        }
    }
}

/**
 * Returns `true` if the [Bundle] has no entries.
 *
 * @see Bundle.isEmpty
 */
fun Bundle.isEmpty() = isEmpty

/**
 * Returns the number of entries in the [Bundle].
 *
 * @see Bundle.size
 */
fun Bundle.size(): Int = size()

fun Bundle.remove(key: String) {
    remove(key)
}

fun Bundle.containsKey(key: String) = containsKey(key)

/**
 * True only when the key exists and holds null. A missing key gives false.
 */
fun Bundle.containsNull(key: String) = containsKey(key) && get(key) == null

fun Bundle.getBoolean(key: String): Boolean {
    // A true result means a stored true. Otherwise a second read with default true tells a stored
    // false from a missing key.
    val result = getBoolean(key, false)
    if(result || !getBoolean(key, true)){
        // both calls return same result, this is a way to check if boolean exists in bundle
        return result
    } else {
        throwMissingKey(key)
    }
}

fun Bundle.getBooleanOrNull(key: String): Boolean? {
    val result = getBoolean(key, false)
    if(result || !getBoolean(key, true)){
        // both calls return same result, this is a way to check if boolean exists in bundle
        return result
    } else {
        return null
    }
}

fun Bundle.getBooleanArray(key: String): BooleanArray {
    val result = getBooleanArray(key)
    return result ?: throwMissingKey(key)
}

fun Bundle.getFloat(key: String): Float {
    // Float.MIN_VALUE as the default flags a possible miss, and the read with MAX_VALUE confirms
    // it. A stored MIN_VALUE reads back MIN_VALUE twice and is returned.
    val result = getFloat(key, Float.MIN_VALUE)
    if(result != Float.MIN_VALUE) return result
    if(getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE){
        return throwMissingKey(key)
    } else {
        // both calls return same result, this is a way to check if float exists in bundle
        return result
    }
}

fun Bundle.getFloatArray(key: String): FloatArray {
    val result = getFloatArray(key)
    return result ?: throwMissingKey(key)
}

fun Bundle.getInt(key: String): Int {
    // Same two-default test as getFloat. A missing key yields MIN_VALUE, then MAX_VALUE, and
    // throws.
    val result = getInt(key, Int.MIN_VALUE)
    if(result != Int.MIN_VALUE) return result
    if(getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE){
        return throwMissingKey(key)
    } else {
        // both calls return same result, this is a way to check if int exists in bundle
        return result
    }
}

fun Bundle.getIntArray(key: String): IntArray {
    val result = getIntArray(key)
    return result ?: throwMissingKey(key)
}

fun Bundle.getLong(key: String): Long {
    val result = getLong(key, Long.MIN_VALUE)
    if(result != Long.MIN_VALUE) return result
    if(getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE){
        return throwMissingKey(key)
    } else {
        // both calls return same result, this is a way to check if long exists in bundle
        return result
    }
}

fun Bundle.getLongArray(key: String): LongArray {
    val result = getLongArray(key)
    return result ?: throwMissingKey(key)
}

/**
 * A null result, as for a missing key, throws.
 */
fun <T : Parcelable> Bundle.getParcelableList(key: String, classReference: KClass<T>): List<T> {
    val result = BundleCompat.getParcelableArrayList(this, key, classReference.java)
    return result ?: throwMissingKey(key = key)

    // this works only for parcelables put via putParcelableArrayList to bundle.
}

fun Bundle.getBundle(key: String): Bundle {
    val result = getBundle(key)
    return result ?: throwMissingKey(key = key)
}

/**
 * Unlike getBundle, a missing key yields null instead of throwing.
 */
fun Bundle.getBundleOrNull(key: String): Bundle? {
    return getBundle(key)
}

fun Bundle.getStringArrayList(key: String): List<String> {
    val result = getStringArrayList(key)
    return result ?: throwMissingKey(key = key)
}

fun Bundle.getStringArrayListOrNull(key: String): List<String>? {
    return getStringArrayList(key)
}

fun Bundle.getString(key: String): String {
    val result = getString(key)
    return result ?: throwMissingKey(key = key)
}

fun Bundle.getStringArray(key: String): Array<String> {
    val result = getStringArray(key)
    return result ?: throwMissingKey(key = key)
}

fun Bundle.getBundleList(key: String): List<Bundle> {
    return getParcelableList(key, Bundle::class)
    // this works for lists that were put via putBundleList
}

/**
 * Stores an explicit null, so containsNull(key) becomes true.
 */
fun Bundle.putNullString(key: String) {
    putString(key, null)
}

fun Bundle.contentEquals(other: Bundle): Boolean {
    return BundleComparisons.bundlesEqual(this, other)
}

fun Bundle.contentHashCode(): Int {
    return BundleComparisons.bundleHashCode(this)
}
