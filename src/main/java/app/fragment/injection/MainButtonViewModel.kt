/*
 * Drives the main button screen. A component built during construction injects the reducer and
 * screen dependencies, and the base view model reads them through the overridden properties. Each
 * click event is turned into a posted activity result with no payload.
 */
package app.fragment.injection

import app.injection2.MellaRioModule
import app.injection2.ComponentFactory
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import app.di2.AppComponent
import javax.inject.Inject

class MainButtonViewModel :
    BaseComposeScreenViewModel<MainButtonState, MainButtonEvent>() {

    /**
     * This must run before either lateinit property is read, or the access throws.
     */
    init {
        ComponentFactory.create()
            .build(MellaRioModule, AppComponent.get())
            .inject(this)
    }

    @Inject lateinit var reducer: MainButtonStateReducer
    @Inject lateinit var uiStateHolder: ComposeRootDependencies

    override val screenResources: ComposeRootDependencies
        get() = uiStateHolder

    override val uiStateReducer: MainButtonStateReducer
        get() = reducer

    override fun handleEvent(event: MainButtonEvent) {
        when (event) {
            MainButtonEvent.MainButtonClickEvent -> onMainButtonClick()
        }
    }

    private fun onMainButtonClick() {
        // A null result carries no data back to the caller.
        postActivityResult(null)
    }
}
