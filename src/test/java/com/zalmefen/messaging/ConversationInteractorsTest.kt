/*
 * Builds the conversation interactors directly through their generated factories from members of
 * the root AppComponent graph, and runs them against ServerStandIn without any UI. The private
 * Conversation class creates one gateway and four sources over graph.repositoryDelegate, and
 * passes the same instances to Init, GetConversation, ChangeTextMessage and SendMessage. Because
 * of that sharing, a draft written by changeText is the one sendMessage reads, and getConversation
 * later sees it cleared. Each test signs in an account, seeds the store, calls init, and only then
 * reads or sends, all inside runBlocking.
 */
package com.zalmefen.messaging

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.messagingImpl.conversation.data.ConversationCacheSourceFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationGatewayImplFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationLocalSourceFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationRemoteSourceFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationStoreFactory
import com.zalmefen.messagingImpl.conversation.interactor.ChangeTextMessageFactory
import com.zalmefen.messagingImpl.conversation.interactor.GetConversationFactory
import com.zalmefen.messagingImpl.conversation.interactor.Init
import com.zalmefen.messagingImpl.conversation.interactor.InitFactory
import com.zalmefen.messagingImpl.conversation.interactor.SendMessage
import com.zalmefen.messagingImpl.conversation.interactor.SendMessageFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import telsaRia.InitInfo

/**
 * The conversation's interactors as the conversation graph builds them (its generated factories
 * over the root graph's members): the conversation with a contact loads the stand-in's messages,
 * and a typed draft is sent to the stand-in and cleared.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationInteractorsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    /**
     * One set of wired interactors for a single contact's InitInfo. The settings, conversations,
     * messages and contactsRequests objects are each handed to several interactors, which is what
     * lets state written by one be read by the next.
     */
    private class Conversation(initInfo: InitInfo) {
        private val graph = AppComponent.get()
        /**
         * The gateway takes the socket client, JSON and notification members from the root graph;
         * init and sendMessage both receive this same instance.
         */
        private val gateway = ConversationGatewayImplFactory.newInstance(
            initInfo, graph.settingsStore, graph.serverUrlResolver, graph.socketClient, graph.gson2,
            graph.notificationChannel, graph.newChatMessage(), graph.getChatMessages()
        )
        private val conversations = ConversationRemoteSourceFactory.newInstance(initInfo, graph.repositoryDelegate)
        private val settings = ConversationLocalSourceFactory.newInstance(initInfo, graph.repositoryDelegate)
        private val messages = ConversationCacheSourceFactory.newInstance(initInfo, graph.repositoryDelegate)
        private val contactsRequests = ConversationStoreFactory.newInstance(initInfo, graph.repositoryDelegate)
        val init = InitFactory.newInstance(
            gateway, conversations, settings, messages, graph.dataLocker, contactsRequests,
            graph.getTasksByExecutorId(), initInfo
        )
        val getConversation = GetConversationFactory.newInstance(conversations, settings, graph.dataLocker, messages)
        val changeText = ChangeTextMessageFactory.newInstance(settings, graph.dataLocker)
        val sendMessage = SendMessageFactory.newInstance(
            settings, conversations, graph.dataLocker, gateway, messages, initInfo,
            graph.requestExecutorContacts(), contactsRequests
        )
    }

    @Test
    fun theConversationShowsTheStandInsMessagesAndSendsTheDraft() = runBlocking {
        val me = store.addAccount("chat.me@example.org", "secret", "Mila").also { store.signIn(it) }
        val contact = store.addAccount("chat.contact@example.org", "secret", "Kostya")
        // The signed-in account's id is stored in settingsStore.duration before any interactor
        // runs.
        AppComponent.get().settingsStore.duration = me.id
        // One message in each direction, so the isMyMessage flag can be checked both ways.
        store.addMessage(contact.id, me.id, "Can you come on Monday?")
        store.addMessage(me.id, contact.id, "Yes, at ten")
        val conversation = Conversation(InitInfo(contact.id, "Kostya", null, true, null))

        // init is called before any read or send.
        assertEquals(Init.InitResult.Success, conversation.init())
        val shown = conversation.getConversation()
        assertEquals("Kostya", shown.userName)
        // Compared as a set, so the order of the loaded messages does not matter. The contact's
        // question must carry false and the own reply true.
        assertEquals(
            setOf("Can you come on Monday?" to false, "Yes, at ten" to true),
            shown.messages.map { it.messageText to it.isMyMessage }.toSet()
        )

        conversation.changeText("See you then")
        assertEquals(SendMessage.SendResult.Success, conversation.sendMessage())
        // Takes the store's last message as the one just sent and checks its sender, receiver and
        // text.
        val sent = store.messages.last()
        assertEquals(Triple(me.id, contact.id, "See you then"), Triple(sent.fromUserId, sent.toUserId, sent.text))
        val after = conversation.getConversation()
        // After a successful send the draft reads empty, and the sent text appears among the
        // user's own messages.
        assertEquals("", after.messageText)
        assertEquals(true, after.messages.any { it.messageText == "See you then" && it.isMyMessage })
    }

    @Test
    fun anEmptyDraftIsNotSent() = runBlocking {
        val me = store.addAccount("chat.quiet@example.org", "secret", "Vera").also { store.signIn(it) }
        val contact = store.addAccount("chat.other@example.org", "secret", "Oleg")
        AppComponent.get().settingsStore.duration = me.id
        val conversation = Conversation(InitInfo(contact.id, "Oleg", null, true, null))
        assertEquals(Init.InitResult.Success, conversation.init())
        // The message count is taken after init, so only the send attempt could change it.
        val before = store.messages.size

        // With no changeText call the draft is empty, so the send returns EmptyMessageText and the
        // store gains no message.
        assertEquals(SendMessage.SendResult.EmptyMessageText, conversation.sendMessage())
        assertEquals(before, store.messages.size)
    }
}
