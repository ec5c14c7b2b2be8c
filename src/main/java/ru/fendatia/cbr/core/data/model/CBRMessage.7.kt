/*
 * Models messages as a sealed hierarchy where each message carries a Command. Server push messages
 * add a Type tag, and two of them carry an optional serializable payload.
 */
package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.Serializable

sealed class CBRMessage(val cmd: Command) {

    @Serializable
    open class ServerMessage(val type: Type) : CBRMessage(Command.PUSH) {

        enum class Type {
            REQUESTED_CANCEL_VERIFICATION,
            ADDED_ID_DOC,
            ADDED_SELFIE,
            ADDED_DOC,
            VIEWED_AGREEMENT,
            VALIDATED_AGREEMENT,
            STARTED_CALL,
            ANSWERED_CALL,
            CALL_ENDED,
            MISSED_CALL,
            STARTED_SESSION,
            USER_FILLED,
            PROFILE_EMPTY,
            STARTED_PROFILE_COMPLETION,
            APPLICANT_LEVEL_CHANGE,
            WORKFLOW_COMPLETED,
            WORKFLOW_OUTSIDE,
            WALLET_IMAGES,
            LEFT_APP
        }

        @Serializable
        data class ApplicantLevelChange(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {
            // newToken has no default, so it must be present in the input, but it may be null
            @Serializable
            data class Payload(val levelName: String? = null, val newToken: String?)
        }

        @Serializable
        data class AddedIdDoc(val payload: Payload? = null) : ServerMessage(Type.ADDED_ID_DOC) {
            @Serializable
            data class Payload(val imageId: String? = null, val sessionId: String? = null)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes means a plain ServerMessage never equals a subclass
            // instance, even with the same type.
            if (javaClass != other?.javaClass) return false

            other as ServerMessage

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // cmd is PUSH for every ServerMessage, so mixing it in keeps hashCode consistent with
            // equals, which compares type only.
            result = 31 * result + cmd.hashCode()
            return result
        }
    }
}
