/*
 * View model for the screen. It fills its reducer and screen dependencies through a component
 * built from the request, then asks for the first UI update. Instances come from the companion's
 * factory, which passes the request through. The single button event posts a null activity result.
 */
package app.certificates.injectors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.briraTro.ComponentFactory
import app.briraTro.BriraTroModule
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest
import javax.inject.Inject

class BriraTroViewModel(
    request: BriraTroRequest
) : BaseComposeScreenViewModel<BriraTroUiData, BriraTroEvent>() {

    @Inject
    internal lateinit var reducer: BriraTroReducer

    @Inject
    internal lateinit var screenState: ComposeRootDependencies

    companion object {

        fun createFactory(
            request: BriraTroRequest
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            // The cast is unchecked because modelClass is ignored and a BriraTroViewModel is
            // always returned.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BriraTroViewModel(request) as T
        }
    }

    override val uiStateReducer: BriraTroReducer
        get() = reducer
    override val screenResources: ComposeRootDependencies
        get() = screenState

    /**
     * Injection has to finish before updateUi, because uiStateReducer and screenResources read
     * lateinit fields that throw until inject(this) has filled them.
     */
    init {
        ComponentFactory.create()
            .create(
                BriraTroModule(request),
                AppComponent.get()
            )
            .inject(this)
        updateUi()
    }

    override fun handleEvent(event: BriraTroEvent) {
        when (event) {

            // The button changes no local state and only posts a null activity result.
            BriraTroEvent.MainButtonClickEvent -> {
                clearError()
            }
        }
    }

    private fun clearError() {
        postActivityResult(null)
    }
}
