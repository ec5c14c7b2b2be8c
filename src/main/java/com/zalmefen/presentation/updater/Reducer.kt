/*
 * Describes a source of two LiveData streams, progress states and reduced results, each carrying
 * the reason for its update.
 */
package com.zalmefen.presentation.updater

import androidx.lifecycle.LiveData

interface Reducer<T> {

    val states: LiveData<UiState>

    val results: LiveData<UiResult<T>>

    class UiState(
        val hasProgress: Boolean,
        val updateReason: UpdateReason
    )

    class UiResult<T>(
        val data: T,
        val updateReason: UpdateReason
    )
}
