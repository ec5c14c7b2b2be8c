package app.feature.di

import androidx.compose.runtime.Composable
import app.compose.viewmodel.ComposeViewModelFactory
import app.pushpermission.ui.PushPermissionViewModel
import com.zalmefen.pushPermission.PushPermissionRequest

object PushPermissionViewModelProvider {

    @Composable
    fun provideViewModel(request: PushPermissionRequest): PushPermissionViewModel {
        // The key is fixed per class, so a second call in the same owner returns the existing view
        // model and ignores the new request.
        return ComposeViewModelFactory.viewModel(
            modelClass = PushPermissionViewModel::class.java,
            key = PushPermissionViewModel::class.w(),
            factory = PushPermissionViewModelFactory(request)
        )
    }
}
