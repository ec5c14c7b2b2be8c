/*
 * Models the messages the client sends as serializable subclasses of ClientMessage, each passing a
 * fixed Type to the base constructor. Subclasses that carry data hold a nested Payload, and the
 * others carry only their type. Every class and enum sets an explicit serial name, so the names
 * written for the polymorphic class and for enum values stay fixed even if Kotlin names or
 * packages change.
 */
package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import messages.Message

// Serial names keep the form of a class nested in SNSMessage.
@Serializable
@SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage")
internal open class ClientMessage(val type: Type) : Message() {
    /**
     * Constants are written as the camelCase serial names, not the Kotlin names; for example,
     * SCREENSHOT_MADE becomes "screenshotMade".
     */
    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.Type")
    enum class Type {
        @SerialName("userVisibilityState")
        USER_VISIBILITY_STATE,

        @SerialName("screenshotMade")
        SCREENSHOT_MADE,

        @SerialName("couldNotMakeScreenshot")
        COULD_NOT_MAKE_SCREENSHOT,

        @SerialName("verifyMobilePhoneTanSuccess")
        VERIFY_MOBILE_PHONE_TAN_SUCCESS,

        @SerialName("cancelVerifyMobilePhoneTan")
        CANCEL_VERIFY_MOBILE_PHONE_TAN,

        @SerialName("verifyMobilePhoneTanRequested")
        VERIFY_MOBILE_PHONE_TAN_REQUESTED,

        @SerialName("verifyMobilePhoneTanRetryCode")
        VERIFY_MOBILE_PHONE_TAN_RETRY_CODE,
    }

    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.UserVisibilityState")
    class UserVisibilityState(val payload: Payload) : ClientMessage(Type.USER_VISIBILITY_STATE) {
        @Serializable
        @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.UserVisibilityState.Payload")
        data class Payload(
            val visibilityState: String,
        )

        /**
         * Each constant serializes as the lowercase name given, which matches the string passed to
         * it; for example, HIDDEN becomes "hidden".
         */
        @Serializable
        @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.UserVisibilityState.Visibility")
        enum class Visibility(s: String) {
            @SerialName("visible")
            VISIBLE("visible"),
            @SerialName("hidden")
            HIDDEN("hidden"),
        }
    }

    /**
     * As a data class, ScreenshotMade gets equals and toString from its payload, while the other
     * subclasses compare by identity.
     */
    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.ScreenshotMade")
    data class ScreenshotMade(val payload: Payload) : ClientMessage(Type.SCREENSHOT_MADE) {
        @Serializable
        @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.ScreenshotMade.Payload")
        data class Payload(
            @SerialName("imageId")
            val name: String? = null,
        )
    }

    /**
     * The subclasses from here on have no fields of their own, so the type set in the constructor
     * is their only content.
     */
    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.CouldNotMakeScreenshot")
    class CouldNotMakeScreenshot : ClientMessage(Type.COULD_NOT_MAKE_SCREENSHOT)

    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanSuccess")
    class VerifyMobilePhoneTanSuccess : ClientMessage(Type.VERIFY_MOBILE_PHONE_TAN_SUCCESS)

    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.CancelVerifyMobilePhoneTan")
    class CancelVerifyMobilePhoneTan : ClientMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanRequested")
    class VerifyMobilePhoneTanRequested : ClientMessage(Type.VERIFY_MOBILE_PHONE_TAN_REQUESTED)

    @Serializable
    @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanRetryCode")
    class VerifyMobilePhoneTanRetryCode : ClientMessage(Type.VERIFY_MOBILE_PHONE_TAN_RETRY_CODE)
}
