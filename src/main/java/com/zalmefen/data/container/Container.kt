package com.zalmefen.data.container

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Thread-safe container for values. On initialization value in container is set to the given value.
 * In order to read or change value in this container, lock must be used.
 *
 * For example:
 * ```
 * val container = Container(0)
 * ...
 * suspend fun f() {
 *      val appContext = container.getValue()
 *      container.setValue(appContext.plus(1))
 * }
 * ```
 */
class Container<T>(initialValue: T) {

    init {
        runBlocking { value = initialValue }
    }

    // guards every read and write of value
    private val mutex = Mutex()

    /**
     * Initializers run in declaration order, so this follows the init block; value starts as
     * initialValue.
     */
    private var value: T = initialValue

    /**
     * Each call locks separately; a getValue then setValue pair is not atomic.
     */
    suspend fun getValue() = mutex.withLock { value }

    suspend fun setValue(value: T) {
        mutex.withLock { this.value = value }
    }
}
