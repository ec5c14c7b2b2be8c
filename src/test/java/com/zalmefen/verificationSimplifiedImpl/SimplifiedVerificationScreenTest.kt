/*
 * Walks the simplified verification through its real fragments and views after seeding the shared
 * server's store. openOnContacts signs up a user whose profile already has a city, a last name, a
 * birthday and a verified phone. It starts VerificationActivity and clicks through onboarding and
 * personal information to contacts. Each page is the fragment in verification_fragment_container,
 * nested inside verification_activity_container. Before each click, waitFor checks that fragment's
 * type and often the host toolbar's subtitle. The controller is kept in a field so close can
 * destroy the activity after the test.
 */
package com.zalmefen.verificationSimplifiedImpl

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationActivity
import com.zalmefen.designSystem.view.TextFieldView
import com.zalmefen.verificationSimplifiedImpl.pages.category.android.CategoryFragment
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.android.ContactsFragment
import com.zalmefen.verificationSimplifiedImpl.pages.experience.android.ExperienceFragment
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.IxtaRoExampleDialogFragment
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android.IxtaRoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android.OnboardingFragment
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android.PersonalInfoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android.CytaZaBottomSheetDialogFragment
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.android.PhotoFragment
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.android.SubcategoryFragment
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
import stubs.server.TorteDorEndpoints

