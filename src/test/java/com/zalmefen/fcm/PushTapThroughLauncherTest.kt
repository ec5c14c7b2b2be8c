/*
 * Follows a push from delivery to the screens the launcher opens for it, across five kinds of
 * push. Each test waits for screen registration, signs an account in and feeds a data map to the
 * messaging service. tapThroughLauncher then sends the notification's PendingIntent, builds the
 * LauncherActivity it started, and gathers the activity starts that follow, in launch order. The
 * tests check the order of classes and the requests the intents carry, and some build the opened
 * screens and read their text from views or Compose semantics. In every test the navigation menu
 * starts first and the push handler last.
 */
package com.zalmefen.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.firebase.messaging.RemoteMessage
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.fcm.handlerImpl.PushNotificationHandlerActivity
import com.zalmefen.galvenor.handlerImpl.android.NotificationHandlerActivity
import com.zalmefen.galveNor.handler.NotificationRequest
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.messagingImpl.conversation.android.ConversationActivity
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.platformAndroid.firebase.FirebaseMessagingService
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.webViewImpl.android.WebViewActivity
import java.net.URI
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * A push's tap as the program follows it: the notification's PendingIntent opens the launcher with
 * the push's requests; the launcher, for the signed-in user, opens the navigation menu and then
 * the screens the push names on top of it, the push handler last.
 */
