/*
 * Runs the same dialogs screen as the injected variant, but receives the reducer, root
 * dependencies and test-data use case through its constructor. It asks the base class for a UI
 * update on creation. It turns each click event into a dialog request with code 0 or 1 and logs
 * the action of whichever dialog answered.
 */
package app.inject.compose

import android.util.Log
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import java.io.Serializable
import usecase.GetTestDataUseCase

class DialogsViewModel(
    override val uiStateReducer: DialogsUiReducer,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val getTestData: GetTestDataUseCase,
) :
    BaseComposeScreenViewModel<DialogsUiData, DialogsEvent>() {

    /**
     * Constructor properties are already set when this block runs, so uiStateReducer is available
     * to updateUi.
     */
    init {
        updateUi()
    }

    override val screenResources: ComposeRootDependencies get() = baseViewModelDependencies

    override fun handleEvent(event: DialogsEvent) {
        return when (event) {
            DialogsEvent.ShowNumberInDialogClickEvent -> showNumberInDialog()
            DialogsEvent.ShowNumberInDialogWithHtmlClickEvent -> showNumberInDialogWithHtml()
        }
    }

    /**
     * getTestData is called each time the dialog is built, so the message shows the value current
     * at the click.
     */
    private fun showNumberInDialog() = requestDialog(
        dialogRequest = ComposeInfoDialogRequest(
            title = "Заголовок",
            message = "Бонусы не учитываются при\u00a0покупке пакета безлимитных предложений и\u00a0при выводе денег со\u00a0счёта. ${getTestData()}",
            positiveButtonLabel = "Ok",
            negativeButtonLabel = "no",
            neutralButtonLabel = "neutral",
        ),
        requestCode = 0,
        null,
    )

    /**
     * Request code 1 separates this HTML-message dialog's result from the plain dialog's in
     * onNavigationResult.
     */
    private fun showNumberInDialogWithHtml() = requestDialog(
        dialogRequest = ComposeInfoDialogRequest(
            title = "Заголовок",
            message = "тест <a href='https://www.ya.ru'>хтмл</a> <a href='https://www.google.com'>линков</a>. ${getTestData()}",
            messageSupportHtml = true,
            positiveButtonLabel = "Ok",
        ),
        requestCode = 1,
        null,
    )

    /**
     * Only codes 0 and 1 paired with a ComposeInfoDialogResult are logged. Everything else,
     * including a null code, is dropped.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?,
    ) {
        when {
            requestCode == 0 && requestResult is ComposeInfoDialogResult -> Log.e("kek", requestResult.action.toString())
            requestCode == 1 && requestResult is ComposeInfoDialogResult -> Log.e("kek", "html ${requestResult.action}")
        }
    }

    companion object
}
