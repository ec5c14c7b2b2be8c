/*
 * Lists the navigation actions the controller sends as ViewActions. SelectedCategory is a plain
 * class carrying a category id, so two instances with the same id are not equal.
 */
package com.zalmefen.zenreRiaSettingsImpl.presentation

import actions.ViewAction

sealed class NavigationTarget: ViewAction {
    data object Back: NavigationTarget()
    data object TaskCategories : NavigationTarget()
    class SelectedCategory(val categoryId: Long) : NavigationTarget()
    data object SyvaLin : NavigationTarget()
    data object SubscriptionList : NavigationTarget()
    data object Region: NavigationTarget()
}
