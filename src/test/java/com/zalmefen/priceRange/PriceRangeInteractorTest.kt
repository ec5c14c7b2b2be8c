package com.zalmefen.priceRange

import com.zalmefen.network.interactors.tasks.GetPriceRangeGroups
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import com.zalmefen.sessionHandlingImpl.SessionGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import priceRange.factories.PriceRangeModule
import stubs.server.Store

/**
 * The root graph's priceRangeInteractor (GetPriceRangesImpl, as PriceRangeModule makes it): the
 * price ranges of each category come from the server and are kept for ten minutes.
 */
@RunWith(RobolectricTestRunner::class)
class PriceRangeInteractorTest {

    private val graph = SessionGraph()
    private val store = graph.stack.server.store

    private val interactor: PriceRangeInteractor = PriceRangeModule.createInteractor(
        graph.dataLocker,
        PriceRangeModule.createRepository(graph.repositoryDelegate),
        PriceRangeModule.createGateway(GetPriceRangeGroups(graph.stack.api())),
        graph.cacheFacade
    )

    @Test
    fun rangesComeFromTheServerAndAreKeptForTenMinutes() = runBlocking {
        val painting = Store.Category(store.nextId(), "painting", "Wall painting", 900, 3000).also { store.categories += it }

        val loaded = interactor.fetchPriceRanges() as PriceRangeInteractor.PriceRangeResult.Success
        val paintingRanges = loaded.ranges.single { it.subcategoryId == painting.id }
        assertEquals(listOf(900 to 1600, 1600 to 2300, 2300 to 3000), paintingRanges.ranges.map { it.minPrice to it.maxPrice })

        // A category priced on the server meanwhile is not seen until the kept ranges expire.
        val plumbing = Store.Category(store.nextId(), "plumbing", "Plumbing", 500, 800).also { store.categories += it }
        val kept = interactor.fetchPriceRanges() as PriceRangeInteractor.PriceRangeResult.Success
        assertEquals(loaded.ranges.map { it.id }, kept.ranges.map { it.id })
        assertEquals(false, kept.ranges.any { it.subcategoryId == plumbing.id })
    }
}
