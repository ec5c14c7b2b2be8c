/*
 * Checks the redesigned profile flow under Robolectric. Most tests sign a viewer in on the
 * ServerStandIn store and seed the user, reviews or badges they need. They then map a request
 * through AppComponent's root intent factory and build the activity the resulting intent names.
 * Screen texts are read from the unmerged Compose semantics trees found under the decor view, and
 * waitFor pumps the main looper until the expected text or started intent appears, failing after
 * 60 seconds. Taps call a node's OnClick semantics action directly, and the intent the activity
 * then starts is checked for its target class. The last test opens the verified-information sheet
 * from a BriraTroRequest alone.
 */
package com.zalmefen.userProfileRedesignImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.App
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.types.Sex
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.userProfileRedesignImpl.aboutScore.android.AboutScoreActivity
import com.zalmefen.userProfileRedesignImpl.briraTro.android.BriraTroActivity
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest
import com.zalmefen.userProfileRedesignImpl.types.VerifiedContactType
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import com.zalmefen.userProfileRedesignImpl.userBadges.android.UserBadgesActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * A user's profile as the program opens it: the root intent factory of the graph the Application
 * builds maps the profile request to the profile screen, which loads the user from the server
 * stand-in and shows their name, city, registration date and rating with their reviews.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Reached through ServerStandIn.shared(), the same call the initializer below uses.
     */
    private val store = ServerStandIn.shared().store

    init {
        // Runs for each test instance, before the test builds any activity.
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Collects every Compose root under the view, without descending into a root once it is found.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a node and all its descendants, parents before children. The badge test's use of last
     * depends on this order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Node texts from every root, in tree order. A node without a Text property adds nothing.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Allows 60 000 ms of wall time before check fails the test, four times the limit the
        // other screen tests use.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Advances virtual time on the main looper, then sleeps below, so both main-thread and
            // background work can move on between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun profileRequestOpensTheScreenWithTheUsersNameAndRating() {
        // Fails early if Robolectric built an Application other than App.
        assertTrue(application is App)
        // Signs in a separate viewer account, which is also the author of the reviews below.
        val viewer = store.addAccount("profile-viewer@example.org", "secret41", "Lena").also { store.signIn(it) }
        val user = store.addAccount("profile-owner@example.org", "secret42", "Oleg").apply {
            lastName = "Sokolov"
            // registeredAt is in epoch milliseconds. The registration line and the last-online
            // line asserted below are both derived from it.
            registeredAt = java.time.Instant.parse("2021-03-15T12:00:00Z").toEpochMilli()
        }
        val city = Store.City(store.nextId(), "Pskov", "Pskov Oblast", "Russia").also { store.cities += it }
        // The city is linked through the profile state that ProfileEndpoints keeps for the user,
        // not through the account record.
        ProfileEndpoints.state(store).profile(user.id).cityId = city.id
        // Three positive reviews and one negative one: (5 + 5 + 5 + 1) / 4 = 4.0.
        listOf(true, true, true, false).forEach { positive ->
            store.reviews += Store.Review(store.nextId(), viewer.id, user.id, toExecutor = true, positive = positive)
        }

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, UserProfileRequest(user.id))!!
        assertEquals(UserProfileActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        // The score is waited on as the sign that the profile has loaded.
        waitFor("the loaded profile") { "4.0" in texts(root) }
        val shown = texts(root)
        // The navbar's title is the abbreviated name, the header's row the city and the score.
        assertTrue(shown.toString(), "Oleg\u00a0S." in shown)
        assertTrue(shown.toString(), city.name in shown)
        // Counts all four reviews, positive or not.
        assertTrue(shown.toString(), "4 reviews" in shown)
        // The registration date line names the month from the months array the reducer reads.
        assertTrue(shown.toString(), "Registered on 15 March 2021" in shown)
        // Never signed in, the user was last online when registered.
        assertTrue(shown.toString(), shown.any { it.startsWith("Was online") && "2021" in it })
    }
    @Test
    fun aUserHoldingTwoBadgesShowsTheCountWhichOpensTheirBadges() {
        // The viewer is signed in but not kept, since only the owner's badges are checked.
        store.addAccount("profile-viewer5@example.org", "secret46", "Lena").also { store.signIn(it) }
        val user = store.addAccount("profile-owner5@example.org", "secret47", "Oleg")
        // Adds each badge definition only if the store lacks it, with the code as both title and
        // text and no button label or url, then grants the badge to the user.
        listOf("completed-50", "executorofyear-2018").forEach { code ->
            if (store.badges.none { it.code == code }) store.badges += Store.Badge(code, code, code, null, null)
            store.giveBadge(user, code)
        }
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, UserProfileRequest(user.id))!!
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The count text is waited on as the sign that the badges have loaded.
        waitFor("the badges' count") { "2 badges" in texts(root) }

        val nodes = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        // Because all lists parents first, last picks the deepest clickable node holding the count
        // text. first could return an enclosing clickable container.
        nodes.last { SemanticsActions.OnClick in it.config && it.all().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "2 badges" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var started: android.content.Intent? = null
        // Keeps the intent nextStartedActivity hands out, since reading it consumes it.
        waitFor("the user's badges") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(UserBadgesActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun unknownUsersProfileShowsTheErrorView() {
        store.addAccount("profile-viewer2@example.org", "secret43", "Lena").also { store.signIn(it) }
        // An id offset by 1000 from the store's next id. The error assertion quotes it back.
        val unknownId = store.nextId() + 1000

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, UserProfileRequest(unknownId))!!
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        // The stand-in answers "not found": the screen shows its message with the retry button.
        waitFor("the error view") { "Retry" in texts(root) }
        // The message carries the requested id.
        assertTrue(texts(root).toString(), "User $unknownId not found" in texts(root))
    }

    @Test
    fun reviewsInfoTapOpensAboutScore() {
        val viewer = store.addAccount("profile-viewer3@example.org", "secret44", "Lena").also { store.signIn(it) }
        val user = store.addAccount("profile-owner3@example.org", "secret45", "Oleg")
        // A single positive review, so the count below reads in the singular.
        store.reviews += Store.Review(store.nextId(), viewer.id, user.id, toExecutor = true, positive = true)

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, UserProfileRequest(user.id))!!
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor("the loaded profile") { "1 review" in texts(root) }

        // The info icon right of the reviews' heading asks for the about score sheet.
        val nodes = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        // The heading found by its exact text gives the bounds used to locate the icon.
        val heading = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Reviews" } }
        // Picks the first clickable node that starts at or right of the heading's right edge and
        // overlaps it vertically. Clickables to the left or on other rows do not match.
        val icon = nodes.first {
            SemanticsActions.OnClick in it.config && it.boundsInRoot.left >= heading.boundsInRoot.right &&
                it.boundsInRoot.top < heading.boundsInRoot.bottom && it.boundsInRoot.bottom > heading.boundsInRoot.top
        }
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        var started: android.content.Intent? = null
        waitFor("the about score request") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(AboutScoreActivity::class.java.name, started!!.component?.className)

        // Builds the sheet from the very intent the profile started, so the intent alone must be
        // enough to open it.
        val sheet = Robolectric.buildActivity(AboutScoreActivity::class.java, started).setup().get()
        waitFor("the about score sheet") { "About the score" in texts(sheet.window.decorView) }
        assertTrue(texts(sheet.window.decorView).toString(), "Got it" in texts(sheet.window.decorView))
    }

    @Test
    fun verifiedInfoRequestOpensTheSheetWithOneRowPerVerification() {
        // Two contacts in this order and a female sex. The assertion below expects the
        // verified-user row worded for her.
        val request = BriraTroRequest(
            validationStatus = UserValidationStatus.VERIFIED_USER,
            verifiedContacts = listOf(VerifiedContactType.PHONE, VerifiedContactType.GOOGLE),
            sex = Sex.FEMALE
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(BriraTroActivity::class.java.name, intent.component?.className)

        val sheet = Robolectric.buildActivity(BriraTroActivity::class.java, intent).setup().get()
        val root = sheet.window.decorView
        waitFor("the verified rows") { "Google account verified" in texts(root) }
        // The verified-user row first, worded for her, then the contacts in the request's order.
        val rows = texts(root).filter { "verified" in it.lowercase() || "identity" in it }
        assertEquals(
            listOf("Verified information", "Verified user", "She has confirmed her identity",
                "Phone number verified", "Google account verified"),
            rows
        )
    }
}
