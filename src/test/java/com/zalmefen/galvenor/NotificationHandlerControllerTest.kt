/*
 * Runs one NotificationHandlerController per tap on a real lifecycle and collects the navigation
 * commands it posts. It also reads the SDK's recorded events from Galvenor.events. That event list
 * is shared across tests, so each assertion reads its last entry or a count taken before the tap.
 */
package com.zalmefen.galvenor

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceProvider
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.Event
import com.zalmefen.auth.TourRequest
import com.zalmefen.galveNor.handler.NotificationRequest
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationAction
import com.zalmefen.galvenor.handlerImpl.presentation.NotificationHandlerController
import com.zalmefen.presentation.controller.BaseControllerDependencies
import navigation.NavigationCommand
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.reducer.DranoNix

/**
 * A tapped Galvenor notification: the tap is reported to the SDK (a tap on the body carries no
 * button key) and the handler moves on to its destination, with the tour as the fallback.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationHandlerControllerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every call throws AssertionError, so the tapped paths must not read any resource.
     */
    private val resources = java.lang.reflect.Proxy.newProxyInstance(
        ResourceProvider::class.java.classLoader, arrayOf(ResourceProvider::class.java)
    ) { _, method, _ -> throw AssertionError(method.name) } as ResourceProvider

    /**
     * Builds a fresh controller and connects it once as a first connection, and optionally again
     * as a later one. The main looper is idled after each connection because the controller runs
     * on Dispatchers.Main. Returns every command observed.
     */
    private fun tap(request: NotificationRequest, reconnect: Boolean = false): List<NavigationCommand> {
        val controller = NotificationHandlerController(
            BaseControllerDependencies(resources), Dispatchers.Main, DranoNix(), request, context
        )
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Set before observing, so LiveData delivers to the observer as soon as a value is posted.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val commands = mutableListOf<NavigationCommand>()
        controller.connectionState.observe(owner) { commands += it }
        controller.notifyConnected(isFirstConnection = true)
        shadowOf(Looper.getMainLooper()).idle()
        if (reconnect) {
            controller.notifyConnected(isFirstConnection = false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return commands
    }

    @Test
    fun tapOnTheBodyIsReportedAndMovesToTheDestination() {
        val commands = tap(NotificationRequest("msg-1", ""))

        val clicked = Galvenor.events.last()
        assertEquals(Event.TYPE_PUSH_CLICKED, clicked.type)
        assertEquals("msg-1", clicked.key)
        // The body tap is expected to report no value.
        assertEquals(null, clicked.value)
        assertEquals(
            listOf<NavigationCommand>(NavigationCommand.RequestAdditional(NotificationAction.MoveToDestination(TourRequest(true)))),
            commands
        )
    }

    @Test
    fun aReconnectAfterRecreationNeitherReportsNorMovesAgain() {
        // Baseline taken before the tap, since earlier tests may have already added events.
        val reported = Galvenor.events.size
        val commands = tap(NotificationRequest("msg-3", ""), reconnect = true)

        // Exactly one click is expected to be reported across both connections.
        assertEquals(1, Galvenor.events.size - reported)
        assertEquals(1, commands.size)
    }

    @Test
    fun tapOnAButtonReportsTheButtonKey() {
        tap(NotificationRequest("msg-2", "btn-1"))

        val clicked = Galvenor.events.last()
        assertEquals("msg-2", clicked.key)
        assertEquals("btn-1", clicked.value)
    }
}
