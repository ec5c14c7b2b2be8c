/*
 * Keeps the Dagger navigation-menu component alive across configuration changes by holding it in a
 * ViewModel. The component is built on first access from the app component, a SupervisorJob and
 * the initial navigation action. Clearing the ViewModel cancels that job. The companion factory
 * captures the action for the constructor.
 */
package com.zalmefen.navigationMenuImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenuImpl.presentation.InitInfo2
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob
import navigationmenu.DaggerNavigationMenuComponent
import navigationmenu.NavigationMenuComponent

internal class NavigationMenuViewModel(
    private val action: NavigationAction?,
) : ViewModel() {

    /**
     * Handed to the component as its job and cancelled in onCleared, so work tied to it stops when
     * the ViewModel is cleared.
     */
    private val scope = SupervisorJob()

    /**
     * Built on first access and reused afterwards.
     */
    val controller: NavigationMenuComponent by lazyNone {
        DaggerNavigationMenuComponent.factory().create(
            dependencies = AppComponent.get(),
            job = scope,
            initInfo = InitInfo2(action),
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object ViewModelFactory {

        fun createViewModelFactory(action: NavigationAction?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                /**
                 * Ignores modelClass and always builds NavigationMenuViewModel, so the unchecked
                 * cast holds only when that class is requested.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return NavigationMenuViewModel(action) as T
                }
            }
        }
    }
}
