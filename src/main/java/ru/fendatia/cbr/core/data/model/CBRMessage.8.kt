package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable

sealed class CBRMessage {
    // messages from server
    @Serializable
    open class ServerMessage(@Suppress("unused") private val type: Type) : CBRMessage() {
        @Serializable
        class Welcome : ServerMessage(type = Type.WELCOME)

        @Serializable
        data class ApplicantImageReviewed(
            @Suppress("unused") private val payload: Payload? = null
        ) : ServerMessage(type = Type.APPLICANT_IMAGE_REVIEWED) {
            /**
             * Every field defaults to null, so a payload missing either key still decodes.
             */
            @Serializable
            data class Payload(
                @Suppress("unused") private val newToken: String? = null,
                @Suppress("unused") private val sessionId: String? = null,
            )
        }
    }
}
