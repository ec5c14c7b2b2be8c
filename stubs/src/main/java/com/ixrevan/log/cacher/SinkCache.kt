// Stand-in for the ixrevan SDK's log sink cache (com.ixrevan.log.cacher.SinkCache): lines wait here and flush to android.util.Log.
package com.ixrevan.log.cacher

import android.util.Log

/** Holds log lines until flush() writes them out through android.util.Log. */
object SinkCache {
    private const val MAX_LINES = 500

    private class Line(val priority: Int, val tag: String, val message: String)

    private val lines = ArrayList<Line>()

    fun add(priority: Int, tag: String, message: String) {
        val full = synchronized(lines) {
            lines.add(Line(priority, tag, message))
            lines.size >= MAX_LINES
        }
        if (full) flush()
    }

    fun flush() {
        val pending = synchronized(lines) {
            val copy = lines.toList()
            lines.clear()
            copy
        }
        pending.forEach { Log.println(it.priority, it.tag, it.message) }
    }
}
