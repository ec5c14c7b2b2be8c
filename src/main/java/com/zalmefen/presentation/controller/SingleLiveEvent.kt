/*
 * A LiveData that queues every posted value and empties the whole queue into the caller's observer
 * whenever the inner observer fires. Posting A then B in quick succession may reach LiveData as
 * one dispatch carrying only B, but the drain still delivers A and then B.
 */
package com.zalmefen.presentation.controller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentLinkedQueue

class SingleLiveEvent<T> : LiveData<T>() {

    companion object {
        // Hands every queued value to the observer, so values posted in quick succession are not lost.
        private fun <T> SingleLiveEvent<T>.dispatchPending(observer: Observer<in T>) {
            var next = pendingValues.poll()
            while (next != null) {
                observer.onChanged(next)
                next = pendingValues.poll()
            }
        }
    }
    private val pendingValues = ConcurrentLinkedQueue<T>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The wrapping observer ignores the value LiveData delivers and passes on whatever is
        // still queued.
        super.observe(owner, Observer { dispatchPending(observer) })
    }

    public override fun postValue(value: T) {
        // Queueing before super.postValue ensures the value is already waiting when the
        // main-thread dispatch drains the queue.
        pendingValues.add(value)
        super.postValue(value)
    }
}