@RunWith(RobolectricTestRunner::class)
class PushTapThroughLauncherTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Points the shared server at the application when the test instance is constructed.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val notificationManager = application.getSystemService(NotificationManager::class.java)

    /**
     * Probes the root intent factory with a launcher request up to 250 times, 20 ms apart, and
     * returns either way.
     */
    private fun awaitScreensRegistered() {
        repeat(250) {
            if (AppComponent.get().rootIntentFactory
                    .createIntent(application, LauncherRequest.StartFromPushRequest(emptyList())) != null
            ) return
            Thread.sleep(20)
        }
    }

    /**
     * Adds an account, signs it in on the server and writes its id to the settings store's
     * duration, then returns the account so tests can use its id.
     */
    private fun signIn(name: String) = server.store.addAccount("$name@example.org", "secret", name).also {
        server.store.signIn(it)
        AppComponent.get().settingsStore.duration = it.id
    }

    private fun receive(data: Map<String, String>) {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("x").setData(data).build())
        // Runs the work the service posted to the main looper, so the notification is posted
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds the one notification with this title; single fails if there are none or several.
     */
    private fun notificationTitled(title: String): Notification =
        shadowOf(notificationManager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }

    /**
     * Taps the notification and follows the launcher it opens: returns the activities the launcher
     * starts, in order, once [count] of them are started.
     */
    private fun tapThroughLauncher(notification: Notification, count: Int): List<Intent> {
        // Drains any activity starts already queued, so the first one read after the send belongs
        // to the tap.
        while (shadowOf(application).nextStartedActivity != null) Unit
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val launcherIntent = checkNotNull(shadowOf(application).nextStartedActivity) { "the tap started no activity" }
        assertEquals(LauncherActivity::class.java.name, launcherIntent.component?.className)
        // Setting up the launcher runs its routing; the activities it starts are gathered in the
        // loop below.
        Robolectric.buildActivity(LauncherActivity::class.java, launcherIntent).setup()
        val started = mutableListOf<Intent>()
        val end = System.currentTimeMillis() + 15_000
        // Gathers starts until count of them are seen, within 15 seconds; on timeout the message
        // lists what was started.
        while (started.size < count) {
            check(System.currentTimeMillis() < end) { "the launcher started only $started" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Robolectric hands back the started activities latest first.
            val batch = generateSequence { shadowOf(application).nextStartedActivity }.toList()
            if (batch.isEmpty()) Thread.sleep(20) else started += batch.reversed()
        }
        return started
    }

    /**
     * Polls against a 15 second wall-clock deadline, checking the condition before each 20 ms pump
     * and sleep.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Gathers every Compose root in the view tree; the search stops at a root and does not look
     * inside it.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens a semantics tree depth first, each node ahead of its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Reads the Text property of every node in the unmerged tree, so each node's own texts are
     * seen; one node can contribute several texts.
     */
    private fun composeTexts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Reads only plain TextViews that are shown, since isShown on a TextView also covers hidden
     * ancestors; a ViewGroup's own visibility is not checked here.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    private fun Intent.className() = component?.className

    @Test
    fun aProfilePushOpensThatUsersProfileOverTheMenu() {
        awaitScreensRegistered()
        signIn("Kiwi")
        // The account the push names; it is added but not signed in.
        val reviewer = server.store.addAccount("takahe@example.org", "secret", "Takahe")

        // The numeric codes are passed as they stand; userId carries the added account's id.
        receive(
            mapOf(
                "type" to "2", "nType" to "80", "redirectPageType" to "10", "userId" to reviewer.id.toString(),
                "title" to "Takahe", "alert" to "Takahe looked at your profile"
            )
        )
        // Expects four starts: two menu intents, the profile and the push handler.
        val started = tapThroughLauncher(notificationTitled("Takahe"), count = 4)

        assertEquals(
            listOf(
                NavigationMenuActivity::class.java.name, NavigationMenuActivity::class.java.name,
                UserProfileActivity::class.java.name, PushNotificationHandlerActivity::class.java.name
            ),
            started.map { it.className() }
        )
        // The first menu intent only clears the back stack; the second one also carries the
        // navigation action.
        assertEquals(NavigationMenuRequest(clearBackStack = true), started[0].lazyIntentRequest<NavigationMenuRequest>().value)
        assertEquals(
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowTellaNex()),
            started[1].lazyIntentRequest<NavigationMenuRequest>().value
        )
        // The profile request carries the id of the account the push named.
        assertEquals(UserProfileRequest(id = reviewer.id), started[2].lazyIntentRequest<UserProfileRequest>().value)

        // Screens are built in launch order: the menu from its second intent first, then the
        // profile.
        Robolectric.buildActivity(NavigationMenuActivity::class.java, started[1]).setup()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, started[2]).setup().get()
        // The profile screen is built with Compose, so the name is read from semantics rather than
        // from views.
        waitFor("the user's name") { composeTexts(profile.window.decorView).any { "Takahe" in it } }
        // Signed in, the push handler has nothing to do and closes once the feature check is done.
        val handler = Robolectric.buildActivity(PushNotificationHandlerActivity::class.java, started[3]).setup().get()
        // The handler is expected to finish by itself.
        waitFor("the push handler to close") { handler.isFinishing }
    }

    @Test
    fun aGalvenorPushOpensItsHandlerOverTheMenu() {
        awaitScreensRegistered()
        signIn("Kea")

        // This push carries a payload key and a unique key instead of the type keys used by the
        // other pushes.
        receive(
            mapOf(
                "payload" to "galvenor", "uniqueKey" to "campaign-7", "title" to "Autumn offers",
                "message" to "Ten free offers", "clickUrl" to "", "buttons" to "[]"
            )
        )
        // Expects three starts: a single menu intent, the notification handler and the push
        // handler.
        val started = tapThroughLauncher(notificationTitled("Autumn offers"), count = 3)

        assertEquals(
            listOf(
                NavigationMenuActivity::class.java.name, NotificationHandlerActivity::class.java.name,
                PushNotificationHandlerActivity::class.java.name
            ),
            started.map { it.className() }
        )
        // The handler reports the tap and moves on (NotificationHandlerControllerTest); its fallback
        // destination, the tour, is mapped by activityNavigation's ActivityIntentFactory.
        assertEquals(NotificationRequest("campaign-7", ""), started[1].getSerializableExtra("request"))
    }

    @Test
    fun aChatPushOpensTheConversationOverTheChatTab() {
        awaitScreensRegistered()
        val me = signIn("Weka")
        val sender = server.store.addAccount("pukeko@example.org", "secret", "Pukeko")
        // A message from the sender is stored on the server so that the conversation has it to
        // show.
        server.store.addMessage(sender.id, me.id, "Free tomorrow?")

        // The id field carries the sender's account id.
        receive(mapOf("type" to "5", "id" to sender.id.toString(), "title" to "Pukeko", "alert" to "Free tomorrow?"))
        val started = tapThroughLauncher(notificationTitled("Pukeko"), count = 4)

        assertEquals(
            listOf(
                NavigationMenuActivity::class.java.name, NavigationMenuActivity::class.java.name,
                ConversationActivity::class.java.name, PushNotificationHandlerActivity::class.java.name
            ),
            started.map { it.className() }
        )
        // The second menu intent opens the chat tab beneath the conversation.
        assertEquals(
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowChat),
            started[1].lazyIntentRequest<NavigationMenuRequest>().value
        )
        Robolectric.buildActivity(NavigationMenuActivity::class.java, started[1]).setup()
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, started[2]).setup().get()
        // The conversation screen uses views, so its text is read with viewTexts.
        waitFor("the sender's message") { "Free tomorrow?" in viewTexts(conversation.window.decorView) }
    }

    @Test
    fun aWebPagePushOpensThePageOverTheMenu() {
        awaitScreensRegistered()
        signIn("Tui")
        val page = server.baseUrl.replace("/v110/", "/pages/help")
        // Sets the repository's domain to the page's host.
        AppComponent.get().zvRepository.setDomain(URI(page).host)

        receive(
            mapOf(
                "type" to "2", "nType" to "80", "redirectPageType" to "100", "referenceUrl" to page,
                "title" to "Safe deals", "alert" to "How payments are kept"
            )
        )
        val started = tapThroughLauncher(notificationTitled("Safe deals"), count = 4)

        assertEquals(
            listOf(
                NavigationMenuActivity::class.java.name, NavigationMenuActivity::class.java.name,
                WebViewActivity::class.java.name, PushNotificationHandlerActivity::class.java.name
            ),
            started.map { it.className() }
        )
        val webPage = Robolectric.buildActivity(WebViewActivity::class.java, started[2]).setup().get()
        val webView = webPage.findViewById<WebView>(com.zalmefen.webViewImpl.R.id.webView)
        // Waits until the web view has been asked to load some URL.
        waitFor("the page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(page.replace("http://", "https://"), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun anExternalLinkPushOpensTheLinkInAnotherAppOverTheMenu() {
        awaitScreensRegistered()
        signIn("Ruru")

        // A data message with a notification block (as FCM delivers one: the gcm.n keys).
        receive(
            mapOf(
                "fbtype" to "externalwebpage", "url" to "https://elsewhere.example/offer",
                "gcm.n.e" to "1", "gcm.n.title" to "Partner offer", "gcm.n.body" to "Ten percent off"
            )
        )
        // Expects three starts: the menu, a view intent for the link and the push handler.
        val started = tapThroughLauncher(notificationTitled("Partner offer"), count = 3)

        assertEquals(NavigationMenuActivity::class.java.name, started[0].className())
        // The middle start targets no app activity, so it is checked by its action and data
        // instead of by class.
        assertEquals(Intent.ACTION_VIEW, started[1].action)
        assertEquals("https://elsewhere.example/offer", started[1].dataString)
        assertEquals(PushNotificationHandlerActivity::class.java.name, started[2].className())
    }
}
