/*
 * Gets the preview intent from the graph's root intent factory, starts DesignSystemActivity, and
 * drives it by clicking semantics nodes chosen by text and reading every shown text. The first
 * test follows the started TestActivity and, since its pages work on IO threads, waits for texts
 * with `shows` instead of a single idle. The second test turns on the manifest check for started
 * activities before clicking "Legacy". `nodes`, `texts` and `click` all read the unmerged
 * semantics trees of the Compose roots under the decor view.
 */
package com.zalmefen.designSystem.preview

import android.app.Activity
import android.content.Context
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
import com.zalmefen.app.navigation.DesignSystemRequest
import com.zalmefen.designSystem.preview.activity.DesignSystemActivity
import com.zalmefen.designSystem.preview.activity.DesignSystemLegacyActivity
import com.zalmefen.designSystem.test.main.android.TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The design system preview: opened by the root intent factory from its request, it lists the
 * component screens; "Architecture" opens the architecture demo, whose pages share one number.
 */
@RunWith(RobolectricTestRunner::class)
class DesignSystemActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(activity: Activity) =
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun texts(activity: Activity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The pages' work runs on the app's IO threads: idles the main looper until [text] shows. */
    private fun shows(activity: Activity, text: String): Boolean {
        // Polls for up to 5 s of wall-clock time. Each pass idles the main looper so results
        // posted back from background threads are applied, then sleeps 20 ms to let those threads
        // progress.
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until) {
            idle()
            if (text in texts(activity)) return true
            Thread.sleep(20)
        }
        // Prints what was shown and returns false, so the caller's assertTrue fails with that
        // output above it.
        println("texts: " + texts(activity))
        return false
    }

    /** Clicks the clickable node that holds [text] (or whose child does). */
    private fun click(activity: Activity, text: String) {
        // Matches the whole text exactly, not a substring.
        fun SemanticsNode.shows() = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        // Because nodes come in pre-order, a clickable ancestor whose subtree holds the text is
        // chosen before the clickable row itself.
        nodes(activity).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && (it.shows() || it.all().any { c -> c.shows() })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun `opens from its request, shows its components, Architecture opens the demo`() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(context, DesignSystemRequest)!!
        // The request resolves to the preview activity.
        assertEquals(DesignSystemActivity::class.java.name, intent.component?.className)
        val preview = Robolectric.buildActivity(DesignSystemActivity::class.java, intent).setup().get()
        idle()
        assertTrue(texts(preview).containsAll(listOf("Дизайн-система", "Buttons", "Cells", "Palette", "Architecture")))

        click(preview, "Buttons")
        // No polling here: the Buttons page must show after the single idle in click.
        assertTrue(texts(preview).contains("Single Button"))
        // Returns to the component list before the next click.
        preview.onBackPressedDispatcher.onBackPressed()
        idle()

        click(preview, "Architecture")
        // The started activity is only recorded, not launched, so the test builds TestActivity
        // from that intent itself.
        val demoIntent = shadowOf(preview).nextStartedActivity
        assertEquals(TestActivity::class.java.name, demoIntent.component?.className)
        val demo = Robolectric.buildActivity(TestActivity::class.java, demoIntent).setup().get()
        idle()
        assertTrue(texts(demo).containsAll(listOf("Архитектура", "0", "Ввести число")))

        // The pages share one number: the counter page changes it, the dialogs page shows it.
        click(demo, "Перейти к счётчику")
        assertTrue(shows(demo, "Увеличить"))
        click(demo, "Увеличить")
        // The shared number runs 0 → 1 → 2 → 1, with each value waited for before the next click.
        assertTrue(shows(demo, "1"))
        click(demo, "Увеличить")
        assertTrue(shows(demo, "2"))
        click(demo, "Уменьшить")
        assertTrue(shows(demo, "1"))
        click(demo, "Перейти к диалогам")
        assertTrue(shows(demo, "Показать число в диалоге"))
        // The dialogs page must show 1, the counter's last value.
        assertTrue(shows(demo, "1"))
    }

    @Test
    fun `Legacy opens the legacy views screen`() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(context, DesignSystemRequest)!!
        val preview = Robolectric.buildActivity(DesignSystemActivity::class.java, intent).setup().get()
        idle()
        // As on a device: a screen the manifest does not declare cannot be started.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).checkActivities(true)
        click(preview, "Legacy")
        val legacyIntent = shadowOf(preview).nextStartedActivity
        assertEquals(DesignSystemLegacyActivity::class.java.name, legacyIntent.component?.className)
        val legacy = Robolectric.buildActivity(DesignSystemLegacyActivity::class.java, legacyIntent).setup().get()
        // A non-empty content view shows that the legacy layout was set.
        assertTrue(legacy.findViewById<View>(android.R.id.content).let { it is ViewGroup && it.childCount > 0 })
    }
}
