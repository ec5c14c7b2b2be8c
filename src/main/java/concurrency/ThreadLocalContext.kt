/*
 * Binds a ThreadLocal value into a coroutine context and reads the current thread's id.
 */
package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement as threadContextElement

fun <T> ThreadLocal<T>.asContextElement(value: T): CoroutineContext.Element = threadContextElement(value)

fun currentThreadId(): Long = Thread.currentThread().id
