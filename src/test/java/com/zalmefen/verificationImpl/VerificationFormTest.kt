/*
 * Drives the verification form's view models directly, with no activity or Compose UI. Each test
 * adds a signed-in account to the shared server's store and sets settingsStore.duration to its id.
 * It then builds VerificationViewModel and waits until its toolbar state is Success with no
 * progress. Only then is a page view model built on verification.store, so the page reads the form
 * that has already loaded. The page is driven through handleEvent and onNavigationResult, and each
 * outcome is checked by polling uiState or routeEvents through waitFor.
 */
package com.zalmefen.verificationImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionResult
import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.verificationImpl.main.presentation.ToolbarState
import com.zalmefen.verificationImpl.main.presentation.VerificationViewModel
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import com.zalmefen.verificationImpl.pages.contacts.presentation.ContactsState
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaEvent
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaViewModel
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoEvent
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoState
import com.zalmefen.verificationImpl.pages.personalInfo.presentation.PersonalInfoVerificationViewModel
import com.zalmefen.verificationSimplified.VerificationRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The verification's form through its own graph (DaggerVerificationComponent from the root graph),
 * as the verification screen's view model builds it: the form loads the signed-in user's data from
 * the server stand-in, and the personal-information page shows a field's validation error and
 * uploads a valid page, going on to the contacts page; the contacts page uploads an edited e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationFormTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tests add accounts and cities to this server's store and never clear it, which is why
     * each test signs up a different e-mail address.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Polls condition, each round moving the main looper's clock on by 20 ms and then sleeping 20
     * ms of real time so work on other threads can post back. After 60 s of wall time it fails
     * with a message naming what. A round takes at least 20 ms, so at most about 3,000 rounds run.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Null while the page is loading or shows another state, so a condition written with ?. stays
     * false until the Success form exists.
     */
    private fun PersonalInfoVerificationViewModel.form() = uiState.value?.data as? PersonalInfoState.Success

    @Test
    fun theFormShowsTheUsersDataAndItsPersonalPageValidatesAndUploads() {
        val store = server.store
        val city = Store.City(store.nextId(), "Kazan", "Tatarstan", "Russia").also { store.cities += it }
        val user = store.addAccount("verification.form@example.org", "secret", "Павел").also { store.signIn(it) }
        user.lastName = "Орлов"
        // Set before the view model is built; the test calls nothing between construction and the
        // wait, so loading starts from construction.
        AppComponent.get().settingsStore.duration = user.id

        val verification = VerificationViewModel(VerificationRequest())
        waitFor("the form") { verification.uiState.value?.let { it.data is ToolbarState.Success && !it.hasProgress } == true }

        val page = PersonalInfoVerificationViewModel(verification.store)
        page.clear() // as BaseComposeScreen starts a page
        waitFor("the user's data") { page.form()?.firstName == "Павел" }
        assertEquals("Орлов", page.form()!!.lastName)

        // A blank first name followed by Continue must give firstNameError instead of an upload.
        page.handleEvent(PersonalInfoEvent.OnFirstNameChanged(""))
        page.handleEvent(PersonalInfoEvent.OnContinueClick)
        waitFor("the first name's error") { page.form()?.firstNameError != null }

        page.handleEvent(PersonalInfoEvent.OnFirstNameChanged("Павел"))
        // Hands the page the city and birthday results as if from their pickers; the codes 0 and 1
        // and the null third argument are passed as they stand.
        page.onNavigationResult(0, FindCityResult(city.id, city.name), null)
        page.onNavigationResult(1, ComposeBirthdaySelectionResult(ZonedDateTime.now().minusYears(30)), null)
        // Waiting for both the city and the cleared error means the second Continue starts from a
        // page the validation should accept.
        waitFor("the city") { page.form()?.cityName == "Kazan" && page.form()?.firstNameError == null }
        page.handleEvent(PersonalInfoEvent.OnContinueClick)
        waitFor("the contacts page") { page.routeEvents.value?.route == VerificationRoutes.Contacts.routeName }
        // The birthday was chosen 30 years before now, so for a current year Y the stored string
        // must start with Y − 30.
        assertEquals((ZonedDateTime.now().year - 30).toString(), user.birthday!!.take(4))
    }

    @Test
    fun theContactsPageUploadsTheEditedEmail() {
        val store = server.store
        val user = store.addAccount("verification.email@example.org", "secret", "Павел").also { store.signIn(it) }
        user.verifiedPhone = "+79001234567"
        AppComponent.get().settingsStore.duration = user.id

        val verification = VerificationViewModel(VerificationRequest())
        waitFor("the form") { verification.uiState.value?.let { it.data is ToolbarState.Success && !it.hasProgress } == true }

        val page = LorleRiaViewModel(verification.store)
        page.clear() // as BaseComposeScreen starts a page
        fun form() = page.uiState.value?.data as? ContactsState.Success
        waitFor("the user's email") { form()?.email == "verification.email@example.org" }

        // A typo the server refuses: its error can only come back if the edited address is sent.
        page.handleEvent(LorleRiaEvent.EmailChanged("verification.email.example.org"))
        // Continue is pressed only once the edit has reached uiState, so the upload carries the
        // edited address.
        waitFor("the edited email") { form()?.email == "verification.email.example.org" }
        page.handleEvent(LorleRiaEvent.ContinueClick)
        // Ends on either outcome: if the address were accepted, the route would reach the photo
        // page and the assertion below would fail on a null error instead of timing out.
        waitFor("the upload's answer") {
            form()?.emailError != null || page.routeEvents.value?.route == VerificationRoutes.Photo.routeName
        }
        assertEquals("verification.email.example.org is not an email", form()?.emailError)
    }
}
