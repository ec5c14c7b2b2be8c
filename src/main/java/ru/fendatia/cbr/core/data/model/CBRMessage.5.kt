package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable

abstract class CBRMessage {

    @Serializable
    open class ServerMessage(
        val type: Type
    ) : CBRMessage()
    {
        /**
         * Fixes type to APPLICANT_STATUS_CHANGE, so callers never pass a type.
         */
        @Serializable
        data class ApplicantStatusChange(
            val payload: Payload? = null
        ) : ServerMessage(type = Type.APPLICANT_STATUS_CHANGE) {
            /**
             * Every field defaults to null, so absent keys still decode.
             */
            @Serializable
            data class Payload(
                val sessionId: String? = null,
                val status: String? = null,
                val newToken: String? = null
            )
        }

    }
}
