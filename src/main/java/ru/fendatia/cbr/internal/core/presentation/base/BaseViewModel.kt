// Stand-in for the fendatia CBR SDK's screens' base view model (ru.fendatia.cbr.internal.core.presentation.base
// .BaseViewModel; missing from the vendored SDK; in the app's sources, not stubs/, as it is built on the SDK's
// DataRepository, which the tree holds): the screen's state, first its initialState() (none unless the screen gives
// one); on start it loads the SDK's texts
// and configuration through the data repository, then the screen's onPrepare(). A link tapped on a screen is handed to
// its screen to open.
package ru.fendatia.cbr.internal.core.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.fendatia.cbr.internal.core.data.model.SnsConfig
import ru.fendatia.cbr.internal.core.data.source.common.CommonRepository
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository

abstract class BaseViewModel<S : BaseViewModel.ViewState>(
    protected val commonRepository: CommonRepository,
    protected val dataRepository: DataRepository
) : ViewModel() {

    interface ViewState

    open fun initialState(): S? = null

    private val mutableState by lazy { MutableStateFlow(initialState()) }
    val state: StateFlow<S?> get() = mutableState

    private val links = Channel<String>(Channel.BUFFERED)
    /** Links tapped on the screen, for the screen to open. */
    val openedLinks: Flow<String> = links.receiveAsFlow()

    /** The SDK's texts, loaded on start. */
    protected var strings: DataRepository.Strings = DataRepository.Strings()
        private set

    /** The SDK's configuration, loaded on start. */
    protected var config: SnsConfig? = null
        private set

    private var started = false

    /** Loads the texts and configuration, then prepares the screen; once. */
    fun start() {
        if (started) return
        started = true
        viewModelScope.launch {
            strings = dataRepository.fetchStrings()
            config = dataRepository.loadConfig(false)
            onPrepare()
        }
    }

    protected open suspend fun onPrepare() {}

    protected fun updateState(update: (S?) -> S) {
        mutableState.value = update(mutableState.value)
    }

    fun onLinkClicked(link: String) {
        links.trySend(link)
    }
}
