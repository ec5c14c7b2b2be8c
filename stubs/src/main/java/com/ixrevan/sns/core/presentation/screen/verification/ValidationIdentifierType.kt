// Stand-in for the ixrevan SNS SDK's verification channel (com.ixrevan.sns.core.presentation.screen.verification.ValidationIdentifierType; missing from the vendored SDK).
package com.ixrevan.sns.core.presentation.screen.verification

/** How the applicant's identifier is verified: by a code sent to the phone or to the e-mail; value is its name in the API. */
enum class ValidationIdentifierType(val value: String) {
    PHONE("phone"),
    EMAIL("email");

    /** The placeholder of the identifier in the SDK's texts ("{email}", "{phone}"), by its name. */
    fun placeholder(): String = value

    companion object {
        /** The type whose value matches (any case); anything else is the phone. */
        fun fromString(value: String?): ValidationIdentifierType =
            values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: PHONE
    }
}
