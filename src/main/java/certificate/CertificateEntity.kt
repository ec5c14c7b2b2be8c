/*
 * Holds a code and a description, either of which may be null.
 */
package certificate

data class CertificateEntity(
    val code: String?,
    val description: String?
)
