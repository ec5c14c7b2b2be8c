/*
 * Handles the counter page's clicks. Increment and decrement write the shown number plus or minus
 * one through the update use case inside launchTaskAndUpdate, after which the state is fetched
 * again. The third click opens the dialogs route.
 */
package app.increment

import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import routes.TestRoutes
import usecase.UpdateTestDataUseCase

/**
 * The counter page of the second demo, its dependencies given through the constructor. It counts
 * from the number its state shows.
 */
class IncrementViewModel(
    override val uiStateReducer: IncrementUiStateReducer,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val updateTestData: UpdateTestDataUseCase,
) : BaseComposeScreenViewModel<IncrementUiData, IncrementEvent>() {

    init {
        // Starts the first state load at construction; until it arrives, shown() reads 0.
        updateUi()
    }

    override val screenResources: ComposeRootDependencies get() = baseViewModelDependencies

    /**
     * Falls back to 0 when no state has loaded, so a click before the first load writes 1 or −1.
     */
    private fun shown(): Int = uiState.value?.data?.number ?: 0

    override fun handleEvent(event: IncrementEvent) {
        when (event) {
            IncrementEvent.IncrementClickEvent -> launchTaskAndUpdate { updateTestData.execute(shown() + 1) }
            IncrementEvent.DecrementClickEvent -> launchTaskAndUpdate { updateTestData.execute(shown() - 1) }
            IncrementEvent.GoToDialogsClickEvent -> navigateToScreen(TestRoutes.dialogs.route())
        }
    }
}
