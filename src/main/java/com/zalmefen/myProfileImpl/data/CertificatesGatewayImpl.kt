/*
 * Fetches certificates through the interactor, passing it a value read from settings, then builds
 * Certificate items whose preview and original links come from the URL resolver, keyed by each
 * certificate's code. A failed request becomes CertificatesError carrying the network error.
 */
package com.zalmefen.myProfileImpl.data

import app.prefs.SettingsStore
import com.zalmefen.data.utils.ServerUrlResolver
import myprofile.Certificate
import myprofile.CertificatesGateway
import com.zalmefen.network.interactors.executors.GetCertificates
import certificate.CertificateEntity

class CertificatesGatewayImpl(
    private val certificatesInteractor: GetCertificates,
    private val appPreference: SettingsStore,
    private val urlResolver: ServerUrlResolver,
) : CertificatesGateway {

    override suspend fun getCertificates(): CertificatesGateway.CertificatesResult {
        val token = appPreference.duration
        return when (val result = certificatesInteractor.execute(token)) {
            is GetCertificates.Result.Success -> mapCertificates(result.certificates)
            is GetCertificates.Result.Error -> CertificatesGateway.CertificatesResult.CertificatesError(result.networkError)
        }
    }

    private fun mapCertificates(certificates: List<CertificateEntity>): CertificatesGateway.CertificatesResult.CertificatesLoaded {
        // The output keeps the input order, one Certificate per entity. A null code or description
        // becomes an empty string, so an entity without a code still produces an item, with both
        // URLs built from that empty code.
        val list = certificates.map { certificate ->
            Certificate(
                url = urlResolver.certPreviewUrl(certificate.code.orEmpty()),
                originalUrl = urlResolver.certOriginalUrl(certificate.code.orEmpty()),
                description = certificate.description.orEmpty()
            )
        }
        return CertificatesGateway.CertificatesResult.CertificatesLoaded(list)
    }
}
