/*
 * Models server messages as a ServerMessage hierarchy in which each subclass passes its own fixed
 * Type constant to the base constructor, so the type field matches the concrete class.
 */
package ru.fendatia.cbr.internal.core.data.model

import kotlinx.serialization.Serializable

/**
 * Messages exchanged with the server, serialized with kotlinx.serialization.
 */
internal sealed class CBRMessage {

    @Serializable
    internal open class ServerMessage(
        val type: Type,
    ) : CBRMessage() {
        @Serializable
        enum class Type {
            CANCEL_VERIFY_MOBILE_PHONE_TAN,
            VERIFY_MOBILE_PHONE_TAN,
            COMPLETED,
        }

        @Serializable
        class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        class Completed(
            val payload: Payload? = null,
        ) : ServerMessage(Type.COMPLETED) {

            /**
             * Both the payload and its flag default to null, so decoding succeeds when either is
             * absent from the input.
             */
            @Serializable
            data class Payload(val applicantCompleted: Boolean? = null)
        }

    }

}
