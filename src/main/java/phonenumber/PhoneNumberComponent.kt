/*
 * Graph contract that exposes the phone-number view model, built by a factory from a module and
 * the app component.
 */
package phonenumber

import app.di2.AppComponent
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberViewModel

internal interface PhoneNumberComponent {

    val viewModel: PhoneNumberViewModel

    interface Factory {
        fun create(module: PhoneNumberModule, dependencies: AppComponent): PhoneNumberComponent
    }
}
