package com.zalmefen.profileSettingsImpl

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.platform.pushes.GetPushToken
import com.zalmefen.profileSettings.ProfileSettingsRequest
import com.zalmefen.profileSettingsImpl.android.ProfileSettingsActivity
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogout
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogoutFromAll
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsEvent
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsViewModel
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CoreEndpoints
import stubs.server.ServerStandIn

/**
 * The profile settings screen as the program opens it (the balance push and the own profile ask
 * for ProfileSettingsRequest through the root intent factory): its cells and the version line, and
 * the logout confirmed in its dialog; the two logouts' interactors against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val store = ServerStandIn.shared().store

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    /**
     * Depth-first search for Compose roots; a root is not searched further, and plain leaf views
     * add nothing.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Reads the unmerged tree so each text node is a separate entry; nodes without Text add
     * nothing.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Polls until condition holds, checking it first. Each round advances the main looper 20 ms
     * and sleeps 20 ms so IO work can progress; after 15 s of wall time, check throws
     * IllegalStateException naming what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun open(): ProfileSettingsActivity {
        // The non-null assertion throws NullPointerException if the factory gives no intent for
        // the request; the next line pins the activity it targets.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, ProfileSettingsRequest)!!
        assertEquals(ProfileSettingsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ProfileSettingsActivity::class.java, intent).setup().get()
    }

    /** Taps a cell's event, then answers the confirmation dialog it asks for with its positive button. */
    private fun confirm(model: ProfileSettingsViewModel, event: ProfileSettingsEvent, title: String) {
        model.handleEvent(event)
        // The dialog request sits in the model's dialogEvents; the safe cast keeps the wait going
        // for any other request, or for none.
        waitFor("the confirmation") { (model.dialogEvents.value?.dialogRequest as? ComposeInfoDialogRequest)?.title == title }
        val dialog = model.dialogEvents.value!!
        // The request code and payload are handed back unchanged, as the dialog would return them,
        // together with a positive press.
        model.dispatchDialogResult(
            ComposeInfoDialogResult(ComposeInfoDialogResult.Action.PositivePressed), dialog.requestCode, dialog.payload
        )
    }

    @Test
    fun requestOpensTheSettingsWithTheirCellsAndTheVersion() {
        val root = open().window.decorView
        waitFor("the version line") { "Version 4.0.257 (1019)" in texts(root) }
        // One snapshot of the texts is checked for every cell, and the snapshot also serves as the
        // failure message.
        val shown = texts(root)
        listOf("Settings", "Personal information", "Login and password", "Notifications", "Log out", "Log out on all devices")
            .forEach { assertTrue(shown.toString(), it in shown) }
    }

    /** This device's push token (the graph's own asks Firebase, which has no token here). */
    private val thisDevice = object : GetPushToken {
        // Its token equals the one in the phone entry that signInWithTwoDevices adds.
        override suspend fun execute() = GetPushToken.GetPushTokenResult.Success("phone-token")
    }

    private fun signInWithTwoDevices(email: String): MutableMap<String, CoreEndpoints.DeviceToken> {
        val account = store.addAccount(email, "secret51", "Irina").also { store.signIn(it) }
        return CoreEndpoints.state(store).deviceTokens.getOrPut(account.id) { ConcurrentHashMap() }.apply {
            put("phone", CoreEndpoints.DeviceToken("phone-token", 1, "phone"))
            put("tablet", CoreEndpoints.DeviceToken("tablet-token", 1, "tablet"))
        }
    }

    @Test
    fun logoutFromAllKeepsOnlyThisDevice() {
        val graph = AppComponent.get()
        val logoutFromAll = ProfileSettingsLogoutFromAll(thisDevice, graph.logoutFromAll())
        val tokens = signInWithTwoDevices("settings-all@example.org")

        // runBlocking waits on the test thread for the suspending execute.
        assertEquals(ProfileSettingsLogoutFromAll.LogoutResult.Success, runBlocking { logoutFromAll.execute() })
        // Only the token equal to this device's survives.
        assertEquals(setOf("phone"), tokens.keys)
        // This device stays signed in.
        assertTrue(store.currentAccount() != null)
    }

    @Test
    fun logoutDropsThisDeviceEndsTheSessionAndKeepsTheLanguage() {
        val graph = AppComponent.get()
        val logout = ProfileSettingsLogout(graph.appSettings, graph.settingsStore, thisDevice, graph.getSubscriptionsAccess(), graph.reviewRepository)
        val tokens = signInWithTwoDevices("settings-one@example.org")

        // Runs on IO so the test thread stays free to turn the main looper in waitFor while the
        // logout works.
        GlobalScope.launch(Dispatchers.IO) { logout.execute() }

        waitFor("the session's end") { store.currentAccountId == null }
        // This device's token is the one removed, and the tablet's stays.
        assertEquals(setOf("tablet"), tokens.keys)
        // The language stored in the app_preference file after the logout must equal the one
        // appSettings reports.
        val kept = application.getSharedPreferences("app_preference", Context.MODE_PRIVATE).getString("PREF_LANGUAGE", null)
        assertEquals(graph.appSettings.getLanguage(), kept)
    }

    @Test
    fun confirmedLogoutOpensTheLauncher() {
        store.addAccount("settings-launcher@example.org", "secret52", "Pavel").also { store.signIn(it) }
        val activity = open()
        // Fetches the view model from the activity's store under the default key.
        val model = ViewModelProvider(activity)[ProfileSettingsViewModel::class.java]

        confirm(model, ProfileSettingsEvent.LogOutClickEvent, "Log out?")

        // The launcher opens at once; the logout runs on behind it.
        waitFor("the launcher") { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent that the peek above saw and checks that it targets
        // LauncherActivity.
        assertEquals(LauncherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
