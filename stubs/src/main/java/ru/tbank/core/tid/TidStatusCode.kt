// Stand-in for T-Bank ID's sign-in status (ru.tbank.core.tid.TidStatusCode; the T-Bank ID SDK is not served).
package ru.tbank.core.tid

enum class TidStatusCode(val value: String) {
    SUCCESS("success"),
    CANCELLED_BY_USER("cancelled_by_user"),
    UNKNOWN_ERROR("unknown_error"),
}
