/*
 * Checks that NotificationDataMapper turns a push's string map into an ApplicationEvent or null,
 * and that ProcessApplicationEvent passes a mapped event on. Every test shares one
 * AppPreferenceImpl whose duration is set to 7 before the mapper is built; a profile push naming
 * user 7 maps to an event, while one naming user 8 maps to null. The first test wires a real
 * ShortNotificationEventBusImpl and a recording ReloadCurrentProfile into ProcessApplicationEvent,
 * then waits, each time for at most five seconds, for the bus's first event and for the reload.
 * The last two tests show that either an id under type 3 or a taskId under type 2 becomes
 * TaskChanged.
 */
package com.zalmefen.fcm.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalmefen.data.preferences.impl.AppPreferenceImpl
import com.zalmefen.fcm.domain.ApplicationEvent
import com.zalmefen.fcm.domain.ApplicationEvent.EventInfo
import com.zalmefen.fcm.domain.ProcessApplicationEvent
import com.zalmefen.fcm.domain.ShortNotificationEventBusImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ReloadCurrentProfile

/**
 * The application event a push carries besides its notification: a change of the user's own
 * profile reloads it and reaches the event bus's subscribers; another user's profile is no event.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDataMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Duration 7 is the same number the own-profile push uses as its userId. It is set inside
     * apply, so it is already in place when the mapper below receives the store.
     */
    private val settingsStore = AppPreferenceImpl(context).apply { duration = 7L }
    private val mapper = NotificationDataMapper(context, settingsStore)

    /**
     * Both profile tests build the same push through this helper, so only userId differs between
     * the event case and the null case.
     */
    private fun profilePush(userId: Long) = mapOf(
        "type" to "2", "nType" to "60", "redirectPageType" to "10", "userId" to "$userId",
        "title" to "Profile", "alert" to "Your profile was updated"
    )

    @Test
    fun ownProfileChangeReloadsTheProfileAndReachesSubscribers() = runBlocking {
        // Only the stub's execute completes this, so the await at the end fails with a timeout if
        // the reload is never run.
        val reloaded = kotlinx.coroutines.CompletableDeferred<Unit>()
        val bus = ShortNotificationEventBusImpl()
        val process = ProcessApplicationEvent(bus, object : ReloadCurrentProfile {
            override suspend fun execute(): ReloadCurrentProfile.ReloadResult {
                reloaded.complete(Unit)
                return ReloadCurrentProfile.ReloadResult.ReloadSuccess
            }
        })

        val event = mapper.map(profilePush(userId = 7L))!!
        process.onApplicationEvent(event)

        assertEquals(ApplicationEvent("Profile", "Your profile was updated", EventInfo.ProfileChanged), event)
        // first() suspends until the bus emits, and withTimeout turns a missing emission into a
        // TimeoutCancellationException instead of a hang.
        assertEquals(event, withTimeout(5_000) { bus.eventFlow().first() })
        withTimeout(5_000) { reloaded.await() }
    }

    @Test
    fun anotherUsersProfileIsNoEvent() {
        assertNull(mapper.map(profilePush(userId = 8L)))
    }

    @Test
    fun newTaskPushNamesTheTaskById() {
        assertEquals(
            EventInfo.TaskChanged(15L),
            mapper.map(mapOf("type" to "3", "id" to "15", "alert" to "New task"))!!.info
        )
    }

    @Test
    fun aTaskPushWithoutAPageTypeNamesTheTask() {
        assertEquals(
            EventInfo.TaskChanged(15L),
            mapper.map(mapOf("type" to "2", "nType" to "29", "taskId" to "15", "alert" to "Task changed"))!!.info
        )
    }
}
