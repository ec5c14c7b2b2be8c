/*
 * Tests sign-in with a social token. A token already linked to an account signs that account in,
 * an unlinked token answers that sign-up is needed, and an empty token is an error. The link is
 * seeded in the profile state, keyed by a provider prefix plus the token.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import com.zalmefen.network.interactors.social.AuthWithVk
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class SocialInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun aKnownTokenSignsInAndANewOneNeedsSignUp() = runBlocking {
        val mila = store.addAccount("mila@example.org", "secret30", "Mila")
        ProfileEndpoints.state(store).socialAccounts["vk:vk-token-1"] = mila.id
        // Signs out first, so the success of the first call can be seen in currentAccountId.
        store.currentAccountId = null

        val known = (AuthWithVk(stack.api()).execute("vk-token-1", "") as AuthWithVk.AuthResult.Success).entity
        assertEquals(SocialAuthEntity.Status.STATUS_SIGNED_IN, known.status)
        assertEquals(mila.id, store.currentAccountId)
        // An unknown token still returns Success, and its status tells the caller to sign up.
        val unknown = (AuthWithVk(stack.api()).execute("vk-token-2", "") as AuthWithVk.AuthResult.Success).entity
        assertEquals(SocialAuthEntity.Status.STATUS_NEED_SIGN_UP, unknown.status)
        assertEquals(
            AuthWithVk.AuthResult.Error(NetworkError.GenericNetworkError("The token is empty")),
            AuthWithVk(stack.api()).execute("", "")
        )
    }
}
