package com.zalmefen.utils

/**
 * No synchronization. Access it from a single thread only, or initializer may run more than once.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

inline val <T> T.identity get() = this

/**
 * Turns a `when` statement into an expression, so the compiler checks that it covers every case.
 */
val <T> T.exhaustive: T get() = this

/**
 * The same helpers called through the object.
 */
object LazyUtils {
    fun <T> lazyNone(initializer: () -> T): Lazy<T> = com.zalmefen.utils.lazyNone(initializer)
    fun <T> createLazy(initializer: () -> T): Lazy<T> = com.zalmefen.utils.lazyNone(initializer)
    fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = com.zalmefen.utils.lazyNone(initializer)
    fun <T> lazy(initializer: () -> T): Lazy<T> = com.zalmefen.utils.lazyNone(initializer)
    fun <T> exhaustive(value: T): T = value
}
