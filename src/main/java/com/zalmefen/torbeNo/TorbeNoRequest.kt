/*
 * Request passed to an activity: whether the gallery is the user's own, and its albums, each
 * serializable with its photo ids.
 */
package com.zalmefen.torbeNo

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

data class TorbeNoRequest(
    val isMyTorbeNo: Boolean,
    val gallery: List<Album>
) : ActivityRequest {

    data class Album(
        val albumId: Long,
        val avatarId: Long?,
        val sessionId: String?,
        val title: String,
        val description: String,
        val photoIds: List<Long>
    ) : Serializable
}
