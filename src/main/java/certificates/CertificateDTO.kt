/*
 * Gson maps the JSON keys Code and Description onto these nullable fields.
 */
package certificates

import com.google.gson.annotations.SerializedName

data class CertificateDTO(
    @SerializedName("Code")
    var code: String?,
    @SerializedName("Description")
    var description: String?,
)
