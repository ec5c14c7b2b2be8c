/*
 * Opens the navigation menu activity directly on its chat action and checks the chat list built
 * from the server's messages. One message is stored between two new accounts with its send time
 * set to 00:07 today. The test then polls until the list's adapter has items and a row is laid
 * out, and gathers that row's texts depth-first from its TextViews. A click on the row must start
 * the conversation activity, which the test reads from the shadow's record of started intents.
 */
package com.zalmefen.chatDialogsImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.messagingImpl.conversation.android.ConversationActivity
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The navigation menu's chat tab (the menu opened for its chat action): the chat list shows the
 * server stand-in's dialogs for the signed-in user, each with the time its last message was sent,
 * and a tap on one opens its conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDialogsScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Points the app at the shared server as each test instance is built, before the test body
     * runs.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var screen: ActivityController<NavigationMenuActivity>? = null

    @After
    fun closeTheScreen() {
        // Safe calls skip teardown if the activity was never built; idling runs what the lifecycle
        // calls posted.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns quietly after 250 rounds, about 5 s of real sleep and 12.5 s of looper time; a miss
     * then shows up in the assertions that follow, not here.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theChatTabListsTheDialogsAndATapOpensTheConversation() {
        val me = server.store.addAccount("dialogs.me@example.org", "secret", "Vera").also { server.store.signIn(it) }
        val contact = server.store.addAccount("dialogs.contact@example.org", "secret", "Oleg")
        // Sent today, so the list shows the time alone.
        val sentAt = LocalDate.now().atTime(0, 7).atZone(ZoneId.systemDefault())
        // The send time is stored in epoch milliseconds; at 00:07 today the row's expected label
        // works out to "00:07".
        server.store.messages += Store.Message(server.store.nextId(), contact.id, me.id, "See you at noon", sentAt = sentAt.toInstant().toEpochMilli())
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowChat)
        )
        val activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().also { screen = it }.get()

        var list: RecyclerView? = null
        // The list is looked up again each round because the chat tab may not exist when polling
        // starts; childCount > 0 ensures getChildAt(0) below has a laid-out row.
        waitFor {
            list = activity.findViewById(R.id.chat_dialogs_recycler_view)
            (list?.adapter?.itemCount ?: 0) > 0 && list!!.childCount > 0
        }
        val rows = list!!
        assertNotNull(rows.adapter)
        // Exactly one dialog for this account, built from its single message.
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.getChildAt(0)
        val texts = texts(row)
        assertTrue(texts.toString(), "Oleg" in texts && "See you at noon" in texts)
        // Two digits each for hour and minute, so 0 and 7 become "00:07", the label shown for a
        // message sent today.
        assertTrue(texts.toString(), "%02d:%02d".format(sentAt.hour, sentAt.minute) in texts)

        row.performClick()
        var started: android.content.Intent? = null
        // Each call hands back a started intent and drops it from the shadow's record, or null
        // when none is left; polling keeps the first one the click causes.
        waitFor {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(ConversationActivity::class.java.name, started?.component?.className)
    }

    /**
     * Pre-order: the view's own non-blank text first, then its children's texts, so a row's labels
     * come out in layout order.
     */
    private fun texts(view: View): List<String> {
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }
}
