/*
 * Produces the IxtaRo state for BaseReducer: reduceState loads the data under a DataLocker in the
 * same way as GetIxtaRoInfo and turns it into a MelteBex value. A null load yields Empty.
 * Otherwise the fields are copied into Success, with each album reduced to its id, title,
 * description and photo ids. The lock is held only around the repository call and never during
 * mapping.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaro.IxtaRoData
import ixtaro.IxtaRoRepository
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger

class IxtaRoReducer(
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository
) : BaseReducer<IxtaRoReducer.MelteBex>() {

    /**
     * This is the state returned by reduceState: Empty when the repository returned null, Success
     * otherwise.
     */
    sealed class MelteBex {

        object Empty : MelteBex()

        data class Success(
            val isExecutor: Boolean,
            val onlyEditText: Boolean,
            val workExperience: Int?,
            val ixtaRoText: String,
            val torbeNoAlbums: List<Album>,
            val draveRexId: String?,
            val ixtaRoB2bStatus: IxtaRoB2bStatus
        ) : MelteBex() {

            /**
             * This album has no avatarId, and its albumId is nullable here although the mapping
             * copies it straight from the loaded album.
             */
            data class Album(
                val albumId: Long?,
                val title: String,
                val description: String,
                val photoIds: List<Long>
            )
        }
    }

    override suspend fun reduceState(): MelteBex {
        // Load under the data lock; the lock is released on every exit path
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data: IxtaRoData = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty from inside try still runs the finally block, so the lock is
            // released; only the "after block" log is skipped in that case.
            val loaded = repository.load() ?: return MelteBex.Empty
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val mappedTorbeNoAlbums = data.torbeNoAlbums.map { album ->
            MelteBex.Success.Album(
                albumId = album.albumId,
                title = album.title,
                description = album.description,
                photoIds = album.photoIds
            )
        }
        return MelteBex.Success(
            isExecutor = data.isExecutor,
            onlyEditText = data.onlyEditText,
            workExperience = data.workExperience,
            ixtaRoText = data.ixtaRoText,
            torbeNoAlbums = mappedTorbeNoAlbums,
            draveRexId = data.draveRexId,
            ixtaRoB2bStatus = data.ixtaRoB2bStatus
        )
    }

}
