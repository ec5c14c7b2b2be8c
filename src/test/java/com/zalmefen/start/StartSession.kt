package com.zalmefen.start

import android.os.Looper
import app.di2.AppComponent
import app.session.SessionLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Starts a signed-in user's session as the app's sign-in screens do once the server has signed the
 * user in: the root graph's session loader (UserSessionHandler) runs in a coroutine while the main
 * thread goes on turning its looper (the session sets the support chat's contact on the main
 * thread, so blocking that thread on the call would never return).
 */
object StartSession {

    fun load(userId: Long, msid: String): SessionLoader.SessionResult {
        val call = CoroutineScope(Dispatchers.IO).async { AppComponent.get().settingsRepository.loadSession(userId, msid) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!call.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "the session did not start" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { call.await() }
    }
}
