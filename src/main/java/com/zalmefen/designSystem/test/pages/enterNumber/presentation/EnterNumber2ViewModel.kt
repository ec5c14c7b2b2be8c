/*
 * Screen logic for showing and editing a stored number, with its dependencies passed in through
 * the constructor. handleEvent sends each click either to navigation to the increment route or to
 * a text-field edit request filled with the current value from getTestData. The edited text comes
 * back through onNavigationResult. There it is matched by request code and result type, then
 * written with updateTestData. The screen's UI data is built by the injected
 * EnterNumberStateReducer.
 */
package com.zalmefen.designSystem.test.pages.enterNumber.presentation

import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import routes.TestRoutes
import usecase.GetTestDataUseCase
import usecase.UpdateTestDataUseCase
import java.io.Serializable

class EnterNumber2ViewModel(
    override val uiStateReducer: EnterNumberStateReducer,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val updateTestData: UpdateTestDataUseCase,
    private val getTestData: GetTestDataUseCase,
) :
    BaseComposeScreenViewModel<EnterNumberUiData, EnterNumberEvent>() {
    init {
        updateUi()
    }

    private fun navigateNext() {
        navigateToScreen(TestRoutes.increment.route())
    }

    private fun requestNumber() {
        requestActivity(
            activityRequest = TextFieldEditRequest(
                title = "Введите число",
                text = getTestData.execute().toString(),
            ),
            requestCode = ENTER_NUMBER_REQUEST_CODE,
            null,
        )
    }

    override fun handleEvent(event: EnterNumberEvent) {
        when (event) {
            EnterNumberEvent.GoNextClickEvent -> navigateNext()
            EnterNumberEvent.SelectNumberClickEvent -> requestNumber()
        }
    }

    override val screenResources: ComposeRootDependencies get() = baseViewModelDependencies

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult, payload: Serializable?) {
        // Results with any other request code, or of any other result type, are dropped without a
        // state change.
        if (requestCode == ENTER_NUMBER_REQUEST_CODE) {
            if (result is TextFieldEditResult) {
                launchTaskAndUpdate {
                    // toIntOrNull gives null for text that is not a whole number or does not fit
                    // in an Int, and that case is saved as 0. For example, "42" is saved as 42,
                    // while "4.2" or an empty field is saved as 0.
                    val number = result.text.toIntOrNull()
                    updateTestData.execute(number ?: 0)
                }
            }
        }
    }

    companion object {
        private const val ENTER_NUMBER_REQUEST_CODE: Int = 0
    }
}
