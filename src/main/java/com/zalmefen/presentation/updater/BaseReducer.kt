/*
 * Posts progress flags and reduced data to two separate LiveData, each tagged with the reason for
 * the update. Subclasses supply only reduceState. updateUi launches it in a child coroutine under
 * the mutex, and coroutineScope returns only after that child has posted its result.
 */
package com.zalmefen.presentation.updater

import androidx.lifecycle.MutableLiveData
import com.zalmefen.presentation.updater.Reducer.UiResult
import com.zalmefen.presentation.updater.Reducer.UiState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseReducer<T> : Reducer<T>, UiUpdater {

    private val stateLiveData = MutableLiveData<UiState>()
    private val dataLiveData = MutableLiveData<UiResult<T>>()
    private val mutex = Mutex()

    /**
     * Both properties widen the interface's LiveData to MutableLiveData, so holders of the
     * concrete type can post to them as well.
     */
    override val states: MutableLiveData<UiState>
        get() = stateLiveData

    override val results: MutableLiveData<UiResult<T>>
        get() = dataLiveData

    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason) {
        // postValue hands the value to the main thread, and if several states arrive before it
        // runs, observers see only the last.
        states.postValue(
            UiState(
                hasProgress = isProgress,
                updateReason = updateReason
            )
        )
    }

    override suspend fun updateUi(
        updateReason: UpdateReason
    ) {
        coroutineScope {
            launch {
                // The mutex runs reduceState calls one at a time and posts results in lock order.
                mutex.withLock {
                    val data = reduceState()

                    results.postValue(
                        UiResult(
                            data = data,
                            updateReason = updateReason
                        )
                    )
                }
            }
        }
    }

    /**
     * Called only while the mutex is held, so two updateUi calls on one reducer never run it
     * concurrently.
     */
    protected abstract suspend fun reduceState(): T
}
