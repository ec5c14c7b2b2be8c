/*
 * Runs a dialogs screen whose dependencies are field-injected from a component built off the
 * parent ViewComponent, so a factory is needed to pass that component in. Each DialogsEvent
 * becomes a requestDialog call with a fixed request code, and the dialog's answer comes back
 * through onNavigationResult, matched on that code. The reducer and dependencies handed to the
 * base class are the injected fields, so those getters only work after init has run.
 */
package app.inject.compose

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di4.ViewComponent
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import java.io.Serializable
import javax.inject.Inject
import usecase.GetTestDataUseCase

class DialogsInjectedViewModel(parentComponent: ViewComponent) :
    BaseComposeScreenViewModel<DialogsUiData, DialogsEvent>() {

    /**
     * Set by inject(this) in init; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var reducer: DialogsUiReducer

    @Inject
    lateinit var baseDependencies: ComposeRootDependencies

    @Inject
    lateinit var testData: GetTestDataUseCase

    /**
     * Injection has to finish here, before any reducer, resource or event access. The component
     * used is the parent's repository component.
     */
    init {
        parentComponent
            .getRepositoryComponent()
            .create()
            .inject(this)
    }

    /**
     * A getter rather than a stored value, so the base class reads the injected field at the time
     * of each access.
     */
    override val uiStateReducer: DialogsUiReducer get() = reducer

    override val screenResources: ComposeRootDependencies get() = baseDependencies

    override fun handleEvent(event: DialogsEvent) {
        return when (event) {
            DialogsEvent.ShowNumberInDialogClickEvent -> showNumberInDialog()
            DialogsEvent.ShowNumberInDialogWithHtmlClickEvent -> showNumberInDialogWithHtml()
        }
    }

    /**
     * Request code 0 ties this dialog to the first branch of onNavigationResult. testData() is
     * invoked each time the dialog is built, so the message ends with the use case's value at
     * click time.
     */
    private fun showNumberInDialog() = requestDialog(
        dialogRequest = ComposeInfoDialogRequest(
            title = "Заголовок",
            message = "Бонусы не учитываются при\u00a0покупке пакета безлимитных предложений и\u00a0при выводе денег со\u00a0счёта. ${testData()}",
            positiveButtonLabel = "Ok",
            negativeButtonLabel = "no",
            neutralButtonLabel = "neutral",
        ),
        requestCode = 0,
        null,
    )

    /**
     * Request code 1 marks this dialog. Its message carries anchor tags, and messageSupportHtml is
     * set for that reason.
     */
    private fun showNumberInDialogWithHtml() = requestDialog(
        dialogRequest = ComposeInfoDialogRequest(
            title = "Заголовок",
            message = "тест <a href='https://www.ya.ru'>хтмл</a> <a href='https://www.google.com'>линков</a>. ${testData()}",
            messageSupportHtml = true,
            positiveButtonLabel = "Ok",
        ),
        requestCode = 1,
        null,
    )

    /**
     * Results are matched on both request code and result type. A null code, any other code or
     * another NavigationResult type matches no branch and is ignored.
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

    companion object Factory {
        /**
         * Needed because the view model takes a constructor argument, which the default
         * ViewModelProvider factory cannot supply.
         */
        fun createFactory(parentComponent: ViewComponent): ViewModelProvider.Factory {
            return ParentComponentViewModelFactory(parentComponent)
        }

        private class ParentComponentViewModelFactory(
            private val parentComponent: ViewComponent,
        ) :
            ViewModelProvider.Factory {
            /**
             * Ignores modelClass and always builds DialogsInjectedViewModel, so the unchecked cast
             * holds only when this factory is asked for that class.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DialogsInjectedViewModel(parentComponent) as T
            }
        }
    }
}
