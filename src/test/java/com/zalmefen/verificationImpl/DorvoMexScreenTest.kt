/*
 * Walks the photo tips sheet through its steps by driving CytaZaViewModel directly rather than
 * tapping the UI. The main-button event must start the media picker, and a picker result must
 * start the circle crop. A crop result must then finish the activity with RESULT_OK and a
 * DorvoMexResult. Each step waits until the activity's shadow records the next started-for-result
 * intent and consumes it, so the steps only work in this order. The texts helper reads the Compose
 * semantics tree only to confirm that the sheet has rendered.
 */
package com.zalmefen.verificationImpl

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.cytaZa.CytaZaEvent
import app.cytaZa.CytaZaViewModel
import app.di2.AppComponent
import com.zalmefen.circleCrop.CircleCropResult
import com.zalmefen.circleCropImpl.android.CircleCropActivity
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerResult
import com.zalmefen.verificationImpl.navigation.DorvoMexRequest
import com.zalmefen.verificationImpl.navigation.DorvoMexResult
import com.zalmefen.verificationImpl.pages.photo.features.cytaZa.android.DorvoMexActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The photo tips sheet as the verification's photo page opens it (DorvoMexRequest through the root
 * intent factory): Upload photo opens the media picker, the picked photo goes to the circle crop,
 * and the uploaded crop's avatar finishes the sheet with its URL.
 */
@RunWith(RobolectricTestRunner::class)
class DorvoMexScreenTest {

    /**
     * Read once per test instance, then handed to ServerStandIn in the initializer.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Texts of every node under every Compose root of the view, in tree order.
     */
    private fun texts(root: View) = composeRoots(root)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Fails through check after 15 000 ms of wall time, advancing the main looper 20 ms per round.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun uploadPhotoPicksCropsAndFinishesWithTheAvatarUrl() {
        // DorvoMexRequest is passed as an object, so the request carries no parameters.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, DorvoMexRequest)!!
        assertEquals(DorvoMexActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(DorvoMexActivity::class.java, intent).setup().get()
        waitFor("the sheet") { "How to take a good photo" in texts(activity.window.decorView) }
        assertTrue("Upload photo" in texts(activity.window.decorView))
        // Taken from the activity's ViewModelProvider, so it is the instance the screen itself
        // uses.
        val model = ViewModelProvider(activity)[CytaZaViewModel::class.java]

        model.handleEvent(CytaZaEvent.OnMainButtonClick)
        // peek leaves the intent in place. The next line consumes it, so the crop step's wait sees
        // only the next start.
        waitFor("the media picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Compared by class-name suffix, so the picker's package does not matter.
        assertTrue(picker.intent.component!!.className.endsWith("ComposeMediaPickerActivity"))

        // Hands the model a picker result with one photo, as if the picker had returned under code
        // 0.
        model.onNavigationResult(0, ComposeMediaPickerResult(listOf(ComposeMediaPickerResult.Photo("content://photo/1", false))), null)
        waitFor("the circle crop") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(CircleCropActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)

        // A crop result under code 1, not too small, carrying avatar id 7.
        model.onNavigationResult(1, CircleCropResult(isTooSmall = false, avatarId = 7L), null)
        waitFor("the sheet to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result travels as a Serializable under the EXTRA_RESULT key.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT") as DorvoMexResult
        // Checks only that the url embeds the avatar id, and passes the url as the failure
        // message.
        assertTrue(result.avatarUrl, result.avatarUrl.contains("AvatarId=7"))
    }
}
