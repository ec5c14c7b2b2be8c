/*
 * Records the intent factories that DesignSystemModule.register adds through a stub registrar and
 * hands them to a RootIntentFactoryImpl. The picker activity is then built from the intent that
 * factory returns for a default ComposeMediaPickerRequest. tap clicks a node chosen by its text,
 * the photo-picker launch is answered through the activity shadow, and the result is read from
 * EXTRA_RESULT.
 */
package com.zalmefen.designSystem.dialogsImpl.mediaPicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.prefs.RefreshListener
import com.zalmefen.base.navigation.RootIntentFactoryImpl
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerResult
import com.zalmefen.designSystem.dialogsImpl.DesignSystemModule
import navigation.ComposeDialogFactory
import navigation.DialogFactory
import navigation.FragmentFactory
import navigation.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registrar.ApplicationRegistrar

/**
 * The media picker sheet, opened from the intent the root intent factory returns for its request
 * once the design system has registered its factories (DesignSystemModule): the sheet offers the
 * gallery and the camera, the gallery's photo picker opens, and the photo picked there is handed
 * back as the sheet's result.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPickerDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Text of this node and of all its descendants, in pre-order.
     */
    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * One unmerged semantics root per Compose root found under the decor view.
     */
    private fun roots(activity: Activity) =
        composeRoots(activity.window.decorView).map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun tap(activity: Activity, text: String) {
        // Pre-order lists a clickable container before the rows inside it, so `last` picks the
        // deepest clickable node whose subtree holds the text, not an outer container.
        roots(activity).flatMap { it.all() }
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Only intent factories are recorded; every other registration is ignored.
     */
    private fun registeredIntentFactories(): List<IntentFactory> {
        val intentFactories = mutableListOf<IntentFactory>()
        DesignSystemModule.register(object : ApplicationRegistrar {
            override fun addIntentFactory(intentFactory: IntentFactory) { intentFactories += intentFactory }
            override fun addFragmentFactory(fragmentFactory: FragmentFactory) = Unit
            override fun addDialogFragmentFactory(dialogFragmentFactory: DialogFactory) = Unit
            override fun addComposeDialogFactory(composeDialogFactory: ComposeDialogFactory) = Unit
            override fun addFeaturePreferences(featurePreferences: RefreshListener) = Unit
        })
        return intentFactories
    }

    @Test
    fun photoPickedInTheGalleryIsHandedBack() {
        val root = RootIntentFactoryImpl().apply { setFactories(registeredIntentFactories()) }
        // `!!` fails the test if none of the registered factories handles the request.
        val intent = root.createIntent(ApplicationProvider.getApplicationContext(), ComposeMediaPickerRequest())!!
        val activity = Robolectric.buildActivity(ComposeMediaPickerActivity::class.java, intent).setup().get()
        idle()
        val shown = roots(activity).flatMap { it.texts() }
        // The message lists every shown text, so a failure shows what the sheet actually
        // displayed.
        assertTrue(shown.toString(), "Choose from gallery" in shown && "Take a photo" in shown)

        tap(activity, "Choose from gallery")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.provider.action.PICK_IMAGES", picker.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        idle()

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The picked URI comes back as a string, marked as not taken by the camera.
        assertEquals(
            ComposeMediaPickerResult(listOf(ComposeMediaPickerResult.Photo(photo.toString(), isFromCamera = false))),
            shadow.resultIntent.getSerializableExtra("EXTRA_RESULT"),
        )
    }
}
