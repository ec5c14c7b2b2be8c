// Stand-in for the RuStore review SDK's review session (ru.vk.store.sdk.review.model.ReviewInfo).
package ru.vk.store.sdk.review.model

import android.os.Bundle

/** What RuStore answered to a review request (an empty bundle when it answered none); passed back when the review flow is launched. */
class ReviewInfo(bundle: Bundle?) {
    val bundle: Bundle = bundle ?: Bundle()
}
