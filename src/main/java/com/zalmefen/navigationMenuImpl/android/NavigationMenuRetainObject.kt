/*
 * Holds a NavigationMenuComponent in a ViewModel built from an optional NavigationAction. The
 * companion factory carries that action into the constructor, because the default ViewModel
 * factory needs a no-argument constructor. The component is created on demand from the shared job,
 * the app dispatchers, the experiment and a new presenter wrapping the action. onCleared cancels
 * the job.
 */
package com.zalmefen.navigationMenuImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuPresenter
import com.zalmefen.utils.createLazy
import core.AppDispatchers
import core.Experiment
import kotlinx.coroutines.O0_2
import navigationMenuDi.DaggerNavigationMenuComponent
import navigationMenuDi.NavigationMenuComponent

class NavigationMenuRetainObject(
    private val navigationAction: NavigationAction?
) : ViewModel() {

    private val job = O0_2.b()

    val component: NavigationMenuComponent by createLazy {
        DaggerNavigationMenuComponent.factory().create(
            dispatcherProvider = AppDispatchers.get(),
            experiment = Experiment.get(),
            viewModelJob = job,
            presenter = NavigationMenuPresenter(navigationAction)
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object Factory {
        /**
         * Pass the result to ViewModelProvider, which calls the factory only when no instance is
         * already stored for the owner.
         */
        fun createFactory(
            navigationAction: NavigationAction?
        ): ViewModelProvider.Factory {
            return ViewModelFactory(navigationAction)
        }

        private class ViewModelFactory(
            private val navigationAction: NavigationAction?
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NavigationMenuRetainObject(navigationAction) as T
            }
        }
    }
}
