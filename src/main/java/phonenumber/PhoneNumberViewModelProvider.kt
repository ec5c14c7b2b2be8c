/*
 * Composable entry point that returns the phone-number view model from the current ViewModelStore
 * and builds a new Dagger component only when the store has none under its key.
 */
package phonenumber

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.AppComponent
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberViewModel

internal object PhoneNumberViewModelProvider {
    @Composable
    fun viewModel(request: PhoneNumberRequest): PhoneNumberViewModel {
        // The key is the class name alone, so a later call in the same store owner returns the
        // existing view model even when it is given a different request.
        return viewModel(
            key = PhoneNumberViewModel::class.qualifiedName,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val phoneNumberComponent = DaggerPhoneNumberComponent
                        .createFactory()
                        .create(
                            module = PhoneNumberModule(request),
                            dependencies = AppComponent.get(),
                        )
                    // The cast is unchecked because the factory ignores modelClass and returns
                    // this view model type.
                    return phoneNumberComponent.viewModel as T
                }
            }
        )
    }

}
