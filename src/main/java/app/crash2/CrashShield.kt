/*
 * Records a throwable against an object, reports it while crash reporting is on, then passes it to
 * postToMainThread, which posts a rethrowing runnable to the main looper only when shouldShield is
 * true. reportCrash does nothing until enable has been called, and the objects it records are what
 * isShielded checks.
 */
package app.crash2

import android.os.Handler
import android.os.Looper
import app.config.FeatureFlags
import app.crashreport.CrashReporter
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Weakly keyed, so a recorded object can still be garbage collected.
     */
    private val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    // Always false, so crashes are never rethrown on the main thread.
    @JvmStatic
    fun shouldShield(): Boolean {
        return false
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean = shieldedObjects.contains(o)

    @JvmStatic
    fun reportCrash(e: Throwable, o: Any) {
        if (!enabled) {
            return
        }
        shieldedObjects.add(o)
        if (FeatureFlags.isCrashReportingEnabled()) {
            CrashReporter.report(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).g()
        }
        postToMainThread(e)
    }

    @JvmStatic
    fun postToMainThread(cause: Throwable) {
        if (shouldShield()) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // A runnable already recorded by reportCrash exits instead of rethrowing.
                    if (isShielded(this)) {
                        return
                    }
                    try {
                        throw RuntimeException(cause)
                    } catch (e: Throwable) {
                        reportCrash(e, this)
                    }
                }
            })
        }
    }
}
