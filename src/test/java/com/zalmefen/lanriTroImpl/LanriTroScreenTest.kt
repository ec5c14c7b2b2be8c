package com.zalmefen.lanriTroImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.lanriTro.LanriTroRequest
import com.zalmefen.lanriTroImpl.android.LanriTroActivity
import com.zalmefen.userProfileRedesignImpl.main.android.UserProfileActivity
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The executors list of a task's form as the wizard opens it (LanriTroRequest through the root
 * intent factory): the server's executors are listed with their reviews, and a tap on one opens
 * the executor's profile.
 */
@RunWith(RobolectricTestRunner::class)
class LanriTroScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * pointAppAt is called with the application while the test instance is being constructed,
     * before any test body runs.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Polls up to 250 times, each round advancing the paused main looper by 50 ms of virtual time
     * and then sleeping 20 ms of real time so work on other threads can post its results. It
     * returns silently when time runs out, so callers must assert afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theFormsExecutorsAreListedAndATapOpensTheProfile() {
        val store = server.store
        val owner = store.addAccount("lanritro.owner@example.org", "secret", "Olga").also { store.signIn(it) }
        val pro = store.addAccount("lanritro.pro@example.org", "secret", "Boris").apply {
            lastName = "Pak"
            calreRenCategoryIds = listOf(1)
        }
        store.reviews += Store.Review(store.nextId(), owner.id, pro.id, toExecutor = true, positive = true)
        val form = ProfileEndpoints.Form(UUID.randomUUID().toString(), owner.id, "Paint the fence")
        ProfileEndpoints.state(store).forms[form.id] = form

        val intent = AppComponent.get().rootIntentFactory.createIntent(application, LanriTroRequest(form.id))!!
        assertEquals(LanriTroActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(LanriTroActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        // Searches only the rows the RecyclerView currently holds as children, matching on the
        // full name text that the first and last name produce together.
        fun proRow(): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.fullNameView)?.text?.toString() == "Boris Pak" }

        waitFor { proRow() != null }
        val row = proRow()
        assertNotNull(row)
        assertEquals("1", row!!.findViewById<TextView>(R.id.positiveReviewsView).text.toString())
        assertEquals("0", row.findViewById<TextView>(R.id.negativeReviewsView).text.toString())

        row.findViewById<View>(R.id.profileView).performClick()
        var started: android.content.Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(UserProfileActivity::class.java.name, started?.component?.className)
    }
}
