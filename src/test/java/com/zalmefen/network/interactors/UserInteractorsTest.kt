/*
 * Checks the account interactors for password reminder, password change and metro subscriptions
 * against the stub server. Each test seeds accounts or stations in stack.server.store, calls an
 * interactor over stack.api(), and reads the changed fields back from the store objects. The
 * resource provider from AppModule2 supplies RemindPassword with its strings.
 */
package com.zalmefen.network.interactors

import app.di5.AppModule2
import com.zalmefen.network.domain.users.entities.MetroSubscriptionsResponseEntity
import com.zalmefen.network.interactors.users.ChangePassword
import com.zalmefen.network.interactors.users.GetMetroSubscriptions
import com.zalmefen.network.interactors.users.PostMetroSubscriptions
import com.zalmefen.network.interactors.users.RemindPassword
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import subscriptions.MetroSubscriptionEntity

@RunWith(RobolectricTestRunner::class)
class UserInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    /**
     * The resource provider is built from the Robolectric context.
     */
    private val resources = AppModule2(stack.context).resourceProvider(stack.context)

    @Test
    fun passwordReminderGoesOnlyToAKnownEmail() = runBlocking {
        val account = store.addAccount("zoya@example.org", "secret7", "Zoya")
        val remind = RemindPassword(stack.api(), resources)

        // The upper-cased local part still finds the lower-case account, so the match ignores
        // case; remindersSent counts the mails sent.
        assertEquals(RemindPassword.RemindPasswordResult.RemindPasswordSuccess, remind.execute("ZOYA@example.org"))
        assertEquals(1, account.remindersSent)
        // An unknown email is its own result variant carrying the server's message, not an error.
        assertEquals(
            RemindPassword.RemindPasswordResult.EmailNotFoundResult("No account with the email ivan@example.org"),
            remind.execute("ivan@example.org")
        )
    }

    @Test
    fun tooShortNewPasswordIsRefused() = runBlocking {
        val account = store.addAccount("kira@example.org", "secret8", "Kira").also { store.signIn(it) }

        // "abc" has 3 characters, under the minimum of 6, so it is refused and mapped to
        // GenericNetworkError.
        assertEquals(
            ChangePassword.Result.Error(NetworkError.GenericNetworkError("The password must have at least 6 characters")),
            ChangePassword(stack.api()).execute("abc")
        )
        assertEquals(ChangePassword.Result.Success, ChangePassword(stack.api()).execute("longer-secret"))
        // The store's account keeps the new password once the change succeeds.
        assertEquals("longer-secret", account.password)
    }

    @Test
    fun savedMetroStationsComeBackSelected() = runBlocking {
        store.signIn(store.addAccount("lev@example.org", "secret9", "Lev"))
        val red = Store.MetroStation(store.nextId(), "Sokolniki", "#EF161E").also { store.metroStations += it }
        val green = Store.MetroStation(store.nextId(), "Tverskaya", "#2DBE2C").also { store.metroStations += it }

        // Only green is posted as selected.
        assertEquals(
            PostMetroSubscriptions.PostMetroSubscriptionsResult.PostMetroSubscriptionsSuccess,
            PostMetroSubscriptions(stack.api()).execute(2, listOf(green.id))
        )
        val result = GetMetroSubscriptions(stack.api()).execute() as GetMetroSubscriptions.Result.Success
        // Posting a subset brings the type back as SELECTIVE.
        assertEquals(MetroSubscriptionsResponseEntity.SubscriptionType.SELECTIVE, result.metroSubscriptionsResponseEntity.subscriptionType)
        // filter keeps just the two seeded stations; each comes back with its name and colour, and
        // only green is flagged as selected.
        assertEquals(
            listOf(MetroSubscriptionEntity(red.id, "Sokolniki", "#EF161E", false), MetroSubscriptionEntity(green.id, "Tverskaya", "#2DBE2C", true)),
            result.metroSubscriptionsResponseEntity.items.orEmpty().filter { it.id == red.id || it.id == green.id }
        )
    }
}
