/*
 * Builds a NavigationMenuPresenter bound to the given NavigationMenuFragment.
 */
package com.zalmefen.navigationMenuImpl.presentation

import com.zalmefen.navigationMenuImpl.android.NavigationMenuFragment

interface NavigationMenuPresenterFactory {
    fun create(navigationMenuFragment: NavigationMenuFragment): NavigationMenuPresenter
}
