/*
 * Opens IxsaRaActivity under Robolectric from its own createIntent and walks it from the first
 * step to the phone page. The test finds the activity's content fragment, watches the
 * fragmentContainer inside it for each step page, types into that page's EditText and calls the
 * main button's listener. It then reads the stored entity under the data lock to see the step
 * number move on. Results arrive over time, so every check goes through waitFor, which idles the
 * main looper and polls in real time. Taps are spaced by sleeps because the frame accepts only one
 * tap per half second.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.data.repositories.withLock
import com.zalmefen.designSystem.view.MainButtonWithBubbleView
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.android.IxsaRaActivity
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.pages.phone.android.PhoneFragment
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.IxsaRaStepFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The root version's frame, opened by its own createIntent: its controller starts the form through
 * the stand-in (the form is titled "New task"), its step page shows the stored first step, the
 * main button sends the typed name, so the form moves to its second step, and after the last step (the
 * price) a user without a phone gets the phone page.
 */
@RunWith(RobolectricTestRunner::class)
class WizardRootFrameTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    /**
     * Kept in a field so that close() can destroy the activity even when the test fails part way;
     * it stays null if no activity was built.
     */
    private var screen: org.robolectric.android.controller.ActivityController<IxsaRaActivity>? = null

    @After
    fun close() {
        // Destroys the activity, then idles the looper so that destruction callbacks run before
        // the next test.
        screen?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 60 s; each round moves the main looper's clock 20 ms, which runs delayed
     * posts, then reads. On timeout it returns the last value rather than throwing, so the
     * following assertion shows what was actually there.
     */
    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val value = read()
            if (until(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(20)
        }
    }

    /**
     * Flattens the view tree depth first, listing each ViewGroup itself as well as its children.
     */
    private fun View.views(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).views() } else listOf(this)

    @Test
    fun theFrameWalksItsStepsToThePhonePage() {
        // The flags are updated before the activity is built, so the start sees them.
        runBlocking { graph.featureFlags.updateFeaturing(true) }
        server.store.addAccount("wizard.frame@example.org", "secret", "Olga").also {
            server.store.signIn(it)
            graph.settingsStore.duration = it.id
        }
        val category = Store.Category(server.store.nextId(), "frames", "Frames", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "window", "Fit a window frame", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)

        val intent = IxsaRaActivity.createIntent(application, IxsaRaRequest.Manual(category.id, subcategory.id))
        val activity = Robolectric.buildActivity(IxsaRaActivity::class.java, intent).also { screen = it }.setup().get()
        // The content fragment is looked up by its "TAG_CONTENT" tag; the !! fails the test if
        // setup() did not add it.
        val frame = activity.supportFragmentManager.findFragmentByTag("TAG_CONTENT")!!
        val wizard = IxsaRaRepository(graph.repositoryDelegate)

        // The step page is whatever child fragment sits in fragmentContainer; the wait ends once
        // it is a resumed IxsaRaStepFragment.
        val step = waitFor({ frame.childFragmentManager.findFragmentById(R.id.fragmentContainer) }) { it is IxsaRaStepFragment && it.isResumed }
        // Returns the stored title and step number, or null while nothing is stored.
        val stored = { runBlocking { graph.dataLocker.withLock { wizard.get()?.let { it.formTitle to it.stepNumber } } } }
        val shown = waitFor({ frame.requireView().views().filterIsInstance<TextView>().map { it.text.toString() } }) { "What needs to be done?" in it }
        // The three checks are compared as one list so a failure shows all of them at once.
        assertEquals(listOf<Any?>(true, "New task" to 1L, true), listOf(step is IxsaRaStepFragment && step.isResumed, stored(), "What needs to be done?" in shown))

        // Types into the first step's first EditText; the wait below holds until the typed text
        // has reached the stored Input control.
        frame.requireView().views().filterIsInstance<EditText>().first().setText("Fit a new frame")
        val typed = { runBlocking { graph.dataLocker.withLock { (wizard.get()?.controls?.single() as? IxsaRaEntity.Control.Input)?.value } } }
        waitFor(typed) { it == "Fit a new frame" }
        val button = frame.requireView().views().filterIsInstance<MainButtonWithBubbleView>().single()
        // Calls the button's click listener directly rather than performing a view click.
        button.onMainButtonClickListener()
        assertEquals("New task" to 2L, waitFor(stored) { it?.second == 2L })

        // The second page must be a different fragment instance from the first, so a stale resumed
        // first page does not end the wait.
        val second = waitFor({ frame.childFragmentManager.findFragmentById(R.id.fragmentContainer) }) { it is IxsaRaStepFragment && it !== step && it.isResumed }!!
        second.requireView().views().filterIsInstance<EditText>().first().setText("The old one is cracked")
        waitFor(typed) { it == "The old one is cracked" }
        Thread.sleep(600) // the frame takes one tap per half second
        button.onMainButtonClickListener()
        assertEquals("New task" to 3L, waitFor(stored) { it?.second == 3L })
        // The price step: the amount and the way to pay, as its payment block stores them.
        runBlocking { graph.dataLocker.withLock { wizard.update { (controls.single() as IxsaRaEntity.Control.Price).apply {
            value = 700
            paymentOptionsParams?.selectedPaymentOption = IxsaRaEntity.PaymentOption.CASH
        } } } }
        // The same half-second gap as before, so the third tap is not dropped.
        Thread.sleep(600)
        button.onMainButtonClickListener()
        // The account was never given a verified phone, so after the price step the container must
        // show a resumed PhoneFragment.
        val phone = waitFor({ frame.childFragmentManager.findFragmentById(R.id.fragmentContainer) }) { it is PhoneFragment && it.isResumed }
        assertEquals(true, phone is PhoneFragment)
    }
}
