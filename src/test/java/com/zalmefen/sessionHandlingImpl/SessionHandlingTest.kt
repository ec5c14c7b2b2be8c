package com.zalmefen.sessionHandlingImpl

import android.os.Looper
import app.imageLoading.CategoryPinIconCache
import app.session.LogoutInteractor
import app.session.SessionLoader
import errors2.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.GetCurrentProfile
import stubs.server.Store

/**
 * The session jobs of the root graph: starting a signed-in user's session (settingsRepository,
 * UserSessionHandler) and making sure the app's data is there (profileRepository,
 * EnsureAppDataImpl), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SessionHandlingTest {

    private val graph = SessionGraph()
    private val store = graph.stack.server.store

    @After
    fun releaseWorkManager() = graph.releaseWorkManager()

    /** Runs a session call off the main thread while the main looper turns (the support chat is set on it). */
    private fun <T> onSessionThread(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!call.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "session call still running" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { call.await() }
    }

    @Test
    fun aSessionLoadsTheFeatureSetRemembersTheUserAndSchedulesLocationTracking() {
        val workManager = graph.startWorkManager()
        val account = store.addAccount("quokka@example.org", "secret", "Quokka").also { store.signIn(it) }

        val result = onSessionThread { graph.settingsRepository.loadSession(account.id, "msid-${account.id}") }

        assertEquals(SessionLoader.SessionResult.Success, result)
        assertTrue(runBlocking { graph.featureFlags.isFeaturingReady() })
        assertEquals(account.id, graph.settingsStore.duration)
        assertEquals("msid-${account.id}", graph.appSettings.getLanguage())
        assertEquals(1, workManager.getWorkInfosForUniqueWork("trackLocationWork").get().size)
    }

    @Test
    fun aSessionWithoutTheFeatureSetClearsTheUserData() {
        val workManager = graph.startWorkManager()
        graph.settingsStore.duration = 7L
        graph.goOffline()

        val result = onSessionThread { graph.settingsRepository.loadSession(7L, "msid-7") }

        assertTrue(result is SessionLoader.SessionResult.Error)
        assertEquals(-1L, graph.settingsStore.duration)
        // The user's settings went with the feature preferences the holder refreshed.
        assertEquals("", graph.appSettings.getLanguage())
        assertTrue(workManager.getWorkInfosForUniqueWork("trackLocationWork").get().isEmpty())
    }

    @Test
    fun appDataIsLoadedForASignedInUser() = runBlocking {
        val account = store.addAccount("wombat@example.org", "secret", "Wombat").also { store.signIn(it) }
        val category = Store.Category(store.nextId(), "fencing", "Fence repair", 500, 2000).also { store.categories += it }
        graph.settingsStore.duration = account.id

        val result = graph.profileRepository.performLogout(false)

        assertEquals(LogoutInteractor.LogoutResult.Success, result)
        assertTrue(graph.featureFlags.isFeaturingReady())
        // The category's map pin came in the server's icon archive.
        assertEquals(24, CategoryPinIconCache(graph.context, graph.crashAnalytics).loadCategoryIcon(category.id).width)
        // The profile was fetched and kept: the cache answers for it now.
        val profile = graph.getCurrentProfile.execute(true) as GetCurrentProfile.ProfileResult.CurrentProfileSuccess
        assertEquals(account.id, profile.profile.id)
    }

    @Test
    fun appDataIsNotLoadedWithoutANetwork() = runBlocking {
        graph.goOffline()

        val result = graph.profileRepository.performLogout(false)

        assertEquals(LogoutInteractor.LogoutResult.Error(NetworkError.NoConnectionError), result)
        assertFalse(graph.featureFlags.isFeaturingReady())
    }
}
