/*
 * Keeps the dialogs page's provide methods in a nested object whose JvmStatic methods Java
 * factories call as statics. provideReducer wraps the repository in a DialogsUiReducer, and
 * providePresenter builds the view model from that reducer, the root dependencies and the data use
 * case.
 */
package app.injection

import app.inject.compose.DialogsUiReducer
import app.inject.compose.DialogsViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import repository.TestInMemoryRepository
import usecase.GetTestDataUseCase

/** Provides the dialogs page's reducer and view model. */
object PresenterModule {

    object PresenterProviders {

        @JvmStatic
        fun provideReducer(testInMemoryRepository: TestInMemoryRepository): DialogsUiReducer =
            DialogsUiReducer(testInMemoryRepository)

        @JvmStatic
        fun providePresenter(
            interactor: DialogsUiReducer,
            state: ComposeRootDependencies,
            repository: GetTestDataUseCase,
        ): DialogsViewModel = DialogsViewModel(interactor, state, repository)
    }
}
