// Stand-in for the Galvenor SDK's in-app message model (cloud.galvenor.mobile_sdk.inapp.domain.models.InApp).
package cloud.galvenor.mobile_sdk.inapp.domain.models

/** An in-app message: its id, the event that shows it and its form (the raw config JSON). */
data class InApp(
    val id: String,
    val triggerEvent: String? = null,
    val form: String? = null,
)
