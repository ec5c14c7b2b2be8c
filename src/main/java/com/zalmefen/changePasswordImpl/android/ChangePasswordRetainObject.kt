/*
 * Keeps the change-password dependency graph in a ViewModel so that it outlives configuration
 * changes. The component is built on first access with a scope module around a SupervisorJob, and
 * that job is cancelled in onCleared when the ViewModel is discarded.
 */
package com.zalmefen.changePasswordImpl.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.unsafeLazy
import core.CoreDependenciesProvider
import di.ChangePasswordComponent
import di.DaggerChangePasswordComponent
import kotlinx.coroutines.SupervisorJob

class ChangePasswordRetainObject : ViewModel() {

    private val scope = SupervisorJob()
    val component: ChangePasswordComponent by unsafeLazy {
        DaggerChangePasswordComponent.factory().create(
            ChangePasswordComponent.ScopeModule(scope),
            CoreDependenciesProvider.get(),
        )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
