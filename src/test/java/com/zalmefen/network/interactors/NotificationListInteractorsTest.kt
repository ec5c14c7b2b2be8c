/*
 * Checks the notification list. Only the signed-in account's notifications come back, newest
 * first, and passing an id returns the ones older than it. It also checks that a signed-out call
 * surfaces as a backend error and triggers one logout in the stack.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.notifications.GetNotificationsList
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationListInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun notificationsComeNewestFirstAndPageByLastId() = runBlocking {
        val me = store.addAccount("fedor@example.org", "secret25", "Fedor").also { store.signIn(it) }
        val first = store.addNotification(me.id, "Your task is published")
        val second = store.addNotification(me.id, "A new offer")
        // This notification belongs to another account, so it must appear on neither page.
        store.addNotification(store.addAccount("gala@example.org", "secret26", "Gala").id, "Not yours")

        val all = (GetNotificationsList(stack.api()).execute(null) as GetNotificationsList.Result.Success).notifications
        assertEquals(listOf(second.id, first.id), all.map { it.id })
        // Paging from second's id leaves only the earlier notification.
        val older = (GetNotificationsList(stack.api()).execute(second.id) as GetNotificationsList.Result.Success).notifications
        assertEquals(listOf("Your task is published"), older.map { it.text })
    }

    @Test
    fun notificationsOfNoOneLogTheUserOut() = runBlocking {
        // Clearing the current account makes the next call unauthenticated.
        store.currentAccountId = null

        assertEquals(
            GetNotificationsList.Result.Error(NetworkError.BackendError(1003, "Sign in first")),
            GetNotificationsList(stack.api()).execute(null)
        )
        // The stack counts logouts, so one refused call means exactly one logout.
        assertEquals(1, stack.logouts)
    }
}
