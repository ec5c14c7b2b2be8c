/*
 * Activity requests: New carries no data, while Edit carries an album's id, nullable avatar id,
 * title, description and photo ids.
 */
package com.zalmefen.torbeNoImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

sealed class WeldeDorRequest : ActivityRequest {

    data object New : WeldeDorRequest()
    data class Edit(
        val albumId: Long,
        val avatarId: Long?,
        val title: String,
        val description: String,
        val photoIds: List<Long>,
    ) : WeldeDorRequest()

}
