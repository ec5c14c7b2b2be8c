/*
 * Turns the repository's badge data into the UI state of the user badges screen. fetchUiData holds
 * the data locker only while it reads the repository, then works outside the lock: an error model
 * becomes an error state, and a success model becomes a list of badge items with a plural count
 * title.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.presentation

import app.badges.model.BadgesState as ModelBadgesState
import app.badges2.UserBadgesRepository
import badgesresources.PluralRes
import app.res.values.StringRes
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.debugLog
import app.resources.ResourceProvider

class UserBadgesUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: UserBadgesRepository,
    private val resourcesManager: ResourceProvider
) : UiStateReducer<BadgesState>() {

    override suspend fun fetchUiData(): BadgesState {
        // Repository access is guarded by the data locker; a missing value ends in the empty state
        dataLocker.debugLog("DataLocker, before lock", "DataStore")
        val badgesState = try {
            dataLocker.lock()
            dataLocker.debugLog("DataLocker, before block", "DataStore")
            // The early return still passes through the finally block, so the lock is released on
            // the empty path too.
            val data = repository.get() ?: return BadgesState.Empty
            dataLocker.debugLog("DataLocker, after block", "DataStore")
            data
        } finally {
            dataLocker.debugLog("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debugLog("DataLocker, after unlock", "DataStore")
        }
        // This when is used as an expression, so the compiler requires these two branches to cover
        // every ModelBadgesState subtype.
        return when (badgesState) {
            is ModelBadgesState.Error -> BadgesState.Error(badgesState.error)
            is ModelBadgesState.Success -> {
                // Each field is copied unchanged, and a badge without a button keeps a null
                // button.
                val badges = badgesState.badges.map {
                    BadgesState.Success.BadgeItem(
                        imageUrl = it.imageUrl,
                        imageText = it.imageText,
                        type = it.type,
                        title = it.title,
                        description = it.description,
                        button = it.button?.let { button ->
                            BadgesState.Success.BadgeButton(
                                title = button.title,
                                url = button.url
                            )
                        }
                    )
                }
                // The badge count is passed twice: once to pick the plural form and once as its
                // format argument. For 3 badges, getQuantityString2(BADGES_COUNT, 3, 3) is
                // inserted into BADGES_TITLE.
                val title = resourcesManager.getString(
                    StringRes.BADGES_TITLE,
                    resourcesManager.getQuantityString2(
                        PluralRes.BADGES_COUNT,
                        badges.size,
                        badges.size
                    )
                )
                BadgesState.Success(title, badges)
            }
        }
    }

}
