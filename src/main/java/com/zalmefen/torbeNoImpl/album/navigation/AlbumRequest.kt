/*
 * Requests for an album screen: either edit an existing album with its current fields, or create a
 * new one.
 */
package com.zalmefen.torbeNoImpl.album.navigation

import com.zalmefen.navigation.requests.ActivityRequest

sealed class AlbumRequest : ActivityRequest {

    data class Edit(
        val albumId: Long,
        val avatarId: Long?,
        val title: String,
        val description: String,
        val photoIds: List<Long>
    ) : AlbumRequest()

    object New : AlbumRequest()
}
