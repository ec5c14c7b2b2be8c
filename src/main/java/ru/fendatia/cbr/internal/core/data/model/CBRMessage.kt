/*
 * Turns raw JSON strings from a server into typed message objects. The companion parse first
 * decodes an Envelope and matches its type string against the Type enum. For types that carry
 * data, it then decodes the envelope payload into that subclass's nested Payload class, using the
 * same Json instance. A known type yields its concrete subclass, blank input yields Empty, and
 * Unknown covers an unmatched type, a missing moderatorName payload or any decoding step that
 * throws. Callers can branch on the Type value each subclass passes to its parent without casting.
 */
package ru.fendatia.cbr.internal.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.fendatia.cbr.core.data.model.Envelope
import ru.fendatia.cbr.internal.log.AppLog
import ru.fendatia.cbr.internal.log.logTag

/**
 * Sealed root of the message kinds; ServerMessage is its only direct subclass here.
 */
sealed class CBRMessage {
    @Serializable
    open class ServerMessage(val type: Type) : CBRMessage() {
        companion object {
            /**
             * Parses a raw server message. Blank input gives [Empty], input that can't be
             * parsed or has an unknown type gives [Unknown].
             */
            fun parse(json: Json, jsonString: String): ServerMessage = try {
                // Blank means empty or whitespace only, so "   " yields Empty without calling the
                // decoder.
                if (jsonString.isNotBlank()) {
                    // Malformed JSON or an envelope without its required fields throws here, and
                    // the catch below turns that into Unknown().
                    val m = json.decodeFromString<Envelope>(jsonString)
                    // Matching uses the raw type string against each constant's type field, so a
                    // type the enum does not list never fails decoding and reaches the else branch
                    // instead.
                    when (m.type) {
                        // This type and a few others are built without reading m.payload, so any
                        // payload sent with them is dropped.
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> CancelVerifyMobilePhoneTan()

                        Type.VERIFY_MOBILE_PHONE_TAN.type -> VerifyMobilePhoneTan()

                        Type.STEP_CHANGE.type -> {
                            // An absent payload gives a message with a null payload, not an error.
                            // A payload that lacks a required field throws, so
                            // {"type":"stepChange","payload":{}} ends as Unknown() with a null
                            // messageType, because StepChange.Payload requires name.
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(StepChange.Payload.serializer(), it)
                            }
                            StepChange(payload)
                        }

                        Type.COMPLETED.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(Completed.Payload.serializer(), it)
                            }
                            Completed(payload)
                        }

                        Type.MODERATOR_NAME.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ModeratorName.Payload.serializer(), it)
                            }
                            // ModeratorName is the only subclass here whose payload is not
                            // nullable; without a payload the result is Unknown carrying
                            // "moderatorName", which keeps it apart from a parse failure.
                            if (payload != null)
                                ModeratorName(payload)
                            else
                                Unknown(m.type)
                        }

                        Type.READY_FOR_SCREENSHOT.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ScreenShotPayload.serializer(), it)
                            }
                            ReadyForScreenshot(payload)
                        }

                        Type.MAKE_SCREENSHOT.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ScreenShotPayload.serializer(), it)
                            }
                            MakeScreenshot(payload)
                        }

                        Type.CANCEL_SCREENSHOT.type -> CancelScreenshot()
                        Type.UPDATE_REQUIRED_ID_DOCS.type -> UpdateRequiredIdDocs()
                        Type.APPLICANT_LEVEL_CHANGE.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ApplicantLevelChange.Payload.serializer(), it)
                            }
                            ApplicantLevelChange(payload)
                        }

                        Type.APPLICANT_STATUS_CHANGE.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ApplicantStatusChange.Payload.serializer(), it)
                            }
                            ApplicantStatusChange(payload)
                        }

                        Type.APPLICANT_ACTION_STATUS_CHANGE.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ApplicantActionStatusChange.ApplicantActionStatusChangePayload.serializer(), it)
                            }
                            ApplicantActionStatusChange(payload)
                        }

                        Type.WELCOME.type -> {
                            Welcome()
                        }

                        Type.ADDED_ID_DOC.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(AddedIdDoc.Payload.serializer(), it)
                            }
                            AddedIdDoc(payload)
                        }

                        Type.APPLICANT_IMAGE_REVIEWED.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ApplicantImageReviewed.Payload.serializer(), it)
                            }
                            ApplicantImageReviewed(payload)
                        }

                        Type.APPLICANT_QUEUE_STATUS.type -> {
                            val payload = m.payload?.let {
                                json.decodeFromJsonElement(ApplicantQueueStatus.Payload.serializer(), it)
                            }
                            ApplicantQueueStatus(payload)
                        }

                        else -> {
                            // The full raw string is logged at debug level. UNKNOWN and EMPTY have
                            // no case above, so "unknown" and "empty" also land here; "unknown"
                            // yields Unknown("unknown").
                            AppLog.d(logTag, "unknown message: $jsonString")
                            Unknown(m.type)
                        }
                    }
                } else {
                    Empty()
                }
            } catch (e: Exception) {
                // Decoding failures anywhere in the branches above, payload decoding included, end
                // here instead of leaving parse.
                AppLog.e(logTag, "Can't parse server message=$jsonString", exception = e)
                // No type is kept here, so messageType is null, whereas unmatched types keep their
                // string.
                Unknown()
            }
        }

        /**
         * Each constant's SerialName equals its type string, so the name written when a Type is
         * serialized and the string parse matches are the same; changing one without the other
         * makes them differ.
         */
        @Serializable
        enum class Type(val type: String) {
            @SerialName("moderatorName")
            MODERATOR_NAME("moderatorName"),

            @SerialName("completed")
            COMPLETED("completed"),

            @SerialName("readyForScreenshot")
            READY_FOR_SCREENSHOT("readyForScreenshot"),

            @SerialName("makeScreenshot")
            MAKE_SCREENSHOT("makeScreenshot"),

            @SerialName("cancelScreenshot")
            CANCEL_SCREENSHOT("cancelScreenshot"),

            @SerialName("updateRequiredIdDocs")
            UPDATE_REQUIRED_ID_DOCS("updateRequiredIdDocs"),

            @SerialName("stepChange")
            STEP_CHANGE("stepChange"),

            @SerialName("verifyMobilePhoneTan")
            VERIFY_MOBILE_PHONE_TAN("verifyMobilePhoneTan"),

            @SerialName("cancelVerifyMobilePhoneTan")
            CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),

            @SerialName("applicantStatusChange")
            APPLICANT_STATUS_CHANGE("applicantStatusChange"),

            @SerialName("applicantActionStatusChange")
            APPLICANT_ACTION_STATUS_CHANGE("applicantActionStatusChange"),

            @SerialName("applicantLevelChange")
            APPLICANT_LEVEL_CHANGE("applicantLevelChange"),

            @SerialName("addedIdDoc")
            ADDED_ID_DOC("addedIdDoc"),

            @SerialName("welcome")
            WELCOME("welcome"),

            @SerialName("applicantImageReviewed")
            APPLICANT_IMAGE_REVIEWED("applicantImageReviewed"),

            @SerialName("applicantQueueStatus")
            APPLICANT_QUEUE_STATUS("applicantQueueStatus"),

            @SerialName("unknown")
            UNKNOWN("unknown"),

            @SerialName("empty")
            EMPTY("empty");
        }

        /**
         * result is required inside the payload, so a completed payload without it makes parse
         * return Unknown().
         */
        @Serializable
        internal class Completed(
            val payload: Payload? = null
        ) : ServerMessage(Type.COMPLETED) {
            @Serializable
            data class Payload(val result: Boolean)
        }

        @Serializable
        internal class ModeratorName(val payload: Payload) : ServerMessage(Type.MODERATOR_NAME) {
            @Serializable
            data class Payload(val name: String)
        }

        @Serializable
        internal class StepChange(
            val payload: Payload? = null
        ) : ServerMessage(Type.STEP_CHANGE) {
            @Serializable
            data class Payload(val name: String)
        }

        @Serializable
        internal class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        internal class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)
        @Serializable
        internal class ReadyForScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.READY_FOR_SCREENSHOT)

        @Serializable
        internal class MakeScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.MAKE_SCREENSHOT)

        @Serializable
        internal class CancelScreenshot : ServerMessage(Type.CANCEL_SCREENSHOT)
        @Serializable
        internal class UpdateRequiredIdDocs : ServerMessage(Type.UPDATE_REQUIRED_ID_DOCS)

        /**
         * Unlike its siblings it is not marked Serializable; parse creates it for blank input.
         */
        internal class Empty : ServerMessage(Type.EMPTY)

        @Serializable
        internal class ApplicantLevelChange(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {
            @Serializable
            data class Payload(val levelName: String)
        }

        @Serializable
        internal class ApplicantStatusChange(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_STATUS_CHANGE) {
            /**
             * reviewStatus and reviewResult are nullable but have no defaults, so whether a
             * missing key is accepted depends on how the Json passed to parse is configured.
             */
            @Serializable
            data class Payload(
                val levelName: String,
                val reviewStatus: String?,
                val reviewResult: ReviewResult?
            )
        }

        @Serializable
        internal class ApplicantActionStatusChange(
            val payload: ApplicantActionStatusChangePayload? = null
        ) : ServerMessage(Type.APPLICANT_ACTION_STATUS_CHANGE) {
            @Serializable
            data class ApplicantActionStatusChangePayload(
                val applicantActionId: String,
                val levelName: String,
                val reviewStatus: String?
            )
        }

        @Serializable
        internal class Welcome : ServerMessage(Type.WELCOME)

        @Serializable
        internal class AddedIdDoc(val payload: Payload? = null) : ServerMessage(Type.ADDED_ID_DOC) {
            /**
             * imageIds falls back to an empty list when the key is absent, while idDocType has no
             * default and must be present.
             */
            @Serializable
            data class Payload(
                val imageIds: List<String> = emptyList(),
                val idDocType: String
            )
        }

        @Serializable
        internal class ApplicantImageReviewed(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_IMAGE_REVIEWED) {
            /**
             * Holds no fields; a non-empty payload object decodes into it only if the Json passed
             * to parse ignores unknown keys, otherwise parse returns Unknown().
             */
            @Serializable
            class Payload
        }

        @Serializable
        internal class ApplicantQueueStatus(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {
            @Serializable
            class Payload
        }

        /**
         * Shared by ReadyForScreenshot and MakeScreenshot; both fields are required when decoding,
         * and Parcelize lets it be written to a Parcel.
         */
        @Parcelize
        @Serializable
        data class ScreenShotPayload(val screenshotToken: String, val currentStep: String) :
            Parcelable

        /**
         * Produced by parse for unmatched types, a moderatorName message without a payload, and
         * decoding failures. As a data class, two instances with the same messageType compare
         * equal.
         */
        @Serializable
        internal data class Unknown(val messageType: String? = null) : ServerMessage(Type.UNKNOWN)
    }
}
