/*
 * Runs the last activity interactor for the request's user profile id, returning its result
 * unchanged.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.users.GetLastActivity

suspend fun LoadUserProfile.lastSeenTimeDeferred(): GetLastActivity.Result =
    lastActivity.execute(request.userProfileId)
