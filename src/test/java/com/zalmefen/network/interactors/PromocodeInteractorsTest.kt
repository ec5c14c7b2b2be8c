/*
 * Checks that a known promocode, matched regardless of case, returns its two stored numbers, and
 * that an unknown one comes back as a field error.
 */
package com.zalmefen.network.interactors

import app.promocode.AttachPromocodeResultEntity
import com.zalmefen.network.interactors.promocode.AttachPromocode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class PromocodeInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun aKnownPromocodeSetsTheCommissionAndAnUnknownOneIsAFieldError() = runBlocking {
        // The promocode is seeded straight into the profile state, and its 5 and 100 are what the
        // success result must echo.
        ProfileEndpoints.state(store).promocodes += ProfileEndpoints.Promocode("SPRING", 5, 100)
        store.signIn(store.addAccount("gleb@example.org", "secret27", "Gleb"))

        assertEquals(
            AttachPromocode.ExecuteResult.Success(AttachPromocodeResultEntity(5, 100)),
            AttachPromocode(stack.api()).execute("spring")
        )
        // The message names the code as it was sent.
        assertEquals(
            AttachPromocode.ExecuteResult.HasErrors("Promocode WINTER does not exist"),
            AttachPromocode(stack.api()).execute("WINTER")
        )
    }
}
