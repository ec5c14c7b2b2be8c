package myprofile

import errors2.NetworkError

/**
 * The signed-in user's certificates, from the server.
 */
interface CertificatesGateway {
    suspend fun getCertificates(): CertificatesResult

    sealed class CertificatesResult {
        data class CertificatesLoaded(val certificates: List<Certificate>) : CertificatesResult()
        data class CertificatesError(val networkError: NetworkError) : CertificatesResult()
    }
}

/**
 * One certificate: its preview image, the original image and the user's description.
 */
data class Certificate(
    val url: String,
    val originalUrl: String,
    val description: String
)
