/*
 * Pools bitmaps by size. put stores each bitmap under the size a_2.a gives for it in a multimap
 * and counts that size in a sorted map. get reuses the smallest fitting size and reconfigures the
 * bitmap it returns. Both get and removeLast decrement the count through shrinkSize so the two
 * maps stay in step.
 */
package bitmap.pool

import android.graphics.Bitmap
import app.collections.LinkedMultimap
import coil.util.a_2
import coil.util.m_2
import java.util.TreeMap

/**
 * A key/value store that matches by [Bitmap.getAllocationByteCount].
 */
internal class SizeStrategy : BitmapPool {

    companion object {
        private const val MAX_SIZE_MULTIPLE = 4
    }

    private val entries = LinkedMultimap<Int, Bitmap>()
    private val sizes = TreeMap<Int, Int>()

    private fun shrinkSize(size: Int) {
        val count = sizes.getValue(size)
        if (count == 1) {
            sizes.remove(size)
        } else {
            sizes[size] = (count - 1)
        }
    }

    override fun keyFor(width: Int, height: Int, config: Bitmap.Config): String {
        return "[${m_2.a.a(width, height, config)}]"
    }

    override fun put(bitmap: Bitmap) {
        val size = a_2.a(bitmap)
        entries.put(size, bitmap)

        val current = sizes[size]
        sizes[size] = if (current != null) current + 1 else 1
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        // Reuse the smallest cached size that fits, unless it is more than MAX_SIZE_MULTIPLE times larger.
        val requestedSize = m_2.a.a(width, height, config)
        // Example: a request for 1000 with 800 and 3000 stored takes 3000, since 3000 is at most
        // 4000; with only 5000 stored, it falls back to 1000 and returns null.
        val size = sizes.ceilingKey(requestedSize)?.takeIf { it <= requestedSize * MAX_SIZE_MULTIPLE }
            ?: requestedSize

        val value = entries.getAndMoveToFront(size)
        if (value != null) {
            shrinkSize(size)
            value.reconfigure(width, height, config)
        }
        return value
    }

    override fun bitmapKey(bitmap: Bitmap) = "[${a_2.a(bitmap)}]"

    /**
     * Decrements the count under allocationByteCount, so that key has to match the size put used
     * for the bitmap.
     */
    override fun removeLast() = entries.pollOldestValue()?.apply { shrinkSize(allocationByteCount) }

    override fun toString() = "SizeStrategy: entries=$entries, sizes=$sizes"
}
