package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaActivity
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment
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

/**
 * The task-creation wizard, opened from the intent that the root intent factory builds for the
 * request the suggestions page sends: the activity shows the wizard's frame (its toolbar with the
 * done action and the step container). The first step page does not appear yet (README, wizard-ixsara).
 */
@RunWith(RobolectricTestRunner::class)
class WizardScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private var controller: ActivityController<IxsaRaActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun theWizardOpensFromTheRootIntentFactory() {
        server.store.addAccount("wizard.screen@example.org", "secret", "Anna").also {
            server.store.signIn(it)
            AppComponent.get().settingsStore.duration = it.id
        }
        val request = IxsaRaRequest.Suggest(1, 1, null, null, "Hang a shelf", IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(IxsaRaActivity::class.java.name, intent.component?.className)

        controller = Robolectric.buildActivity(IxsaRaActivity::class.java, intent).setup()
        val activity = controller!!.get()
        waitFor("the wizard's frame") {
            activity.supportFragmentManager.fragments.singleOrNull() is IxsaRaFragment &&
                activity.findViewById<android.view.View>(R.id.fragmentContainer)?.isAttachedToWindow == true
        }
    }
}
