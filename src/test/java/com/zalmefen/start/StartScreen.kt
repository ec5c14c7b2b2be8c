package com.zalmefen.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerStandIn
import java.io.File

/**
 * The start command (build/run start), not a test of its own: it starts the program as Android
 * does, the Application named in the manifest (Robolectric creates it and runs its onCreate), then,
 * with the server stand-in running, the activity that answers the launcher's MAIN intent, follows
 * the activities that one starts, and prints what the screen reached shows: its visible texts, and
 * a PNG of it. With -Dstart.signedIn=true it starts signed in: the stand-in signs a user in and the
 * app's session loader starts that user's session first.
 * Output: stdout and target/start/ (screen.txt, screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun start() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val report = StringBuilder()
        report.appendLine("Application: ${application.javaClass.name}")
        // The server stand-in runs on loopback; the app's base-URL setting points at it before the
        // launcher starts (the app builds its Retrofit from that setting when it first calls).
        val server = ServerStandIn.shared()
        server.pointAppAt(application)
        report.appendLine("Server stand-in: ${server.baseUrl}")
        if (System.getProperty("start.signedIn").toBoolean()) {
            // Signed in: the stand-in signs a user in, and the app's session loader starts the
            // user's session as the sign-in screens do.
            val account = server.store.addAccount("start@example.org", "start", "Start").also { server.store.signIn(it) }
            report.appendLine("Session for user ${account.id}: ${StartSession.load(account.id, "msid-${account.id}")}")
        }
        report.appendLine("Signed in: ${AppComponent.get().settingsStore.isPlaying}")

        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
        if (intent == null) {
            report.appendLine("The manifest names no MAIN/LAUNCHER activity: nothing to show.")
            write(report, null)
            return
        }
        var activity: Activity? = null
        var hops = 0
        try {
            while (intent != null && hops < MAX_HOPS) {
                val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                report.appendLine("Activity: ${activityClass.name}")
                activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                intent = nextStartedActivity(application)
                hops++
            }
        } catch (failure: Throwable) {
            // The screen the program asked for has no activity in the build yet: its request is
            // named in the failure (or its intent factory is not registered).
            report.appendLine("Stopped: ${failure.javaClass.simpleName}: ${failure.message}")
            generateSequence(failure.cause) { it.cause }.forEach { report.appendLine("  caused by ${it.javaClass.simpleName}: ${it.message}") }
            report.appendLine("  at ${failure.stackTrace.take(3).joinToString(" < ")}")
        }
        val root = activity?.window?.decorView?.rootView
        if (activity != null && root != null) {
            report.appendLine("Screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
            report.appendLine("Visible texts:")
            visibleTexts(root).forEach { report.appendLine("  $it") }
        }
        write(report, root)
    }

    /** Waits (the launcher routes on a background dispatcher) for the activity the current one starts. */
    private fun nextStartedActivity(application: Application): Intent? {
        repeat(WAIT_STEPS) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(application).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.contentDescription?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) }
        }.orEmpty()
        return listOfNotNull(own) + children
    }

    private fun write(report: StringBuilder, root: View?) {
        val dir = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        if (root != null && root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(dir, "screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            report.appendLine("PNG: ${png.absolutePath}")
        }
        File(dir, "screen.txt").writeText(report.toString())
        print(report)
    }

    private companion object {
        const val MAX_HOPS = 5
        const val WAIT_STEPS = 250
    }
}
