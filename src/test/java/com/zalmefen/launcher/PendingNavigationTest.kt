package com.zalmefen.launcher

import app.di2.AppComponent
import com.zalmefen.navigationMenu.NavigationAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A push's screen waits in the pending navigation action until the menu opens: the graph the
 * Application builds stores the abstract action and gives it back once.
 */
@RunWith(RobolectricTestRunner::class)
class PendingNavigationTest {

    @Test
    fun aSavedActionComesBackOnce() = runBlocking {
        val graph = AppComponent.get()
        graph.navigationRouter(NavigationAction.ShowConversation(42L))

        assertEquals(NavigationAction.ShowConversation(42L), graph.navigationCommands())
        assertNull(graph.navigationCommands())
    }
}
