/*
 * Stores and restores DrawerData through the shared base repository, which it identifies by a
 * fixed cache key.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import drawer.DrawerData
import drawer.DrawerRepository

/**
 *  Репозиторий боковой панели
 **/
class DrawerRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<DrawerData>(repositoryDelegate), DrawerRepository {

    /**
     * Changing this key makes data already saved under the old key unreachable through this
     * repository.
     */
    override suspend fun getKey(): String = "repositories_cache/navigationMenu/drawer.json"
}
