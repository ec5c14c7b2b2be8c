package ru.fendatia.cbr.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the message hierarchy; the only subclass here is ServerMessage, whose subclasses each
 * fix their own Type.
 */
sealed class CBRMessage {

  @Serializable
  open class ServerMessage(
      val type: Type
    ) : CBRMessage() {

    @Serializable
    data class ApplicantQueueStatus(
        val payload: Payload? = null
      ) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {
      /**
       * Both fields default to null, so a payload missing either key still decodes.
       */
      @Serializable
      data class Payload(
          val waitTimeSec: Long? = null,
          val queuePlace: Long? = null
        )
    }

    /**
     * Type is always UNKNOWN; messageType holds the raw kind string, or null if it was absent.
     */
    @Serializable
    data class Unknown(val messageType: String? = null) : ServerMessage(Type.UNKNOWN)

    class EmptyMessage : ServerMessage(Type.EMPTY)

    // Server message kinds, serialized by their wire names.
    @Serializable
    enum class Type(val type: String) {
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
  }
}
