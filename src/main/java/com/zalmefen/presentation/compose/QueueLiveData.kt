package com.zalmefen.presentation.compose

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import java.util.LinkedList

class QueueLiveData<T> : LiveData<T>() {

    private val pendingValues = LinkedList<T>()

    fun postQueuedValue(value: T) {
        pendingValues.add(value)
        // setValue needs the main thread. It re-emits the head of the queue, not the value just
        // added, so a new value appears only after earlier ones are cleared.
        setValue(pendingValues.first)
    }

    // Drops the current head of the queue and posts the next queued value, if any
    fun clearQueue() {
        pendingValues.removeFirstOrNull()
        Handler(Looper.getMainLooper()).post { setValue(pendingValues.firstOrNull()) }
    }
}
