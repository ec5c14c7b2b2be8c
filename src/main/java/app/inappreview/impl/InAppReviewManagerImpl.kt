/*
 * Shows the RuStore review dialog and throttles it with a stored timestamp. requestReview first
 * fetches review info and then launches the flow. The caller's callback runs on every success or
 * failure path, but the timestamp is saved only when launching succeeds.
 */
package app.inappreview.impl

import android.app.Activity
import android.content.Context
import analytics.core.EventHandler
import com.zalmefen.analytics.events.InAppReviewPopupShowEvent
import java.util.concurrent.TimeUnit
import ru.rustore.sdk.core.tasks.OnCompleteListener
import ru.vk.store.sdk.review.ReviewManagerFactory
import ru.vk.store.sdk.review.model.ReviewInfo

internal class InAppReviewManagerImpl(
    context: Context,
    private val analyticsManager: EventHandler
) : InAppReviewManager {

    private val prefs = ReviewPreferences(context)

    override fun requestReview(activity: Activity, onCompleteListener: () -> Unit) {
        val reviewManager = ReviewManagerFactory.createManager(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
            override fun onSuccess(result: ReviewInfo) {
                // The analytics event is sent as soon as the launch is requested, before its
                // outcome is known.
                val reviewFlow = reviewManager.launchReviewFlow(result)
                analyticsManager.handleEvent(
                    InAppReviewPopupShowEvent(InAppReviewPopupShowEvent.Source.RUSTORE)
                )
                reviewFlow.addOnCompleteListener(object : OnCompleteListener<Unit> {
                    override fun onSuccess(result: Unit) {
                        // Only a successful flow restarts the 30-day window. Failures keep the old
                        // date.
                        prefs.date = System.currentTimeMillis()
                        onCompleteListener()
                    }

                    override fun onFailure(throwable: Throwable) {
                        onCompleteListener()
                    }
                })
            }

            override fun onFailure(throwable: Throwable) {
                onCompleteListener()
            }
        })
    }

    override fun isReviewDue(): Boolean {
        val date = System.currentTimeMillis()
        val prevDate: Long = prefs.date
        // With no stored date, prevDate is 0, so the elapsed days span the whole epoch and the
        // review is due. At 29 days after a successful show, toDays gives 29 and it is not due.
        return (TimeUnit.MILLISECONDS.toDays(date - prevDate) >= 30L)
    }


}
