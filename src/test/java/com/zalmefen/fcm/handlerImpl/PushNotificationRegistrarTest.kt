/*
 * Checks that PushNotificationRegistrar.register adds exactly one IntentFactory, and that this
 * factory maps PushNotificationHandlerRequest to PushNotificationHandlerActivity but returns null
 * for another request. The anonymous ApplicationRegistrar records intent factories and ignores
 * every other kind of registration, so single() fails if register adds none or more than one.
 * Robolectric resolves the intent against the app's manifest, so a non-null resolveActivityInfo
 * shows that the activity is declared there.
 */
package com.zalmefen.fcm.handlerImpl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.RefreshListener
import com.zalmefen.fcm.handler.PushNotificationHandlerRequest
import com.zalmefen.launcher.LauncherRequest
import navigation.ComposeDialogFactory
import navigation.DialogFactory
import navigation.FragmentFactory
import navigation.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registrar.ApplicationRegistrar

/**
 * The last screen a tapped push opens (after the screens it names): the push handler, which the
 * registrar makes reachable by its request and which the manifest declares.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationRegistrarTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val intentFactories = mutableListOf<IntentFactory>()
    /**
     * Only addIntentFactory keeps its argument; the other four methods accept and drop theirs, so
     * only intent factories are checked.
     */
    private val registrar = object : ApplicationRegistrar {
        override fun addIntentFactory(intentFactory: IntentFactory) { intentFactories += intentFactory }
        override fun addFragmentFactory(fragmentFactory: FragmentFactory) = Unit
        override fun addDialogFragmentFactory(dialogFragmentFactory: DialogFactory) = Unit
        override fun addComposeDialogFactory(composeDialogFactory: ComposeDialogFactory) = Unit
        override fun addFeaturePreferences(featurePreferences: RefreshListener) = Unit
    }

    @Test
    fun pushHandlerRequestOpensTheDeclaredHandlerActivity() {
        PushNotificationRegistrar.register(registrar)

        // The !! fails the test if the factory gives no intent for the handler request.
        val intent = intentFactories.single().createIntent(context, PushNotificationHandlerRequest)!!
        assertEquals(PushNotificationHandlerActivity::class.java.name, intent.component!!.className)
        assertNotNull(intent.resolveActivityInfo(context.packageManager, 0))
        // RestartRequest is a request of another kind, and this factory answers it with null.
        assertNull(intentFactories.single().createIntent(context, LauncherRequest.RestartRequest))
    }
}
