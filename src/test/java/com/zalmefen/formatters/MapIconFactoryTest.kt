/*
 * Checks when MapIconFactory returns a pin from its cache. A repeated key gives the same object,
 * while a key differing in any part, or one the cache has dropped, gives a new one.
 */
package com.zalmefen.formatters

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapIconFactoryTest {

    private val factory = MapIconFactory(ApplicationProvider.getApplicationContext())

    @Test
    fun letterPinsAreCachedPerLetterAndColour() {
        val red = factory.createPinIcon('A', Color.RED)
        assertSame(red, factory.createPinIcon('A', Color.RED))
        assertNotSame(red, factory.createPinIcon('A', Color.BLUE))
        assertNotSame(red, factory.createPinIcon('B', Color.RED))
    }

    @Test
    fun aCategoryPinIsCachedOnlyOnceItHasAnIconAndPerColour() {
        // With no icon resource, the pin is built anew on every call.
        val bare = factory.createSinglePinIcon(7L, null, null, Color.RED, isPressed = false)
        assertNotSame(bare, factory.createSinglePinIcon(7L, null, null, Color.RED, isPressed = false))

        val withIcon = factory.createSinglePinIcon(7L, null, R.drawable.map_pin, Color.RED, isPressed = false)
        assertSame(withIcon, factory.createSinglePinIcon(7L, null, R.drawable.map_pin, Color.RED, isPressed = false))
        assertNotSame(withIcon, factory.createSinglePinIcon(7L, null, R.drawable.map_pin, Color.GREEN, isPressed = false))
        // The pressed state is part of the key, as is the colour.
        assertNotSame(withIcon, factory.createSinglePinIcon(7L, null, R.drawable.map_pin, Color.RED, isPressed = true))
    }

    @Test
    fun theCacheDropsTheOldestPinsOnceItsBytesAreUsedUp() {
        // the cache holds a seventh of the app's memory class in bytes, a few hundred pins
        val first = factory.createPinIcon('A', 0)
        (1..1000).forEach { factory.createPinIcon('A', it) }
        // Colours 1 to 1000 are 1000 distinct keys, enough to push colour 0's pin out, so a new
        // one is built.
        assertNotSame(first, factory.createPinIcon('A', 0))
    }
}
