package com.zalmefen.data.preferences.impl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in user as the workers and the launcher read it: duration is the user's id, -1 until
 * one is stored, and isPlaying tells whether one is; listeners hear every id stored.
 */
@RunWith(RobolectricTestRunner::class)
class AppPreferenceImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedUserIdSignsTheUserInAndReachesListeners() {
        val preference = AppPreferenceImpl(context)
        val heard = mutableListOf<Long>()
        preference.observePosition { heard += it }

        assertEquals(-1L, preference.duration)
        assertFalse(preference.isPlaying)

        preference.duration = 42L
        assertTrue(preference.isPlaying)
        assertEquals(42L, AppPreferenceImpl(context).duration)

        preference.duration = -1L
        assertFalse(preference.isPlaying)
        assertEquals(listOf(42L, -1L), heard)
    }
}
