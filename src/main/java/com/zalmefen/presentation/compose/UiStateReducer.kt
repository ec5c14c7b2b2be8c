/*
 * Holds screen state for observers and exposes it only as read-only LiveData. Because postValue
 * hands the value to the main thread, updateUiState can run on any dispatcher. Quick successive
 * posts may collapse into the last one.
 */
package com.zalmefen.presentation.compose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class UiStateReducer<UI_DATA> {

    private val liveState: MutableLiveData<UiState<UI_DATA>> = MutableLiveData()

    val state: LiveData<UiState<UI_DATA>> = liveState

    // Fetches fresh data and posts it together with the progress flag
    suspend fun updateUiState(hasProgress: Boolean): Unit =
        liveState.postValue(
            UiState(
                data = fetchUiData(),
                hasProgress = hasProgress
            )
        )

    protected abstract suspend fun fetchUiData(): UI_DATA
}
