package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable

sealed class CBRMessage {

    @Serializable
    open class ServerMessage(val type: Type) : CBRMessage() {

        /**
         * Type is always STEP_CHANGE; a missing payload deserializes as null.
         */
        @Serializable
        data class StepChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.STEP_CHANGE) {

            @Serializable
            data class Payload(
                val idDocSetType: String? = null,
            )

        }

    }
}
