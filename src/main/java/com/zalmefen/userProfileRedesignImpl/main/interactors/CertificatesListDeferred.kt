/*
 * Runs the certificates interactor for the request's user profile id and returns its result
 * unchanged.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.executors.GetCertificates

suspend fun LoadUserProfile.certificatesListDeferred(): GetCertificates.GetCertificatesResult =
    certificates.execute(request.userProfileId)
