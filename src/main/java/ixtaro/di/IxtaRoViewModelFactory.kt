package ixtaro.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent

internal class IxtaRoViewModelFactory : ViewModelProvider.Factory {

    /**
     * Only IxtaRoViewModel can be produced. modelClass is ignored and the cast is unchecked,
     * and each call builds a new component graph.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = AppComponent.get()

        @Suppress("UNCHECKED_CAST")
        return DaggerIxtaRoComponent
            .factory()
            .create(
                IxtaRoModule,
                appComponent
            )
            .viewModel as T
    }
}
