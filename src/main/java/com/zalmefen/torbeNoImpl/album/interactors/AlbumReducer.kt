/*
 * Builds the album-editing screen state from two album snapshots read while a shared DataLocker is
 * locked. reduceState locks, reads the initial album and the current album, and maps the current
 * one to State.Loaded, or to State.Empty when either read gives null. It then unlocks in finally
 * and logs each step. Whether saving is allowed comes from comparing the current album with the
 * initial one through isSameAlbum. The upload flag is read from the shared Container at the moment
 * of reduction.
 */
package com.zalmefen.torbeNoImpl.album.interactors

import app.torbeno.album.WeldeDorEntity as Album
import app.torbeno.RalteTecRepository as AlbumRepository
import app.torbeno.RalteTecRepository as InitialAlbumRepository
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger

/**
 * Both repositories have the same type, so which album each returns depends on the instances
 * passed in. initialAlbumRepository supplies the previous album for the save check.
 */
class AlbumReducer(
    private val dataLocker: DataLocker,
    private val albumRepository: AlbumRepository,
    private val initialAlbumRepository: InitialAlbumRepository,
    private val isUploadingProcess: Container<Boolean>,
) : BaseReducer<AlbumReducer.State>() {

    /**
     * Empty covers any case where an album is missing. Loaded holds a snapshot and is compared
     * field by field, so an unchanged rebuild equals the previous state.
     */
    sealed class State {
        object Empty : State()

        class Loaded(
            val id: Long?,
            val title: String,
            val description: String,
            val images: List<Image>,
            val isAllowedToSave: Boolean,
            val isUploadingProcess: Boolean,
            val isTitleValid: Boolean,
        ) : State() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Loaded) return false

                if (id != other.id) return false
                if (title != other.title) return false
                if (description != other.description) return false
                if (images != other.images) return false
                if (isAllowedToSave != other.isAllowedToSave) return false
                if (isUploadingProcess != other.isUploadingProcess) return false
                if (isTitleValid != other.isTitleValid) return false

                return true
            }

            override fun hashCode(): Int {
                // A null id hashes to 0 through Kotlin's nullable hashCode. Booleans fold in as 1
                // or 0 with the usual multiplier of 31, over the same fields that equals checks.
                var result = id.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + description.hashCode()
                result = 31 * result + images.hashCode()
                result = 31 * result + (if (isAllowedToSave) 1 else 0)
                result = 31 * result + (if (isUploadingProcess) 1 else 0)
                result = 31 * result + (if (isTitleValid) 1 else 0)
                return result
            }

            override fun toString(): String {
                return "Value(id=" + id + ", title=" + title + ", description=" + description +
                    ", images=" + images + ", isAllowedToSave=" + isAllowedToSave +
                    ", isUploadingProcess=" + isUploadingProcess + ", isTitleValid=" + isTitleValid + ")"
            }
        }
    }

    /**
     * Because Image is a data class, Image lists compare element by element, which Loaded.equals
     * relies on for its images check.
     */
    data class Image(
        val id: Long,
        val isSelected: Boolean
    )

    /**
     * Selection is not compared, so changing only the selection leaves isAllowedToSave false. The
     * stored album keeps what it was opened with (its original fields) beside its edits.
     */
    private fun isSameAlbum(now: Album, previous: Album): Boolean {
        /**
         * Photo order counts here: the same ids reordered, such as [2, 1] against [1, 2], make the
         * lists unequal and so allow saving.
         */
        return now.albumId == previous.albumId
            && now.currentTitle == previous.originalTitle
            && now.currentDescription == previous.originalDescription
            && now.photos.map { it.photoId } == previous.originalPhotoIds
    }

    override suspend fun reduceState(): State {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val initialAlbum = initialAlbumRepository.get()
            val album = albumRepository.get()

            // If either read returns null, no Loaded state is built, and neither the upload flag
            // nor the title error is read.
            val state = if (album == null || initialAlbum == null) {
                State.Empty
            } else {
                // Images keep album order, each with its selection.
                State.Loaded(
                    id = album.albumId,
                    title = album.currentTitle,
                    description = album.currentDescription,
                    images = album.photos.map { image ->
                        Image(id = image.photoId, isSelected = image.isSelected)
                    },
                    isAllowedToSave = !isSameAlbum(now = album, previous = initialAlbum),
                    isUploadingProcess = isUploadingProcess.getValue(),
                    isTitleValid = !album.hasTitleError
                )
            }
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            // The returned value is fixed here, before the finally block logs and unlocks.
            return state
        } finally {
            // The lock is released even when locking or the block itself fails
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
