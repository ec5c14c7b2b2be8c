/*
 * Binds storage of NavigationMenuEntity in BaseRepositoryImpl to the given delegate and to a fixed
 * key of its own.
 */
package com.zalmefen.navigationMenuImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import navigationmenu.state.NavigationMenuEntity
import navigationmenu.state.NavigationMenuRepository

internal class NavigationMenuRepositoryImpl(
  repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<NavigationMenuEntity>(repositoryDelegate), NavigationMenuRepository {

  /**
   * Differs from the current-screen key in the same folder.
   */
  override suspend fun getKey(): String = "repositories_cache/navigationMenu/navigationMenu.json"
}
