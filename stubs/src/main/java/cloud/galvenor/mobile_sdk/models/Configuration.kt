// Stand-in for the Galvenor SDK's stored configuration model (cloud.galvenor.mobile_sdk.models.Configuration).
package cloud.galvenor.mobile_sdk.models

/** The settings the SDK keeps between starts. */
data class Configuration(
    val domain: String,
    val endpointId: String,
    val deviceUuid: String? = null,
)
