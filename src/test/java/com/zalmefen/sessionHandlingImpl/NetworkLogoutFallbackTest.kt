package com.zalmefen.sessionHandlingImpl

import android.app.Activity
import android.os.Looper
import app.di5.AppModule2
import app.dto.TaskApi
import app.navigation.launcher.LauncherIntentResolver
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.launcherImpl.android.LauncherActivity
import com.zalmefen.network.interactors.ApiStack
import com.zalmefen.network.interactors.tasks.GetTasksStatistic
import com.zalmefen.os.ActivityLifecycleCallback
import com.zalmefen.os.AppVisibilityProvider.VisibilityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import intents.IntentFactory2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Retrofit error handler of the root graph (updateCheckSource, NetworkLogoutFallback): when the
 * server says the session is no longer valid while the app is on screen, the launcher opens to
 * log the user out; in the background nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLogoutFallbackTest {

    private val stack = ApiStack()
    private val context = stack.context
    /** A root intent factory in place of RootIntentFactoryImpl, with only the launcher's factory registered. */
    private val rootIntentFactory = object : IntentFactory2 {
        private val launcher = LauncherIntentResolver()
        override fun createIntent(context: android.content.Context, request: com.zalmefen.navigation.requests.NavigationRequest) =
            launcher.createIntent(context, request)
    }

    /** The app's API as the root graph builds it, with the session's real error handler. */
    private val taskApi: TaskApi = AppModule2(context).run {
        val sessionHolder = provideSessionHolder()
        provideRetrofit(
            provideApiService(
                serverUrlResolver(), sessionHolder, provideGson(), resourceProvider(context),
                provideCoroutineErrorHandler(
                    NetworkLogoutFallback(context, rootIntentFactory, ActivityLifecycleCallback),
                    NeedUpdateNavigator(context, rootIntentFactory)
                ),
                networkConnectivityChecker(context)
            ),
            sessionHolder
        ).create(TaskApi::class.java)
    }

    /** Asks the server for the signed-in user's task statistic, off the main thread, while the main looper turns. */
    private fun askWithoutASession() {
        stack.server.store.currentAccountId = null
        val call = CoroutineScope(Dispatchers.IO).async { GetTasksStatistic(taskApi).execute() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!call.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "request still running" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking { call.await() }
    }

    private fun awaitVisibility(state: VisibilityState) {
        val deadline = System.currentTimeMillis() + 10_000
        while (ActivityLifecycleCallback.visibility != state) {
            check(System.currentTimeMillis() < deadline) { "app still ${ActivityLifecycleCallback.visibility}" }
            Thread.sleep(10)
        }
    }

    @Test
    fun anEndedSessionOnScreenOpensTheLauncherToLogOut() {
        // The Application (AppInitializer) has registered ActivityLifecycleCallback; the count is
        // process-wide, and screens of earlier tests in this process may not have stopped.
        ActivityLifecycleCallback::class.java.getDeclaredField("startedCount").apply { isAccessible = true }
            .setInt(ActivityLifecycleCallback, 0)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            awaitVisibility(VisibilityState.VISIBLE)

            askWithoutASession()

            val started = shadowOf(context).nextStartedActivity
            assertEquals(LauncherActivity::class.java.name, started.component?.className)
            assertEquals(LauncherRequest.LogoutRequest, started.getSerializableExtra("ActivityRequestExtra"))
        } finally {
            screen.pause().stop().destroy()
        }
        awaitVisibility(VisibilityState.INVISIBLE)

        // In the background the same answer opens nothing.
        askWithoutASession()
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
