/*
 * Converts gallery network DTOs into the app's models field by field, with no filtering or
 * defaults. GalleriesDTO maps to GroupModel through the private album and photo mappers below, and
 * ContentsItemDTO maps on its own to SnapshotModel.
 */
package gallerymapping

import app.gallery.network.ContentItemDTO
import app.gallery.network.ContentsItemDTO
import app.gallery.network.GalleriesDTO
import app.gallery.network.GalleryItemDTO
import gallerymodels.EntryModel
import gallerymodels.GroupModel
import gallerymodels.PhotoModel
import gallerymodels.SnapshotModel

/** The user's albums in server order; absent lists stay null. */
fun GalleriesDTO.toGroup(): GroupModel = GroupModel(
    entries = items?.map { it.toEntry() },
    total = total,
    canCreateNewGallery = canCreateNewGallery
)

/**
 * The DTO's name field becomes the model's title, and the photos keep the server's order.
 */
private fun GalleryItemDTO.toEntry(): EntryModel = EntryModel(
    id = id,
    avatarId = avatarId,
    title = name,
    description = description,
    objectId = objectId,
    type = type,
    isPresentation = isPresentation,
    photos = contentItems?.map { it.toPhoto() }
)

/**
 * The YouTube id is carried through unchanged; no field is checked or defaulted here.
 */
private fun ContentItemDTO.toPhoto(): PhotoModel = PhotoModel(
    id = id,
    isAvatar = isAvatar,
    contentType = contentType,
    youtubeId = youtubeId,
    galleryId = galleryId
)

/** One picture of a photo session. */
fun ContentsItemDTO.toSnapshot(): SnapshotModel = SnapshotModel(
    id = id,
    type = type,
    galleryId = galleryId,
    ownerId = ownerId,
    isDeleted = isDeleted,
    youtubeId = youtubeId
)
