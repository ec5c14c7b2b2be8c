/*
 * Provides BaseRepositoryImpl, built on the given delegate, with a constant key for
 * ClusterDetailsEntity; everything else is inherited.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.data

import app.cluster.ClusterDetailsEntity
import app.cluster.ClusterRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class ClusterDetailsCacheRepositoryImpl(
  repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<ClusterDetailsEntity>(repositoryDelegate), ClusterRepository {

  /**
   * The key never varies, so every instance uses the same cache path.
   */
  override suspend fun getKey(): String {
    return "repositories_cache/tasks_on_map/cluster_details.json"
  }
}
