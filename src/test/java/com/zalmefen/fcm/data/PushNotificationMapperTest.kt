/*
 * Checks PushNotificationMapper, which turns a push's string map into a SystemBarNotification
 * holding a title, a text and a Redirect. Each test feeds a literal map and compares either the
 * whole result or only its redirect, so only the keys present in that map affect the outcome. The
 * type key and, for type 2, the nType and redirectPageType keys choose the Redirect, and ids
 * arrive as strings but come out as Long.
 */
package com.zalmefen.fcm.data

import androidx.test.core.app.ApplicationProvider
import com.zalmefen.fcm.domain.SystemBarNotification
import com.zalmefen.fcm.domain.SystemBarNotification.Redirect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A push's data becomes the notification the app shows: its title, text and the screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationMapperTest {

    private val mapper = PushNotificationMapper(ApplicationProvider.getApplicationContext())

    @Test
    fun newTaskWithoutTitleGetsTheDefaultAndOpensTheTask() {
        // The map has no title key, so the expected title "New task" comes from the mapper itself;
        // the string "true" under isNewTaskFromSubscription arrives as the Boolean in
        // Redirect.Task.
        assertEquals(
            SystemBarNotification("New task", "Paint the fence", Redirect.Task(41L, true)),
            mapper.map(mapOf("type" to "3", "alert" to "Paint the fence", "id" to "41", "isNewTaskFromSubscription" to "true"))
        )
    }

    @Test
    fun chatPushOpensTheConversation() {
        assertEquals(
            SystemBarNotification("New message", "Hi", Redirect.Chat(7L)),
            mapper.map(mapOf("type" to "5", "alert" to "Hi", "id" to "7"))
        )
    }

    @Test
    fun pageTypeChoosesTheScreen() {
        // Each case merges its own keys into this base with Map plus, where the right-hand map
        // wins, which is how the last case replaces nType 3 with 100.
        val base = mapOf("type" to "2", "title" to "Offer", "alert" to "New offer", "nType" to "3")
        // Page types 50 and 30 both give the same Offer redirect, built from taskId 5 and
        // solutionId 9.
        assertEquals(Redirect.Offer(5L, 9L), mapper.map(base + mapOf("redirectPageType" to "50", "taskId" to "5", "solutionId" to "9")).redirect)
        assertEquals(Redirect.Offer(5L, 9L), mapper.map(base + mapOf("redirectPageType" to "30", "taskId" to "5", "solutionId" to "9")).redirect)
        assertEquals(Redirect.Balance, mapper.map(base + mapOf("redirectPageType" to "20")).redirect)
        assertEquals(Redirect.DalbeDexRejected("Blurred photo"), mapper.map(base + mapOf("redirectPageType" to "72", "reason" to "Blurred photo")).redirect)
        // The general push type 100 leads nowhere, whatever the page type.
        assertEquals(Redirect.Empty, mapper.map(base + mapOf("nType" to "100", "redirectPageType" to "50")).redirect)
    }
}
