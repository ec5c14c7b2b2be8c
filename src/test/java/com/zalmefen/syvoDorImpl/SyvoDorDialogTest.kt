/*
 * Checks the reminder dialog the root graph provides for SyvoDorRequest. It signs in an account
 * that owns a task with an executor, sets the account's id as settingsStore.duration, and hosts
 * the dialog under a Host fragment in a bare FragmentActivity. The test then clicks the main
 * button and waits until Host has a result. It checks that the server recorded one reminder, that
 * Host received SyvoDorResult alone, and that the dialog is removed or no longer added.
 */
package com.zalmefen.syvoDorImpl

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.syvoDor.SyvoDorRequest
import com.zalmefen.syvoDor.SyvoDorResult
import java.time.Duration
import routing.DialogRouter
import navigation.hosts.DialogHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The reminder to a task's executor, as the root dialog router finds it for SyvoDorRequest (the
 * factory RegistrationModule registers at start): its button reminds through the stand-in, and the
 * host gets SyvoDorResult.
 */
@RunWith(RobolectricTestRunner::class)
class SyvoDorDialogTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Records every dialog result it receives, in order, so the test can compare the whole list.
     */
    class Host : Fragment(), DialogHost {
        val results = mutableListOf<DialogResult>()
        override fun onDialogResult(fromFragment: Fragment, result: DialogResult) {
            results += result
        }
    }

    /**
     * Each pass moves the main looper's clock on by 50 ms, so delayed posts run too; after 250
     * passes it returns without failing and leaves that to the assertions.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theButtonRemindsTheExecutorAndAnswersTheHost() {
        val owner = server.store.addAccount("reminder@example.org", "secret", "Quokka").also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = owner.id
        // The task is flagged as having an executor before the dialog opens.
        val task = server.store.addTask(owner.id, "Paint the fence").apply { hasExecutor = true }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()

        // The !! fails the test at once if no dialog is registered for this request.
        val dialog = (AppComponent.get().taskLocalStore as DialogRouter)
            .findDialog(SyvoDorRequest(offerId = 7, taskId = task.id, openingSource = SyvoDorRequest.OpeningSource.TASK_CARD))!!
        // Shown with the host's child fragment manager, so the host is the dialog's parent
        // fragment.
        dialog.show(host.childFragmentManager, "reminder")
        // Runs the pending transaction, so requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.mainButton).performClick()

        waitFor { host.results.isNotEmpty() }
        // Exactly one reminder reached the server for this click.
        assertEquals(1, task.remindersSent)
        assertEquals(listOf<DialogResult>(SyvoDorResult), host.results)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
