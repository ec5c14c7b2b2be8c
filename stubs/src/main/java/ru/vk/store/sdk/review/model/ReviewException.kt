// Stand-in for the RuStore review SDK's errors (ru.vk.store.sdk.review.model.ReviewException): the review service's error codes as exceptions.
package ru.vk.store.sdk.review.model

import ru.rustore.sdk.core.exception.RuStoreException

/** A review request the RuStore review service refused; errorCode is the service's code. */
class ReviewException(val errorCode: Int, message: String) : RuStoreException(message) {
    companion object {
        /** The exception for a code and message the service reported (a missing message names the code). */
        @JvmStatic
        fun fromErrorCode(errorCode: Int, errorMessage: String?): ReviewException =
            ReviewException(errorCode, errorMessage?.takeIf { it.isNotBlank() } ?: "review service error $errorCode")
    }
}
