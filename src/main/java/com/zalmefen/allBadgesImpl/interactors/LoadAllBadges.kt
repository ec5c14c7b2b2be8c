/*
 * Fetches all badges from the network, converts the reply into a BadgesResult and stores it in the
 * badges repository under the DataLocker lock. The network call runs before the lock is taken, so
 * the lock covers only the save and its logging. Both success and error outcomes are saved, so a
 * failed fetch is stored as well.
 */
package com.zalmefen.allBadgesImpl.interactors

import badges.BadgesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.types.BadgeCode
import com.zalmefen.utils.AppLogger
import app.badges.BadgesResult
import app.badges.BadgesResult.Success.BadgeButtonEntity
import app.badges.BadgesResult.Success.BadgeEntity
import app.model.ExecutorBadgeEntity

class LoadAllBadges(
    private val getAllBadges: GetAllBadges,
    private val dataLocker: DataLocker,
    private val repository: BadgesRepository,
) {

    suspend fun execute() {
        val result = getAllBadges.execute()
        // A network failure becomes BadgesResult.Error carrying the network error. A success maps
        // each returned badge through mapBadge, keeping its order.
        val badgesResult = when (result) {
            is GetAllBadges.Result.Success -> BadgesResult.Success(result.badges.map(::mapBadge))
            is GetAllBadges.Result.Error -> BadgesResult.Error(result.networkError)
        }

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        // Unlock also runs when acquiring the lock fails
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(badgesResult)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The image URL and the badge type both come from the same code. A badge with no action gets a
     * null button.
     */
    private fun mapBadge(badge: ExecutorBadgeEntity): BadgeEntity = BadgeEntity(
        imageUrl = ServerUrlResolver.badgeUrl(badge.code),
        type = BadgeCode.fromCode(badge.code),
        title = badge.title,
        description = badge.description,
        button = badge.action?.let { BadgeButtonEntity(it.title, it.url) },
    )
}
