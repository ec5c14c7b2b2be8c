/*
 * Stores and loads CircleCropEntity through BaseRepositoryImpl and its RepositoryDelegate, with
 * getKey returning the fixed cache path for this entity.
 */
package com.zalmefen.circleCropImpl.data

import app.circlecrop.CircleCropEntity
import app.circlecrop.CircleCropRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CircleCropRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CircleCropEntity>(repositoryDelegate), CircleCropRepository {
    override suspend fun getKey() = "repositories_cache/circle_crop/circle_crop.json"
}
