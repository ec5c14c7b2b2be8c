package com.zalmefen.start

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.App
import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.tour.android.TourActivity
import com.zalmefen.base.navigation.IntentFactoryBinder
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The start as Android runs it: the Application the manifest names builds the root graph, and the
 * launcher routes through it. The auth part's activity intent factory (which maps TourRequest) is
 * not in the build, so the test registers, through the root intent factory's own binder, one that
 * opens the tour as that factory does and records every request.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    init {
        ServerStandIn.shared().pointAppAt(application)
    }

    private val requests = mutableListOf<NavigationRequest>()

    private fun registerScreens() {
        (AppComponent.get().rootIntentFactory as IntentFactoryBinder).setFactories(listOf(object : IntentFactory {
            override fun createIntent(context: Context, request: NavigationRequest): Intent? {
                synchronized(requests) { requests += request }
                return when (request) {
                    is TourRequest -> TourActivity.createIntent(context, request)
                    else -> null
                }
            }
        }))
    }

    private fun launch(intent: Intent): Intent? {
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(application).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theApplicationStartsAndTheLauncherOpensTheTourForASignedOutUser() {
        assertTrue(application is App)
        registerScreens()
        val main = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(LauncherActivity::class.java.name, main.component!!.className)

        val started = launch(main)

        assertEquals(TourActivity::class.java.name, started?.component?.className)
        assertEquals(listOf<NavigationRequest>(TourRequest(makeScreenRoot = true, referralToken = null)), requests)
        val tour = Robolectric.buildActivity(TourActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tour.isFinishing)
    }
}
