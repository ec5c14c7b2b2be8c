/*
 * Describes the navigation menu's object graph: it injects the fragment and exposes the presenter
 * factory and menu API. Its factory builds the graph from the app component, a coroutine Job and
 * InitInfo2.
 */
package navigationmenu

import app.di2.AppComponent
import app.navigationmenu.di.NavigationMenuApis.NavigationMenuApi
import com.zalmefen.navigationMenuImpl.android.NavigationMenuFragment
import com.zalmefen.navigationMenuImpl.presentation.InitInfo2
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuPresenterFactory

import kotlinx.coroutines.Job

interface NavigationMenuComponent {

    fun inject(fragment: NavigationMenuFragment)
    fun getPresenterFactory(): NavigationMenuPresenterFactory
    val navigationMenuApi: NavigationMenuApi

    interface Factory {
        fun create(
            dependencies: AppComponent,
            job: Job,
            initInfo: InitInfo2
        ): NavigationMenuComponent
    }
}
