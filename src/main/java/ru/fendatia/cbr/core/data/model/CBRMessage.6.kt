package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class CBRMessage {

    @Serializable
    open class ServerMessage(
        private val type: Type
    ) : CBRMessage() {

        /**
         * The message type is fixed here.
         */
        @Serializable
        data class ApplicantActionStatusChange(
            val payload: Payload? = null,
        ) : ServerMessage(type = Type.APPLICANT_ACTION_STATUS_CHANGE) {

            /**
             * Every field defaults to null, so keys missing from the JSON still decode.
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
