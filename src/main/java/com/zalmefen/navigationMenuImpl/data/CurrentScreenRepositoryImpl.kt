/*
 * Binds storage of CurrentScreenEntity in BaseRepositoryImpl to the given delegate and to a fixed
 * key of its own.
 */
package com.zalmefen.navigationMenuImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import navigationmenu.state.CurrentScreenEntity
import navigationmenu.state.CurrentScreenRepository

internal class CurrentScreenRepositoryImpl(
  repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CurrentScreenEntity>(repositoryDelegate), CurrentScreenRepository {

  /**
   * Differs from the navigation-menu key in the same folder.
   */
  override suspend fun getKey(): String = "repositories_cache/navigationMenu/currentScreen.json"
}
