package repository

import app.inject.compose.DialogsInjectedViewModel

/**
 * The demo's repository-level subcomponent: injects the dialogs page's view model.
 */
interface ViewRepositoryComponent {

    fun inject(viewModel: DialogsInjectedViewModel)

    interface Factory {
        fun create(): ViewRepositoryComponent
    }
}
