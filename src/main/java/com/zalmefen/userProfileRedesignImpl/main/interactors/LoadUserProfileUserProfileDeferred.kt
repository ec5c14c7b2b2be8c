/*
 * Loads the profile of the request's user through the cached-profile interactor, passing network =
 * true on every call.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.users.GetCachedProfile

internal class LoadUserProfileUserProfileDeferred(
    private val cache: GetCachedProfile,
    private val actual: UserProfileRequest
) {
    suspend operator fun invoke(): GetCachedProfile.Result =
        cache.execute(actual.userId, network = true)
}
