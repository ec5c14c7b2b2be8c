/*
 * A ViewModel that owns the drawer interactor, created on first access from the navigation menu
 * component. The interactor is given a SupervisorJob as its scope, and that job is cancelled when
 * the view model is cleared. The factory returns a DrawerViewModel whatever class is requested.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import di.DrawerInteractor
import kotlinx.coroutines.SupervisorJob
import navigationmenu.NavigationMenuComponent

class DrawerViewModel(
    private val component: NavigationMenuComponent,
) : ViewModel() {

    /**
     * With a SupervisorJob, a failing child job does not cancel its sibling jobs.
     */
    private val scope = SupervisorJob()

    private fun createInteractor(): DrawerInteractor {
        return component.navigationMenuApi.create(
            params = DrawerInteractor.Params(
                scope = scope,
            ),
        )
    }

    /**
     * Created once per view model on first access, so it survives fragment recreation.
     */
    val interactor: DrawerInteractor by lazyNone { createInteractor() }

    override fun onCleared() {
        // Cancels the interactor's scope, stopping any work still running in it.
        scope.cancel()
    }

    companion object {

        private class DrawerViewModelFactory(private val navigationMenuComponent: NavigationMenuComponent) : ViewModelProvider.Factory {

            /**
             * modelClass is not checked, so the unchecked cast holds only when DrawerViewModel is
             * requested.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DrawerViewModel(navigationMenuComponent) as T
            }
        }

        fun createFactory(navigationMenuComponent: NavigationMenuComponent): ViewModelProvider.Factory {
            return DrawerViewModelFactory(navigationMenuComponent)
        }
    }
}
