// Stand-in for the ixrevan SDK's logger functions (com.ixrevan.log.logger): lines go to SinkCache, flushed to android.util.Log.
package com.ixrevan.log.logger

import android.util.Log
import com.ixrevan.log.cacher.SinkCache

fun debug(tag: String, message: String) {
    SinkCache.add(Log.DEBUG, tag, message)
}
