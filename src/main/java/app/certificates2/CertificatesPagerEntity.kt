/*
 * Pager data: certificate images with descriptions, plus a mutable current page index.
 */
package app.certificates2

data class CertificatesPagerEntity(
    val certificates: List<Certificate>,
    var currentIndex: Int,
) {

    data class Certificate(
        val imageUrl: String,
        val descriptionText: String
    )
}