/**
 * The simplified verification, which nothing in the program opens, started as its own createIntent
 * builds its start: the signed-in user's form loads and the onboarding page shows; Start opens the
 * personal-information page (step 1 of 5, the user's city), whose Continue uploads it and opens the
 * contacts page (step 2 of 5). From there, page by page: unchanged contacts open the photo page, whose
 * Upload photo shows the photo tips sheet and Continue the category page; a category opens its
 * subcategories; a ticked one gives the top bar's Reset and Continue opens the experience page, whose
 * saved years open the about-me page (step 5 of 5), where the top bar's Examples shows the example sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SimplifiedVerificationScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * Set by openOnContacts; close destroys the activity through it, and waitFor's failure message
     * reads the current page from it.
     */
    private var controller: ActivityController<VerificationActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The current page sits two fragment managers deep; the result is null until both the host
     * fragment and its child page exist.
     */
    private fun page(activity: VerificationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.verification_activity_container)
            ?.childFragmentManager?.findFragmentById(R.id.verification_fragment_container)

    /**
     * Polls condition, moving the main looper's clock 20 ms and sleeping 20 ms of real time per
     * round, and fails after 60 s of wall time. The message pairs the current page fragment with
     * the toolbar subtitle, or reads null when no activity was opened.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; shown: ${controller?.get()?.let { page(it) to it.findViewById<Toolbar>(R.id.vs_host_toolbar).subtitle }}"
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Needs a current page whose view exists; the !! fails fast otherwise.
     */
    private fun button(activity: VerificationActivity, id: Int) = page(activity)!!.requireView().findViewById<Button>(id)

    /** The row of [list] that shows [text] (a category row shows its name first). */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        .firstOrNull { it.text.startsWith(text) }

    @Test
    fun walksThePagesInOrder() {
        val store = server.store
        // First in the list (moved there when another test made it), so the page shows it unscrolled.
        store.categories.firstOrNull { it.code == "verification-repairs" }?.let { store.categories.remove(it); store.categories.add(0, it) }
        // The category and its one subcategory are created only once per shared store; later tests
        // reuse them, and the line above only moves the category to the front.
        if (store.categories.none { it.code == "verification-repairs" }) {
            val repairs = Store.Category(store.nextId(), "verification-repairs", "Repairs", null, null).also { store.categories.add(0, it) }
            TorteDorEndpoints.addSubcategory(store, repairs.id, TorteDorEndpoints.Subcategory(store.nextId(), "verification-taps", "Taps", 500, 900))
        }
        val activity = openOnContacts("simplified.pages@example.org")
        val toolbar = activity.findViewById<Toolbar>(R.id.vs_host_toolbar)
        button(activity, R.id.vs_contacts_main_button).performClick()

        waitFor("the photo page") { page(activity) is PhotoFragment && toolbar.subtitle == "Step 3 of 5" }
        // The photo button shows the tips sheet as a child of the photo page; the wait after the
        // cancel button expects the category page.
        button(activity, R.id.vs_photo_btn_verification).performClick()
        waitFor("the photo tips sheet") { page(activity)!!.childFragmentManager.fragments.any { it is CytaZaBottomSheetDialogFragment } }
        button(activity, R.id.vs_photo_btn_cancel).performClick()

        waitFor("the category page") { page(activity) is CategoryFragment && toolbar.subtitle == "Step 4 of 5" }
        val categories = page(activity)!!.requireView().findViewById<RecyclerView>(R.id.vs_category_recycler_view)
        // Rows are bound only after the list loads, so the test waits for the row before clicking
        // it.
        waitFor("the category Repairs") { row(categories, "Repairs") != null }
        row(categories, "Repairs")!!.performClick()

        waitFor("the subcategory page") { page(activity) is SubcategoryFragment }
        val subcategories = page(activity)!!.requireView().findViewById<RecyclerView>(R.id.vs_subcategory_list)
        waitFor("the subcategory Taps") { row(subcategories, "Taps") != null }
        row(subcategories, "Taps")!!.performClick()
        val action = activity.findViewById<TextView>(R.id.verification_toolbar_action)
        // The same toolbar action view shows Reset once a subcategory is ticked and later Examples
        // on the about-me page, so its text is what tells the states apart.
        waitFor("Reset in the top bar") { action.isShown && action.text.toString() == "Reset" }
        button(activity, R.id.vs_subcategory_submit).performClick()

        waitFor("the experience page") { page(activity) is ExperienceFragment }
        // replaceText sets the years field to 4 before Continue.
        page(activity)!!.requireView().findViewById<TextFieldView>(R.id.vs_experience_experience_input).replaceText("4")
        button(activity, R.id.vs_experience_continue_button).performClick()

        // All three must hold together, so the click below reaches the action once the about-me
        // page has set it to Examples.
        waitFor("the about-me page") { page(activity) is IxtaRoFragment && toolbar.subtitle == "Step 5 of 5" && action.text.toString() == "Examples" }
        action.performClick()
        waitFor("the example sheet") { page(activity)!!.childFragmentManager.fragments.any { it is IxtaRoExampleDialogFragment } }
    }

    private fun openOnContacts(email: String): VerificationActivity {
        val store = server.store
        val user = store.addAccount(email, "secret", "Павел").also { store.signIn(it) }
        AppComponent.get().settingsStore.duration = user.id
        val city = Store.City(store.nextId(), "Samara", "Samara Oblast", "Russia").also { store.cities += it }
        ProfileEndpoints.state(store).profile(user.id).cityId = city.id
        user.lastName = "Орлов"
        // Encoded as /Date(ms)/ thirty 365-day years before now: 30L * 365 * 24 * 3600 * 1000 =
        // 946,080,000,000 ms. The L keeps the product in Long; as Int it would overflow past about
        // 2.1 billion.
        user.birthday = "/Date(${System.currentTimeMillis() - 30L * 365 * 24 * 3600 * 1000})/"
        user.verifiedPhone = "+79001234567"

        // Built with the activity's own createIntent rather than the root intent factory.
        val intent = VerificationActivity.createIntent(application, VerificationRequest())
        controller = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val toolbar = activity.findViewById<Toolbar>(R.id.vs_host_toolbar)

        // The view check matters because the button below is looked up in the page's view, which
        // is null until the fragment creates it.
        waitFor("the onboarding page") { page(activity) is OnboardingFragment && page(activity)!!.view != null }
        page(activity)!!.requireView().findViewById<Button>(R.id.vs_onboarding_action_button).performClick()

        waitFor("the personal information page") { page(activity) is PersonalInfoFragment && toolbar.subtitle == "Step 1 of 5" }
        val personalInfo = page(activity)!!.requireView()
        // The submit waits until the city from the profile shows in the view with id
        // vs_personal_middle_name.
        waitFor("the user's city") { personalInfo.findViewById<android.widget.TextView>(R.id.vs_personal_middle_name).text.toString() == "Samara" }
        personalInfo.findViewById<Button>(R.id.vs_personal_submit_button).performClick()

        waitFor("the contacts page") { page(activity) is ContactsFragment && toolbar.subtitle == "Step 2 of 5" }
        // Checked after the wait, so the title read is the contacts page's.
        assertEquals("Contacts", toolbar.title)
        return activity
    }
}
