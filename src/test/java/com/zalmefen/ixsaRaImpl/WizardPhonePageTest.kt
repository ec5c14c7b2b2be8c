package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Bundle
import java.time.Duration
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.ixsaRaImpl.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.zalmefen.ixsaRaImpl.pages.phone.android.PhoneFragment as RootPhoneFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.InitPhone
import ixsara.phone.di.PhoneModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.GetPhone as RootGetPhone
import phonedata.PhoneRepositoryImpl
import stubs.server.ServerStandIn

/**
 * The wizard's phone page starts from the signed-in user's profile (read from the server stand-in
 * through the root graph): a verified phone is taken as it is and locked against editing, a user
 * without one starts from the country code, unlocked. The root version's page draws the profile's phone and keeps
 * an edit.
 */
@RunWith(RobolectricTestRunner::class)
class WizardPhonePageTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    private val module = PhoneModule(Job())
    private val repository = PhoneRepositoryImpl(graph.repositoryDelegate)

    private fun initPhone(countExecutors: Long): Pair<InitPhone.Result, GetPhone.Result> = runBlocking {
        val init = module.provideInitPhone(graph.dataLocker, repository, graph.ratingsCache)
        val result = init(countExecutors)
        result to module.provideGetPhone(graph.dataLocker, repository)()
    }

    @Test
    fun thePhonePageStartsFromTheProfile() {
        val verified = server.store.addAccount("wizard.phone@example.org", "secret", "Pavel")
        verified.verifiedPhone = "+79001234567"
        server.store.signIn(verified)
        graph.settingsStore.duration = verified.id
        val (result, stored) = initPhone(countExecutors = 12)
        assertEquals(InitPhone.Result.Success, result)
        val phone = (stored as GetPhone.Result.Success).phone
        assertEquals("+79001234567", phone.formattedPhone)
        assertEquals(true, phone.isActivated)
        assertEquals(12L, phone.countExecutors)

        val unverified = server.store.addAccount("wizard.nophone@example.org", "secret", "Olga")
        server.store.signIn(unverified)
        graph.settingsStore.duration = unverified.id
        val (_, storedNew) = initPhone(countExecutors = 3)
        val newPhone = (storedNew as GetPhone.Result.Success).phone
        assertEquals("+7", newPhone.formattedPhone)
        assertEquals(false, newPhone.isActivated)
    }

    /** The root version's page starts from the profile's number, unlocked, and keeps the user's edit. */
    /** The root frame as the root phone page sees it: it names the toolbar's title. */
    class Frame : Fragment(), IxsaRaView {
        var toolbarTitle = ""
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragment_container }
        override fun updateToolbarTitle(title: String) {
            toolbarTitle = title
        }
    }

    class Host : BaseActivity()

    private fun waitFor(condition: () -> Boolean) {
        repeat(3000) {
            if (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }

    /**
     * The root version's phone page (nothing in the program opens it: its frame, the root
     * IxsaRaFragment, is out), hosted as that frame hosts it, from its own newInstance.
     */
    @Test
    fun theRootPhonePageShowsTheProfilesPhoneUnlockedAndKeepsTheEdit() {
        val user = server.store.addAccount("wizard.rootphone@example.org", "secret", "Irina")
        user.verifiedPhone = "+79001112233"
        server.store.signIn(user)
        graph.settingsStore.duration = user.id
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        try {
            val frame = Frame()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, frame).commitNow()
            frame.childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, RootPhoneFragment.newInstance(PhoneScreenRequest("form", 7))).commitNow()
            val field = frame.requireView().findViewById<TextFieldView>(R.id.textField)
            waitFor { field.text.toString() == "+79001112233" }
            assertEquals("+79001112233", field.text.toString())
            assertEquals(true, field.isEnabled)
            assertEquals(application.getString(R.string.flexible_task_wizard_phone_title), frame.toolbarTitle)

            // The field's watcher passes the text on after 10 ms of the looper's clock (the presenter's own
            // draw of the number, still waiting, is dropped by the edit).
            field.setText("+79004445566")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val getPhone = RootGetPhone(graph.dataLocker, repository)
            val stored = { runBlocking { (getPhone() as RootGetPhone.GetPhoneResult.Success).phone } }
            waitFor { stored().formattedPhone == "+79004445566" }
            assertEquals("+79004445566", stored().formattedPhone)
            assertEquals(7L, stored().countExecutors)
        } finally {
            controller.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
