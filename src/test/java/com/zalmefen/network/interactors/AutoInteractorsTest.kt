/*
 * Checks the auto-maker and auto-model interactors against the in-process server. The shared
 * profile state is emptied and refilled with two makers and two models, so every assertion sees
 * known data. The test expects makers sorted by title, models filtered by maker and year, and an
 * unknown maker id to come back as a generic network error.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.network.interactors.auto.GetAutoModels
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class AutoInteractorsTest {

    private val stack = ApiStack()
    /**
     * The lists are cleared first because the state is read from the server's store, and entries
     * left there by other tests would change the expected order and counts.
     */
    private val state = ProfileEndpoints.state(stack.server.store).apply {
        makers.clear()
        models.clear()
        makers += ProfileEndpoints.Maker(1, "Volga", 1970, 2010)
        makers += ProfileEndpoints.Maker(2, "Lada", 1970, null)
        models += ProfileEndpoints.Model(10, 2, "Niva", 1977, 2024)
        models += ProfileEndpoints.Model(11, 2, "Kalina", 2004, 2018)
    }

    @Test
    fun makersComeByTitleAndModelsByYear() = runBlocking {
        val makers = (GetAutoMakers(stack.api()).execute() as GetAutoMakers.Result.Success).autoMakers
        assertEquals(listOf("Lada", "Volga"), makers.map { it.title })
        // Lada sorts before Volga, so first() is Lada, whose yearTo was stored as null; the null
        // must come through the mapping unchanged.
        assertEquals(null, makers.first().yearTo)

        // Maker 2 with year 1990: Niva (1977 to 2024) covers 1990, while Kalina starts in 2004, so
        // only Niva is expected.
        val models = (GetAutoModels(stack.api()).execute(2, 1990) as GetAutoModels.AutoModelsResult.Success).models
        assertEquals(listOf("Niva"), models.map { it.title })
        assertEquals(
            GetAutoModels.AutoModelsResult.Error(NetworkError.GenericNetworkError("Maker 3 not found")),
            GetAutoModels(stack.api()).execute(3, null)
        )
    }
}
