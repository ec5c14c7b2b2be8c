package com.zalmefen.utils

/**
 * No synchronization. Access it from a single thread only, or initializer may run more than once.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

inline val <T> T.identity get() = this
