/*
 * Holds the profile settings Dagger component in a ViewModel so it survives fragment recreation,
 * and gives it a SupervisorJob that is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.profileSettingsImpl.android

import androidx.lifecycle.ViewModel
import dependencies.DependencyProvider
import di.DaggerProfileSettingsComponent
import di.ProfileSettingsComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class ProfileSettingsRetainObject : ViewModel() {

    private val scope: CompletableJob = SupervisorJob()

    /**
     * Built on first access, then reused.
     */
    internal val component: ProfileSettingsComponent by lazy {
        DaggerProfileSettingsComponent.factory()
            .create(ProfileSettingsComponent.CoroutineModule(scope), DependencyProvider.get())
    }

    override fun onCleared() {
        scope.cancel()
    }
}
