/*
 * Hosts IxsaRaStepFragment on its own inside a small Frame fragment that implements the page's
 * parent interfaces with no-ops, in a bare BaseActivity. Each test first saves an IxsaRaEntity
 * with the controls under test, under the data lock. It then commits a Frame, whose onViewCreated
 * commits the page, so the entity is already in the repository when the page is created. The tests
 * poll the view tree and the store until the page has drawn the stored step or a user action has
 * been written back.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.material.tabs.TabLayout
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.data.repositories.withLock
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity.Control
import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.ixsaRaImpl.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.IxsaRaStepFragment
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaParent
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaScrollHost
import com.zalmefen.ixsaRaImpl.presentation.MaxSbrPriceHost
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

/**
 * The root step page (its fragment, made by its own create, under a stand-in frame): it shows the
 * stored step's title and its text control, and a typed value reaches the store through the controller; a
 * chosen option is drawn as chosen once stored (a second tap takes it back); the decimal field takes a fraction
 * and the date range shows its two tabs.
 */
@RunWith(RobolectricTestRunner::class)
class WizardRootStepPageTest {

    /**
     * An empty BaseActivity subclass, built and set up under Robolectric only to give the
     * fragments an activity.
     */
    class Host : BaseActivity()

    /** The frame's part the page calls (a plain stand-in for the root frame, so the page is tested alone). */
    class Frame : Fragment(), IxsaRaParent, IxsaRaScrollHost, MaxSbrPriceHost {
        /**
         * The FrameLayout gets a generated id because the child transaction in onViewCreated needs
         * a container id to add the page to.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // commitNow means the page exists as soon as the Frame's own commitNow returns.
            childFragmentManager.beginTransaction().add(view.id, IxsaRaStepFragment.create(IxsaRaStepRequest(hasOffers = false))).commitNow()
        }

        override fun setTitle(title: String) = Unit
        override fun setBubbleText(text: String) = Unit
        override fun setBubbleVisible(isVisible: Boolean) = Unit
        /**
         * The page is told the visible area runs from 0 to 2000 px.
         */
        override fun getVisibleTop() = 0
        override fun getVisibleBottom() = 2000
        override fun setMaxSbrPrice(maxSbrPrice: Long) = Unit
    }

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    private val wizard = IxsaRaRepository(graph.repositoryDelegate)
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup()

    @After
    fun close() {
        host.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the first control as an Input, so it only suits tests whose first control is an Input;
     * the !! fails if nothing is stored.
     */
    private fun stored() = runBlocking { graph.dataLocker.withLock { (wizard.get()!!.controls[0] as Control.Input).value } }

    /**
     * Saves a step-1 entity titled "What needs doing?" holding the given controls, then commits a
     * Frame and returns the content view that holds the page.
     */
    private fun open(vararg controls: Control): View {
        runBlocking {
            graph.dataLocker.withLock {
                wizard.save(IxsaRaEntity(0.5, true, "task", "Repair", "What needs doing?", null, 1, controls.toList(), "form", false, null, 3, null))
            }
        }
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, Frame()).commitNow()
        return host.get().findViewById(android.R.id.content)
    }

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
     * Collects only leaf TextViews, since a ViewGroup adds just its children; EditText is a
     * TextView, so fields are included.
     */
    private fun View.texts(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull(this as? TextView)

    @Test
    fun theStoredStepShowsAndATypedValueReachesTheStore() {
        val name = Control.Input("title", "Task name", "Say what to do", "Short and plain", DataType.STRING, null, true, "", null, null, null, null, 0)
        runBlocking {
            graph.dataLocker.withLock {
                wizard.save(IxsaRaEntity(0.5, true, "task", "Repair", "What needs doing?", null, 1, listOf(name), "form", false, null, 3, null))
            }
        }
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, Frame()).commitNow()
        val root = host.get().findViewById<View>(android.R.id.content)

        // The title comes from the stored entity, and "Short and plain" comes from the Input
        // control's fourth argument.
        val shown = waitFor({ root.texts().map { it.text.toString() } }) { "What needs doing?" in it && "Short and plain" in it }
        assertEquals(listOf(true, true), listOf("What needs doing?" in shown, "Short and plain" in shown))

        // The typed text is checked in the store, not on the screen, so this covers the
        // controller's write-back.
        root.texts().filterIsInstance<EditText>().first().setText("Fix the tap")
        assertEquals("Fix the tap", waitFor({ stored() }) { it == "Fix the tap" })
    }

