// Stand-in for the ixrevan SNS SDK's verification status (com.ixrevan.sns.core.data.source.applicant.remote.Status; missing from the vendored SDK).
package com.ixrevan.sns.core.data.source.applicant.remote

/** A verification code's or identifier's status as the server names it; value is that name. */
enum class Status(val value: String) {
    VERIFIED("verified"),
    REJECTED("rejected"),
    RETRY("retry"),
    UNKNOWN("unknown");

    companion object {
        /** The status a code check answered with; a name it does not know is UNKNOWN. */
        fun fromString(status: String?): Status = fromValue(status)

        /** The status of a status name (any case); a name it does not know is UNKNOWN. */
        fun fromValue(value: String?): Status =
            values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
