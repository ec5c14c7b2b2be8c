/*
 * Checks that sending a message with NewChatMessage opens a chat that GetChats lists and
 * GetChatMessages returns. The message's sender is the signed-in account, and the conversation's
 * recipient is the addressee. Sending to an id that belongs to no account is refused with a
 * generic network error.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.chat.GetChatMessages
import com.zalmefen.network.interactors.chat.GetChats
import com.zalmefen.network.interactors.chat.NewChatMessage
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatListInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun aSentMessageOpensAChatWithItsText() = runBlocking {
        val me = store.addAccount("anna@example.org", "secret20", "Anna").also { store.signIn(it) }
        val boris = store.addAccount("boris@example.org", "secret21", "Boris")

        // Only the returned entity's text is checked here; the two trailing nulls leave the
        // optional arguments out.
        val sent = NewChatMessage(stack.api()).execute(boris.id, "Hello, Boris", null, null)
        assertEquals("Hello, Boris", (sent as NewChatMessage.Result.Success).entity.message.text)

        // The only contact expected is Boris, the account the message was sent to, so the sender
        // does not appear as a contact of itself.
        val chats = (GetChats(stack.api()).execute("", 0, 20) as GetChats.ChatsResult.Success).chats
        assertEquals(listOf("Boris"), chats.contacts?.map { it.firstName })
        val conversation = (GetChatMessages(stack.api()).execute(boris.id, null, false) as GetChatMessages.ChatMessagesResult.Success).value
        // The conversation is fetched by the recipient's id, while the one message's userId is its
        // sender, me.
        assertEquals(listOf(me.id), conversation.messages.map { it.userId })
        assertEquals(boris.id, conversation.recipient.id)
    }

    @Test
    fun aMessageToNoOneIsNotFound() = runBlocking {
        store.signIn(store.addAccount("clara@example.org", "secret22", "Clara"))

        // The test expects no account to hold id 1 in the store, so the send is refused with the
        // server's not-found text.
        assertEquals(
            NewChatMessage.Result.Error(NetworkError.GenericNetworkError("User 1 not found")),
            NewChatMessage(stack.api()).execute(1, "Hi", null, null)
        )
    }
}
