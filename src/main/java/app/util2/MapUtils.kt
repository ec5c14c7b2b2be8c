package app.util2

import androidx.collection.s0_2

/**
 * Typed wrapper over an untyped map, inlined to the underlying map at runtime.
 */
@JvmInline
public value class TypedMap<K, V>(public val map: s0_2<Any, Any> = s0_2<Any, Any>()) {

    /**
     * K and V exist only at compile time. The wrapped map holds Any keys and values with no
     * checks.
     */
    public fun clear() {
        map.k()
    }

    public fun isEmpty(): Boolean = map.h()
}
