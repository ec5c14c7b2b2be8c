/*
 * Starts ANR handling once per process. The first call to start may upload saved reports and then
 * begins AnrMonitor's polling, while later calls return at once. sendReports loads the stored ANR
 * report files, keeps the valid ones, sorts them with compareReports, posts up to five under
 * "anr_reports" and clears the loaded reports when the response carries success true. As in
 * AnrMonitor, each method is skipped while CrashShieldHandler marks this object as crashing.
 */
package anr

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import hc.i0_2
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

internal object AnrReporter {

    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (!CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
            try {
                // getAndSet returns false only to the first caller, which then continues. Because
                // of @Synchronized, a concurrent second caller waits and then returns here.
                if (started.getAndSet(true)) return
                if (FacebookSdk.p()) {
                    sendReports()
                }
                AnrMonitor.startMonitoring()
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AnrReporter::class.java)
            }
        }
    }

    @JvmStatic
    fun sendReports() {
        if (!CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
            try {
                if (i0_2.U()) return
                val list =
                    InstrumentUtility.listAnrReportFiles().map { file -> InstrumentData.Builder.load(file) }
                        .filter { report -> report.isValid() }
                        .sortedWith { o1, o2 -> compareReports(o1, o2) }

                // At most five reports go out per call: with 8 valid reports, indices 0 to 4 are
                // sent; with 3, all three are.
                val endIndex = minOf(list.size, 5)
                val reportArray = JSONArray()

                for (i in 0 until endIndex) {
                    reportArray.put(list[i])
                }

                InstrumentUtility.sendReports("anr_reports", reportArray) {
                    if (!CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
                        try {
                            if (it.error == null) {
                                val jsonObject = it.d()
                                // A missing or non-boolean "success" field throws JSONException,
                                // which is ignored, so the report files stay in place.
                                if (jsonObject?.getBoolean("success") == true) {
                                    // Runs clear on every loaded valid report in list, including
                                    // any past the first five.
                                    list.forEach(InstrumentData::clear)
                                }
                            }
                        } catch (e: JSONException) {
                            // do nothing
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, AnrReporter::class.java)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AnrReporter::class.java)
            }
        }
    }

    /**
     * Returns 0, treating the two reports as equal, when the shield is active or compareTo throws,
     * so the sort goes on without that error.
     */
    private fun compareReports(o1: InstrumentData, o2: InstrumentData): Int {
        return if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
            0
        } else {
            try {
                o1.compareTo(o2)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AnrReporter::class.java)
                0
            }
        }
    }
}
