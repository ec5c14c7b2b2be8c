package com.zalmefen.ixsaRaImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.gms.common.GoogleApiAvailability
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.editTaskAddress.EditTaskAddressResult
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Location.EmptyLocation
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Location.PointLocation
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wizard's address page as the step page shows it for an address control: it lists the
 * control's stored addresses, the address editor's answer fills the empty slot it was opened for,
 * a filled address above the minimum can be removed, and the round-trip switch is saved.
 */
@RunWith(RobolectricTestRunner::class)
class WizardAddressesPageTest {

    class Host : BaseActivity()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val graph = AppComponent.get()
    private val repository = IxsaRaRepository(graph.repositoryDelegate)
    private val first = UUID.randomUUID()
    private val empty = UUID.randomUUID()

    private fun entity() = IxsaRaEntity(
        progress = 0.5, canMoveBack = true, stepName = "where", formTitle = "Moving", stepTitle = null,
        stepDescription = null, stepNumber = 2, formId = "form", stepSkipped = null, countExecutors = 4,
        flexibleEditParams = null,
        controls = listOf(
            IxsaRaEntity.Control.AddressControl(
                controlName = "route", isAvailableRoundTrip = true, isRoundTrip = false, validationRules = null,
                addresses = listOf(PointLocation(55.76, 37.61, "Tverskaya 1", "Moscow", first), EmptyLocation(empty)),
                maxAddressesCount = 5, maxAddressesCountError = null, minAddressesCount = 1,
                minAddressesCountError = null, hint = "Where to", numberOfInputs = 2
            )
        )
    )

    private fun <T> locked(block: suspend () -> T): T = runBlocking {
        graph.dataLocker.lock()
        try {
            block()
        } finally {
            graph.dataLocker.unlock()
        }
    }

    private fun addresses() = locked {
        (repository.get()!!.controls.single() as IxsaRaEntity.Control.AddressControl)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            if (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.titles(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.ixsara_icon_badge_title).text.toString()
    }

    @Test
    fun thePageListsEditsAndRemovesTheControlsAddresses() {
        locked {
            repository.save(entity())
            IxsaRaErrorsRepository(graph.repositoryDelegate).clear()
        }
        // The Play services version that the map fragment asks for (library manifests are not merged).
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = AddressesFragment.newInstance("route")
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Tverskaya 1", ""), list.titles())
        // One point is the minimum, so it can't be removed yet: its row shows the arrow.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.ixsara_icon_badge_badge).visibility)

        // The address editor answers for the empty slot it was opened for.
        val answer = EditTaskAddressResult(EditTaskAddressResult.Address("Arbat 2", 55.75, 37.59, "Moscow"), null, empty)
        fragment.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("EXTRA_RESULT", answer))
        waitFor { list.titles() == listOf("Tverskaya 1", "Arbat 2") }
        assertEquals(listOf("Tverskaya 1", "Arbat 2"), list.titles())
        assertEquals(PointLocation(55.75, 37.59, "Arbat 2", "Moscow", empty), addresses().addresses[1])

        // Two points are above the minimum: the second one's badge removes it.
        val badge = list.getChildAt(1).findViewById<View>(R.id.ixsara_icon_badge_badge)
        assertEquals(View.VISIBLE, badge.visibility)
        badge.performClick()
        waitFor { list.childCount == 1 }
        assertEquals(listOf("Tverskaya 1"), list.titles())
        assertEquals(listOf(first), addresses().addresses.map { it.uuid })

        // The round-trip switch (a tap: the switch reports only pressed changes) is saved on the control.
        val roundTrip = fragment.requireView().findViewById<SwitchCompat>(R.id.switchControl)
        roundTrip.isPressed = true
        roundTrip.performClick()
        waitFor { addresses().isRoundTrip }
        assertEquals(true, addresses().isRoundTrip)
    }
}
