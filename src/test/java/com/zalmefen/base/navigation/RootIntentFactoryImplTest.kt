package com.zalmefen.base.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.app.navigation.MarketRequest
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditWithToolbarResult
import com.zalmefen.designSystem.dialogsImpl.TextFieldEditComposeActivity
import com.zalmefen.designSystem.dialogsImpl.TextFieldEditWithToolbarActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The root intent factory: the text edit sheets open from the intents the Application's graph's
 * factory builds for their requests and hand the edited text back; registered factories come before its own cases.
 */
@RunWith(RobolectricTestRunner::class)
class RootIntentFactoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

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

    private fun tagged(activity: Activity, tag: String) =
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun typeInto(activity: Activity, tag: String, text: String) {
        val field = nodes(activity).first {
            it.config.getOrNull(SemanticsActions.SetText) != null &&
                (it.config.getOrNull(SemanticsProperties.TestTag) == tag || it.parent?.config?.getOrNull(SemanticsProperties.TestTag) == tag)
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    private fun handedBack(activity: Activity): Any? {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_RESULT")
    }

    @Test
    fun textEditSheetHandsBackTheEditedText() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(context, TextFieldEditRequest("Your name", "Ann"))!!
        val activity = start(intent, TextFieldEditComposeActivity::class.java)
        assertTrue(texts(activity).toString(), "Your name" in texts(activity))

        typeInto(activity, "inputTextField_field", "Anna")
        tagged(activity, "saveButton").config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals("Anna", (handedBack(activity) as TextFieldEditResult).text)
    }

    @Test
    fun toolbarTextEditHandsBackTheTextOnSave() {
        val request = TextFieldEditWithToolbarRequest(
            title = "About me",
            description = "Tell customers about yourself",
            hint = "",
            hintBottom = "",
            input = TextFieldEditWithToolbarRequest.Input.StringType("Plumber"),
        )
        val intent = AppComponent.get().rootIntentFactory.createIntent(context, request)!!
        val activity = start(intent, TextFieldEditWithToolbarActivity::class.java)
        val shown = texts(activity)
        assertTrue(shown.toString(), "About me" in shown && "Tell customers about yourself" in shown)

        typeInto(activity, "inputTextField_field", "Plumber, 10 years")
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Save" } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals("Plumber, 10 years", (handedBack(activity) as TextFieldEditWithToolbarResult).text)
    }

    @Test
    fun registeredFactoryComesBeforeTheBuiltInCase() {
        val own = Intent("own")
        val factory = RootIntentFactoryImpl()
        factory.setFactories(listOf(object : IntentFactory {
            override fun createIntent(context: android.content.Context, request: NavigationRequest) =
                own.takeIf { request is PhoneCallRequest }
        }))
        assertSame(own, factory.createIntent(context, PhoneCallRequest("+7 (912) 345-67-89")))

        factory.setFactories(emptyList())
        assertEquals("tel:+79123456789", factory.createIntent(context, PhoneCallRequest("7 (912) 345-67-89"))!!.data.toString())
    }

    @Test
    fun appPageOpensInAChooserWithoutAStore() {
        val intent = RootIntentFactoryImpl().createIntent(context, MarketRequest.YouDoAppRequest)!!
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        val target = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(target.data.toString().startsWith("market://details"))
    }
}
