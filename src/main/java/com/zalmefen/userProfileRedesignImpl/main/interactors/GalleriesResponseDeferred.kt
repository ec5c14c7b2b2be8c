/*
 * Runs the galleries interactor for the request's user profile id and returns its result
 * unchanged.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.galleries.GetGalleries

suspend fun LoadUserProfile.galleriesResponseDeferred(): GetGalleries.Result =
    galleries.execute(request.userProfileId)
