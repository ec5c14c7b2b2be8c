package app.navigationmenu.di

import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragment
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenterFactory
import di.DrawerInteractor
import kotlinx.coroutines.Job

/**
 * The drawer's graph, a subgraph of the navigation menu's (DaggerNavigationMenuComponent builds it
 * over the menu's providers): injects the drawer fragment and gives its presenter factory.
 */
internal interface DrawerComponent {

    fun injectDrawerFragment(drawer: DrawerFragment)

    fun getDrawerPresenter(): DrawerPresenterFactory

    /** The drawer's own input: the job its controller's coroutines run under. */
    class Builder(val job: Job)

    /** The menu graph's entry to the drawer's: one drawer graph for each Builder. */
    interface NavigationMenuApi : NavigationMenuApis.NavigationMenuApi {

        fun drawerComponent(builder: Builder): DrawerComponent

        override fun create(params: DrawerInteractor.Params): DrawerInteractor =
            DrawerInteractor(drawerComponent(Builder(params.scope)))
    }
}
