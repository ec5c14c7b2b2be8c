/*
 * Hosts PaletteScreen inside a NavHost whose start destination is empty, navigates to "palette",
 * and checks the texts shown in the semantics trees. It then clicks the node tagged
 * "toolbarActionButton" and expects navigation to come back to "start".
 */
package com.zalmefen.designSystem.preview.screens

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The palette preview shows the navbar and a tagged swatch for each colour of the palette. */
@RunWith(RobolectricTestRunner::class)
class PaletteScreenTest {

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(activity: ComponentActivity) =
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    @Test
    fun showsTheNavbarAndTheTaggedColoursAndGoesBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned during composition, so it is read only after the first idle has composed the
        // content.
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            // The empty start destination leaves something below "palette" on the back stack for
            // the toolbar button to return to.
            NavHost(navController, "start") {
                composable("start") {}
                composable("palette") { PaletteScreen(navController) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Called after the first idle, once composition has assigned navController.
        navController.navigate("palette")
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(activity)
        assertTrue(shown.toString(), "Палитра" in shown)
        assertTrue(shown.toString(), "Основные цвета" in shown)
        // Swatches carry their colour names as visible text.
        assertTrue(shown.toString(), listOf("violet", "deepViolet", "extraLightViolet").all { it in shown })

        // Indexing the config with [] throws if the tagged node has no click action.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarActionButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Landing back on "start" shows that the toolbar button popped "palette".
        assertEquals("start", navController.currentDestination?.route)
    }
}
