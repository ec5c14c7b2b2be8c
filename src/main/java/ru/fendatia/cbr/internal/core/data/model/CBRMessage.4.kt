/*
 * Models messages from the server as a sealed hierarchy, in which each subclass fixes its own type
 * tag and holds an optional payload whose fields all default to null, so keys missing from the
 * input decode as null.
 */
package ru.fendatia.cbr.internal.core.data.model

import kotlinx.serialization.Serializable

internal sealed class CBRMessage {

    @Serializable
    open class ServerMessage(
        val type: Type
    ) : CBRMessage() {

        /**
         * Each subclass passes a fixed Type constant to the ServerMessage constructor instead of
         * taking one as a parameter.
         */
        @Serializable
        data class ApplicantImageReviewed(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_IMAGE_REVIEWED) {

            @Serializable
            data class Payload(
                val newToken: String? = null,
                val sessionId: String? = null
            )
        }

        @Serializable
        data class ApplicantQueueStatus(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {

            @Serializable
            data class Payload(
                val waitTimeSec: Long? = null,
                val queuePlace: Long? = null
            )
        }
    }
}
