package com.zalmefen.torteDor.pages.list.pages.recommended.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.tasklist.model.QuariRa

/**
 * Keeps the one cached recommended list under a fixed key (written from QuariRaModule, which builds
 * it from the repository delegate, and the interactors that read and save it).
 */
class SoldeFenCacheRepository(
    cacheDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<QuariRa>(cacheDelegate) {

    override suspend fun getKey(): String {
        return KEY
    }

    private companion object {
        const val KEY = "repositories_cache/task_list/recommended_task_list.json"
    }
}
