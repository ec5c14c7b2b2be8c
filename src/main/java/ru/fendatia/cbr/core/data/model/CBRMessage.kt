/*
 * Turns a raw server message string into a typed ServerMessage. fromJson first decodes an Envelope
 * and matches its type string against the Type.type values. For the matched type it then decodes
 * the envelope's payload, when there is one, into that subclass's Payload, using the same Json
 * instance. Each subclass passes its fixed Type to the ServerMessage constructor, so callers can
 * branch on either the type field or the class. Blank input gives EmptyMessage, and an unmatched
 * type or any decoding step that throws an Exception gives Unknown, so nothing is thrown to the
 * caller.
 */
package ru.fendatia.cbr.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.fendatia.log.Logger
import ru.fendatia.log.logError
import ru.fendatia.log.logTag

/**
 * Root of the message hierarchy; the only subclass here is ServerMessage, whose subclasses each
 * fix their own Type. Sealed at this level only: ServerMessage is open, so a when over CBRMessage
 * can be exhaustive, but a when over ServerMessage subclasses cannot.
 */
sealed class CBRMessage {

    // messages from server
    @Serializable
    open class ServerMessage(val type: Type) : CBRMessage() {
        class EmptyMessage : ServerMessage(Type.EMPTY)

        companion object {
            // Maps a raw server message to its subclass by type: blank input gives EmptyMessage,
            // input that can't be parsed gives Unknown(null).
            fun fromJson(json: Json, jsonString: String): ServerMessage {
                // The whole body sits in one try, so a failure while decoding a payload also
                // discards the matched type: a stepChange with a malformed payload yields
                // Unknown(null), not StepChange(null).
                return try {
                    // Checked before decoding because a blank string is not valid JSON and would
                    // otherwise reach the catch and become Unknown(null); input such as "   "
                    // gives EmptyMessage instead.
                    if (jsonString.isBlank()) {
                        return EmptyMessage()
                    }
                    // Envelope supplies the raw type string and an optional payload element. The
                    // payload is decoded in a second pass, only after the type has picked the
                    // target class, so one envelope shape serves every message kind.
                    val envelope = json.decodeFromString(Envelope.serializer(), jsonString)
                    // Matching is on the exact wire string held in Type.type, so case matters:
                    // "StepChange" falls to else and gives Unknown("StepChange").
                    when (envelope.type) {
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> CancelVerifyMobilePhoneTan()
                        Type.VERIFY_MOBILE_PHONE_TAN.type -> VerifyMobilePhoneTan()
                        Type.STEP_CHANGE.type -> {
                            // A missing payload is accepted and gives StepChange(null). A present
                            // payload is decoded with the caller's Json instance, so whether
                            // unknown keys are tolerated depends on how that instance is
                            // configured.
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    StepChange.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            StepChange(payload)
                        }
                        Type.COMPLETED.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    Completed.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            Completed(payload)
                        }
                        // Example: {"type":"moderatorName","payload":{}} gives
                        // ModeratorName(Payload(name = null)), because name defaults to null.
                        Type.MODERATOR_NAME.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ModeratorName.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            // ModeratorName is the only type here that needs a payload. If it is
                            // missing, the result is Unknown with the type kept, where
                            // other types accept a null payload.
                            payload?.let { mPayload ->
                                ModeratorName(mPayload)
                            } ?: Unknown(envelope.type)
                        }
                        // readyForScreenshot and makeScreenshot share ScreenShotPayload, so both
                        // decode the same five string fields.
                        Type.READY_FOR_SCREENSHOT.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(ScreenShotPayload.serializer(), messagePayload)
                            }
                            ReadyForScreenshot(payload)
                        }
                        Type.MAKE_SCREENSHOT.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(ScreenShotPayload.serializer(), messagePayload)
                            }
                            MakeScreenshot(payload)
                        }
                        // Like the two phone TAN types, updateRequiredIdDocs and welcome, this
                        // branch ignores any payload the envelope carries.
                        Type.CANCEL_SCREENSHOT.type -> {
                            CancelScreenshot()
                        }
                        Type.UPDATE_REQUIRED_ID_DOCS.type -> {
                            UpdateRequiredIdDocs()
                        }
                        Type.APPLICANT_LEVEL_CHANGE.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantLevelChange.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantLevelChange(payload)
                        }
                        Type.APPLICANT_STATUS_CHANGE.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantStatusChange.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantStatusChange(payload)
                        }
                        Type.APPLICANT_ACTION_STATUS_CHANGE.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantActionStatusChange.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantActionStatusChange(payload)
                        }
                        Type.WELCOME.type -> {
                            Welcome()
                        }
                        Type.ADDED_ID_DOC.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    AddedIdDoc.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            AddedIdDoc(payload)
                        }
                        Type.APPLICANT_IMAGE_REVIEWED.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantImageReviewed.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantImageReviewed(payload)
                        }
                        Type.APPLICANT_QUEUE_STATUS.type -> {
                            val payload = envelope.payload?.let { messagePayload ->
                                json.decodeFromJsonElement(
                                    ApplicantQueueStatus.Payload.serializer(),
                                    messagePayload
                                )
                            }
                            ApplicantQueueStatus(payload)
                        }
                        else -> {
                            // Reached for any type string not listed, including "unknown" and
                            // "empty", since no branch tests Type.UNKNOWN or Type.EMPTY. The raw
                            // string is logged at debug level and the type string is kept in the
                            // result.
                            Logger.d(this.logTag(), "unknown message: $jsonString")
                            Unknown(envelope.type)
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON, a missing required field and a payload decoding error all
                    // land here, and the raw input is logged together with the exception.
                    Logger.logError(this.logTag(), "Can't parse server message=$jsonString", e)
                    // The type is lost here. Unknown(null) therefore marks a message that could
                    // not be read, while a non-null Unknown marks one that was read but not
                    // recognised.
                    Unknown(null)
                }
            }
        }

        // Server message kinds, serialized by their wire names.
        @Serializable
        enum class Type(val type: String) {
            /**
             * Each entry's type string equals its SerialName. fromJson matches on the string,
             * while the SerialName applies when a Type is serialized itself, so keeping the two
             * equal gives both paths the same wire name.
             */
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
            /**
             * UNKNOWN and EMPTY tag the fallback results Unknown and EmptyMessage, and fromJson
             * never produces them from a matching input string.
             */
            @SerialName("unknown") UNKNOWN("unknown"),
            @SerialName("empty") EMPTY("empty")
        }

        /**
         * The payload is private and has no accessor, so code outside this class cannot read
         * applicantCompleted.
         */
        @Serializable
        class Completed(private val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {

            /**
             * applicantCompleted is nullable with a null default, so an empty payload object
             * decodes, and a missing flag looks the same as an explicit null.
             */
            @Serializable
            data class Payload(
                private val applicantCompleted: Boolean? = null,
            )

        }

        /**
         * Carries no payload; fromJson builds it from the type string alone.
         */
        @Serializable
        class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        /**
         * Имя модератора
         * @see Type.MODERATOR_NAME
         */
        @Serializable
        data class ModeratorName(val payload: Payload): ServerMessage(Type.MODERATOR_NAME) {
            /**
             * name may still be null inside a ModeratorName, because only the payload object is
             * required, not its name field.
             */
            @Serializable
            data class Payload(val name: String? = null)
        }

        /**
         * Сообщение от сервера о готовности принять скриншот
         * @see Type.READY_FOR_SCREENSHOT
         */
        @Serializable
        data class ReadyForScreenshot(val payload: ScreenShotPayload? = null): ServerMessage(Type.READY_FOR_SCREENSHOT)

        /**
         * Запрос сделать скриншот
         * @see Type.MAKE_SCREENSHOT
         */
        @Serializable
        data class MakeScreenshot(val payload: ScreenShotPayload? = null): ServerMessage(Type.MAKE_SCREENSHOT)

        /**
         * Every field is nullable but defaults to an empty string, so an absent key decodes to "".
         * Parcelize makes the payload Parcelable, so it can be placed in a Bundle or Intent.
         */
        @Parcelize
        @Serializable
        data class ScreenShotPayload(
            @SerialName("type")
            private val type: String? = "",
            @SerialName("idDocSubType")
            private val idDocSubType: String? = "",
            @SerialName("country")
            private val country: String? = "",
            @SerialName("idDocSetType")
            private val idDocSetType: String? = "",
            @SerialName("variant")
            private val variant: String? = ""
        ) : Parcelable {

            /**
             * Lists the known values of the variant field. That field is kept as a plain String,
             * so a value not listed here still decodes.
             */
            @Serializable
            enum class Variant(val value: String) {
                @SerialName("SCREENSHOT")
                SCREENSHOT("SCREENSHOT"),

                @SerialName("UPLOAD")
                UPLOAD("UPLOAD");
            }
        }

        @Serializable
        class CancelScreenshot : ServerMessage(Type.CANCEL_SCREENSHOT)

        @Serializable
        class UpdateRequiredIdDocs : ServerMessage(Type.UPDATE_REQUIRED_ID_DOCS)

        /**
         * idDocSetType is the only step detail carried. It is null both when the payload is
         * missing and when the key is absent.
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

        /**
         * status is kept as a raw string, so a status value the client has never seen still
         * decodes without error.
         */
        @Serializable
        data class ApplicantStatusChange(
            val payload: Payload? = null
        ) : ServerMessage(type = Type.APPLICANT_STATUS_CHANGE) {
            @Serializable
            data class Payload(
                val sessionId: String? = null,
                val status: String? = null,
                val newToken: String? = null
            )
        }

        /**
         * Same three optional fields as ApplicantStatusChange, but fromJson decodes them with this
         * class's own Payload serializer.
         */
        @Serializable
        data class ApplicantActionStatusChange(
            val payload: Payload? = null,
        ) : ServerMessage(type = Type.APPLICANT_ACTION_STATUS_CHANGE) {

            @Serializable
            data class Payload(
                val sessionId: String? = null,
                val status: String? = null,
                val newToken: String? = null
            )
        }

        /**
         * If decoding this payload throws, the catch in fromJson turns the whole message into
         * Unknown(null).
         */
        @Serializable
        data class ApplicantLevelChange(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {
            // newToken has no default, so it must be present in the input, but it may be null
            @Serializable
            data class Payload(val levelName: String? = null, val newToken: String?)
        }

        /**
         * Both fields are optional, so an addedIdDoc with an empty payload object still yields an
         * AddedIdDoc with both values null.
         */
        @Serializable
        data class AddedIdDoc(val payload: Payload? = null) : ServerMessage(Type.ADDED_ID_DOC) {
            @Serializable
            data class Payload(val imageId: String? = null, val sessionId: String? = null)
        }

        @Serializable
        class Welcome : ServerMessage(type = Type.WELCOME)

        /**
         * The payload and its fields are private, so callers learn only that the message arrived.
         * The data class equals still compares the payload, so two instances with different tokens
         * are not equal.
         */
        @Serializable
        data class ApplicantImageReviewed(
            @Suppress("unused") private val payload: Payload? = null
        ) : ServerMessage(type = Type.APPLICANT_IMAGE_REVIEWED) {
            @Serializable
            data class Payload(
                @Suppress("unused") private val newToken: String? = null,
                @Suppress("unused") private val sessionId: String? = null,
            )
        }

        @Serializable
        data class ApplicantQueueStatus(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {
            /**
             * Each value is null on its own when its key is absent, so a message may carry a queue
             * place without a wait time, or the other way round.
             */
            @Serializable
            data class Payload(
                val waitTimeSec: Long? = null,
                val queuePlace: Long? = null
            )
        }

        /**
         * messageType holds the raw wire string rather than a Type, because an unmatched string
         * has no enum entry. It is null only when fromJson could not parse the input at all.
         */
        @Serializable
        data class Unknown(val messageType: String? = null) : ServerMessage(Type.UNKNOWN)
    }
}
