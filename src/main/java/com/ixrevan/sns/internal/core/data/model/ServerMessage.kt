/*
 * Turns raw text frames from the server into typed message objects. Each subclass of ServerMessage
 * fixes its own Type through the superclass constructor and, where the server sends extra data,
 * carries a nullable Payload. The companion parse method first decodes the outer SNSMessageModel.
 * It then switches on its type string and decodes the payload JSON element with the serializer
 * that matches that type. Adding a message kind takes three edits kept in step: a Type entry, a
 * subclass and a branch in parse.
 */
package com.ixrevan.sns.internal.core.data.model

import android.os.Parcelable
import com.ixrevan.log.logger.debug
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import logging.AppLogger
import logging.e
import logging.logTag
import messages.EmptyServerMessage
import messages.Message

@Serializable
internal open class ServerMessage(internal val type: Type) : Message() {

    @Serializable
    enum class Type(value: String) {
        @SerialName("moderatorName") MODERATOR_NAME("moderatorName"),
        @SerialName("completed") COMPLETED("completed"),
        @SerialName("readyForScreenshot") READY_FOR_SCREENSHOT("readyForScreenshot"),
        @SerialName("makeScreenshot") MAKE_SCREENSHOT("makeScreenshot"),
        @SerialName("cancelScreenshot") CANCEL_SCREENSHOT("cancelScreenshot"),
        @SerialName("updateRequiredIdDocs") UPDATE_REQUIRED_ID_DOCS("updateRequiredIdDocs"),
        @SerialName("stepChange") STEP_CHANGE("stepChange"),
        @SerialName("verifyMobilePhoneTan") VERIFY_MOBILE_PHONE_TAN("verifyMobilePhoneTan"),
        @SerialName("cancelVerifyMobilePhoneTan") CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),
        @SerialName("applicantStatusChange") APPLICANT_STATUS_CHANGE("applicantStatusChange"),
        @SerialName("applicantActionStatusChange") APPLICANT_ACTION_STATUS_CHANGE("applicantActionStatusChange"),
        @SerialName("applicantLevelChange") APPLICANT_LEVEL_CHANGE("applicantLevelChange"),
        @SerialName("addedIdDoc") ADDED_ID_DOC("addedIdDoc"),
        @SerialName("welcome") WELCOME("welcome"),
        @SerialName("applicantImageReviewed") APPLICANT_IMAGE_REVIEWED("applicantImageReviewed"),
        @SerialName("applicantQueueStatus") APPLICANT_QUEUE_STATUS("applicantQueueStatus"),
        @SerialName("unknown") UNKNOWN("unknown"),
        @SerialName("empty") EMPTY("empty")
    }

    @Serializable
    data class ModeratorName(
        val payload: Payload
    ) : ServerMessage(Type.MODERATOR_NAME) {

        @Serializable
        data class Payload(
            val name: String? = null
        )
    }

    /**
     * Completed is not a data class, so two instances with equal payloads are still not equal
     * under equals.
     */
    @Serializable
    class Completed(val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {
        @Serializable
        data class Payload(val applicantCompleted: Boolean? = null)
    }

    /**
     * messageType holds the raw type string from the server, or null when parse failed before a
     * type could be read.
     */
    @Serializable
    data class Unknown(val messageType: String? = null) : ServerMessage(Type.UNKNOWN)

    @Serializable
    data class ReadyForScreenshot(val payload: ScreenShotPayload? = null) : ServerMessage(Type.READY_FOR_SCREENSHOT)

    @Serializable
    data class MakeScreenshot(val payload: ScreenShotPayload? = null) : ServerMessage(Type.MAKE_SCREENSHOT)

    @Serializable
    class CancelScreenshot : ServerMessage(Type.CANCEL_SCREENSHOT)

    @Serializable
    class UpdateRequiredIdDocs : ServerMessage(Type.UPDATE_REQUIRED_ID_DOCS)

    @Serializable
    data class StepChange(val payload: Payload? = null) : ServerMessage(Type.STEP_CHANGE) {

        @Serializable
        data class Payload(val idDocSetType: String? = null)
    }

    @Serializable
    class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

    @Serializable
    class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

    @Serializable
    data class ApplicantStatusChange(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_STATUS_CHANGE) {
        @Serializable
        data class Payload(val sessionId: String? = null, val status: String? = null, val newToken: String? = null)
    }

    @Serializable
    data class ApplicantActionStatusChange(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_ACTION_STATUS_CHANGE) {
        @Serializable
        data class Payload(val sessionId: String? = null, val status: String? = null, val newToken: String? = null)
    }

    @Serializable
    data class ApplicantLevelChange(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {
        /**
         * Unlike the other payload fields, newToken has no default value.
         */
        @Serializable
        data class Payload(val levelName: String? = null, val newToken: String?)
    }

    @Serializable
    data class AddedIdDoc(val payload: Payload? = null) : ServerMessage(Type.ADDED_ID_DOC) {
        @Serializable
        data class Payload(val imageId: String? = null, val sessionId: String? = null)
    }

    @Serializable
    class Welcome : ServerMessage(Type.WELCOME)

    @Serializable
    data class ApplicantImageReviewed(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_IMAGE_REVIEWED) {
        @Serializable
        data class Payload(val newToken: String? = null, val sessionId: String? = null)
    }

    @Serializable
    data class ApplicantQueueStatus(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {
        @Serializable
        data class Payload(val waitTimeSec: Long? = null, val queuePlace: Long? = null)
    }

    /**
     * Each field defaults to an empty string, not null, when the key is absent. A missing payload,
     * however, still gives a null ScreenShotPayload in the enclosing message.
     */
    @Serializable
    @Parcelize
    data class ScreenShotPayload(
        val type: String? = "",
        val idDocSubType: String? = "",
        val country: String? = "",
        val idDocSetType: String? = "",
        val variant: String? = "",
    ) : Parcelable {

        /**
         * variant in the payload is a plain String, so it is compared with these entries by name
         * and is never decoded into this enum.
         */
        @Serializable
        enum class Variant(value: String) {
            SCREENSHOT("SCREENSHOT"), UPLOAD("UPLOAD")
        }
    }

    companion object {

        /**
         * Never throws: blank input, unknown types and decoding failures each map to a fallback
         * message instead.
         */
        fun parse(json: Json, message: String): ServerMessage {
            return try {
                // This return leaves parse directly, so blank or whitespace-only frames skip JSON
                // decoding and are not logged.
                if (message.isBlank()) {
                    return EmptyServerMessage()
                }

                // Only the outer envelope is decoded here. The payload stays a raw JSON element
                // until a branch below knows which serializer to apply.
                val serverMessage = json.decodeFromString<SNSMessageModel>(message)
                when (serverMessage.type) {
                    "cancelVerifyMobilePhoneTan" -> CancelVerifyMobilePhoneTan()
                    "verifyMobilePhoneTan" -> VerifyMobilePhoneTan()
                    "stepChange" -> {
                        // Example: {"type":"stepChange","payload":{"idDocSetType":"X"}} gives
                        // StepChange(Payload("X")). Without a payload key it gives
                        // StepChange(null) rather than failing.
                        val payload: StepChange.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(StepChange.Payload.serializer(), it)
                        }
                        StepChange(payload)
                    }

                    "completed" -> {
                        val payload: Completed.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(Completed.Payload.serializer(), it)
                        }
                        Completed(payload)
                    }


                    "moderatorName" -> {
                        // ModeratorName is the only branch that requires a payload.
                        // {"type":"moderatorName"} with no payload falls through to
                        // Unknown("moderatorName").
                        serverMessage.payload?.let {
                            json.decodeFromJsonElement(ModeratorName.Payload.serializer(), it)
                        }?.let {
                            ModeratorName(it)
                        } ?: Unknown(serverMessage.type)
                    }

                    "readyForScreenshot" -> {
                        // If the payload has fields of the wrong JSON type, decodeFromJsonElement
                        // throws, and the catch below turns the whole message into Unknown(null).
                        val payload: ScreenShotPayload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(ScreenShotPayload.serializer(), it)
                        }
                        ReadyForScreenshot(payload)
                    }

                    "makeScreenshot" -> {
                        // Shares ScreenShotPayload with readyForScreenshot, so both messages carry
                        // the same fields and defaults.
                        val payload: ScreenShotPayload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(ScreenShotPayload.serializer(), it)
                        }
                        MakeScreenshot(payload)
                    }

                    "cancelScreenshot" -> CancelScreenshot()
                    "updateRequiredIdDocs" -> UpdateRequiredIdDocs()
                    "applicantLevelChange" -> {
                        // Passing a null payload through keeps the message kind visible to
                        // callers, who must handle a null payload themselves.
                        val payload: ApplicantLevelChange.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(ApplicantLevelChange.Payload.serializer(), it)
                        }
                        ApplicantLevelChange(payload)
                    }

                    "applicantStatusChange" -> {
                        val payload: ApplicantStatusChange.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(ApplicantStatusChange.Payload.serializer(), it)
                        }
                        ApplicantStatusChange(payload)
                    }

                    "applicantActionStatusChange" -> {
                        val payload: ApplicantActionStatusChange.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(ApplicantActionStatusChange.Payload.serializer(), it)
                        }
                        ApplicantActionStatusChange(payload)
                    }
                    "welcome" -> Welcome()
                    "addedIdDoc" -> {
                        // Both imageId and sessionId default to null, so
                        // {"type":"addedIdDoc","payload":{}} yields a Payload with both fields
                        // null.
                        val payload: AddedIdDoc.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(AddedIdDoc.Payload.serializer(), it)
                        }
                        AddedIdDoc(payload)
                    }
                    "applicantImageReviewed" -> {
                        val payload: ApplicantImageReviewed.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(ApplicantImageReviewed.Payload.serializer(), it)
                        }
                        ApplicantImageReviewed(payload)
                    }

                    "applicantQueueStatus" -> {
                        // waitTimeSec and queuePlace are decoded as Long, so a JSON value with a
                        // fractional part fails decoding and ends in the catch.
                        val payload: ApplicantQueueStatus.Payload? = serverMessage.payload?.let {
                            json.decodeFromJsonElement(ApplicantQueueStatus.Payload.serializer(), it)
                        }
                        ApplicantQueueStatus(payload)
                    }

                    else -> {
                        // Logs the whole raw message at debug level so that types the client does
                        // not handle yet can be traced.
                        AppLogger.debug(logTag(this), "unknown message: $message")
                        // Keeping the server's type string lets callers tell an unhandled type,
                        // such as Unknown("foo"), from a parse failure, which gives Unknown(null).
                        Unknown(serverMessage.type)
                    }
                }

            } catch (e: Exception) {
                // Catches any Exception, including malformed JSON and payload mismatches. logTag
                // receives the companion object here, not a ServerMessage instance.
                e(logTag(this), "Can't parse server message=$message", e)
                // A null messageType marks a frame that could not be decoded at all, as opposed to
                // one whose type was read but not recognised.
                Unknown(null)
            }
        }
    }

}
