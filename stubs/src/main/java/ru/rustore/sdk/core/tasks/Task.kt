// Stand-in for RuStore core's asynchronous task (ru.rustore.sdk.core.tasks.Task).
package ru.rustore.sdk.core.tasks

import android.os.Handler
import android.os.Looper

/** A result to come; each listener hears it once, on the main thread, also if it came before. */
class Task<T> internal constructor() {
    private sealed class Outcome<T> {
        class Success<T>(val value: T) : Outcome<T>()
        class Failure<T>(val error: Throwable) : Outcome<T>()
    }

    private val main = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<OnCompleteListener<T>>()
    private var outcome: Outcome<T>? = null

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        val done = synchronized(this) {
            if (outcome == null) listeners.add(listener)
            outcome
        }
        if (done != null) main.post { deliver(done, listener) }
        return this
    }

    internal fun complete(value: T) = finish(Outcome.Success(value))

    internal fun fail(error: Throwable) = finish(Outcome.Failure(error))

    private fun finish(result: Outcome<T>) {
        val waiting = synchronized(this) {
            if (outcome != null) return
            outcome = result
            listeners.toList().also { listeners.clear() }
        }
        main.post { waiting.forEach { deliver(result, it) } }
    }

    private fun deliver(result: Outcome<T>, listener: OnCompleteListener<T>) {
        when (result) {
            is Outcome.Success -> listener.onSuccess(result.value)
            is Outcome.Failure -> listener.onFailure(result.error)
        }
    }
}
