package com.zalmefen.ixsaRaImpl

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
import brivovia.navigation.BrivoViaIntentFactory
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.android.ComposeIxsaRaActivity
import com.zalmefen.ixsaRaImpl.main.android.IxsaRaViewModel2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The Compose wizard, opened from the intent the tree's own factory for the wizard's request builds
 * (nothing in the program registers that factory): the frame starts the form on the server, the step
 * screen shows the first step's title and its name field with the typed text, and the frame's exit
 * action asks to cancel and, confirmed, closes the wizard.
 */
@RunWith(RobolectricTestRunner::class)
class WizardComposeScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private var controller: ActivityController<ComposeIxsaRaActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(root: View) = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theFactorysIntentOpensTheFirstStepAndTheExitActionClosesTheWizard() {
        server.store.addAccount("wizard.compose@example.org", "secret", "Olga").also {
            server.store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        val category = Store.Category(server.store.nextId(), "lamps", "Lamps", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "hang-lamp", "Hang a lamp", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        val request = IxsaRaRequest.Suggest(category.id, subcategory.id, null, null, "Hang a lamp", IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED)
        val intent = BrivoViaIntentFactory().createIntent(application, request)!!
        assertEquals(ComposeIxsaRaActivity::class.java.name, intent.component?.className)

        controller = Robolectric.buildActivity(ComposeIxsaRaActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val root = activity.window.decorView
        waitFor("the first step with its name field") {
            nodes(root).flatMap { it.texts() }.let { "What needs to be done?" in it && "Hang a lamp" in it && "Exit" in it }
        }

        val exit = nodes(root).first { SemanticsActions.OnClick in it.config && it.all().any { node -> "Exit" in node.texts() } }
        exit.config[SemanticsActions.OnClick].action!!.invoke()
        val frame = (activity.viewModel as IxsaRaViewModel2).scope.viewModel
        waitFor("the cancel question") { frame.dialogEvents.value?.dialogRequest is ComposeInfoDialogRequest }
        val dialog = frame.dialogEvents.value!!
        frame.dispatchDialogResult(ComposeInfoDialogResult(ComposeInfoDialogResult.Action.PositivePressed), dialog.requestCode, dialog.payload)
        waitFor("the wizard closed") { activity.isFinishing }
    }
}
