/*
 * Contract for fetching cluster tasks by a list of ids, optionally near a position, returning
 * either the task items or a wrapped network error.
 */
package app.cluster

import errors2.NetworkError

interface ClusterDataSource {

    suspend fun fetchClusterItems(clusterItemsIds: List<Long>, latitude: Double?, longitude: Double?): ClusterResult

    sealed class ClusterResult {
        data class Success(val items: List<ClusterDetailsEntity.Task>): ClusterResult()

        data class Error (val networkError: NetworkError): ClusterResult()
    }
}
