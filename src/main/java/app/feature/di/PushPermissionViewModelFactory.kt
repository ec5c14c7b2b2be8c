/*
 * Creates the push permission view model for ViewModelProvider by building a new Dagger component
 * through DaggerFeatureComponent, passing a module for the given request and the app component.
 */
package app.feature.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.pushPermission.PushPermissionRequest

internal class PushPermissionViewModelFactory(private val request: PushPermissionRequest) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DaggerFeatureComponent.factory()
            .create(
                PushPermissionModule(request),
                AppComponent.get()
            )
            .viewModel as T
    }
}
