/*
 * Opens the chat menu bottom sheet inside a running ConversationActivity and checks what it loads
 * from the shared ServerStandIn. The test seeds a task of the signed-in user with one offer from
 * the contact and starts the conversation from the root intent factory's intent. It then finds the
 * ConversationFragment and launches the sheet's request into that fragment's child fragment
 * manager through the graph's taskLocalStore. Waits poll the main looper until each step's
 * fragment or text exists, and the After hook tears the activity down and drains the looper.
 */
package com.zalmefen.messaging

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.messagingImpl.conversation.android.ConversationActivity
import com.zalmefen.messagingImpl.conversation.android.ConversationFragment
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.TaskEndpoints

/**
 * The conversation's chat menu sheet (ChatMenuBottomSheetDialogRequest): nothing in the running
 * program asks for it, so it is opened as its own code starts it, the registered dialog factory's
 * dialog for its request launched by the root dialog navigator inside the conversation screen; it
 * loads the contact's offers on the user's tasks from the stand-in and shows each task as a page.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMenuSheetTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().also { it.pointAppAt(application) }.store
    /**
     * Kept so closeTheScreen can take the activity through pause, stop and destroy. It stays null
     * if a test fails before the activity is built, and the safe calls then do nothing.
     */
    private var screen: ActivityController<ConversationActivity>? = null

    @After
    fun closeTheScreen() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Loops until the condition holds and throws after 60 seconds of wall time, naming what it
     * waited for. Each round moves the main looper 20 ms and sleeps 20 ms.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Searches depth first through the fragments and their child fragment managers, returning the
     * first match or null.
     */
    private fun <T : Fragment> find(type: Class<T>, manager: FragmentManager): T? =
        manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager) }

    /**
     * Collects the text of every TextView under a view, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun theSheetShowsTheContactsOffersOnMyTasks() {
        val me = store.addAccount("menu.me@example.org", "secret", "Inna").also { store.signIn(it) }
        val contact = store.addAccount("menu.contact@example.org", "secret", "Oleg")
        AppComponent.get().settingsStore.duration = me.id
        val task = store.addTask(me.id, "Paint the fence")
        TaskEndpoints.extrasOf(store).offers += TaskEndpoints.Offer(store.nextId(), task.id, contact.id, "Tomorrow", 1200, false)
        // The offer is recorded both in the task extras' offer list and in the task's
        // offerUserIds.
        task.offerUserIds += contact.id

        val request = ConversationRequest(contact.id, "Oleg")
        var intent = AppComponent.get().rootIntentFactory.createIntent(application, request)
        // The intent can be null at first, so the factory is asked again on each round until one
        // comes back.
        waitFor("the conversation's intent") {
            intent = intent ?: AppComponent.get().rootIntentFactory.createIntent(application, request); intent != null
        }
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().also { screen = it }.get()
        var conversation: ConversationFragment? = null
        waitFor("the conversation") { find(ConversationFragment::class.java, activity.supportFragmentManager).also { conversation = it } != null }

        val sheetRequest = ChatMenuBottomSheetDialogRequest(true, contact.id, "+70000000000", "Oleg", null)
        AppComponent.get().taskLocalStore.launchWithRequestTag(conversation!!.childFragmentManager, null, null, sheetRequest, null)
        var sheet: BottomSheetChatMenuDialogFragment? = null
        waitFor("the sheet") { find(BottomSheetChatMenuDialogFragment::class.java, conversation!!.childFragmentManager).also { sheet = it } != null }

        val root = sheet!!.requireView()
        waitFor("the task's page") { "Paint the fence" in texts(root) }
        // Expects a text ending in the task's offer count, which is one here. The message lists
        // all the texts to help diagnose a failure.
        assertTrue(texts(root).toString(), texts(root).any { it.endsWith("1 offer") })
        assertTrue(root.findViewById<View>(R.id.messaging_chat_menu_call).visibility == View.VISIBLE)
    }
}
