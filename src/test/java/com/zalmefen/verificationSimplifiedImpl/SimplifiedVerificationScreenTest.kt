package com.zalmefen.verificationSimplifiedImpl

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationActivity
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.android.ContactsFragment
import com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android.OnboardingFragment
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android.PersonalInfoFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The simplified verification, which nothing in the program opens, started as its own createIntent
 * builds its start: the signed-in user's form loads and the onboarding page shows; Start opens the
 * personal-information page (step 1 of 5, the user's city), whose Continue uploads it and opens the
 * contacts page (step 2 of 5).
 */
@RunWith(RobolectricTestRunner::class)
class SimplifiedVerificationScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<VerificationActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun page(activity: VerificationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.verification_activity_container)
            ?.childFragmentManager?.findFragmentById(R.id.verification_fragment_container)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun onboardingThenPersonalInformationThenContacts() {
        val store = server.store
        val user = store.addAccount("simplified.verification@example.org", "secret", "Павел").also { store.signIn(it) }
        AppComponent.get().settingsStore.duration = user.id
        val city = Store.City(store.nextId(), "Kazan", "Tatarstan", "Russia").also { store.cities += it }
        ProfileEndpoints.state(store).profile(user.id).cityId = city.id
        user.lastName = "Орлов"
        user.birthday = "/Date(${System.currentTimeMillis() - 30L * 365 * 24 * 3600 * 1000})/"
        user.verifiedPhone = "+79001234567"

        val intent = VerificationActivity.createIntent(application, VerificationRequest())
        controller = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val toolbar = activity.findViewById<Toolbar>(R.id.vs_host_toolbar)

        waitFor("the onboarding page") { page(activity) is OnboardingFragment && page(activity)!!.view != null }
        page(activity)!!.requireView().findViewById<Button>(R.id.vs_onboarding_action_button).performClick()

        waitFor("the personal information page") { page(activity) is PersonalInfoFragment && toolbar.subtitle == "Step 1 of 5" }
        val personalInfo = page(activity)!!.requireView()
        waitFor("the user's city") { personalInfo.findViewById<android.widget.TextView>(R.id.vs_personal_middle_name).text.toString() == "Kazan" }
        personalInfo.findViewById<Button>(R.id.vs_personal_submit_button).performClick()

        waitFor("the contacts page") { page(activity) is ContactsFragment && toolbar.subtitle == "Step 2 of 5" }
        assertEquals("Contacts", toolbar.title)
    }
}
