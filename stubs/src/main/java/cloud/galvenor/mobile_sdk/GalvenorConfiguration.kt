// Stand-in for the Galvenor push / in-app messaging SDK's start settings (cloud.galvenor.mobile_sdk.GalvenorConfiguration).
package cloud.galvenor.mobile_sdk

import android.content.Context

/** Where the SDK would report to: the service domain and this app's endpoint id. */
class GalvenorConfiguration private constructor(
    val domain: String,
    val endpointId: String,
) {
    class Builder(private val context: Context, private val domain: String, private val endpointId: String) {
        fun build(): GalvenorConfiguration = GalvenorConfiguration(domain.trim(), endpointId.trim())
    }
}
