/*
 * Returns the push permission view model from the current Compose owner, creating it through the
 * request-bound factory.
 */
package app.feature.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pushpermission.ui.PushPermissionViewModel
import com.zalmefen.pushPermission.PushPermissionRequest

internal object PushPermissionViewModelProvider {

    @Composable
    fun provideViewModel(request: PushPermissionRequest): PushPermissionViewModel {
        // Because the key is fixed, an instance that is already stored is reused, and a different
        // request passed later is then ignored.
        return viewModel(
            modelClass = PushPermissionViewModel::class.java,
            key = PushPermissionViewModel::class.qualifiedName,
            factory = PushPermissionViewModelFactory(request)
        )
    }
}
