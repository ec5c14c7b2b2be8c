/*
 * Serves the same counter page as IncrementViewModel, but takes its reducer, root dependencies and
 * use cases by field injection from the parent's navigation subcomponent built with
 * IncrementModule. Each click reads the stored number through GetTestDataUseCase at click time,
 * not from the shown state. provideFactory gives the ViewModel framework a factory that builds it
 * from a ViewComponent.
 */
package app.increment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di4.ViewComponent
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import javax.inject.Inject
import screens.MainScreens
import testdata.IncrementModule
import usecase.GetTestDataUseCase
import usecase.UpdateTestDataUseCase

/**
 * The increment page's view model; its dependencies are field-injected from the parent
 * component's increment subcomponent.
 */
class InjectedIncrementViewModel(parentComponent: ViewComponent) :
    BaseComposeScreenViewModel<IncrementUiData, IncrementEvent>() {

    /**
     * Like the fields below, this is set only by inject() in init, and reading it before then
     * throws.
     */
    @Inject
    lateinit var reducer: IncrementUiStateReducer

    @Inject
    lateinit var baseDependencies: ComposeRootDependencies

    @Inject
    lateinit var getTestData: GetTestDataUseCase

    @Inject
    lateinit var updateTestData: UpdateTestDataUseCase

    init {
        // This must run before anything reads the injected fields, because the overriding getters
        // below return them directly.
        parentComponent.getNavigationComponent().create(IncrementModule).inject(this)
    }

    /**
     * Returns the injected reducer, so the base class gets the subcomponent's instance rather than
     * one built here.
     */
    override val uiStateReducer: IncrementUiStateReducer get() = reducer

    override val screenResources: ComposeRootDependencies get() = baseDependencies

    override fun handleEvent(event: IncrementEvent) {
        when (event) {
            IncrementEvent.IncrementClickEvent -> launchTaskAndUpdate {
                updateTestData.execute(getTestData.execute() + 1)
            }
            IncrementEvent.DecrementClickEvent -> launchTaskAndUpdate {
                updateTestData.execute(getTestData.execute() - 1)
            }
            IncrementEvent.GoToDialogsClickEvent -> navigateToScreen(MainScreens.DialogScreen.route)
        }
    }

    companion object {
        fun provideFactory(parentComponent: ViewComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked: the factory builds this view model for any
                    // request and casts it to T.
                    return InjectedIncrementViewModel(parentComponent) as T
                }
            }
        }
    }
}
