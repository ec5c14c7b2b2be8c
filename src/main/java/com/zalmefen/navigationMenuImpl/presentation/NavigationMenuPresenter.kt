/*
 * Watches the navigation menu reducer's state for the lifecycle owner and passes it to the view.
 * Progress changes toggle the progress indicator. A Success state sets the toolbar icon, badge and
 * burger visibility, and every other state leaves the view unchanged.
 */
package com.zalmefen.navigationMenuImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenuImpl.interactors.NavigationMenuReducer
import presentation.observer.ReducerObserver

class NavigationMenuPresenter(
    reducer: NavigationMenuReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: NavigationMenuView
) : ReducerObserver<NavigationMenuReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onFirstResult(result: NavigationMenuReducer.State, isFirstUpdate: Boolean) {
        if (result is NavigationMenuReducer.State.Success) {
            // The icon animates on every update except the first, so the initial render appears
            // without animation.
            view.setToolbarIcon(result.toolbarIconType, animated = !isFirstUpdate)
            // The badge shows only alongside the burger icon: a pending badge with any other icon
            // type stays hidden.
            view.setBadgeVisible(
                result.showNotificationBadge && result.toolbarIconType == NavigationMenuToolbarHost.ToolbarIconType.BURGER
            )
            view.setBurgerVisible(result.isVacanciesVisible)
        }
    }
}
