// Stand-in for the fendatia CBR SDK's recheck view model (ru.fendatia.cbr.internal.presentation.screen.rkl
// .RecheckViewModel with its states and factory; missing from the vendored SDK; in the app's sources, as it is built on
// the tree's DataRepository): the recheck screen's texts from the SDK's texts ("sns_rkl_recheck_*"), loading first;
// a retry reloads the SDK's data, then shows the texts again.
package ru.fendatia.cbr.internal.presentation.screen.rkl

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.fendatia.cbr.internal.core.ServiceLocator
import ru.fendatia.cbr.internal.core.data.source.common.CommonRepository
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.core.presentation.base.BaseViewModel

internal class RecheckViewModel(
    commonRepository: CommonRepository,
    dataRepository: DataRepository
) : BaseViewModel<RecheckViewModel.RecheckState>(commonRepository, dataRepository) {

    sealed interface RecheckState : ViewState {
        data object LoadingState : RecheckState

        data class ContentState(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val footerNotice: CharSequence?,
            val problemDescription: CharSequence?,
            val stepTitle: CharSequence?,
            val continueTitle: CharSequence?
        ) : RecheckState
    }

    override fun initialState(): RecheckState = RecheckState.LoadingState

    private fun text(key: String) = strings.getResource("sns_rkl_recheck_$key")

    override suspend fun onPrepare() {
        updateState {
            RecheckState.ContentState(
                title = text("title"),
                subtitle = text("subtitle"),
                footerNotice = text("footer"),
                problemDescription = text("problem"),
                stepTitle = text("step"),
                continueTitle = text("continue")
            )
        }
    }

    fun onRetryPlate() {
        viewModelScope.launch {
            updateState { RecheckState.LoadingState }
            dataRepository.refreshDataState()
            onPrepare()
        }
    }

    class RecheckViewModelFactory(
        private val fragment: Fragment,
        private val session: ServiceLocator,
        private val arguments: Bundle?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RecheckViewModel(session.commonRepository, session.dataRepository) as T
    }
}
