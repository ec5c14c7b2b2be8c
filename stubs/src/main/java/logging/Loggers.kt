// Stand-in for the ixrevan SNS SDK's named loggers as the vendored files name them (logging.Loggers; missing from the
// vendored SDK): the SDK's common logger, into its log sink (com.ixrevan.log).
package logging

import android.util.Log
import com.ixrevan.log.cacher.SinkCache

object Loggers {
    val common = Logger()

    class Logger {
        fun d(tag: String, message: String) = SinkCache.add(Log.DEBUG, tag, message)
    }
}
