package app.injection

import app.inject.compose.DialogsViewModel

/** The dialogs page's subcomponent of the demo graph (DaggerAppComponentA). */
interface DialogsComponent {

    fun getViewModel(): DialogsViewModel

    interface Factory {
        fun createComponent(presenterModule: PresenterModule): DialogsComponent
    }
}
