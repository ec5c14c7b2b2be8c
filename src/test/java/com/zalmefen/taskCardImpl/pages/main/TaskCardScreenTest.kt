/*
 * Drives TaskCardActivity under Robolectric against the shared ServerStandIn. Each test seeds
 * accounts, tasks, offers and extras straight into its Store, signs an account in, opens a screen,
 * then polls with waitFor until the expected texts or state appear. The helpers texts, views,
 * shownTexts and found walk the view tree and nested fragment managers. tap climbs from a label to
 * its nearest clickable ancestor. started and startedFromMenu catch the next Intent from an
 * activity's or the application's shadow and build that screen. Every ActivityController a test
 * creates is kept in a field so tearDown can take it down and drain the main looper.
 */
package com.zalmefen.taskCardImpl.pages.main

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.messagingImpl.conversation.android.ConversationActivity
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.start.StartSession
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.android.TaskCardActivity
import com.zalmefen.trialImpl.android.TrialActivity
import com.zalmefen.trialImpl.pages.success.TrialSuccessFragment
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskActivity
import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintActivity
import com.zalmefen.taskCardImpl.pages.details.android.DetailsFragment
import com.zalmefen.taskCardImpl.pages.main.android.MainFragment
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorFragment
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.OffersForCreatorFragment
import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragment
import com.zalmefen.taskCardImpl.pages.offers.syleBex.android.SyleBexFragment
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding.FirstPriceOnboardingDialog
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding.SecondPriceOnboardingDialog
import app.offercard.OfferBackgroundHolder
import com.zalmefen.cancelTaskImpl.android.CancelTaskActivity
import com.zalmefen.designSystem.view.YoudoRatingBar
import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorActivity
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentActivity
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import kotlinx.coroutines.runBlocking
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorActivity
import androidx.fragment.app.FragmentManager
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.android.material.imageview.ShapeableImageView
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import java.io.File
import org.robolectric.annotation.GraphicsMode
import java.util.UUID
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints
import stubs.server.TorteDorEndpoints
import android.widget.EditText
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaActivity
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android.IxsaRaStepFragment
import res.ViewIdRes

