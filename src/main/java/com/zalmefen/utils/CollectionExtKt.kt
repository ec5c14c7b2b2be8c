/*
 * Small collection helpers that return a new list, map, set or value and leave the receiver
 * unchanged.
 */
package com.zalmefen.utils

fun <T> List<T>.plusItem(element: T): List<T> {
    val mutableList: MutableList<T> = toMutableList()
    mutableList.add(element)
    return mutableList
}

/**
 * A null or out-of-range index gives null instead of throwing.
 */
fun <T> List<T>.getOrNull(index: Int?): T? {
    if (index == null) {
        return null
    }
    if (index < 0 || index >= size) {
        return null
    }
    return get(index)
}


fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

/**
 * Entries whose value is null are dropped, which narrows the value type to non-null.
 */
fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val result = mutableMapOf<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}

/**
 * For example, {1, 2} toggled with 2 gives {1}, and toggled with 3 gives {1, 2, 3}.
 */
fun <T> Set<T>.toggleElement(element: T): Set<T> {
    return if (contains(element)) {
        this - element
    } else {
        this + element
    }
}
