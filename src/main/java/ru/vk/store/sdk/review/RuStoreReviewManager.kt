package ru.vk.store.sdk.review

import android.content.Context
import reviewinfo.ReviewInfo
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.core.tasks.TaskHelper
import ru.vk.store.sdk.review.data.ReviewProvider

/**
 * Holds one provider for its lifetime; both calls wrap provider work in a Task through
 * TaskHelper.b.
 */
public class RuStoreReviewManager(
    context: Context,
) {
    private val reviewProvider = ReviewProvider(
        context = context
    )

    public fun launchReviewFlow(reviewInfo: ReviewInfo): Task<Unit> =
        TaskHelper.b { reviewProvider.launchReviewFlow(reviewInfo = reviewInfo) }

    public fun requestReviewFlow(): Task<ReviewInfo> =
        TaskHelper.b { reviewProvider.getReviewFlow() }
}
