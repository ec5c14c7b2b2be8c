// Stand-in for the ixrevan SNS SDK's file cache (com.ixrevan.sns.core.data.source.cache.CacheRepository; missing from the
// vendored SDK): the interface the tree's CacheRepositoryImpl implements.
package com.ixrevan.sns.core.data.source.cache

import java.io.File

interface CacheRepository {
    suspend fun createNewFile(name: String): File

    suspend fun addFileToCache(name: String, data: ByteArray): File
}
