/*
 * Builds the profile galleries from the items returned by GetTorbeNo, turning each item into a
 * Gallery. Each Gallery keeps the item's photo ids and adds a content URL for each id, resolved by
 * ServerUrlResolver at the MAX384 image size.
 */
package com.zalmefen.myProfileImpl.interactor

import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo

class GetProfileGalleries(
    private val urlResolver: ServerUrlResolver,
    private val getCachedTorbeNo: GetTorbeNo
) {
    fun getGalleries(): Result {
        return Result(
            galleries = getCachedTorbeNo.execute().map {
                Gallery(
                    id = it.id,
                    avatarId = it.avatarId,
                    title = it.title,
                    description = it.description,
                    photoUrls = it.photoIds.map(::resolvePhotoUrl),
                    photoIds = it.photoIds
                )
            }
        )
    }

    data class Result(
        val galleries: List<Gallery>
    )

    data class Gallery(
        val id: Long,
        val avatarId: Long?,
        val title: String,
        val description: String,
        val photoUrls: List<String>,
        val photoIds: List<Long>
    )

    private fun resolvePhotoUrl(imageId: Long): String =
        urlResolver.contentUrl(imageId, ServerUrlResolver.ImageSize.MAX384)
}
