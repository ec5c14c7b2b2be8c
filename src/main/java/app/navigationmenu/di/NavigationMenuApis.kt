package app.navigationmenu.di

import di.DrawerInteractor

/**
 * What the navigation menu's graph offers its pages.
 */
interface NavigationMenuApis {

    /** Makes the drawer's graph for one drawer view model, under that view model's scope. */
    interface NavigationMenuApi {
        fun create(params: DrawerInteractor.Params): DrawerInteractor
    }
}
