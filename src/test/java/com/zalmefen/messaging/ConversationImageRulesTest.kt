/*
 * Tests the conversation's image handling below the UI. The nested Conversation class builds the
 * gateway, the four sources and the Init, GetConversation and SendImage interactors from the root
 * graph for one InitInfo, and each test runs them inside runBlocking against the shared
 * ServerStandIn. One test seeds messages carrying image addresses and checks the items
 * GetConversation returns after Init. The other adds an unreadable and a readable picture, makes
 * the server refuse the upload by removing the contact's account, then follows the failed item
 * through removeError to a successful retry. Native graphics mode lets the test encode a real PNG.
 */
package com.zalmefen.messaging

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.messagingImpl.conversation.data.ConversationCacheSourceFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationGatewayImplFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationLocalSourceFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationRemoteSourceFactory
import com.zalmefen.messagingImpl.conversation.data.ConversationStoreFactory
import com.zalmefen.messagingImpl.conversation.interactor.GetConversationFactory
import com.zalmefen.messagingImpl.conversation.interactor.Init
import com.zalmefen.messagingImpl.conversation.interactor.InitFactory
import com.zalmefen.messagingImpl.conversation.interactor.SendImage
import com.zalmefen.messagingImpl.conversation.interactor.SendImageFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerStandIn
import telsaRia.InitInfo

/**
 * The rules the conversation's images rest on, through the interactors the conversation graph
 * builds: how a server message with images becomes list items, and what the send of a picked
 * picture does when it can't be read or when the server refuses it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationImageRulesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    /**
     * Every field reads from the same graph, and one gateway and one set of sources are passed to
     * all three interactors, so whatever Init stores is what GetConversation and SendImage see.
     */
    private class Conversation(initInfo: InitInfo) {
        private val graph = AppComponent.get()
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
        val sendImage = SendImageFactory.newInstance(
            settings, conversations, graph.dataLocker, gateway, messages, graph.uploadImageToChat(),
            graph.context, graph.resourceManager
        )
    }

    private fun open(prefix: String): Pair<Conversation, Pair<Long, Long>> {
        val me = store.addAccount("$prefix.me@example.org", "secret", "Inna").also { store.signIn(it) }
        val contact = store.addAccount("$prefix.contact@example.org", "secret", "Gleb")
        AppComponent.get().settingsStore.duration = me.id
        // Returns the conversation together with the pair of account ids, the signed-in one first.
        return Conversation(InitInfo(contact.id, "Gleb", null, true, null)) to (me.id to contact.id)
    }

    @Test
    fun aMessagesImageAddressesLeaveItsTextAndEachImageIsAnItemOfItsOwn() = runBlocking {
        val (conversation, users) = open("rules.map")
        val (me, contact) = users
        val first = "http://127.0.0.1:${server.port}/chat/images/11.jpg"
        val second = "http://127.0.0.1:${server.port}/chat/images/12.jpg"
        store.addMessage(contact, me, "Look: $first").imageUrls = listOf(first)
        store.addMessage(contact, me, second).imageUrls = listOf(second)

        assertEquals(Init.InitResult.Success, conversation.init())
        val items = conversation.getConversation().messages.map { it.messageText to it.imageInfo?.serverUrl }.toSet()
        // The first message's text loses its address and keeps the rest, and each address becomes
        // a separate item with empty text. The second message is only an address, so it leaves no
        // text item. The items are compared as a set, so their order is not checked.
        assertEquals(setOf("Look: " to null, "" to first, "" to second), items)
    }

    @Test
    fun aPictureThatCantBeReadOrThatTheServerRefusesIsMarkedAndNotRetriedByItself() = runBlocking {
        val (conversation, users) = open("rules.refused")
        assertEquals(Init.InitResult.Success, conversation.init())

        // A file that does not exist gives Error, and no pending upload item is added.
        assertEquals(SendImage.AddImageResult.Error, conversation.sendImage.addImageMessageLocal(Uri.fromFile(File("/no/such.png"))))
        assertTrue(conversation.getConversation().messages.none { it.imageUploadInfo != null })

        // A 20 by 20 blue PNG in the cache directory gives a file that can actually be read.
        val picture = File(application.cacheDir, "refused.png").apply {
            outputStream().use {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        val added = conversation.sendImage.addImageMessageLocal(Uri.fromFile(picture)) as SendImage.AddImageResult.Success
        // The contact is gone by the time the image goes out: the server refuses the message.
        val contact = store.accounts.single { it.id == users.second }
        // The account object is kept so the same one can be put back later.
        store.accounts.remove(contact)

        assertEquals(SendImage.UploadResult.Error, conversation.sendImage.startUploading(added.id))
        // After the refusal, exactly one item keeps upload info, marked as errored with the string
        // resource's text.
        val upload = conversation.getConversation().messages.single { it.imageUploadInfo != null }.imageUploadInfo!!
        assertEquals(true to application.getString(R.string.messaging_upload_error), upload.hasError to upload.errorText)
        // The failed image is not among those to upload when the connection returns, so it waits
        // for the user.
        assertEquals(emptyList<String>(), conversation.sendImage.getImageToUploadOnResumeInternet())

        // A tap on the failed image retries it: once the contact is back, the image goes out.
        store.accounts.add(contact)
        // removeError clears the mark before startUploading is tried again with the same id.
        conversation.sendImage.removeError(added.id)
        assertEquals(SendImage.UploadResult.Success, conversation.sendImage.startUploading(added.id))
        assertEquals(users, store.messages.single { it.imageUrls.isNotEmpty() && it.toUserId == users.second }.let { it.fromUserId to it.toUserId })
        // With the upload done, no item carries upload info any more.
        assertTrue(conversation.getConversation().messages.none { it.imageUploadInfo != null })
    }
}
