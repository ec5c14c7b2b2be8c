/*
 * Repository holding a navigation action under one fixed JSON cache key; loading and storing come
 * from BaseRepositoryImpl through the delegate.
 */
package com.zalmefen.launcher.navigation

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.navigationMenu.NavigationAction

class PendingNavigationActionRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<NavigationAction>(repositoryDelegate) {
    override suspend fun getKey(): String {
        return "repositories_cache/pending-navigation-action.json"
    }

}
