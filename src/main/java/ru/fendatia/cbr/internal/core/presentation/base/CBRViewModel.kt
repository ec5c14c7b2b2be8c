// Stand-in for the fendatia CBR SDK's base view model (ru.fendatia.cbr.internal.core.presentation.base.CBRViewModel; missing
// from the vendored SDK; in the app's sources, not stubs/, as it is built on the SDK's DataRepository, which the tree holds):
// its view state, the SDK's texts and configuration as its steps load them through its data repository, the state of the
// SDK open now, and the error it was last given.
package ru.fendatia.cbr.internal.core.presentation.base

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import ru.fendatia.cbr.core.CBRMobileSDK
import ru.fendatia.cbr.core.data.model.CBRSDKState
import ru.fendatia.cbr.internal.core.data.model.SnsConfig
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.log.logTag

abstract class CBRViewModel<S>(val repository: DataRepository) : ViewModel() {

    data class ViewState(
        val showLoading: Boolean = false,
        val showPoweredBy: Boolean = false,
        val isStringsReady: Boolean = false,
        val poweredByText: String? = null,
        val progressText: String? = null,
    )

    /** The SDK's state as its steps await it. */
    class DataLocker {
        /** The state of the SDK open now (none when no SDK is open). */
        fun sdkStateFlow(): Flow<CBRSDKState?> = flowOf(CBRMobileSDK.current?.state)
    }

    val state = MutableStateFlow(ViewState())

    val dataLocker = DataLocker()

    /** The SDK's texts once loaded (null before). */
    var strings: DataRepository.Strings? = null

    /** The SDK's configuration once loaded (null before). */
    var config: SnsConfig? = null

    /** The tag the view model's errors are reported under. */
    val logTag: String get() = logTag(this)

    /** The last error a step reported, with the tag of its caller. */
    val error = MutableStateFlow<Pair<Throwable, String>?>(null)

    fun requireStrings(): DataRepository.Strings = checkNotNull(strings) { "The SDK's texts are not loaded" }

    open fun throwError(e: Throwable, tag: String) {
        Log.e("CBR/$tag", e.message ?: e.toString(), e)
        error.value = e to tag
    }
}

/** Drops what the repository holds, so what is asked next is loaded again. */
internal suspend fun DataRepository.reset() = refreshDataState()
