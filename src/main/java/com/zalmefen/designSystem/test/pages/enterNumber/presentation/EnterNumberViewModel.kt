/*
 * The same screen logic as the constructor-based variant, but its dependencies are set by field
 * injection from a component created off the parent ViewComponent. handleEvent sends each click
 * either to navigation to the increment screen or to a text-field edit request filled with the
 * current number. The edited text returns through onNavigationResult and is stored through
 * updateTestData. The companion factory is how a ViewModelProvider gets instances, since the
 * constructor needs the parent component.
 */
package com.zalmefen.designSystem.test.pages.enterNumber.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import app.di4.ViewComponent
import app.enternumber.di.EnterNumberModule
import screens.MainScreens
import usecase.GetTestDataUseCase
import usecase.UpdateTestDataUseCase
import java.io.Serializable
import javax.inject.Inject

class EnterNumberViewModel(parentComponent: ViewComponent) :
    BaseComposeScreenViewModel<EnterNumberUiData, EnterNumberEvent>() {

    init {
        // This must run before any injected field is read, because reading a lateinit field before
        // it is set throws UninitializedPropertyAccessException.
        parentComponent.getViewModelComponent().createComponent(EnterNumberModule).inject(this)
    }

    @Inject
    override lateinit var uiStateReducer: EnterNumberStateReducer

    @Inject
    internal lateinit var viewModelDependencies: ComposeRootDependencies

    @Inject
    lateinit var updateTestData: UpdateTestDataUseCase

    @Inject
    lateinit var getTestData: GetTestDataUseCase

    private fun navigateNext() {
        navigateToScreen(MainScreens.IncrementScreen.route)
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

    override val screenResources: ComposeRootDependencies get() = viewModelDependencies

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult, payload: Serializable?) {
        if (requestCode == ENTER_NUMBER_REQUEST_CODE) {
            if (result is TextFieldEditResult) {
                launchTaskAndUpdate {
                    // Text that is not a number, or is out of range, gives null and is saved as 0.
                    // For example, "7" stores 7 and "abc" stores 0.
                    val number = result.text.toIntOrNull()
                    updateTestData.execute(number ?: 0)
                }
            }
        }
    }

    companion object {
        private const val ENTER_NUMBER_REQUEST_CODE: Int = 0

        fun createFactory(parentComponent: ViewComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and builds an EnterNumberViewModel with the captured parent
                 * component, cast to T.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return EnterNumberViewModel(parentComponent) as T
                }
            }
        }
    }

}
