/*
 * Reads the IxtaRo data from the repository while holding the DataLocker, then copies it into a
 * standalone Result so that callers do not work with the repository's IxtaRoData type. execute
 * takes the lock, loads, and releases the lock in a finally block, and only then maps the fields,
 * so no mapping runs while the lock is held. Each loaded album becomes one Result.Album, and the
 * list keeps its order.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaro.IxtaRoData
import ixtaro.IxtaRoRepository
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger

/**
 * Same locked load as IxtaRoReducer, but it returns a plain Result and has no Empty case.
 */
class GetIxtaRoInfo(
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository
) {

    /**
     * This call suspends on the lock and on the load; an exception from repository.load propagates
     * only after the finally block has logged and unlocked.
     */
    suspend fun execute(): Result {
        // Load under the data lock; the lock is released on every exit path
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data: IxtaRoData = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val loaded = repository.load()
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // This runs after unlock, so it works only on the loaded data; an empty album list gives
        // an empty torbeNoAlbums.
        val mappedTorbeNoAlbums = data.torbeNoAlbums.map { album ->
            Result.Album(
                albumId = album.albumId,
                avatarId = album.avatarId,
                title = album.title,
                description = album.description,
                photoIds = album.photoIds
            )
        }
        return Result(
            isExecutor = data.isExecutor,
            onlyEditText = data.onlyEditText,
            ixtaRoText = data.ixtaRoText,
            torbeNoAlbums = mappedTorbeNoAlbums,
            draveRexId = data.draveRexId,
            ixtaRoB2bStatus = data.ixtaRoB2bStatus,
            workExperience = data.workExperience
        )
    }

    data class Result(
        val isExecutor: Boolean,
        val onlyEditText: Boolean,
        val ixtaRoText: String,
        val torbeNoAlbums: List<Album>,
        val draveRexId: String?,
        val ixtaRoB2bStatus: IxtaRoB2bStatus,
        val workExperience: Int?
    ) {

        /**
         * Unlike the reducer's album, this one keeps avatarId and has a non-null albumId.
         */
        data class Album(
            val albumId: Long,
            val avatarId: Long?,
            val title: String,
            val description: String,
            val photoIds: List<Long>
        )
    }
}
