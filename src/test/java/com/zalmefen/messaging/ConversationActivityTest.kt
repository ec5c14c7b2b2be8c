package com.zalmefen.messaging

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.messagingImpl.conversation.android.ConversationActivity
import com.zalmefen.messagingImpl.conversation.android.ConversationFragment
import com.zalmefen.messagingImpl.conversation.android.MessagesAdapter
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.junit.After
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints

/**
 * The conversation screen as the app's navigation opens it (the intent the root intent factory
 * makes for a ConversationRequest): it connects to the stand-in's socket, loads the conversation
 * and shows the messages the stand-in holds, each at the time it was sent, under the contact's last
 * activity; a typed message is sent to the stand-in and shown.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private var screen: ActivityController<ConversationActivity>? = null

    /** The screen's window goes with the test, so no frame of its keyboard listener runs in the next one. */
    @After
    fun closeTheScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun open(contactId: Long, name: String): Activity {
        val request = ConversationRequest(contactId, name)
        // The Application registers the screens' intent factories on a background job.
        var intent = AppComponent.get().rootIntentFactory.createIntent(application, request)
        // Allows up to 250 retries of 20 ms each, about five seconds, before the !! below fails
        // the test. Once an intent exists, the loop keeps running but does nothing.
        repeat(250) {
            if (intent == null) {
                Thread.sleep(20)
                intent = AppComponent.get().rootIntentFactory.createIntent(application, request)
            }
        }
        val opened = intent!!
        assertEquals(ConversationActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(ConversationActivity::class.java, opened).setup().also { screen = it }.get()
    }

    /**
     * Throws after 20 seconds of wall time. Each round advances the paused main looper by 20 ms
     * and sleeps 20 ms for work on other threads.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Only TextViews that are shown count, so a text in a hidden view cannot satisfy a wait.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    @Test
    fun theConversationShowsTheStandInsMessagesAndSendsATypedOne() {
        val me = store.addAccount("conv.me@example.org", "secret", "Alla").also { store.signIn(it) }
        val contact = store.addAccount("conv.contact@example.org", "secret", "Pavel")
        // Never signed in: the contact was last active when registered.
        contact.registeredAt = LocalDateTime.of(2023, 6, 15, 14, 37).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        AppComponent.get().settingsStore.duration = me.id
        // Built in the system zone, the same zone the expected 00:07 is read in, so the check does
        // not depend on the machine's zone.
        val sentAt = LocalDate.now().atTime(0, 7).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        store.messages += Store.Message(store.nextId(), contact.id, me.id, "Could you fix the tap?", sentAt = sentAt)
        store.addMessage(me.id, contact.id, "Yes, on Friday")

        val activity = open(contact.id, "Pavel")
        val root = activity.window.decorView
        waitFor("the stand-in's messages") {
            texts(root).containsAll(listOf("Could you fix the tap?", "Yes, on Friday"))
        }
        // Today's message shows its time; the header the contact's last activity with its year.
        waitFor("the message's time and the contact's last activity") {
            texts(root).any { it.endsWith(", 00:07") } && texts(root).any { it.startsWith("was online") && "2023" in it && it.endsWith("14:37") }
        }

        activity.findViewById<EditText>(R.id.input_field).setText("See you at nine")
        val send = activity.findViewById<View>(R.id.image_right)
        waitFor("the send button") { send.isEnabled }
        send.performClick()

        waitFor("the message at the stand-in") { store.messages.any { it.text == "See you at nine" } }
        val sent = store.messages.last { it.text == "See you at nine" }
        assertEquals(me.id to contact.id, sent.fromUserId to sent.toUserId)
        waitFor("the sent message in the list") { "See you at nine" in texts(root) }
        assertTrue(texts(root).toString(), "Could you fix the tap?" in texts(root))

        // A render with other rows counts them only once their diff reaches the list, so the list's
        // count and the adapter's agree in between.
        val adapter = activity.findViewById<RecyclerView>(R.id.list_view).adapter as MessagesAdapter
        // told starts at the adapter's count and follows only insert and remove notifications, so
        // it tracks what the RecyclerView has been told.
        val before = adapter.itemCount
        var told = before
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        val shown = (0 until before).mapNotNull { adapter.getMessageItem(it) }
        // Re-renders the shown rows minus the first. With three rows, for example, itemCount must
        // still read 3 right after this call; once the diff's removal of one row reaches the
        // observer, both told and itemCount read 2.
        adapter.updateMessages(shown.drop(1), ConversationView.LoadMoreType.NONE)
        assertEquals(told, adapter.itemCount)
        waitFor("the render's diff") { told != before }
        assertEquals(told, adapter.itemCount)
    }

    @Test
    fun backFromTheBackgroundTheConversationStillRunsItsWork() {
        val me = store.addAccount("conv.back@example.org", "secret", "Alla").also { store.signIn(it) }
        val contact = store.addAccount("conv.back.contact@example.org", "secret", "Pavel")
        AppComponent.get().settingsStore.duration = me.id
        store.addMessage(contact.id, me.id, "Are you there?")
        val activity = open(contact.id, "Pavel") as AppCompatActivity
        waitFor("the message") { "Are you there?" in texts(activity.window.decorView) }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()

        // Walks the controller through a full background and foreground cycle on the same activity
        // and fragment instances.
        screen!!.pause().stop().restart().start().resume()
        var ran = false
        // launch on the fragment runs a block in its coroutine scope. After one idle of the main
        // looper the flag must be set, showing the scope still runs work after the restart.
        fragment.launch { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }

    @Test
    fun theExecutorsChatWithTheCustomerOpensHerProfile() {
        val me = store.addAccount("conv.doer@example.org", "secret", "Dana").also { store.signIn(it) }
        val customer = store.addAccount("conv.customer@example.org", "secret", "Olga")
        AppComponent.get().settingsStore.duration = me.id
        // The signed-in account is the task's executor, with an offer and the state InProgress;
        // this is the setup in which the toolbar is expected to show the Profile item.
        val task = store.addTask(customer.id, "Walk the dog").apply { offerUserIds += me.id; executorId = me.id; hasExecutor = true; state = "InProgress" }
        TaskEndpoints.extrasOf(store).offers += TaskEndpoints.Offer(store.nextId(), task.id, me.id, "Twice a day", 1500, false)
        store.addMessage(customer.id, me.id, "Thank you for taking it")

        val activity = open(customer.id, "Olga")
        waitFor("the message") { "Thank you for taking it" in texts(activity.window.decorView) }
        // Half a second of looper time after the message appears, so later menu updates get to run
        // before the menu is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        val profile = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Profile" }
        assertTrue(profile.isVisible)
        menu.performIdentifierAction(profile.itemId, 0)
        // Drains the application's started activities as a sequence that ends at null, matching
        // any activity whose component name contains Profile; later rounds poll again.
        waitFor("her profile") { generateSequence { shadowOf(application).nextStartedActivity }.any { "Profile" in "${it.component}" } }
    }
}
