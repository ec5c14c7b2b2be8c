/*
 * Runs the canOfferTaskOrDraneZa interactor for the request's user profile id and returns its
 * result unchanged.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa

suspend fun LoadUserProfile.canOfferTaskOrDraneZaDeferred(): CanOfferTaskOrDraneZa.Result =
    canOfferTaskOrDraneZa.execute(request.userProfileId)
