/*
 * Walks GetDalbeDexParamsForSdk through its answers in order for one signed-in account. It first
 * asks to accept a charge of 299, and once approved reports that there is not enough money. After
 * RegisterDalbeDex it asks for a citizenship, and once a citizenship is set in the profile state
 * it asks for the charge again. Each step depends on the server state the previous step left, so
 * the calls cannot be reordered.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.dalbedex.GetDalbeDexParamsForSdk
import com.zalmefen.network.interactors.dalbedex.RegisterDalbeDex
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class DalbeDexInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun theCheckAsksForTheChargeThenForMoneyAndOnceTheDocumentsAreSentForTheCitizenship() = runBlocking {
        val me = store.addAccount("kostya@example.org", "secret29", "Kostya").also { store.signIn(it) }
        val params = GetDalbeDexParamsForSdk(stack.api())

        assertEquals(GetDalbeDexParamsForSdk.Result.AcceptCharge(299), params.execute(approved = false))
        // Approving does not take the charge; a fresh account is expected to lack the 299.
        assertEquals(GetDalbeDexParamsForSdk.Result.NoMoney(299), params.execute(approved = true))
        // Registering moves the check on: the next answer asks for a citizenship instead of a
        // charge.
        assertEquals(RegisterDalbeDex.Result.Success, RegisterDalbeDex(stack.api()).execute())
        assertEquals(
            GetDalbeDexParamsForSdk.Result.SelectCitizenship(NetworkError.GenericNetworkError("Choose the citizenship first")),
            params.execute(approved = false)
        )
        // The citizenship is set directly in the server's profile state rather than through the
        // api, which clears the SelectCitizenship answer.
        ProfileEndpoints.state(store).profile(me.id).citizenshipId = 1
        assertEquals(GetDalbeDexParamsForSdk.Result.AcceptCharge(299), params.execute(approved = false))
    }
}
