package ru.vk.store.sdk.review

import android.content.Context
import ru.vk.store.sdk.review.model.ReviewInfo
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.core.tasks.TaskHelper
import ru.vk.store.sdk.review.data.ReviewProvider

/**
 * Holds one provider for its lifetime; both calls wrap provider work in a Task through
 * TaskHelper.wrap.
 */
public class RuStoreReviewManager(
    context: Context,
) {
    private val reviewProvider = ReviewProvider(
        context = context
    )

    public fun launchReviewFlow(reviewInfo: ReviewInfo): Task<Unit> =
        TaskHelper.wrap { reviewProvider.launchReviewFlow(reviewInfo = reviewInfo) }

    public fun requestReviewFlow(): Task<ReviewInfo> =
        TaskHelper.wrap { reviewProvider.getReviewFlow() }
}
