/*
 * Tests referrals. A signed-in account creates its invite link, and another account then redeems
 * that link's token, which records who referred it. Further tests check that an unknown token
 * returns the server message and that a signed-out call is a backend error that triggers one
 * logout.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferralInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun referrerLinkTokenMakesTheNextUserItsReferral() = runBlocking {
        val referrer = store.addAccount("anna@example.org", "secret1", "Anna")
        store.signIn(referrer)
        val link = CreateReferrer(stack.api()).execute()
        assertTrue(link is CreateReferrer.Result.Success)
        val url = (link as CreateReferrer.Result.Success).inviteReferralUrl
        // Comparing only the part after the host skips the scheme and host while still checking
        // the port, the path and the token.
        assertEquals("${stack.server.port}/invite/${referrer.referrerToken}", url.substringAfter("127.0.0.1:"))

        val referral = store.addAccount("boris@example.org", "secret2", "Boris")
        store.signIn(referral)
        // CreateReferrer issued the token, so referrerToken must be set by now, and the !! fails
        // the test if it is not.
        assertEquals(CreateReferral.Result.Success, CreateReferral(stack.api()).execute(referrer.referrerToken!!))
        // The referral link is stored on the referred account.
        assertEquals(referrer.id, referral.referredById)
    }

    @Test
    fun unknownTokenIsAnErrorWithTheServerMessage() = runBlocking {
        store.signIn(store.addAccount("vera@example.org", "secret3", "Vera"))
        assertEquals(
            CreateReferral.Result.Error(NetworkError.GenericNetworkError("No referrer with the token nobody")),
            CreateReferral(stack.api()).execute("nobody")
        )
    }

    @Test
    fun signedOutCallIsABackendErrorThatLogsOut() = runBlocking {
        store.currentAccountId = null
        assertEquals(
            CreateReferrer.Result.Error(NetworkError.BackendError(1003, "Sign in first")),
            CreateReferrer(stack.api()).execute()
        )
        // The single signed-out call leads to exactly one logout.
        assertEquals(1, stack.logouts)
    }
}
