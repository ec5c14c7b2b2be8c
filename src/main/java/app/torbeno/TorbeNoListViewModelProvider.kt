/*
 * Gets a TorbeNoListViewModel inside composition from the current ViewModel store, building it
 * through the TorbeNo component only when none is stored yet.
 */
package app.torbeno

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.AppComponent
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListViewModel

object TorbeNoListViewModelProvider {

    @Composable
    fun provideViewModel(
        request: TorbeNoRequest
    ): TorbeNoListViewModel {

        // The view model is built by the DI component and cached under its class name.
        return viewModel(
            TorbeNoListViewModel::class.java,
            key = TorbeNoListViewModel::class.qualifiedName,
            factory = object :
            ViewModelProvider.Factory {
            // The modelClass argument is ignored, and a TorbeNoListViewModel is always returned.
            // This runs only on a cache miss, so if a model is already stored under the key, a
            // later call with a different request still gets the model built with the first
            // request.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TorbeNoComponentFactory
                    .newFactory()
                    .create(
                        TorbeNoListModule(request),
                        AppComponent.get()
                    )
                    .provideViewModel() as T
        })
    }
}
