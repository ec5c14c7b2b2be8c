/*
 * Runs the chat list's InitChatDialogs and LoadChatDialogs interactors over a repository and
 * gateway built from the root graph, against the shared ServerStandIn seeded with one incoming
 * message. After the load reports success, the test reads the repository under the graph's
 * dataLocker. It expects exactly one dialog: with the contact, with that message as its last
 * message, marked as new, and with the search mode READY.
 */
package com.zalmefen.messaging

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.chatDialogsImpl.data.ChatDialogsGatewayImpl
import com.zalmefen.chatDialogsImpl.data.ChatDialogsRepositoryImpl
import com.zalmefen.chatDialogsImpl.interactors.InitChatDialogs
import com.zalmefen.chatDialogsImpl.interactors.LoadChatDialogs
import com.zalmefen.chatDialogsImpl.types.SearchMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn

/**
 * The chats tab's list as its interactors fill it (the chat dialogs' repository and gateway over
 * the root graph): the list is set up empty, then loads the stand-in's dialogs for the user.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDialogsLoadTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    @Test
    fun theChatListLoadsTheStandInsDialogs() = runBlocking {
        val me = store.addAccount("list.me@example.org", "secret", "Irina").also { store.signIn(it) }
        val contact = store.addAccount("list.contact@example.org", "secret", "Gleb")
        // duration is set to the signed-in account's id through the graph's settingsStore before
        // any interactor runs.
        AppComponent.get().settingsStore.duration = me.id
        store.addMessage(contact.id, me.id, "Hello there")
        val graph = AppComponent.get()
        val repository = ChatDialogsRepositoryImpl(graph.repositoryDelegate)
        val gateway = ChatDialogsGatewayImpl(graph.serverUrlResolver, graph.urlSettings, graph.removeChat(), graph.getChats())
        InitChatDialogs(graph.dataLocker, repository).execute()
        val result = LoadChatDialogs(graph.dataLocker, repository, gateway).execute()
        assertEquals(LoadChatDialogs.Result2.Success, result)

        // The repository is read between lock and unlock on the same dataLocker the interactors
        // are given. The finally block releases the lock even when get returns null and the !!
        // throws.
        graph.dataLocker.lock()
        val stored = try {
            repository.get()!!
        } finally {
            graph.dataLocker.unlock()
        }
        assertEquals(listOf(Triple(contact.id, "Hello there", true)), stored.chatDialogs.map { Triple(it.contactId, it.lastMessage, it.hasNewMessages) })
        assertEquals(SearchMode.READY, stored.searchMode)
    }
}
