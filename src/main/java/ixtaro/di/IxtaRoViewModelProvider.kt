/*
 * Gives Compose code the IxtaRoViewModel, keyed by its qualified class name, so the instance
 * stored for the current owner is reused.
 */
package ixtaro.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoViewModel

internal object IxtaRoViewModelProvider {

    @Composable
    fun provideViewModel(): IxtaRoViewModel {
        // A new factory object is created on each call, but viewModel only uses it when nothing is
        // stored under the key yet.
        return viewModel(key = IxtaRoViewModel::class.qualifiedName, factory = IxtaRoViewModelFactory())
    }
}
