/*
 * Builds the saved badge state for the badges named in a request. First it fetches all badges from
 * the network through GetAllBadges. On success, each requested badge is matched by code against
 * the server list. A matched badge takes the server's title, description and action. An unmatched
 * one gets text from local string resources, or is dropped when its code has no local text. On
 * error, the network error is stored instead. In both cases the result is written to the
 * repository while the DataLocker lock is held, and the lock is released in a finally block.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.interactors

import app.badges.model.BadgesState
import app.badges2.UserBadgesRepository
import app.model.ExecutorBadgeEntity
import app.res.values.StringRes
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.types.BadgeCode
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest
import com.zalmefen.utils.debugLog

/**
 * The request decides which badges appear and in what order, and carries each badge's image text.
 * The server list only supplies content for those codes.
 */
class LoadUsersBadges(
    private val locker: DataLocker,
    private val repository: UserBadgesRepository,
    private val getAllBadges: GetAllBadges,
    private val request: UserBadgesRequest,
    private val resourcesManager: ResourceProvider
) {
    /**
     * The network call finishes before the lock is taken, so the lock is held only while the state
     * is built and saved. Nothing is returned, so callers see the outcome only through the
     * repository.
     */
    suspend fun execute() {
        when (val badgesResult = getAllBadges.execute()) {
            is GetAllBadges.Result.Success -> {
                locker.debugLog("DataLocker, before lock", "DataStore")
                // Because unlock sits in finally, an exception thrown while mapping or saving
                // still releases the locker before it propagates.
                try {
                    locker.lock()
                    locker.debugLog("DataLocker, before block", "DataStore")
                    // mapNotNull keeps the request's order and drops badges for which
                    // buildFallbackBadge returns null. For example, a request of [TOP_EXECUTOR, a
                    // code outside every fallback group] with no server match gives one entity:
                    // TOP_EXECUTOR with a null title and the local description.
                    val achieved: List<BadgesState.Success.BadgeEntity> = request.badges.mapNotNull { requestedBadge ->
                        val executorBadge = badgesResult.badges.find { it.code == requestedBadge.code.code }
                        if (executorBadge != null) {
                            // The image text always comes from the request, even when the server
                            // supplies the rest of the badge.
                            mapBadge(executorBadge, requestedBadge.imageText)
                        } else {
                            buildFallbackBadge(requestedBadge)
                        }
                    }
                    // Success is saved even when nothing matched; an empty request stores Success
                    // with an empty list.
                    repository.save(BadgesState.Success(achieved))
                    locker.debugLog("DataLocker, after block", "DataStore")
                } finally {
                    locker.debugLog("DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    locker.debugLog("DataLocker, after unlock", "DataStore")
                }
            }
            is GetAllBadges.Result.Error -> {
                locker.debugLog("DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    locker.debugLog("DataLocker, before block", "DataStore")
                    // The stored state carries the network error, so readers of the repository get
                    // a failure rather than a list.
                    repository.save(BadgesState.Error(badgesResult.networkError))
                    locker.debugLog("DataLocker, after block", "DataStore")
                } finally {
                    locker.debugLog("DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    locker.debugLog("DataLocker, after unlock", "DataStore")
                }
            }
        }
    }

    /**
     * Maps a server badge to the UI entity. The type is parsed from the server's code string with
     * BadgeCode.fromCode, and the image URL is resolved from the same string. A button is created
     * only when the server badge has an action, using that action's title and url.
     */
    private fun mapBadge(badge: ExecutorBadgeEntity, imageText: String?): BadgesState.Success.BadgeEntity {
        return BadgesState.Success.BadgeEntity(
            imageUrl = ServerUrlResolver.badgeUrl(badge.code),
            imageText = imageText,
            type = BadgeCode.fromCode(badge.code),
            title = badge.title,
            description = badge.description,
            button = badge.action?.let { BadgesState.Success.BadgeButtonEntity(it.title, it.url) }
        )
    }

    // Builds a badge from local strings when the server returned nothing for the requested code
    private fun buildFallbackBadge(badge: UserBadgesRequest.BadgeItem): BadgesState.Success.BadgeEntity? {
        // Each branch yields a (title, description) pair. TOP_EXECUTOR and the top-50 group leave
        // the title null and supply only a description.
        val (title, description) = when (badge.code) {
            BadgeCode.TOP_EXECUTOR -> null to resourcesManager.getString(StringRes.top_executor_description)
            // All executor-of-year variants, whatever their year, tier or category, share one
            // title and one description string.
            BadgeCode.EXECUTOROFYEAR, BadgeCode.EXECUTOROFYEAR_50_PHOTOSHOP, BadgeCode.EXECUTOROFYEAR_50_HOUSE,
            BadgeCode.EXECUTOROFYEAR_50_DESIGN, BadgeCode.EXECUTOROFYEAR_50_ELECTRONIC_REPAIR,
            BadgeCode.EXECUTOROFYEAR_50_COMPUTER_HELP, BadgeCode.EXECUTOROFYEAR_50_VIRTUAL_ASSISTANT,
            BadgeCode.EXECUTOROFYEAR_50_PROMO, BadgeCode.EXECUTOROFYEAR_50_COURIER, BadgeCode.EXECUTOROFYEAR_50_AUTO,
            BadgeCode.EXECUTOROFYEAR_50_HEALTH_AND_BEAUTY, BadgeCode.EXECUTOROFYEAR_50_CLERICAL,
            BadgeCode.EXECUTOROFYEAR_50_WEB_DEVELOPMENT, BadgeCode.EXECUTOROFYEAR_50_TRUCKING,
            BadgeCode.EXECUTOROFYEAR_50_TECH_REPAIR, BadgeCode.EXECUTOROFYEAR_50_LEGAL_ADVICE,
            BadgeCode.EXECUTOROFYEAR_2018, BadgeCode.EXECUTOROFYEAR_2019_BRONZE, BadgeCode.EXECUTOROFYEAR_2019_GOLD,
            BadgeCode.EXECUTOROFYEAR_2019_SILVER, BadgeCode.EXECUTOROFYEAR_2020_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2020_GOLD, BadgeCode.EXECUTOROFYEAR_2020_SILVER,
            BadgeCode.EXECUTOROFYEAR_2021_BRONZE, BadgeCode.EXECUTOROFYEAR_2021_GOLD,
            BadgeCode.EXECUTOROFYEAR_2021_SILVER, BadgeCode.EXECUTOROFYEAR_2022_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2022_GOLD, BadgeCode.EXECUTOROFYEAR_2022_SILVER,
            BadgeCode.EXECUTOROFYEAR_2023_BRONZE, BadgeCode.EXECUTOROFYEAR_2023_GOLD,
            BadgeCode.EXECUTOROFYEAR_2023_SILVER, BadgeCode.EXECUTOROFYEAR_2024_BRONZE,
            BadgeCode.EXECUTOROFYEAR_2024_GOLD, BadgeCode.EXECUTOROFYEAR_2024_SILVER,
            BadgeCode.EXECUTOROFYEAR_2025_BRONZE, BadgeCode.EXECUTOROFYEAR_2025_GOLD,
            BadgeCode.EXECUTOROFYEAR_2025_SILVER ->
                resourcesManager.getString(StringRes.executor_of_year_title) to resourcesManager.getString(StringRes.executor_of_year_description)
            // Completed badges get both a local title and a local description.
            BadgeCode.COMPLETED -> resourcesManager.getString(StringRes.completed_title) to resourcesManager.getString(StringRes.completed_description)
            // Both percentage codes share the same title and description.
            BadgeCode.PERCENTAGE, BadgeCode.PERCENTAGE_100 ->
                resourcesManager.getString(StringRes.percentage_title) to resourcesManager.getString(StringRes.percentage_description)
            BadgeCode.TOP_50_AUTO, BadgeCode.TOP_50_CLERICAL, BadgeCode.TOP_50_COMPUTER_HELP, BadgeCode.TOP_50_COURIER,
            BadgeCode.TOP_50_DESIGN, BadgeCode.TOP_50_ELECTRONIC_REPAIR, BadgeCode.TOP_50_HEALTH_AND_BEAUTY,
            BadgeCode.TOP_50_HOUSE, BadgeCode.TOP_50_LEGAL_ADVICE, BadgeCode.TOP_50_PHOTOSHOP, BadgeCode.TOP_50_PROMO,
            BadgeCode.TOP_50_SPORT_COACHING, BadgeCode.TOP_50_TEACHING, BadgeCode.TOP_50_TECH_REPAIR,
            BadgeCode.TOP_50_TRUCKING, BadgeCode.TOP_50_VIRTUAL_ASSISTANT, BadgeCode.TOP_50_WEB_DEVELOPMENT -> {
                // Picks a category string for the badge's code. The top-50 description is a format
                // string that takes this value as its argument, so TOP_50_COURIER yields the
                // top50_description text filled with the top50_courier string.
                val headerCode = when (badge.code) {
                    BadgeCode.TOP_50_AUTO -> resourcesManager.getString(StringRes.top50_auto)
                    BadgeCode.TOP_50_CLERICAL -> resourcesManager.getString(StringRes.top50_clerical)
                    BadgeCode.TOP_50_COMPUTER_HELP -> resourcesManager.getString(StringRes.top50_computer_help)
                    BadgeCode.TOP_50_COURIER -> resourcesManager.getString(StringRes.top50_courier)
                    BadgeCode.TOP_50_DESIGN -> resourcesManager.getString(StringRes.top50_design)
                    BadgeCode.TOP_50_ELECTRONIC_REPAIR -> resourcesManager.getString(StringRes.top50_electronic_repair)
                    BadgeCode.TOP_50_HEALTH_AND_BEAUTY -> resourcesManager.getString(StringRes.top50_health_and_beauty)
                    BadgeCode.TOP_50_HOUSE -> resourcesManager.getString(StringRes.top50_house)
                    BadgeCode.TOP_50_LEGAL_ADVICE -> resourcesManager.getString(StringRes.top50_legal_advice)
                    BadgeCode.TOP_50_PHOTOSHOP -> resourcesManager.getString(StringRes.top50_photoshop)
                    BadgeCode.TOP_50_PROMO -> resourcesManager.getString(StringRes.top50_promo)
                    BadgeCode.TOP_50_SPORT_COACHING -> resourcesManager.getString(StringRes.top50_sport_coaching)
                    BadgeCode.TOP_50_TEACHING -> resourcesManager.getString(StringRes.top50_teaching)
                    BadgeCode.TOP_50_TECH_REPAIR -> resourcesManager.getString(StringRes.top50_tech_repair)
                    BadgeCode.TOP_50_TRUCKING -> resourcesManager.getString(StringRes.top50_trucking)
                    BadgeCode.TOP_50_VIRTUAL_ASSISTANT -> resourcesManager.getString(StringRes.top50_virtual_assistant)
                    BadgeCode.TOP_50_WEB_DEVELOPMENT -> resourcesManager.getString(StringRes.top50_web_development)
                    else -> ""
                }
                null to resourcesManager.getString(StringRes.top50_description, headerCode)
            }
            else -> null to null
        }
        // An entity is built when at least one of title or description is present. Otherwise null
        // is returned, and mapNotNull in execute drops the badge.
        return if (title != null || description != null) {
            // Unlike mapBadge, the type is the requested code itself rather than one parsed from a
            // string, and the entity never has a button.
            BadgesState.Success.BadgeEntity(
                imageUrl = ServerUrlResolver.badgeUrl(badge.code.code),
                imageText = badge.imageText,
                type = badge.code,
                title = title,
                description = description,
                button = null
            )
        } else {
            // This is reached only for codes in the else branch, since every listed branch
            // supplies a non-null description.
            null
        }
    }
}
