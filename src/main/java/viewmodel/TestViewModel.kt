package viewmodel

import app.di2.AppComponent
import app.di4.DaggerViewComponent
import app.di4.FeatureModule
import app.di4.ViewComponent
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import presentation.TestUiStateReducer

/**
 * The architecture demo's host view model. It owns the graph its pages share ([sharedData]), so
 * the pages see one stored number for as long as the host screen lives.
 */
class TestViewModel(
    override val uiStateReducer: TestUiStateReducer = TestUiStateReducer(),
    private val baseViewModelDependencies: ComposeRootDependencies = AppComponent.get().composeRouter,
) : BaseComposeScreenViewModel<Unit, Unit>() {

    private val viewComponent: ViewComponent by lazy {
        DaggerViewComponent.factory()
            .create(FeatureModule, AppComponent.get())
            .also { it.inject(this) }
    }

    override val screenResources: ComposeRootDependencies get() = baseViewModelDependencies

    fun sharedData(): ViewComponent = viewComponent

    override fun handleEvent(event: Unit) = Unit
}
