// Stand-in for the fendatia CBR SDK's base view model of its other version (ru.fendatia.cbr.core.presentation.base.CBRViewModel; missing from the vendored SDK): its screen state, internal state, strings and configuration as loaded from its data source, the SDK's state from its common repository, and the error it was last given.
package ru.fendatia.cbr.core.presentation.base

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fendatia.cbr.core.data.source.common.CommonRepository
import ru.fendatia.cbr.core.data.source.dynamic.DynamicDataSource

abstract class CBRViewModel<S : CBRViewModel.CBRViewModelState>(
    /** The document set type the screen works on, the tag its errors are reported under. */
    val documentType: String,
    val commonRepository: CommonRepository = CommonRepository.Default,
    val dataRepository: DynamicDataSource = DynamicDataSource(),
) : ViewModel() {

    /** What a screen of the SDK shows. */
    interface CBRViewModelState

    data class CBRViewModelInternalState(
        val areStringsReady: Boolean = false,
        val isError: Boolean = false,
        val hideLogo: Boolean = false,
        val poweredBy: String? = null,
        val progressText: String? = null,
    )

    /** The SDK's strings once loaded (null before). */
    var _strings: DynamicDataSource.StringsHolder? = null

    val strings: DynamicDataSource.StringsHolder
        get() = _strings ?: DynamicDataSource.StringsHolder()

    /** The SDK's configuration once loaded (null before). */
    var config: DynamicDataSource.ConfigHolder? = null

    val _viewModelInternalState = MutableStateFlow(CBRViewModelInternalState())

    /** The last error a step reported, with the document set type it was reported for. */
    val error = MutableStateFlow<Pair<Throwable, String>?>(null)

    open fun throwError(e: Throwable, idDocSetType: String) {
        Log.e("CBR/$idDocSetType", e.message ?: e.toString(), e)
        error.value = e to idDocSetType
        _viewModelInternalState.value = _viewModelInternalState.value.copy(isError = true)
    }
}
