// Stand-in for the Galvenor SDK's event model (cloud.galvenor.mobile_sdk.models.Event).
package cloud.galvenor.mobile_sdk.models

import java.util.UUID

/** One thing to report: its type, the key it concerns, an optional value, and a transaction id. */
data class Event(
    val type: String,
    val key: String,
    val value: String?,
    val transactionId: String = UUID.randomUUID().toString(),
    val timestamp: Long = System.currentTimeMillis(),
) {
    companion object {
        const val TYPE_PUSH_TOKEN_UPDATED = "PushTokenUpdated"
        const val TYPE_PUSH_RECEIVED = "PushDelivered"
        const val TYPE_PUSH_CLICKED = "PushClicked"
    }
}
