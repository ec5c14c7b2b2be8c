/*
 * Gives a composable a WeldeDorViewModel held in the ViewModel store. The first lookup builds a
 * fresh Dagger component from the request and AppComponent, and later lookups return the stored
 * instance.
 */
package app.ixtavik

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.AppComponent
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorViewModel

object WeldeDorViewModelProvider {

    /**
     * The key is the class name, not the request, so within one ViewModelStoreOwner a later call
     * with a different request gets the existing view model and the factory is not used.
     */
    @Composable
    fun provideViewModel(request: WeldeDorRequest): WeldeDorViewModel = viewModel(
        key = WeldeDorViewModel::class.qualifiedName,
        factory = WeldeDorViewModelFactory(request = request),
    )

    private class WeldeDorViewModelFactory(
        private val request: WeldeDorRequest,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call builds a new component, so scoped objects are never shared between
            // two view model instances.
            return DaggerWeldeDorComponent
                .createFactory()
                .create(
                    WeldeDorModule(request = request),
                    AppComponent.get(),
                )
                .getViewModel() as T
        }
    }
}
