/*
 * Reads the saved album snapshot from the repository while holding dataLocker's lock, as
 * SaveTorbeNo does around its save, and turns it into reducer State. A null snapshot yields
 * State.Empty. Otherwise each entry is copied field by field into Success.Album, and isMyTorbeNo
 * becomes canEditGallery. Conversion happens after unlock, so the lock covers only the read.
 */
package com.zalmefen.torbeNoImpl.torbeNo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import app.cache2.TorbeNoRepository as AlbumRepository

internal class TorbeNoReducer(
    private val dataLocker: DataLocker,
    private val repository: AlbumRepository,
) : BaseReducer<TorbeNoReducer.State>() {

    /**
     * Empty means no snapshot was stored. Success with an empty albums list is a separate case,
     * produced when a snapshot exists but holds no albums.
     */
    sealed class State {
        object Empty : State()

        data class Success(
            val albums: List<Album>,
            val canEditGallery: Boolean
        ) : State() {
            data class Album(
                val id: Long,
                val avatarId: Long?,
                val title: String,
                val description: String,
                val photoIds: List<Long>
            )
        }
    }

    override suspend fun reduceState(): State {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")

        val result = try {
            dataLocker.lock()

            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")

            // "after block" is only logged when a snapshot was loaded
            repository.get()?.also {
                DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlock runs in finally, so the lock is released even if repository.get throws.
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return if (result != null) {
            State.Success(
                albums = result.albums.map { entry ->
                    State.Success.Album(
                        id = entry.id,
                        avatarId = entry.avatarId,
                        title = entry.title,
                        description = entry.description,
                        photoIds = entry.photoIds
                    )
                },
                canEditGallery = result.isMyTorbeNo
            )
        } else {
            State.Empty
        }

    }
}
