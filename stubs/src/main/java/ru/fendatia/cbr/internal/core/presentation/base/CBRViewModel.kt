// Stand-in for the fendatia CBR SDK's base view model (ru.fendatia.cbr.internal.core.presentation.base.CBRViewModel; missing from the vendored SDK): its view state and the error it was last given.
package ru.fendatia.cbr.internal.core.presentation.base

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class CBRViewModel<S> : ViewModel() {

    data class ViewState(
        val showLoading: Boolean = false,
        val showPoweredBy: Boolean = false,
        val isStringsReady: Boolean = false,
    )

    val state = MutableStateFlow(ViewState())

    /** The last error a step reported, with the tag of its caller. */
    val error = MutableStateFlow<Pair<Throwable, String>?>(null)

    open fun throwError(e: Throwable, tag: String) {
        Log.e("CBR/$tag", e.message ?: e.toString(), e)
        error.value = e to tag
    }
}
