package com.zalmefen.ixsaRaImpl

import android.app.Application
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
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.InitPhone as RootInitPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.SetPhone as RootSetPhone
import phonedata.PhoneRepositoryImpl
import stubs.server.ServerStandIn

/**
 * The wizard's phone page starts from the signed-in user's profile (read from the server stand-in
 * through the root graph): a verified phone is taken as it is and locked against editing, a user
 * without one starts from the country code, unlocked.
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
    @Test
    fun theRootPhonePageStartsUnlockedAndKeepsTheEdit() = runBlocking {
        val user = server.store.addAccount("wizard.rootphone@example.org", "secret", "Irina")
        user.verifiedPhone = "+79001112233"
        server.store.signIn(user)
        graph.settingsStore.duration = user.id
        assertEquals(RootInitPhone.InitResult.Done, RootInitPhone(graph.dataLocker, graph.ratingsCache, repository)(7))
        val getPhone = RootGetPhone(graph.dataLocker, repository)
        val started = (getPhone() as RootGetPhone.GetPhoneResult.Success).phone
        assertEquals("+79001112233", started.formattedPhone)
        assertEquals(false, started.isActivated)
        assertEquals(7L, started.countExecutors)

        RootSetPhone(graph.dataLocker, repository)("+79004445566", started.isActivated, false, 7)
        assertEquals("+79004445566", (getPhone() as RootGetPhone.GetPhoneResult.Success).phone.formattedPhone)
    }
}
