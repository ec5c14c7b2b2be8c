/*
 * Lets a composable fetch the change password view model. The private factory assembles it by hand
 * from AppComponent's objects.
 */
package injection

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.changepassword.repo.ChangePasswordRepository
import app.di2.AppComponent
import com.zalmefen.changePasswordImpl.interactors.InitChangePassword
import com.zalmefen.changePasswordImpl.interactors.SaveChangePassword
import com.zalmefen.changePasswordImpl.interactors.ValidateChangePassword
import com.zalmefen.changePasswordImpl.presentation.ChangePasswordUiStateReducer
import com.zalmefen.changePasswordImpl.presentation.ChangePasswordViewModel

/**
 * The change password screen's view model, built once per screen from the app graph: its reducer
 * and interactors share one form repository.
 */
object ChangePasswordViewModelProvider {

    /**
     * viewModel stores the instance in the current ViewModelStoreOwner, so Factory.create runs
     * only the first time for that owner.
     */
    @Composable
    fun get(): ChangePasswordViewModel = viewModel(factory = Factory)

    private object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // AppComponent must be set up before the first call, because the view model is built
            // from its members.
            val app = AppComponent.get()
            val repository = ChangePasswordRepository(app.repositoryDelegate)
            // The same validator is given to SaveChangePassword, so saving runs the same checks as
            // the form's validation step.
            val validate = ValidateChangePassword(app.dataLocker, repository)
            // modelClass is ignored, so any request through this factory yields a
            // ChangePasswordViewModel. The unchecked cast fails only where the caller uses the
            // result as another type.
            return ChangePasswordViewModel(
                uiStateReducer = ChangePasswordUiStateReducer(app.dataLocker, repository, app.resourceManager),
                baseViewModelDependencies = app.composeRouter,
                initChangePassword = InitChangePassword(app.dataLocker, repository),
                validateChangePassword = validate,
                saveChangePassword = SaveChangePassword(app.dataLocker, repository, app.changePassword(), validate),
            ) as T
        }
    }
}
