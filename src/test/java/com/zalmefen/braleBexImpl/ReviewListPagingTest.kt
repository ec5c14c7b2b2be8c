package com.zalmefen.braleBexImpl

import com.zalmefen.braleBexImpl.pages.reviewList.interactors.InitReviews
import com.zalmefen.braleBexImpl.pages.reviewList.interactors.LoadMoreReviews
import com.zalmefen.braleBexImpl.types.VisibilityActions
import com.zalmefen.data.repositories.DataLocker
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reviews.ReviewGateway
import reviews.ReviewList
import reviews.ReviewRepository

@RunWith(RobolectricTestRunner::class)
class ReviewListPagingTest {
    private val locker = object : DataLocker {
        override suspend fun lock() {}
        override suspend fun unlock() {}
    }
    private val repository = object : ReviewRepository {
        var stored: ReviewList? = null
        override fun load() = stored
        override fun save(reviewList: ReviewList) { stored = reviewList }
    }

    /** Serves the user's reviews 11, 12, 13 two a page, after lastReviewId; fails when failing is set. */
    private class Gateway(var failing: Boolean = false) : ReviewGateway {
        val asked = mutableListOf<Long?>()
        override suspend fun getReviews(userId: Long, lastReviewId: Long?, taskId: Long?): ReviewGateway.GatewayResult {
            asked += lastReviewId
            if (failing) return ReviewGateway.GatewayResult.ReviewGatewayResultFailure(NetworkError.NoConnectionError)
            val rest = listOf(11L, 12L, 13L).filter { lastReviewId == null || it > lastReviewId }
            return ReviewGateway.GatewayResult.ReviewGatewayResultSuccess(
                rest.take(2).map { ReviewList.ReviewItem(it, VisibilityActions.CAN_BE_HIDDEN) },
                hasMore = rest.size > 2
            )
        }
    }

    @Test
    fun `the next page is read after the last stored review and appended`() = runBlocking {
        val gateway = Gateway()
        assertEquals(InitReviews.Result.Success, InitReviews(gateway, locker, repository, 7, null).execute())
        val loadMore = LoadMoreReviews(locker, repository, gateway, 7, null)
        loadMore.execute()
        loadMore.execute()

        assertEquals(listOf(11L, 12L, 13L), repository.stored!!.reviewListItems.map { it.id })
        assertEquals(listOf(null, 12L, 13L), gateway.asked)
    }

    @Test
    fun `a failed first load stores an empty list and returns the error`() = runBlocking {
        val result = InitReviews(Gateway(failing = true), locker, repository, 7, null).execute()

        assertEquals(InitReviews.Result.Error(NetworkError.NoConnectionError), result)
        assertTrue(repository.stored!!.reviewListItems.isEmpty())
    }
}
