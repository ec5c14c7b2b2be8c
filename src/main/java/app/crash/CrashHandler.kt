/*
 * Replaces the default uncaught exception handler with one that records qualifying crashes and
 * then passes every crash on to the handler it replaced. enable() installs it once per process,
 * using instance to track that, and first uploads stored crash reports when the feature flag is
 * on. The upload sends at most five valid reports in sorted order. Only on a successful reply does
 * it clear those same reports.
 */
package app.crash

import android.util.Log
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import util.Utility
import crashreport.CrashReportFiles
import crashreport.CrashReporter
import org.json.JSONArray
import org.json.JSONException
import config.FeatureFlags
import kotlin.math.min

class CrashHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only throwables accepted by shouldReport are reported and saved, but the previous
        // handler runs either way.
        if (CrashReportFiles.shouldReport(e)) {
            CrashReporter.report(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private val tag: String = CrashHandler::class.java.canonicalName
        private var instance: CrashHandler? = null

        @Synchronized
        fun enable() {
            // The upload runs on every call, including repeated ones, because it comes before the
            // already-enabled check.
            if (FeatureFlags.isCrashReportingOn()) {
                sendCrashReports()
            }
            if (instance != null) {
                Log.w(tag, "Already enabled!")
                return
            }
            // The current handler is captured before it is replaced so the new handler can chain
            // to it.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCrashReports() {
            if (Utility.isRestricted()) {
                return
            }

            val crashReportFiles = CrashReportFiles.getCrashReportFiles()

            val instruments = crashReportFiles.map { InstrumentData.Builder.load(it) }
            val validReports = instruments.filter { it.isValid() }

            val sortedReports = validReports.sortedWith(Comparator { o1, o2 -> o1.compareTo(o2) })

            val limitedReports = JSONArray()
            // This caps the batch at five: with eight valid reports, indexes 0 to 4 are sent.
            for (i in 0 until min(sortedReports.size, 5)) {
                limitedReports.put(sortedReports[i])
            }

            CrashReportFiles.uploadCrashReports("crash_reports", limitedReports
            ) { response: GraphResponse ->
                handleUploadResponse(sortedReports.take(min(sortedReports.size, 5)), response)
            }
        }

        private fun handleUploadResponse(
            validReports: List<InstrumentData>,
            response: GraphResponse
        ) {
            try {
                // A missing body or a false success flag leaves the reports stored.
                if ((response.error == null) && response.jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
                // An unreadable response leaves the reports in place
            }
        }
    }
}
