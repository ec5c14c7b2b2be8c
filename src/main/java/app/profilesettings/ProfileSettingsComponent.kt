/*
 * Declares a component that injects a ProfileSettingsViewModel and is built by a factory from a
 * ProfileSettingsModule and an AppComponent.
 */
package app.profilesettings

import app.di2.AppComponent
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsViewModel

internal interface ProfileSettingsComponent {
    fun inject(viewModel: ProfileSettingsViewModel)

    interface ProfileSettingsComponentFactory {
        fun create(module: ProfileSettingsModule, appComponent: AppComponent): ProfileSettingsComponent
    }
}