/**
 * The task card (TaskCardActivity with MainFragment), opened from the intent that the root intent
 * factory builds for TaskCardRequest, on a task the server stand-in holds: the creator sees the
 * task's details page and the offers page with an executor's offer; an executor who made an offer
 * sees it in the executor's bottom sheet. The toolbar's menu starts closing the task for its creator
 * and the complaint for a guest. A task made from a form shows the flexible details page (PelneVel).
 * The creator's tap on an offer expands it; the first time, the price onboarding's two steps show over it.
 * From the feed, a verified executor opens another user's task: its details and the offer button show,
 * and the button opens the offer's sheet. The creator chooses an offer's author as executor (the first
 * tap asks for the contacts, the next opens the choice in cash), finishes a task in progress and scores
 * the executor (the review page after it: FinishingByCreatorPagesTest), and the details' cancel row
 * opens the cancelling. A creator's task with no offer, which no account of the Store could take, shows
 * the insufficient-executors warning on the offers page.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCardScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Initializers run in order, so the app is pointed at the shared ServerStandIn before store is
     * read from it below.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val store = server.store
    /**
     * The card built by open; tests that restart or reopen the card reach it through this field,
     * and open overwrites it.
     */
    private var controller: ActivityController<TaskCardActivity>? = null
    /**
     * The navigation menu started by the feed test, kept only so tearDown destroys it.
     */
    private var feed: ActivityController<NavigationMenuActivity>? = null
    /**
     * The screen most recently built by started; each call replaces it.
     */
    private var next: ActivityController<out Activity>? = null
    private var chat: ActivityController<ConversationActivity>? = null

    @After
    fun tearDown() {
        // Each controller goes through pause, stop and destroy; the null-safe chain skips the ones
        // a test never set.
        controller?.pause()?.stop()?.destroy()
        feed?.pause()?.stop()?.destroy()
        next?.pause()?.stop()?.destroy()
        chat?.pause()?.stop()?.destroy()
        // Runs what the teardown posted to the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Besides the Store's sign-in, starts the app's session through StartSession.load with the id
     * and an msid made from it; account 7, for example, gets "msid-7".
     */
    private fun signIn(email: String, name: String): Store.Account =
        store.addAccount(email, "secret", name).also {
            store.signIn(it)
            StartSession.load(it.id, "msid-${it.id}")
        }

    /**
     * Builds the intent the way the app would and checks that it targets TaskCardActivity. setup
     * then takes the card through create, start and resume, and the controller is kept for
     * tearDown.
     */
    private fun open(taskId: Long, request: TaskCardRequest = TaskCardRequest(taskId)): TaskCardActivity {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TaskCardActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(TaskCardActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** The texts a page shows (its lists' rows as laid out). */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 60 s of wall time. Each round advances the paused main looper by 50 ms,
     * tests the condition on a fresh snapshot and sleeps 20 ms. On timeout it fails with the last
     * snapshot, so shown only feeds the failure message; callers that watch state rather than
     * texts pass an empty list.
     */
    private fun waitFor(what: String, shown: () -> List<String>, condition: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor also moves Robolectric's clock, letting delayed posts and timed animations
            // run, not just the tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition(shown())) return
            // The real sleep gives work on other threads time to finish and post back to the main
            // looper.
            Thread.sleep(20)
        }
        error("timed out waiting for $what; shown: ${shown()}")
    }

    /**
     * The cast throws if R.id.fragment_container holds anything but MainFragment.
     */
    private fun mainPage(activity: TaskCardActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment

    /**
     * Pages are children of MainFragment's own fragment manager; this is null until the page is
     * attached, which is why callers read it inside waitFor.
     */
    private inline fun <reified T : Fragment> page(activity: TaskCardActivity): T? =
        mainPage(activity).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Seeds the offer straight into the TaskEndpoints extras with a fresh Store id and the last
     * flag false, and records the executor in offerUserIds so the task and its offers agree.
     */
    private fun addOffer(task: Store.Task, executor: Store.Account, text: String, price: Int) {
        TaskEndpoints.extrasOf(store).offers += TaskEndpoints.Offer(store.nextId(), task.id, executor.id, text, price, false)
        task.offerUserIds += executor.id
    }

    @Test
    fun theCreatorSeesTheTasksDetailsAndTheOffersPage() {
        val executor = store.addAccount("card.executor@example.org", "secret", "Gleb")
        signIn("card.creator@example.org", "Vera")
        // currentAccount() here is the creator signed in on the line above, so the card is opened
        // by the task's owner.
        val task = store.addTask(store.currentAccount()!!.id, "Assemble the wardrobe")
        TaskEndpoints.extrasOf(store).of(task).description = "Two doors and a mirror"
        // The work begins on a day whose time the task hides: its start shows the day alone.
        val begin = LocalDate.now().plusDays(10).atTime(14, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // dateNeedBegin is in epoch milliseconds; with hideTime set, the details must show "Start"
        // but no "14:30", which the snapshot below checks.
        TaskEndpoints.extrasOf(store).of(task).apply { dateNeedBegin = begin; hideTime = true }
        addOffer(task, executor, "Tomorrow at noon", 2300)

        val activity = open(task.id)
        waitFor("the details page", { texts(page<DetailsFragment>(activity)?.view) }) { "Two doors and a mirror" in it }
        waitFor("the start's day", { texts(page<DetailsFragment>(activity)?.view) }) { "Start" in it }
        // Taken after both waits, so the time check runs on the laid-out page.
        val shown = texts(page<DetailsFragment>(activity)?.view)
        assertTrue(shown.toString(), shown.none { "14:30" in it })
        waitFor("the task's title", { texts(mainPage(activity).view) }) { "Assemble the wardrobe" in it }
        // Tab index 1 switches the card to the creator's offers page.
        mainPage(activity).requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The snapshot starts with "page true" or "page false", so a timeout tells whether the
        // fragment exists at all. The condition needs the executor's name and the receipt
        // attention title from resources.
        waitFor("the offers page", { page<OffersForCreatorFragment>(activity).let { listOf("page ${it != null}") + texts(it?.view) } }) { shown ->
            shown.any { "Gleb" in it } && application.getString(R.string.task_card_pages_offers_receipt_attention_title) in shown
        }
    }

    @Test
    fun theCreatorsTaskThatNoAccountCouldTakeShowsTheInsufficientExecutorsWarning() {
        signIn("card.alone@example.org", "Nina")
        val task = store.addTask(store.currentAccount()!!.id, "Mend the gate")
        // no account with a positive review as executor: none could take the task (recommendedexecutors/recommended)
        val reviews = store.reviews.toList().also { store.reviews.clear() }
        // The reviews are taken out only for this test and put back in finally, so later tests on
        // the shared Store see them even if a wait times out.
        try {
            val activity = open(task.id)
            waitFor("the task's title", { texts(mainPage(activity).view) }) { "Mend the gate" in it }
            mainPage(activity).requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
            waitFor("the warning", { texts(page<OffersForCreatorFragment>(activity)?.view) }) { shown ->
                application.getString(R.string.task_card_pages_offers_insufficient_executors_title) in shown
            }
        } finally {
            store.reviews += reviews
        }
    }

    @Test
    fun aVerifiedExecutorOpensAFeedTaskAndItsButtonOpensTheOffer() {
        val owner = store.addAccount("feed.card.owner@example.org", "secret", "Lida")
        val task = store.addTask(owner.id, "Walk the puppy")
        TaskEndpoints.extrasOf(store).of(task).description = "Twice a day, in the park"
        // a Store category with no trial: the button makes the offer
        TaskEndpoints.extrasOf(store).of(task).categoryId = Store.Category(store.nextId(), "pets", "Pets", 500, 3000).also { store.categories += it }.id
        // The verified phone is built from the id; account 7 gets "+79007".
        val me = store.addAccount("feed.card.executor@example.org", "secret", "Yuri").apply { verifiedPhone = "+7900$id" }
        // Signed in by hand rather than through signIn because the account is created with a phone
        // first.
        store.signIn(me)
        StartSession.load(me.id, "msid-${me.id}")
        // Opens the navigation menu on the feed action with a cleared back stack, kept in feed for
        // tearDown.
        val menu = Robolectric.buildActivity(NavigationMenuActivity::class.java, NavigationMenuActivity.createIntent(
            application, NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowTellaNex())
        )).also { feed = it }.setup().get()
        waitFor("the feed's task", { texts(menu.window.decorView) }) { "Walk the puppy" in it }
        // Finds the title's TextView, then climbs its parents to the first clickable view, the
        // feed row, and clicks it.
        views(menu.window.decorView).first { (it as? TextView)?.text?.toString() == "Walk the puppy" }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.isClickable } }.performClick()
        var intent: Intent? = null
        waitFor("the card", { emptyList() }) {
            // generateSequence drains started intents from the application's shadow, then the
            // menu's, until one targets TaskCardActivity; the sequence ends when both return null,
            // and intents for other screens are consumed along the way.
            intent = generateSequence { shadowOf(application).nextStartedActivity ?: shadowOf(menu).nextStartedActivity }
                .firstOrNull { it.component?.className == TaskCardActivity::class.java.name }
            intent != null
        }

        // Built from the caught intent rather than through open, so the card gets exactly the
        // extras the feed put in it.
        val activity = Robolectric.buildActivity(TaskCardActivity::class.java, intent).also { controller = it }.setup().get()
        waitFor("the details page", { texts(page<DetailsFragment>(activity)?.view) }) { "Twice a day, in the park" in it }
        val button = activity.findViewById<TextView>(R.id.trialTimerButton)
        // The click waits until the button is shown, measured and labelled.
        waitFor("the offer button", { listOf(button.text.toString()) }) { button.isShown && button.width > 0 && button.text.isNotEmpty() }
        button.performClick()
        // The offer's sheet is the first DialogFragment in the fragment tree, searched
        // depth-first, whose dialog is showing.
        waitFor("the offer's sheet", { emptyList() }) {
            found(activity.supportFragmentManager, DialogFragment::class.java)?.dialog?.isShowing == true
        }
    }

    /** The texts of [view] shown on screen. */
    private fun shownTexts(view: View?): List<String> =
        view?.let { views(it) }.orEmpty().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun anExecutorWithAnOfferSeesItInTheBottomSheetWithNeitherEditNorDeleteOnceFinished() {
        val creator = store.addAccount("sheet.creator@example.org", "secret", "Lida")
        val task = store.addTask(creator.id, "Walk the dog")
        val executor = signIn("sheet.executor@example.org", "Yuri")
        addOffer(task, executor, "Every evening", 700)
        // The offer's executor is assigned and the task is Finished, so the last assertion checks
        // the shown texts for neither Edit nor Delete.
        task.apply { executorId = executor.id; hasExecutor = true; state = "Finished" }

        val activity = open(task.id)
        waitFor("the executor's sheet", { shownTexts(page<BottomSheetForExecutorFragment>(activity)?.view) }) { shown ->
            shown.any { "Every evening" in it }
        }
        // shownTexts skips hidden views, so Edit and Delete may still exist in the layout as long
        // as they are not shown.
        assertTrue(shownTexts(page<BottomSheetForExecutorFragment>(activity)?.view).none { it == "Edit" || it == "Delete" })
    }

    @Test
    fun theExecutorRemovesTheOfferFromTheSheetOnceConfirmed() {
        val task = store.addTask(store.addAccount("remove.creator@example.org", "secret", "Lida").id, "Water the plants")
        // signIn runs inside the call, so the executor is signed in before the card opens.
        addOffer(task, signIn("remove.executor@example.org", "Yuri"), "Each morning", 600)
        val activity = open(task.id)
        // The wait also makes sure Delete is laid out and shown before tap looks for it.
        waitFor("the sheet's Edit and Delete", { shownTexts(page<BottomSheetForExecutorFragment>(activity)?.view) }) { it.containsAll(listOf("Edit", "Delete")) }
        tap(page<BottomSheetForExecutorFragment>(activity)!!.requireView(), "Delete")
        // The confirmation is the latest dialog Robolectric recorded; its positive button confirms
        // the removal.
        waitFor("the confirmation", { emptyList() }) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Success is judged from the Store: no offer remains for this task.
        waitFor("the offer removed", { emptyList() }) { TaskEndpoints.extrasOf(store).offersOf(task.id).isEmpty() }
    }

    @Test
    fun theExecutorAnswersTheCustomerFromTheSheetAndTheChatShowsTheTask() {
        val creator = store.addAccount("answer.creator@example.org", "secret", "Lida")
        val task = store.addTask(creator.id, "Feed the cat")
        val executor = signIn("answer.executor@example.org", "Yuri")
        addOffer(task, executor, "Twice a day", 500)
        // A message from the creator to the executor, for the chat to show next to the task.
        store.addMessage(creator.id, executor.id, "Can you start on Monday?")

        val activity = open(task.id)
        waitFor("the sheet's answer", { texts(page<BottomSheetForExecutorFragment>(activity)?.view) }) { "Answer" in it }
        // The badge frame is clicked by id rather than through its label.
        activity.findViewById<View>(R.id.task_card_pages_sheet_badge_frame).performClick()
        var intent: Intent? = null
        waitFor("the conversation", { emptyList() }) {
            // The chat's start may be recorded by either the activity's shadow or the
            // application's.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(application).nextStartedActivity; intent != null
        }
        assertEquals(ConversationActivity::class.java.name, intent!!.component?.className)
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, intent).also { chat = it }.setup().get()
        // The chat must show both the task's title and the seeded message.
        waitFor("the chat's task", { texts(conversation.window.decorView) }) { "Feed the cat" in it && "Can you start on Monday?" in it }
    }

    /** Taps the toolbar's menu, then the popup's item, and returns the screen the card starts. */
    private fun startedFromMenu(activity: TaskCardActivity, itemId: Int): Intent {
        // Waits until the toolbar's actionMenu view exists; the texts only feed the timeout
        // message.
        waitFor("the menu", { texts(mainPage(activity).view) }) { activity.findViewById<View>(R.id.actionMenu) != null }
        activity.findViewById<View>(R.id.actionMenu).performClick()
        // The menu is a PopupWindow, and the application shadow records the latest one shown.
        waitFor("the popup", { emptyList() }) { shadowOf(application).latestPopupWindow?.isShowing == true }
        shadowOf(application).latestPopupWindow!!.contentView.findViewById<View>(itemId).performClick()
        var started: Intent? = null
        // Only the card's own shadow is read here, unlike started, which also falls back to the
        // application's.
        waitFor("the next screen", { emptyList() }) { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun theCreatorsMenuClosesTheTask() {
        signIn("menu.creator@example.org", "Olga")
        val task = store.addTask(store.currentAccount()!!.id, "Move the piano")

        val activity = open(task.id)
        waitFor("the task's title", { texts(mainPage(activity).view) }) { "Move the piano" in it }
        // For the creator, R.id.item_cancel_task starts CloseTaskActivity.
        assertEquals(CloseTaskActivity::class.java.name, startedFromMenu(activity, R.id.item_cancel_task).component?.className)
    }

    @Test
    fun aGuestsMenuOpensTheComplaint() {
        val creator = store.addAccount("menu.owner@example.org", "secret", "Rita")
        val task = store.addTask(creator.id, "Wash the car")
        signIn("menu.guest@example.org", "Timur")

        val activity = open(task.id)
        waitFor("the task's title", { texts(mainPage(activity).view) }) { "Wash the car" in it }
        // For a guest, R.id.item_complaint_task starts TaskComplaintActivity.
        assertEquals(TaskComplaintActivity::class.java.name, startedFromMenu(activity, R.id.item_complaint_task).component?.className)
    }

    /**
     * Runs with Robolectric's native graphics, through which the bitmap below is drawn, compressed
     * and later shown as the thumbnail.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTaskMadeFromAFormShowsTheFlexibleDetailsPage() {
        val me = signIn("flex.creator@example.org", "Inna")
        val task = store.addTask(me.id, "Paint the fence")
        // the filled form: a description, a select (ControlType 0), a date range (5), an address (6) and a photos step (8), as the wizard sent them
        val form = ProfileEndpoints.Form(UUID.randomUUID().toString(), me.id, "New task", listOf(
            ProfileEndpoints.FormStep("Description", "Describe the task", listOf(mapOf("Name" to "Description", "Label" to "Describe the task", "DataType" to 1, "Type" to 1))),
            ProfileEndpoints.FormStep("Often", "How often?", listOf(mapOf("Name" to "Often", "Label" to "How often?", "DataType" to 2, "Type" to 0,
                "Options" to listOf(mapOf("Value" to 1, "Label" to "Once"), mapOf("Value" to 2, "Label" to "Every week"))))),
            ProfileEndpoints.FormStep("When", "When?", listOf(mapOf("Name" to "When", "Label" to "When?", "DataType" to 4, "Type" to 5))),
            ProfileEndpoints.FormStep("Address", "Where?", listOf(mapOf("Name" to "Address", "Label" to "Where?", "DataType" to 5, "Type" to 6))),
            ProfileEndpoints.FormStep("Photos", "Photos", listOf(mapOf("Name" to "Photos", "Label" to "Photos", "DataType" to 8, "Type" to 8)))
        )).apply {
            // values holds plain text answers and answers holds JSON for the structured controls,
            // both keyed by the field's Name.
            values["Description"] = "Both sides, in green"
            answers["Often"] = JsonParser.parseString("""{"Value":2,"Icon":null,"Text":null}""")
            answers["When"] = JsonParser.parseString("""{"StartWorkAt":"2030-05-17T12:00:00Z","FinishWorkAt":null,"Type":0,"HideTime":false}""")
            answers["Address"] = JsonParser.parseString("""{"Points":[{"Lat":55.76,"Lng":37.61,"Address":"Tverskaya street, 1"}],"RoundTrip":false}""")
            answers["Photos"] = JsonPrimitive(id) // the session key its photos were uploaded for
            // stepIndex equal to steps.size, 5 here, puts the form past its last step.
            stepIndex = steps.size
        }
        // A 40 by 30 blue PNG in the cache dir serves as the task's photo.
        val picture = File(application.cacheDir, "fence.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Uploads the picture through the app's own uploadImage for the form's id, the same id the
        // Photos answer carries; "130" is passed as it stands.
        runBlocking { AppComponent.get().uploadImage.execute(form.id, "130", Uri.fromFile(picture)) }
        ProfileEndpoints.state(store).forms[form.id] = form
        // The form is registered with ProfileEndpoints and linked from the task's extras by its
        // id.
        TaskEndpoints.extrasOf(store).of(task).formId = form.id

        // The request's warningMessage must show among the page's texts.
        val activity = open(task.id, TaskCardRequest(task.id, warningMessage = "The price was changed"))
        waitFor("the flexible details page", { texts(page<PelneVelFragment>(activity)?.view) }) {
            // The date is matched as a substring because its row may carry more text around it.
            it.containsAll(listOf("The price was changed", "Both sides, in green", "Tverskaya street, 1", "Every week")) && it.any { text -> "17 May 2030" in text }
        }
        // the photo's thumbnail, fetched from its content host
        waitFor("the photo", { emptyList() }) {
            // The thumbnail has loaded once a ShapeableImageView on the page holds a
            // BitmapDrawable.
            views(page<PelneVelFragment>(activity)!!.requireView()).any { (it as? ShapeableImageView)?.drawable is BitmapDrawable }
        }
    }

    @Test
    fun aStepOfATaskMadeFromAFormIsEditedFromTheTaskTab() {
        val me = signIn("flex.editor@example.org", "Olga")
        // A Store category with a TorteDorEndpoints subcategory under it, both set on the task
        // below.
        val category = Store.Category(store.nextId(), "painting", "Painting", 500, 3000).also { store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(store.nextId(), "fence", "Paint a fence", 500, 900)
        TorteDorEndpoints.addSubcategory(store, category.id, subcategory)
        val task = store.addTask(me.id, "Paint the gate")
        // the published form: its description step, required
        val form = ProfileEndpoints.Form(UUID.randomUUID().toString(), me.id, "New task", listOf(
            ProfileEndpoints.FormStep("Description", "Describe the task", listOf(mapOf("Name" to "Description", "Label" to "Describe the task",
                "DataType" to 1, "Type" to 1, "ValidationRules" to listOf(mapOf("Type" to 2, "Value" to true, "Message" to "Fill in the field")))))
        )).apply { values["Description"] = "Both sides, in green"; stepIndex = steps.size }
        // The form carries one required description step (rule Type 2 with its message), already
        // filled and past its last step.
        ProfileEndpoints.state(store).forms[form.id] = form
        TaskEndpoints.extrasOf(store).of(task).apply { formId = form.id; categoryId = category.id; subcategoryId = subcategory.id }

        val activity = open(task.id)
        val tabs = mainPage(activity).requireView().findViewById<TabLayout>(R.id.tabs)
        // Tab 0 is selected again on every round, keeping the task tab in front until the row
        // appears.
        waitFor("the description's row", { tabs.getTabAt(0)?.select(); shownTexts(page<PelneVelFragment>(activity)?.view) }) { "Both sides, in green" in it }
        // the row opens the wizard on its step, with the kept answer; the new one is saved
        val wizard = started(activity, IxsaRaActivity::class.java) { tap(page<PelneVelFragment>(activity)!!.requireView(), "Both sides, in green") }
        controller!!.pause().stop() // behind the wizard
        // single() throws unless the wizard holds exactly one fragment.
        val frame = wizard.supportFragmentManager.fragments.single() as IxsaRaFragment
        // The current step's only EditText under rightLayout, or null while the step is not yet
        // shown.
        fun field() = (frame.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? IxsaRaStepFragment)?.view
            ?.findViewById<ViewGroup>(R.id.rightLayout)?.touchables?.filterIsInstance<EditText>()?.singleOrNull()
        waitFor("the step's kept answer", { listOf("${field()?.text}") }) { it == listOf("Both sides, in green") }
        // The new text replaces the kept answer, which the wait above confirmed first.
        field()!!.setText("Only the street side")
        // Fifty rounds of 20 ms looper time plus a 20 ms sleep give about one second of each
        // before the step is sent.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } // the step stores the text
        // The wizard's main button group sends the step.
        frame.requireView().findViewById<View>(ViewIdRes.mainButtonGroup).performClick()
        // The snapshot shows the stored description, so a timeout reveals what the Store holds.
        waitFor("the wizard's end", { listOf("${TaskEndpoints.extrasOf(store).of(task).description}") }) { wizard.isFinishing }
        assertEquals("Only the street side", TaskEndpoints.extrasOf(store).of(task).description)
        // back on the card, which reloads the task edited
        shadowOf(activity).receiveResult(wizard.intent, shadowOf(wizard).resultCode, shadowOf(wizard).resultIntent)
        // The card was stopped behind the wizard; restart and resume bring it to the front so it
        // shows the edited task.
        controller!!.restart().resume()
        waitFor("the edited description", { shownTexts(page<PelneVelFragment>(activity)?.view) }) { "Only the street side" in it }
    }

    /**
     * Depth-first: a match among one manager's fragments wins in list order, otherwise each
     * fragment's child manager is searched in turn; null when nothing matches.
     */
    private fun <T : Fragment> found(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else found(it.childFragmentManager, type) }

    /** Opens the creator's offers page of an open card and taps the offer of [executor]; returns the expanded offer. */
    private fun expandOffer(activity: TaskCardActivity, executor: String): SyleBexFragment {
        // Tab index 1 is the creator's offers page.
        mainPage(activity).requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor("the offer", { texts(page<OffersForCreatorFragment>(activity)?.view) }) { shown -> shown.any { executor in it } }
        // The offer's row is the RecyclerView child whose ViewHolder is an OfferBackgroundHolder;
        // views walks the page root first, so the first such row found is clicked.
        views(page<OffersForCreatorFragment>(activity)!!.requireView())
            .first { (it.parent as? RecyclerView)?.getChildViewHolder(it) is OfferBackgroundHolder }.performClick()
        // The expanded offer is a SyleBexFragment anywhere in the fragment tree whose view has
        // been created.
        waitFor("the expanded offer", { emptyList() }) { found(activity.supportFragmentManager, SyleBexFragment::class.java)?.view != null }
        return found(activity.supportFragmentManager, SyleBexFragment::class.java)!!
    }

    @Test
    fun theCreatorsTapOnAnOfferOpensTheExpandedOffer() {
        val executor = store.addAccount("expand.executor@example.org", "secret", "Stas")
        signIn("expand.creator@example.org", "Nina")
        val task = store.addTask(store.currentAccount()!!.id, "Fix the tap")
        addOffer(task, executor, "Tonight with my own tools", 1500)
        AppComponent.get().appSettings.lastUpdate = System.currentTimeMillis() // the price onboarding was closed just now
        // Opened only after lastUpdate is set, so the onboarding stays away and the expanded offer
        // can be read directly.
        val activity = open(task.id)
        waitFor("the task's title", { texts(mainPage(activity).view) }) { "Fix the tap" in it }
        // expandOffer waits for Stas's row before tapping it.
        val sheet = expandOffer(activity, "Stas")
        waitFor("the offer's text", { texts(sheet.view) }) { shown -> shown.any { "Tonight with my own tools" in it } }
    }

    @Test
    fun thePriceOnboardingShowsItsTwoStepsUntilClosed() {
        val executor = store.addAccount("onboarding.executor@example.org", "secret", "Roma")
        signIn("onboarding.creator@example.org", "Alla")
        val task = store.addTask(store.currentAccount()!!.id, "Hang the shelves")
        addOffer(task, executor, "On Saturday", 900)
        val settings = AppComponent.get().appSettings.apply { lastUpdate = 0L } // never closed
        val activity = open(task.id)
        waitFor("the task's title", { texts(mainPage(activity).view) }) { "Hang the shelves" in it }
        val sheet = expandOffer(activity, "Roma")
        // each step takes the tap once its texts have faded in
        fun tapUntil(what: String, step: Class<out Fragment>, done: () -> Boolean) =
            waitFor(what, { emptyList() }) { found(sheet.childFragmentManager, step)?.view?.performClick(); done() }
        // Taps the first step on every round until the second step shows among the sheet's child
        // fragments.
        tapUntil("the second step", FirstPriceOnboardingDialog::class.java) {
            found(sheet.childFragmentManager, SecondPriceOnboardingDialog::class.java) != null
        }
        // Taps the second step until it is gone.
        tapUntil("the close", SecondPriceOnboardingDialog::class.java) {
            found(sheet.childFragmentManager, SecondPriceOnboardingDialog::class.java) == null
        }
        // Closing records the time in lastUpdate, which must fall within the last minute.
        assertTrue(System.currentTimeMillis() - settings.lastUpdate < 60_000)
        // the sheet asks again on its next start (the card back in front); the recorded close keeps the onboarding away
        controller!!.pause().stop().restart().resume()
        // Two seconds of looper time let the sheet's restart run before checking that no first
        // step came back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(found(sheet.childFragmentManager, FirstPriceOnboardingDialog::class.java))
    }

    /**
     * The view and all its descendants in pre-order, root first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps the shown text [label] as a finger would: the nearest clickable view holding it. */
    private fun tap(root: View, label: String) =
        views(root).first { it.isShown && (it as? TextView)?.text?.toString() == label }
            .let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable } }.performClick()

    /** The screen [activity] starts next (on [tap], repeated until it answers), opened as Android would. */
    private fun <T : Activity> started(activity: Activity, type: Class<T>, tap: () -> Unit = {}): T {
        var intent: Intent? = null
        waitFor("the ${type.simpleName}", { emptyList() }) {
            // Runs on every round, so the tap is repeated until a start is recorded.
            tap()
            // Either shadow may record the start.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(application).nextStartedActivity; intent != null
        }
        assertEquals(type.name, intent!!.component?.className)
        // Kept in next for tearDown; setup takes the screen to the resumed state.
        return Robolectric.buildActivity(type, intent).also { next = it }.setup().get()
    }

    @Test
    fun theCreatorChoosesTheOffersAuthorAsExecutor() {
        val executor = store.addAccount("choose.executor@example.org", "secret", "Pavel")
        signIn("choose.creator@example.org", "Zoya")
        val task = store.addTask(store.currentAccount()!!.id, "Glue the wallpaper")
        addOffer(task, executor, "In two days", 3000)
        // The onboarding counts as just closed, so the expanded offer is not covered by it.
        AppComponent.get().appSettings.lastUpdate = System.currentTimeMillis()
        val activity = open(task.id)
        waitFor("the task's title", { texts(mainPage(activity).view) }) { "Glue the wallpaper" in it }
        val sheet = expandOffer(activity, "Pavel")
        waitFor("the choice", { texts(sheet.view) }) { "Choose as executor" in it }
        tap(sheet.requireView(), "Choose as executor")
        val offer = TaskEndpoints.extrasOf(store).offers.first { it.taskId == task.id }
        // The first tap only asks for the contacts: the stored offer's contactsRequestState
        // becomes 1.
        waitFor("the contacts asked for", { emptyList() }) { offer.contactsRequestState == 1 }

        // The next tap, repeated until a screen starts, opens the cash choice.
        val choice = started(activity, ChooseCashExecutorActivity::class.java) { tap(sheet.requireView(), "Choose as executor") }
        waitFor("the choice's button", { texts(choice.window.decorView) }) { "Choose the executor" in it }
        tap(choice.window.decorView, "Choose the executor")
        // Choosing sets the task's executor in the Store, and its state moves to InProgress.
        waitFor("the executor chosen", { listOf("${task.executorId}") }) { task.executorId == executor.id }
        assertEquals("InProgress", task.state)
    }

    @Test
    fun anOfferAgreeingToBePaidDirectlyIsChosenThroughThePaymentVariants() {
        val executor = store.addAccount("variants.executor@example.org", "secret", "Lev")
        val creator = signIn("variants.creator@example.org", "Vera")
        // The task is flagged isSbr in its extras before the offer is made.
        val task = store.addTask(creator.id, "Tile the bathroom").also { TaskEndpoints.extrasOf(store).of(it).isSbr = true }
        store.signIn(executor) // the executor's upload, as the add-offer page sends it with the agreement
        // The offer goes through the app's own saveOffer while the executor is signed in; the
        // DTO's flags are passed as they stand.
        runBlocking { AppComponent.get().saveOffer().execute(SaveOfferRequestDTO(SaveOfferRequestDTO.OfferUploadDTO(task.id, null,
            "With my own tiles", 5000, true, null, null, null, false, true, false, null), null)) }
        // Back to the creator before opening the card.
        store.signIn(creator)
        AppComponent.get().appSettings.lastUpdate = System.currentTimeMillis()
        val activity = open(task.id)
        waitFor("the task's title", { texts(mainPage(activity).view) }) { "Tile the bathroom" in it }
        val sheet = expandOffer(activity, "Lev")
        waitFor("the choice", { texts(sheet.view) }) { "Choose as executor" in it }
        tap(sheet.requireView(), "Choose as executor")
        waitFor("the contacts asked for", { emptyList() }) { TaskEndpoints.extrasOf(store).offers.first { it.taskId == task.id }.contactsRequestState == 1 }
        // For this offer the same two taps lead to the payment variants instead of the cash
        // choice.
        started(activity, DraneZaViaVariantsPaymentActivity::class.java) { tap(sheet.requireView(), "Choose as executor") }
    }

    @Test
    fun theCreatorFinishesATaskInProgressAndScoresTheExecutor() {
        val executor = store.addAccount("finish.executor@example.org", "secret", "Ilya")
        signIn("finish.creator@example.org", "Maya")
        val task = store.addTask(store.currentAccount()!!.id, "Lay the tiles")
        addOffer(task, executor, "This week", 5000)
        // With an executor assigned and the state InProgress, the main button reads "Finish the
        // task".
        task.apply { executorId = executor.id; hasExecutor = true; state = "InProgress" }
        val activity = open(task.id)
        val button = activity.findViewById<TextView>(R.id.trialTimerButton)
        waitFor("the finish button", { listOf(button.text.toString()) }) { button.isShown && button.text == "Finish the task" }
        button.performClick()

        // The click above already started the screen, so started is called with no tap.
        val finishing = started(activity, FinishingByCreatorActivity::class.java)
        waitFor("the status page", { emptyList() }) { finishing.findViewById<View>(R.id.startIcon)?.isShown == true }
        finishing.findViewById<View>(R.id.startIcon).performClick()
        // The scores page is ready once three rating bars are laid out.
        waitFor("the scores", { texts(finishing.window.decorView) }) { views(finishing.window.decorView).count { it is YoudoRatingBar } == 3 }
        // The child at index 4 of each rating bar is clicked.
        views(finishing.window.decorView).filterIsInstance<YoudoRatingBar>().forEach { it.getChildAt(4).performClick() }
        val scored = finishing.findViewById<TextView>(R.id.label)
        // The button becomes enabled with "Continue" only after all three scores are set.
        waitFor("the scores' button", { listOf(scored.text.toString()) }) { scored.isEnabled && scored.text == "Continue" }
    }

    @Test
    fun theCreatorsDetailsCancelRowOpensTheCancelling() {
        signIn("cancel.creator@example.org", "Lena")
        val task = store.addTask(store.currentAccount()!!.id, "Wash the car")
        TaskEndpoints.extrasOf(store).of(task).description = "Inside and out"
        val activity = open(task.id)
        waitFor("the cancel row", { texts(page<DetailsFragment>(activity)?.view) }) { "Cancel task" in it }
        // under the open header the row lies behind the button's bar; a finger's swipe up on the page folds the
        // header, and the pager's bottom padding (setContentPadding) leaves the row above the bar
        val list = views(page<DetailsFragment>(activity)!!.requireView()).first { it is RecyclerView }
        // Looked up again on every call, since the row's view may change while the list scrolls.
        fun row() = views(page<DetailsFragment>(activity)!!.requireView()).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == "Cancel task" }
        val bar = activity.findViewById<View>(R.id.rightActions)
        // The view's y in the window; below adds the height, so top 900 and height 60 give 960.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        fun below(view: View) = top(view) + view.height
        val time = SystemClock.uptimeMillis()
        // DOWN at (100, 200); ten moves 50 ms apart then step up 25 px each, from y 175 to y −50.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        // a slow drag of 250 px, held before it ends, so that no fling runs the list on past the row
        (1..10).forEach { list.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 50, MotionEvent.ACTION_MOVE, 100f, 200f - it * 25, 0)) }
        // A last move at the same point, 500 ms after the tenth, leaves no speed, so the lift
        // starts no fling.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, 100f, -50f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 100f, -50f, 0))
        // The row counts as clear once its bottom is at or above the top of the button bar.
        waitFor("the row above the bar", { listOf("row ends ${row()?.let(::below)}, bar at ${top(bar)}") }) { row()?.let(::below)?.let { it <= top(bar) } == true }
        tap(page<DetailsFragment>(activity)!!.requireView(), "Cancel task")
        // The tap must start CancelTaskActivity.
        started(activity, CancelTaskActivity::class.java)
    }

    @Test
    fun aTaskOfAStoreCategoryOffersTheTrialUntilTheBalancePaysIt() {
        val task = store.addTask(store.addAccount("trial.owner@example.org", "secret", "Lida").id, "Move the sofa")
        val category = Store.Category(store.nextId(), "moving", "Moving", 500, 3000).also { store.categories += it }
        TaskEndpoints.extrasOf(store).of(task).categoryId = category.id
        // The trial is added for the task's category, so the card offers it.
        store.addTrial(category)
        val me = store.addAccount("trial.executor@example.org", "secret", "Yuri").apply { verifiedPhone = "+7900$id" }
        // The executor starts with a balance of 3000.
        TaskEndpoints.extrasOf(store).balances[me.id] = 3000
        store.signIn(me)
        StartSession.load(me.id, "msid-${me.id}")
        fun tapButton(card: TaskCardActivity) = card.findViewById<TextView>(R.id.trialTimerButton).let { b ->
            waitFor("the main button", { listOf(b.text.toString()) }) { b.isShown && b.width > 0 && b.text.isNotEmpty() }
            b.performClick()
        }

        // The card's button opens the trial, whose main button names its action; the balance pays the trial.
        val card = open(task.id)
        tapButton(card)
        val trial = started(card, TrialActivity::class.java)
        waitFor("the trial's button", { texts(trial.window.decorView) }) { "Activate with prolongation" in it }
        tap(trial.window.decorView, "Activate with prolongation")
        waitFor("the trial started", { texts(trial.window.decorView) }) { found(trial.supportFragmentManager, TrialSuccessFragment::class.java) != null }
        // 3000 less the trial's cost leaves 600 here, so the trial took 2400 from the balance.
        assertEquals(600, TaskEndpoints.extrasOf(store).balances[me.id])

        // The trial used, the card offers it no more: its button opens the offer's sheet.
        controller?.pause()?.stop()?.destroy()
        // The first card was destroyed just before, and open replaces controller with the new one.
        val again = open(task.id)
        tapButton(again)
        // With the trial used, the same button now opens a shown DialogFragment, the offer's
        // sheet.
        waitFor("the offer's sheet", { emptyList() }) { found(again.supportFragmentManager, DialogFragment::class.java)?.dialog?.isShowing == true }
    }
}
