/*
 * Checks reviews and recommended executors that come from finished tasks. finishedBy gives the
 * customer a task already in progress with a chosen executor, signs the customer in, and approves
 * the execution with a score and a text, which is what produces a review. The recommendation test
 * reads every page of results, sends job offers until the task's invites run out, and expects one
 * more offer to be refused.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer
import com.zalmefen.network.interactors.reviews.GetRandomReview
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.network.interactors.solutions.ApproveExecution
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExecutorReviewInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val customer = store.addAccount("zoya@example.org", "secret61", "Zoya")
    private val executor = store.addAccount("yan@example.org", "secret62", "Yan")

    /** The customer closes a task done by [doer], leaving a review with [score]. */
    private suspend fun finishedBy(doer: Long, title: String, score: Int, text: String) {
        // Setting executorId and the "InProgress" state directly puts the task where
        // ApproveExecution expects it, skipping the offer steps.
        val task = store.addTask(customer.id, title).apply { executorId = doer; state = "InProgress" }
        store.signIn(customer)
        // The approval's result is not checked; the test relies on the review it leaves.
        ApproveExecution(stack.api()).execute(objectId = task.id, qualityScore = score, text = text, isTextOptional = false)
    }

    @Test
    fun theReviewOfAFinishedTaskIsShownOnTheExecutorsPage() = runBlocking {
        finishedBy(executor.id, "Paint the door", 5, "Neat and fast")
        finishedBy(executor.id, "Fix the roof", 1, "Did not come")

        val page = (GetUserReviews(stack.api()).execute(executor.id, 10, 0, 1, null, 1) as GetUserReviews.Result.Success).userReviewsEntity
        // The review written second comes first, so the newest review is expected at the top.
        assertEquals(listOf("Did not come", "Neat and fast"), page.reviews?.map { it.text })
        assertEquals(listOf("Fix the roof", "Paint the door"), page.reviews?.map { it.taskName })
        // The author of each review is the customer who approved the task.
        assertEquals(customer.id, page.reviews?.first()?.user?.id)

        // Only a positive review is picked to show.
        val random = (GetRandomReview(stack.api()).execute(executor.id) as GetRandomReview.Result.Success).review
        // Of the scores 5 and 1, only the 5 is eligible, so the pick is fixed.
        assertEquals("Neat and fast", random?.text)
        assertEquals(
            GetRandomReview.Result.Error(NetworkError.GenericNetworkError("User 1 not found")),
            GetRandomReview(stack.api()).execute(1)
        )
    }

    @Test
    fun praisedExecutorsAreRecommendedUntilTheInvitesRunOut() = runBlocking {
        finishedBy(executor.id, "Assemble a desk", 5, "Great")
        val others = (1..3).map { store.addAccount("exec$it@example.org", "secret7$it", "Exec$it") }
        // Three more executors each get a score-4 review, so four praised executors are expected
        // among the recommendations.
        others.forEach { finishedBy(it.id, "Hang a shelf ${it.id}", 4, "Good") }
        val task = store.addTask(customer.id, "Lay the tiles")

        // Every page is read: the shared stand-in also holds the praised executors of other tests.
        val recommended = mutableListOf<Long>()
        // page starts at 0 and is raised before each call, so pages 1, 2 and on are requested
        // until canLoadMore is false.
        var page = 0
        do {
            val result = GetRecommendedExecutors(stack.api()).execute(task.id, ++page) as GetRecommendedExecutors.ExecuteResult.Success
            recommended += result.executors.map { it.id }
        } while (result.canLoadMore)
        assertTrue(recommended.containsAll((listOf(executor) + others).map { it.id }))
        // The task's owner is never expected among the executors recommended for it.
        assertFalse(recommended.any { it == customer.id })

        // The first invite leaves 2 to send, so three invites per task are allowed.
        assertEquals(SendJobOffer.ExecuteResult.Success(2), SendJobOffer(stack.api()).execute(task.id, executor.id))
        others.take(2).forEach { SendJobOffer(stack.api()).execute(task.id, it.id) }
        val offered = GetOfferedRecommendedExecutors(stack.api()).execute(task.id) as GetOfferedRecommendedExecutors.ExecuteResult.Success
        // Three invites sent in all, so none are left.
        assertEquals(0, offered.availableToInviteCount)
        // The first executor invited is expected first in the offered list.
        assertEquals(executor.id, offered.executors.first().id)

        // A fourth invite is refused with the count of invites already sent.
        assertEquals(
            SendJobOffer.ExecuteResult.Error(NetworkError.GenericNetworkError("You have invited 3 executors to this task")),
            SendJobOffer(stack.api()).execute(task.id, others.last().id)
        )
    }
}
