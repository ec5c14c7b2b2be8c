package com.zalmefen.torbeNoImpl.album.interactors

import album.Album
import album.AlbumRepository
import album.InitialAlbumRepository
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger

class AlbumReducer(
    private val dataLocker: DataLocker,
    private val albumRepository: AlbumRepository,
    private val initialAlbumRepository: InitialAlbumRepository,
    private val isUploadingProcess: Container<Boolean>,
    private val validationErrors: Container<List<UploadAlbum.ValidationError>>,
) : BaseReducer<AlbumReducer.State>() {

    sealed class State {
        object Empty : State()

        class Loaded(
            val id: Album.Id,
            val title: String,
            val description: String,
            val images: List<Image>,
            val isAllowedToSave: Boolean,
            val isUploadingProcess: Boolean,
            val isTitleValid: Boolean,
        ) : State() {
            /**
             * equals and hashCode cover the same seven fields. A field added to the constructor
             * must be added to both, or unequal states could compare equal.
             */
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

    data class Image(
        val id: Long,
        val isSelected: Boolean
    )

    /**
     * Selection is not compared, so changing only selectedIds leaves isAllowedToSave false.
     */
    private fun isSameAlbum(now: Album, previous: Album): Boolean {
        return now.id == previous.id
            && now.title == previous.title
            && now.description == previous.description
            && now.images == previous.images
    }

    override suspend fun reduceState(): State {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Both albums are read inside the same locked section, so the saved-state comparison
            // sees one consistent pair.
            val initialAlbum = initialAlbumRepository.getInitialAlbum()
            val album = albumRepository.getAlbum()

            // With no current album the state is Empty, whatever the initial album holds.
            val state = if (album == null) {
                State.Empty
            } else {
                // Images keep album order. Selected ids that match no image are dropped.
                State.Loaded(
                    id = album.id,
                    title = album.title,
                    description = album.description,
                    images = album.images.map { image ->
                        Image(id = image.id, isSelected = image.id in album.selectedIds)
                    },
                    isAllowedToSave = !isSameAlbum(now = album, previous = initialAlbum),
                    isUploadingProcess = isUploadingProcess.get(),
                    isTitleValid = validationErrors.get().none { it is UploadAlbum.ValidationError.EmptyTitle }
                )
            }
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return state
        } finally {
            // The lock is released even when locking or the block itself fails
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