    @Test
    fun aChosenOptionShowsTickedAndASecondTapTakesItBack() {
        // Two options with ids 1 and 2, and none selected at first.
        val root = open(Control.MultiSelect("what", listOf(IxsaRaEntity.Option("Windows", 1, null), IxsaRaEntity.Option("Oven", 2, null)), null, true, emptySet()))
        // The option cell is tagged with its id as a Long; findViewWithTag compares with equals,
        // so an Int 2 would not find it.
        val oven = waitFor({ root.findViewWithTag<View>(2L) }) { it != null }!!
        fun chosen() = runBlocking { graph.dataLocker.withLock { (wizard.get()!!.controls[0] as Control.MultiSelect).selectedValues.map { it.id } } }
        fun ticked() = oven.findViewById<CheckBox>(R.id.ixsara_check_box).isChecked

        oven.performClick()
        // The wait ends on the tick alone; asserting the pair also catches a store that lags
        // behind the drawn state.
        assertEquals(listOf(2L) to true, waitFor({ chosen() to ticked() }) { it.second })
        oven.performClick()
        // The second tap on the same cell must empty the stored selection and clear the tick.
        assertEquals(emptyList<Long>() to false, waitFor({ chosen() to ticked() }) { !it.second })
    }

    @Test
    fun theDecimalFieldTakesAFractionAndTheDateRangeShowsItsTabs() {
        // A decimal Input followed by a START_WORK_AT date range, so stored() still reads the
        // decimal field.
        val root = open(
            Control.Input("area", "Area", "", "", DataType.DECIMAL, null, true, "", null, null, null, null, 1000),
            Control.DateRange("when", null, true, null, false, null, false, DateRangeType.START_WORK_AT, 0)
        )
        val tabs = waitFor({ root.findViewById<TabLayout>(R.id.ixsara_tabs) }) { it != null }!!
        // The date range's TabLayout must show exactly two tabs.
        assertEquals(2, tabs.tabCount)

        // The stored value stays the typed string "54.5", fraction included.
        waitFor({ root.texts().filterIsInstance<EditText>().firstOrNull() }) { it != null }!!.setText("54.5")
        assertEquals("54.5", waitFor({ stored() }) { it == "54.5" })
    }

    /**
     * Detach and attach destroy and rebuild the page's view while the fragment instance stays.
     */
    @Test
    fun theStepIsDrawnAgainInARecreatedView() {
        val root = open(Control.Input("title", "Task name", "Say what to do", "Short and plain", DataType.STRING, null, true, "", null, null, null, null, 0))
        // Waits for the first draw before detaching, so the later wait checks a redraw and not the
        // first draw.
        waitFor({ root.texts().map { it.text.toString() } }) { "Short and plain" in it }
        // The page's view is destroyed and made again while the page itself stays, as on a return from the back stack.
        val frame = host.get().supportFragmentManager.fragments.filterIsInstance<Frame>().single()
        val step = frame.childFragmentManager.fragments.filterIsInstance<IxsaRaStepFragment>().single()
        // Each transaction is committed immediately, so the view is destroyed before the attach
        // builds it again.
        frame.childFragmentManager.beginTransaction().detach(step).commitNow()
        frame.childFragmentManager.beginTransaction().attach(step).commitNow()

        val shown = waitFor({ root.texts().map { it.text.toString() } }) { "Short and plain" in it }
        assertEquals(true, "Short and plain" in shown)
    }
}
