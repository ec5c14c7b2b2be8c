/*
 * Checks the review summary for a user. Reviews are seeded in the store, and the summary counts
 * only the reviews addressed to that user, split by side and by sign. It also checks that an
 * unknown user id is a not-found error.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reviews.model.UserReviewsSummaryEntity
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class ReviewInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun summaryCountsTheReviewsOfEachSide() = runBlocking {
        val user = store.addAccount("vera@example.org", "secret17", "Vera")
        val author = store.addAccount("gleb@example.org", "secret18", "Gleb")
        // Three reviews target the user: one positive and one negative as executor, and one
        // positive as customer, so the negative customer count stays 0.
        store.reviews += Store.Review(store.nextId(), author.id, user.id, toExecutor = true, positive = true)
        store.reviews += Store.Review(store.nextId(), author.id, user.id, toExecutor = true, positive = false)
        store.reviews += Store.Review(store.nextId(), author.id, user.id, toExecutor = false, positive = true)
        // This review points the other way, from the user to the author, so it is not counted.
        store.reviews += Store.Review(store.nextId(), user.id, author.id, toExecutor = true, positive = true)

        assertEquals(
            GetUserReviewsSummary.Result.Success(UserReviewsSummaryEntity(1, 1, 1, 0)),
            GetUserReviewsSummary(stack.api()).execute(user.id)
        )
        assertEquals(
            GetUserReviewsSummary.Result.Error(NetworkError.GenericNetworkError("User 1 not found")),
            GetUserReviewsSummary(stack.api()).execute(1)
        )
    }
}
