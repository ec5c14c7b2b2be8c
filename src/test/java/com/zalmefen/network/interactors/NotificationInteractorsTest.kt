/*
 * Tests how visiting notifications changes the count of new ones, and that another account's
 * notification cannot be marked. The me field signs in an account when the instance is built.
 * JUnit makes one instance per test method, so each test starts with its own store and signed-in
 * account.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val me = store.addAccount("olga@example.org", "secret12", "Olga").also { store.signIn(it) }

    @Test
    fun visitedNotificationsNoLongerCountAsNew() = runBlocking {
        val first = store.addNotification(me.id, "A new offer")
        store.addNotification(me.id, "A new review")
        store.addNotification(me.id, "A new message")
        // Three fresh notifications count as 3 new.
        assertEquals(GetNewNotificationsNumber.Result.Success(3), GetNewNotificationsNumber(stack.api()).execute())

        assertEquals(MarkSingleNotificationAsVisited.Result.Success, MarkSingleNotificationAsVisited(stack.api()).execute(first.id))
        // Marking one drops the count to 2, so visiting works per notification.
        assertEquals(GetNewNotificationsNumber.Result.Success(2), GetNewNotificationsNumber(stack.api()).execute())

        assertEquals(MarkAllNotificationsAsVisited.Result.Success, MarkAllNotificationsAsVisited(stack.api()).execute())
        // Marking all brings the count to 0.
        assertEquals(GetNewNotificationsNumber.Result.Success(0), GetNewNotificationsNumber(stack.api()).execute())
    }

    @Test
    fun anotherUsersNotificationIsNotFound() = runBlocking {
        // This notification belongs to a second account that is never signed in, so the signed-in
        // account must not reach it.
        val others = store.addNotification(store.addAccount("petr@example.org", "secret13", "Petr").id, "Hello")
        // The refusal reads as not found, naming the id, rather than as a separate access error.
        assertEquals(
            MarkSingleNotificationAsVisited.Result.Error(NetworkError.GenericNetworkError("Notification ${others.id} not found")),
            MarkSingleNotificationAsVisited(stack.api()).execute(others.id)
        )
    }
}
