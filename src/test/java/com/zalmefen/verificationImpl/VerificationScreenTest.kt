package com.zalmefen.verificationImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.android.TalleNorVerificationActivity
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationEvent
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationViewModel
import com.zalmefen.verificationImpl.pages.ixtaRo.features.examples.IxtaRoExamplesVerificationActivity
import com.zalmefen.verificationSimplified.VerificationRequest
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The verification as the navigation menu and the task card open it (VerificationRequest through
 * the root intent factory): the form loads and the onboarding page shows; Start goes on to the
 * personal-information page (step 1 of 5 in the top bar). A user whose profile holds the city,
 * birthday, last name and a checked phone goes on page by page with Continue, as on a device:
 * contacts, photo, category, a category's subcategories and the IxtaRo page (Examples, the about-myself
 * editor, Continue to the task list).
 *
 * The onboarding page loops its animation for as long as it shows (Int.MAX_VALUE iterations).
 * Robolectric's choreographer by default moves the clock on to each frame it is asked for, so
 * setup() and idle() would run its frames without end; here frames wait for the clock, which
 * waitFor moves on.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var controller: ActivityController<VerificationActivity>? = null

    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    @Before
    fun framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(activity: Activity) = composeRoots(activity.window.decorView)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** The texts shown, a field's value among them. */
    private fun texts(activity: Activity) = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun clickables(activity: VerificationActivity, text: String) = nodes(activity).filter { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.all().any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /**
     * Clicks the clickable node that holds [text] (a button merges its label into itself), once the
     * page before has slid away (each page has its own Continue).
     */
    private fun click(activity: VerificationActivity, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the clock runs the pages' slide to its end
        waitFor("one \"$text\"", activity) { clickables(activity, text).size == 1 }
        clickables(activity, text).single().config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(what: String, activity: VerificationActivity, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${texts(activity)}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The form is the signed-in user's: a user signs in first. */
    private fun open(email: String, profile: (Store.Account) -> Unit = {}): VerificationActivity {
        val user = server.store.addAccount(email, "secret", "Павел").also(profile).also { server.store.signIn(it) }
        AppComponent.get().settingsStore.duration = user.id
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, VerificationRequest())!!
        assertEquals(VerificationActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup()
        return controller!!.get()
    }

    @Test
    fun requestOpensTheOnboardingPage() {
        val activity = open("verification.screen@example.org")
        waitFor("the onboarding page", activity) { "Confirm your details to start working" in texts(activity) }
    }

    @Test
    fun startOpensThePersonalInformationPage() {
        val activity = open("verification.start@example.org")
        waitFor("the onboarding page", activity) { "Start" in texts(activity) }
        click(activity, "Start")
        waitFor("the personal information page", activity) { "Step 1 of 5" in texts(activity) }
    }

    /** The user's profile holds what the pages ask: city, names, birthday, a checked phone. */
    private fun openFilledIn(email: String) = open(email) { user ->
        val store = server.store
        val city = Store.City(store.nextId(), "Kazan", "Tatarstan", "Russia").also { store.cities += it }
        ProfileEndpoints.state(store).profile(user.id).cityId = city.id
        user.lastName = "Орлов"
        user.birthday = "/Date(${System.currentTimeMillis() - 30L * 365 * 24 * 3600 * 1000})/"
        user.verifiedPhone = "+79001234567"
        // First in the list, so the page shows it unscrolled whatever categories other tests added
        // (moved to the front when another test made it earlier).
        store.categories.firstOrNull { it.code == "verification-repairs" }?.let { store.categories.remove(it); store.categories.add(0, it) }
        if (store.categories.none { it.code == "verification-repairs" }) {
            val repairs = Store.Category(store.nextId(), "verification-repairs", "Repairs", null, null).also { store.categories.add(0, it) }
            TorteDorEndpoints.addSubcategory(store, repairs.id, TorteDorEndpoints.Subcategory(store.nextId(), "verification-taps", "Taps", 500, 900))
        }
    }

    /** Start, then Continue through [pages] pages after the personal-information one, each once it shows. */
    private fun walk(activity: VerificationActivity, pages: Int) {
        val shown = listOf("Start", "Your name, city and birthday", "your contacts", "Upload photo")
        waitFor("the onboarding page", activity) { "Start" in texts(activity) }
        click(activity, "Start")
        for (page in 1..pages + 1) {
            waitFor(shown[page], activity) { texts(activity).let { shown[page] in it && shown[page - 1] !in it } }
            click(activity, "Continue")
        }
    }

    @Test
    fun theContactsPageShowsTheUsersEmailAndPhone() {
        val activity = openFilledIn("verification.contacts@example.org")
        walk(activity, 0)
        waitFor("the contacts page", activity) {
            val shown = texts(activity)
            shown.containsAll(listOf("Step 2 of 5", "verification.contacts@example.org")) &&
                shown.any { it.filter(Char::isDigit) == "79001234567" } // as the phone field formats it
        }
    }

    @Test
    fun unchangedContactsGoOnToThePhotoPage() {
        val activity = openFilledIn("verification.photo@example.org")
        walk(activity, 1)
        waitFor("the photo page", activity) { texts(activity).containsAll(listOf("Step 3 of 5", "Upload photo")) }
    }

    @Test
    fun thePhotoPageGoesOnToTheCategoryPage() {
        val activity = openFilledIn("verification.category@example.org")
        walk(activity, 2)
        waitFor("the category page", activity) { texts(activity).containsAll(listOf("Step 4 of 5", "Repairs")) }
    }

    /**
     * From the category page on: the category's subcategories, a ticked one (the top bar offers Reset)
     * and Continue to the IxtaRo page, step 5 of 5.
     */
    private fun walkToIxtaRo(activity: VerificationActivity) {
        walk(activity, 2)
        waitFor("the category page", activity) { "Repairs" in texts(activity) }
        click(activity, "Repairs")
        waitFor("the subcategory page", activity) { "Taps" in texts(activity) }
        click(activity, "Taps")
        waitFor("Reset in the top bar", activity) { "Reset" in texts(activity) }
        click(activity, "Continue")
        waitFor("the IxtaRo page", activity) { texts(activity).containsAll(listOf("Step 5 of 5", "About me")) }
    }

    private fun startedActivity(): Intent? = shadowOf(application).nextStartedActivity

    @Test
    fun aTickedSubcategoryGoesOnToTheIxtaRoPage() {
        walkToIxtaRo(openFilledIn("verification.ixtaro@example.org"))
    }

    /** The top bar's Examples opens the examples sheet; About me opens the editor, whose saved text the cell then shows. */
    @Test
    fun theIxtaRoPageOpensItsExamplesAndTakesTheAboutMyselfEditorsText() {
        val activity = openFilledIn("verification.ixtaro.examples@example.org")
        walkToIxtaRo(activity)
        startedActivity()
        click(activity, "Examples")
        waitFor("the examples", activity) { startedActivity()?.component?.className == IxtaRoExamplesVerificationActivity::class.java.name }
        click(activity, "About me")
        var request: Intent? = null
        waitFor("the about-myself editor", activity) {
            request = startedActivity()?.takeIf { it.component?.className == TalleNorVerificationActivity::class.java.name } ?: request
            request != null
        }
        val editor = Robolectric.buildActivity(TalleNorVerificationActivity::class.java, request).setup()
        try {
            waitFor("the editor's page", activity) { "About myself" in texts(editor.get()) }
            ViewModelProvider(editor.get())[TalleNorVerificationViewModel::class.java].apply {
                var redraws = 0
                uiState.observeForever { redraws++ }
                shadowOf(Looper.getMainLooper()).idle()
                val before = redraws
                handleEvent(TalleNorVerificationEvent.OnIxtaRoChanged("I fix taps"))
                waitFor("the edited text to be taken", activity) { redraws > before }
                handleEvent(TalleNorVerificationEvent.OnReadyClick)
            }
            waitFor("the editor to close", activity) { editor.get().isFinishing }
            shadowOf(activity).receiveResult(request, shadowOf(editor.get()).resultCode, shadowOf(editor.get()).resultIntent)
            waitFor("the text in the About me cell", activity) { "I fix taps" in texts(activity) }
        } finally {
            editor.destroy()
        }
    }

    /** Continue saves the experience and the ticked subcategory, then the task list opens. */
    @Test
    fun theIxtaRoPageSavesTheExperienceAndOpensTheTaskList() {
        val activity = openFilledIn("verification.ixtaro.save@example.org")
        walkToIxtaRo(activity)
        click(activity, "Continue")
        waitFor("the experience's error", activity) { "Choose your work experience" in texts(activity) }
        nodes(activity).single { it.config.getOrNull(SemanticsProperties.TestTag) == "workExperience_field" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4"))
        click(activity, "Continue")
        val taskList = AppComponent.get().rootIntentFactory.createIntent(application, TaskListRequest)!!.component
        waitFor("the task list", activity) { startedActivity()?.component == taskList }
        val user = server.store.accounts.single { it.email == "verification.ixtaro.save@example.org" }
        assertEquals(4, user.workExperience)
        val taps = TorteDorEndpoints.state(server.store).subcategories.values.flatten().single { it.code == "verification-taps" }
        assertEquals(setOf(taps.id), user.verificationSubcategories)
    }
}
