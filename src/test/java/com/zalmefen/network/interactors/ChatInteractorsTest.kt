/*
 * Exercises the unread-message counter and marking one message read, for a signed-in account that
 * receives messages from a second account. Order matters: the messages are added before the
 * counter is first read, and the counter is read again after ReadChatMessage to see it drop. A
 * message sent by the signed-in user cannot be read by that user.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.chat.GetNewMessagesNumber
import com.zalmefen.network.interactors.chat.ReadChatMessage
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    /**
     * The account signed in here is the one the api acts as, so messages addressed to me.id count
     * as new for it.
     */
    private val me = store.addAccount("dina@example.org", "secret5", "Dina").also { store.signIn(it) }
    private val friend = store.addAccount("egor@example.org", "secret6", "Egor")

    @Test
    fun readingAMessageLowersTheNewMessagesNumber() = runBlocking {
        val first = store.addMessage(friend.id, me.id, "Hello")
        store.addMessage(friend.id, me.id, "Are you there?")
        assertEquals(GetNewMessagesNumber.Result.Success(2), GetNewMessagesNumber(stack.api()).execute())

        assertEquals(ReadChatMessage.Result.Success, ReadChatMessage(stack.api()).execute(first.id))
        // Two unread messages minus the one just read leaves the expected 1.
        assertEquals(GetNewMessagesNumber.Result.Success(1), GetNewMessagesNumber(stack.api()).execute())
    }

    @Test
    fun readingAnotherUsersMessageIsNotFound() = runBlocking {
        // This message goes from me to friend, so it is not among my incoming messages and the
        // server answers not found instead of marking it read.
        val notMine = store.addMessage(me.id, friend.id, "Hi Egor")
        assertEquals(
            ReadChatMessage.Result.Error(NetworkError.GenericNetworkError("Message ${notMine.id} not found")),
            ReadChatMessage(stack.api()).execute(notMine.id)
        )
    }
}
