/*
 * Gives a composable the profile view model, building it through the DI component only when the
 * surrounding ViewModelStoreOwner holds none under this key.
 */
package app.userprofile.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.AppComponent
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileViewModel

internal object UserProfileViewModelProvider {

    /**
     * The key is the class's qualified name. Within one store owner, a later call with a different
     * request returns the view model already created, and the new request is ignored.
     */
    @Composable
    fun provideViewModel(
        request: UserProfileRequest,
    ): UserProfileViewModel = viewModel(
        key = UserProfileViewModel::class.qualifiedName,
        factory = ProfileViewModelFactory(request),
    )

    private class ProfileViewModelFactory(
        private val request: UserProfileRequest,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = UserProfileComponent.createFactory().create(
                module = UserProfileModule(request),
                dependencies = AppComponent.get(),
            )
            return component.createViewModel() as T
        }
    }
}
