/*
 * Groups the gallery-package accessors for saving galleries, listing galleries and contents, and
 * uploading or deleting DraveRex items.
 */
package app.api

import com.zalmefen.network.interactors.galleries.DeleteDraveRex
import com.zalmefen.network.interactors.galleries.GetContents
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.network.interactors.galleries.SaveGallery
import com.zalmefen.network.interactors.galleries.UploadDraveRex

interface GalleryInteractors {
    fun saveGallery(): SaveGallery
    /**
     * DeleteDraveRex differs from the DeleteContent that ServiceInteractors exposes from the
     * service package.
     */
    fun deleteDraveRex(): DeleteDraveRex
    fun getContents(): GetContents
    fun uploadDraveRex(): UploadDraveRex
    fun getGalleries(): GetGalleries
}
