package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable

sealed class CBRMessage {

    @Serializable
    open class ServerMessage(protected val type: Type) : CBRMessage() {

        @Serializable
        class Completed(private val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {

            @Serializable
            data class Payload(
                private val applicantCompleted: Boolean? = null,
            )

        }

        @Serializable
        class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

    }

}
