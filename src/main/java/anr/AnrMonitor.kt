/*
 * Polls the system every 500 ms for processes with this app's uid that are in the not-responding
 * error state, and saves an instrument report when the main thread's stack belongs to the SDK.
 * startMonitoring puts monitorTask on a single-thread scheduler. Each run of pollAnrState looks up
 * the ActivityManager and hands it to reportFromProcesses, which compares the main-thread trace
 * with lastThreadState so that a hang whose trace stays the same across polls is saved once. Every
 * entry point first asks CrashShieldHandler whether this object is marked as crashing and, if so,
 * does nothing.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object AnrMonitor {
    /**
     * Compared with each error-state process's uid so that only this app's own hangs are reported.
     */
    private val uid: Int = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Last main-thread trace that was saved. A new report is written only when the current trace
     * differs, which stops one long hang from producing a file on every 500 ms poll.
     */
    private var lastThreadState: String? = ""
    private val monitorTask = Runnable { pollAnrState() }

    private fun pollAnrState() {
        if (!CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) {
            try {
                // Any Exception here, such as the cast to ActivityManager failing, is dropped
                // silently; other Throwables go to CrashShieldHandler.
                val systemService = FacebookSdk.getApplicationContext()
                    .getSystemService("activity") as ActivityManager
                val activityManager = systemService
                this.reportFromProcesses(activityManager)
                return
            } catch (e: Exception) {
                // do nothing
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AnrMonitor::class.java)
            }
        }
    }

    @JvmStatic
    fun reportFromProcesses(am: ActivityManager?) {
        if (!CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java) && am != null) {
            try {
                var processes: List<ActivityManager.ProcessErrorStateInfo>? =
                    am.processesInErrorState

                // A null list from processesInErrorState skips the loop. Condition 2 is
                // ProcessErrorStateInfo.NOT_RESPONDING, so crashed processes and other apps'
                // processes are ignored.
                processes?.forEach { process ->
                    // condition 2: the process is not responding
                    if (process.condition == 2 && process.uid == this.uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val threadString = InstrumentUtility.getStackTrace(mainThread)

                        // Both checks must pass: an unchanged trace repeats the previous poll, and
                        // a trace from non-SDK code is not recorded. lastThreadState is updated
                        // only when a report is saved.
                        if (threadString != this.lastThreadState && InstrumentUtility.isSDKRelatedThread(
                                mainThread
                            )
                        ) {
                            this.lastThreadState = threadString
                            val instrumentReport =
                                InstrumentData.Builder.build(process.shortMsg, this.lastThreadState)
                            instrumentReport.save()
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AnrMonitor::class.java)
            }
        }
    }

    @JvmStatic
    fun startMonitoring() {
        if (!CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) {
            try {
                // Runs with an initial delay of 0 and a period of 500 ms. Each call schedules
                // another periodic task, so AnrReporter.start guards this call with its started
                // flag.
                this.scheduler.scheduleAtFixedRate(monitorTask, 0, 500, TimeUnit.MILLISECONDS)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AnrMonitor::class.java)
            }
        }
    }
}
