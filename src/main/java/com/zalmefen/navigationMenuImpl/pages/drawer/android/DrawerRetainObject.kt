/*
 * Retains a DrawerComponent in a ViewModel, built through the drawer factory that a given
 * NavigationMenuComponent exposes, with this object's own job passed in through JobModule. The
 * companion factory supplies that parent component to the constructor. onCleared cancels only this
 * drawer's job.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.createLazy
import drawerDi.DrawerComponent
import kotlinx.coroutines.O0_2
import navigationMenuDi.NavigationMenuComponent

class DrawerRetainObject(
    private val navigationMenuComponent: NavigationMenuComponent
) : ViewModel() {

    private val job = O0_2.b()

    val component: DrawerComponent by createLazy {
        navigationMenuComponent.drawerComponentFactory().create(
            jobModule = DrawerComponent.JobModule(job)
        )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object Factory {
        fun createFactory(
            navigationMenuComponent: NavigationMenuComponent
        ): ViewModelProvider.Factory {
            return ViewModelFactory(navigationMenuComponent)
        }

        private class ViewModelFactory(
            private val navigationMenuComponent: NavigationMenuComponent
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DrawerRetainObject(navigationMenuComponent) as T
            }
        }
    }
}
