/*
 * Hosts the root AddressesFragment for the control "route" in a BaseActivity and checks it against
 * the root IxsaRaRepository. The entity is saved and the errors repository cleared under
 * dataLocker before the fragment is added, so the page reads them when it starts. waitFor polls
 * the RecyclerView's child count while idling the main looper, and titles reads each row's badge
 * title. After the badge click, the stored control is read back to confirm that the removal
 * reached the repository.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.gms.common.GoogleApiAvailability
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity.Location2
import com.zalmefen.ixsaRaImpl.pages.addresses.android.AddressesFragment
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The root wizard's address page, as the root step page shows it for an address control: it lists
 * the control's stored places from the root wizard store, and a point above the minimum is removed
 * from the store by its badge.
 */
@RunWith(RobolectricTestRunner::class)
class WizardRootAddressesPageTest {

    class Host : BaseActivity()

    private val graph = AppComponent.get()
    private val repository = IxsaRaRepository(graph.repositoryDelegate)
    /**
     * The two uuids are fixed per test instance so the stored points can be identified after a
     * removal.
     */
    private val first = UUID.randomUUID()
    private val second = UUID.randomUUID()
    /**
     * Nullable so close destroys the activity only when a test has built one.
     */
    private var host: ActivityController<Host>? = null

    /**
     * Runs a suspend block while holding dataLocker; finally releases the lock even when the block
     * throws.
     */
    private fun <T> locked(block: suspend () -> T): T = runBlocking {
        graph.dataLocker.lock()
        try {
            block()
        } finally {
            graph.dataLocker.unlock()
        }
    }

    /**
     * Returns the uuids of the stored address control's points, in order; single() requires
     * exactly one control.
     */
    private fun stored() = locked {
        (repository.get()!!.controls.single() as IxsaRaEntity.Control.Address).addresses.map { it.uuid }
    }

    /**
     * Gives up after 60 seconds without failing, leaving the assertion after the wait to fail; the
     * last idle flushes work posted by the final change.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads only the rows attached to the RecyclerView, that is the ones laid out, not every
     * adapter item.
     */
    private fun RecyclerView.titles(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.ixsara_icon_badge_title).text.toString()
    }

    @After
    fun close() {
        host?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePageListsTheStoredPlacesAndRemovesOne() {
        val control = IxsaRaEntity.Control.Address(
            controlName = "route", isAvailableRoundTrip = true, isRoundTrip = false, validationRules = null,
            addresses = listOf(
                Location2.Point(55.76, 37.61, "Tverskaya 1", "Moscow", first),
                Location2.Point(55.75, 37.59, "Arbat 2", "Moscow", second)
            ),
            maxAddressesCount = 5, maxAddressesCountError = null, minAddressesCount = 1,
            minAddressesCountError = null, hint = "Where to", numberOfInputs = 2
        )
        // The control holds two points against a minimum of one and a maximum of five.
        locked {
            repository.save(IxsaRaEntity(0.5, true, "where", "Moving", null, null, 2, listOf(control), "form",
                stepSkipped = null, countExecutors = 4, flexibleEditParams = null))
            IxsaRaErrorsRepository(graph.repositoryDelegate).clear()
        }
        // The Play services version that the map fragment asks for (library manifests are not merged).
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The meta-data is set on the package info that the shadow package manager returns for
        // this application.
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        // The host is kept in the field so close can destroy it even when an assertion fails.
        host = Robolectric.buildActivity(Host::class.java).setup()
        val fragment = AddressesFragment.newInstance("route")
        host!!.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Tverskaya 1", "Arbat 2"), list.titles())

        // Two points are above the minimum of one: the second one's badge removes it from the store.
        val badge = list.getChildAt(1).findViewById<View>(R.id.ixsara_icon_badge_badge)
        assertEquals(View.VISIBLE, badge.visibility)
        badge.performClick()
        waitFor { list.childCount == 1 }
        assertEquals(listOf("Tverskaya 1"), list.titles())
        // The repository keeps only the first point's uuid.
        assertEquals(listOf(first), stored())
    }
}
