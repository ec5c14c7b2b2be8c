/*
 * Exercises the my-profile screen under Robolectric as the app reaches it: NavigationMenuActivity
 * opened on its profile action, then the rows and toolbar actions that start other pages.
 * openProfileTab seeds a signed-in account, with optional extra data through prepare, and polls
 * until the nested MyProfileFragment's toolbar shows the name. Started intents are read from the
 * host activity's or the application's shadow and launched by hand with open. open records each
 * controller in pages so closeTheScreen can tear them all down after the test. Compose pages are
 * read through their semantics trees, View pages through texts, and results are passed between
 * pages by hand with receiveResult.
 */
package com.zalmefen.myProfileImpl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.allBadgesImpl.android.AllBadgesActivity
import com.zalmefen.braleBexImpl.main.android.BraleBexActivity
import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerActivity
import com.zalmefen.designSystem.view.CentringToolbar
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.myProfileImpl.android.MyProfileActivity
import com.zalmefen.myProfileImpl.android.MyProfileFragment
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.start.StartSession
import com.zalmefen.tasksListImpl.android.TasksListActivity
import com.zalmefen.torbeNoImpl.pages.torbeNoList.android.TorbeNoListActivity
import com.zalmefen.torbeNoImpl.pages.weldeDor.android.WeldeDorActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.robolectric.android.controller.ActivityController
import stubs.server.ServerStandIn
import stubs.server.TariffsTrialEndpoints
import stubs.server.Store
import stubs.server.TaskEndpoints

/**
 * My profile as the program opens it: the navigation menu's profile action shows the menu's
 * profile tab (MyProfileFragmentRequest through the registered fragment factory), which loads the
 * signed-in user from the server stand-in and shows the user's name (a verified user's with the
 * discount the server gives, and no percent without one); MyProfileActivityRequest
 * opens MyProfileActivity through the root intent factory. Its rows open their pages: Certificates
 * (shown when the user has one) the pager on it, All work examples the list, where a new album with
 * a photo picked in the gallery is saved on the server and listed, Show all reviews the reviews
 * with the review's text, score and date; tasks created and tasks done count the user's tasks, and Share
 * profile offers the profile's link through the system's chooser.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    /**
     * screen holds the menu activity's controller and pages those of every page built by open;
     * both are torn down after each test.
     */
    private var screen: ActivityController<NavigationMenuActivity>? = null
    private val pages = mutableListOf<ActivityController<*>>()

    /**
     * Pages are destroyed before the menu screen that led to them. The last 20 turns of idling and
     * sleeping give work posted during teardown a chance to run before the next test.
     */
    @After
    fun closeTheScreen() {
        pages.forEach { it.pause().stop().destroy() }
        screen?.pause()?.stop()?.destroy()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /**
     * Gives up silently after 250 turns and leaves failure to the caller's assertions. Each turn
     * advances the looper's clock by 50 ms (12.5 s in all) before checking, then sleeps 20 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** The menu's profile tab for a signed-in user, once it shows the user's name. */
    private fun openProfileTab(email: String, prepare: (Store.Account) -> Unit = {}): MyProfileFragment? {
        // prepare runs after sign-in and before the screen is built, so anything it adds to the
        // store is there for the first load.
        val me = server.store.addAccount(email, "secret", "Kira").also { server.store.signIn(it) }.also(prepare)
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowProfile)
        )
        val activity = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup().also { screen = it }.get()

        var fragment: MyProfileFragment? = null
        waitFor {
            // The profile fragment sits in a child fragment manager of the menu activity's
            // fragments, so the search goes one level down.
            fragment = activity.supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MyProfileFragment>().firstOrNull()
            // Loaded means the toolbar shows a text starting with the account's name. The fragment
            // found is returned even if that never happened, and null if no fragment appeared.
            fragment?.view?.findViewById<CentringToolbar>(R.id.centringToolbarO0)?.let { texts(it) }.orEmpty().any { it.startsWith("Kira") }
        }
        return fragment
    }

    @Test
    fun theMenusProfileTabShowsTheSignedInUser() {
        val fragment = openProfileTab("myprofile.me@example.org")
        assertNotNull(fragment)
        val toolbarTexts = texts(fragment!!.requireView().findViewById<CentringToolbar>(R.id.centringToolbarO0))
        assertTrue(toolbarTexts.toString(), toolbarTexts.any { it.startsWith("Kira") })
    }

    /** A verified user's discount row shows the server's discount as a percent (the session's features ask for it). */
    @Test
    fun aVerifiedUsersProfileShowsTheDiscount() {
        val fragment = openProfileTab("myprofile.verified@example.org") {
            it.verifiedPhone = "+79001112244"
            // an unlimited pack with a discount, in a city of its own (no other test lists it)
            TariffsTrialEndpoints.state(server.store).packs += TariffsTrialEndpoints.Pack(TariffsTrialEndpoints.TYPE_UNLIMITED, 1, "Pets",
                cityId = server.store.nextId(), days = 7, price = 1000, discountPercent = 10)
            StartSession.load(it.id, "msid-${it.id}")
        }
        val discount = fragment!!.requireView().findViewById<TextView>(R.id.textViewF0)
        // The text must be a minus sign, digits and a percent sign, such as "-10%", and the row
        // must be visible.
        waitFor { discount.isShown && discount.text.matches(Regex("-\\d+%")) }
        assertTrue(discount.text.toString(), discount.isShown && discount.text.matches(Regex("-\\d+%")))
    }

    /** The counts are the stand-in's tasks of the user; a verified user's "tasks done" opens the completed tasks list. */
    @Test
    fun theCountsShowTheUsersTasksAndTasksDoneOpensTheCompletedTasks() {
        val fragment = openProfileTab("myprofile.counts@example.org") {
            it.verifiedPhone = "+79001112255"
            // One task the user created and one finished task by another account with this user as
            // executor, so both counts should read "1".
            server.store.addTask(it.id, "Paint the fence")
            server.store.addTask(server.store.addAccount("myprofile.customer@example.org", "secret", "Olga").id, "Fix the roof")
                .apply { state = "Finished"; executorId = it.id }
        }
        // The created count and the done count, in that order.
        val counts = listOf(R.id.textViewBigB, R.id.textViewV).map { fragment!!.requireView().findViewById<TextView>(it) }
        waitFor { counts.all { it.text == "1" } }
        assertEquals(listOf("1", "1"), counts.map { it.text.toString() })
        // no discount: the discount row shows no percent (the badge showed the hidden "-null%" again)
        val percent = fragment!!.requireView().findViewById<TextView>(R.id.textViewF0)
        // With no discount pack for this user, the discount row must not be shown.
        assertTrue(percent.text.toString(), !percent.isShown)

        val done = openRow(fragment!!, R.id.textViewV)
        // The page class and its title are compared together as a pair.
        assertEquals(TasksListActivity::class.java.name to "Completed tasks", done.javaClass.name to done.title.toString())
    }

    /** The strip of the user's two badges opens all badges at a touch (its gesture listener's single tap). */
    @Test
    fun theBadgeStripOpensAllBadgesAtATouch() {
        val fragment = openProfileTab("myprofile.badges@example.org") { me ->
            listOf("completed-50", "executorofyear-2018").forEach { code ->
                if (server.store.badges.none { it.code == code }) server.store.badges += Store.Badge(code, code, code, null, null)
                server.store.giveBadge(me, code)
            }
        }
        val strip = fragment!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewR)
        // Both badges must be bound and the strip laid out before its centre is touched.
        waitFor { strip.isShown && strip.childCount == 2 && strip.height > 0 }
        assertEquals(2, strip.childCount)
        val (x, y) = strip.width / 2f to strip.height / 2f
        // A down and an up at the same point, with event times 0 and 50 ms, form a single tap for
        // the strip's gesture listener.
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        strip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        var started: Intent? = null
        // The start can be recorded on the activity's shadow or on the application's, so both are
        // checked on each turn.
        waitFor { (shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(application).nextStartedActivity)?.also { started = it } != null }
        assertEquals(AllBadgesActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun shareProfileOpensTheChooserWithTheProfileLink() {
        val fragment = openProfileTab("myprofile.share@example.org")
        // The share item is triggered through the toolbar's menu rather than by clicking a view.
        fragment!!.requireView().findViewById<CentringToolbar>(R.id.centringToolbarO0).menu.performIdentifierAction(R.id.share_profile, 0)
        var started: Intent? = null
        waitFor { (shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(application).nextStartedActivity)?.also { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started?.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT, the
        // profile link, must not be empty.
        assertTrue(started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty().isNotEmpty())
    }

    /** Taps the profile's row [id] and opens the page it starts. */
    private fun openRow(fragment: MyProfileFragment, id: Int): Activity {
        // Waits for the row to be visible before clicking it, then launches whichever activity the
        // click started.
        val row = fragment.requireView().findViewById<TextView>(id)
        waitFor { row.isShown }
        row.performClick()
        var started: Intent? = null
        waitFor { (shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(application).nextStartedActivity)?.also { started = it } != null }
        return open(started!!)
    }

    /** The page [activity] started for a result (the host keeps one list of them for all pages). */
    private fun startedForResult(activity: Activity, wanted: (Intent) -> Boolean): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Drains the shadow's queue of for-result starts on each turn and keeps the first one that
        // wanted accepts. Entries skipped before that match are consumed and never seen again.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { wanted(it.intent) }?.also { started = it } != null }
        return started!!
    }

    /**
     * The class named by the intent's component is built, so the intent must be explicit; the
     * unchecked cast assumes that class is an Activity.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { pages += it }.get()

    /**
     * Finds Compose roots in the View tree through ViewRootForTest and flattens each unmerged
     * semantics tree, so nodes merged into a parent are still listed on their own.
     */
    private fun composeNodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return when (view) {
            is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /**
     * Every Text value of every node, flattened, since one node can hold several.
     */
    private fun composeTexts(activity: Activity) = composeNodes(activity.window.decorView)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose node showing [text] (or tagged so), as a tap on it reaches its clickable parent. */
    private fun tap(activity: Activity, text: String) {
        // first() throws if no node has the text or the tag. The loop climbs parents until one has
        // OnClick and invokes that action directly.
        var node: SemanticsNode? = composeNodes(activity.window.decorView).first {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } || it.config.getOrNull(SemanticsProperties.TestTag) == text
        }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theCertificatesRowOpensThePagerOnTheUsersCertificate() {
        val fragment = openProfileTab("myprofile.certificates@example.org") {
            it.certificates += Store.Certificate("ISO9001", "Quality management course")
        }

        // textViewZ0 is tapped as the Certificates row; it only needs to be shown.
        val pager = openRow(fragment!!, R.id.textViewZ0)

        assertEquals(CertificatesPagerActivity::class.java.name, pager.javaClass.name)
        waitFor { "Quality management course" in texts(pager.window.decorView) }
        // "1 of 1" is the pager's position label for the user's single certificate.
        assertTrue(texts(pager.window.decorView).toString(), "1 of 1" in texts(pager.window.decorView))
    }

    @Test
    fun showAllReviewsListsTheReviewWithItsScore() {
        val fragment = openProfileTab("myprofile.reviews@example.org") { me ->
            val author = server.store.addAccount("myprofile.reviewer@example.org", "secret", "Olga")
            val task = server.store.addTask(author.id, "Paint the fence").also { it.state = "Finished" }
            val review = Store.Review(server.store.nextId(), author.id, me.id, toExecutor = true, positive = true).also { server.store.reviews += it }
            // Review details map the review id to its text, the finished task, a score of 5 and a
            // timestamp.
            TaskEndpoints.extrasOf(server.store).reviewDetails[review.id] =
                TaskEndpoints.ReviewDetails("Great work, thank you", task.id, 5, "2026-01-01T10:00:00Z")
        }

        val reviews = openRow(fragment!!, R.id.textViewA00)

        assertEquals(BraleBexActivity::class.java.name, reviews.javaClass.name)
        waitFor { "Great work, thank you" in composeTexts(reviews) }
        // A score of 5 must show as "5.0", and the timestamp must show as a day, month name and
        // year.
        assertTrue(composeTexts(reviews).toString(), "5.0" in composeTexts(reviews) && "01 January 2026" in composeTexts(reviews))
    }

    @Test
    fun allWorkExamplesOpensTheListWhereANewAlbumWithAPhotoIsSaved() {
        var me: Store.Account? = null
        // The account is captured from prepare so gallery ownership can be checked later.
        val fragment = openProfileTab("myprofile.albums@example.org") { me = it }
        val list = openRow(fragment!!, R.id.textViewB00)
        assertEquals(TorbeNoListActivity::class.java.name, list.javaClass.name)
        waitFor { "Create an album" in composeTexts(list) }

        tap(list, "Create an album")
        // "Create an album" starts WeldeDorActivity for a result, and that intent is later used to
        // deliver the album page's result.
        val create = startedForResult(list) { it.component?.className == WeldeDorActivity::class.java.name }
        val album = open(create.intent) as WeldeDorActivity
        // The name is typed until the field keeps it (the page's first state could still arrive and clear it).
        fun nameField() = composeNodes(album.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "albumNameField" }
            ?.let { field -> generateSequence(listOf(field)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList() }.orEmpty()
        waitFor {
            // Sets the name through the first of those nodes that offers SetText, then checks that
            // some node's EditableText holds it.
            nameField().firstOrNull { SemanticsActions.SetText in it.config }?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString("Kitchens"))
            nameField().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Kitchens" }
        }
        // The media picker's gallery hands back a photo; the page uploads it.
        tap(album, "Add photos")
        // The picker is matched by the suffix of its class name.
        val picker = startedForResult(album) { it.component?.className?.endsWith("ComposeMediaPickerActivity") == true }
        val pickerPage = open(picker.intent)
        tap(pickerPage, "Choose from gallery")
        // The gallery step is matched by its PICK_IMAGES action rather than by a component.
        val gallery = startedForResult(pickerPage) { it.action == "android.provider.action.PICK_IMAGES" }
        val photo = File(application.cacheDir, "kitchen.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers the photo's file URI as the gallery's result. The picker then finishes with its
        // own result code and intent, which are handed on to the album page.
        shadowOf(pickerPage).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { pickerPage.isFinishing }
        shadowOf(album).receiveResult(picker.intent, shadowOf(pickerPage).resultCode, shadowOf(pickerPage).resultIntent)
        // The albumImage tag appears once the picked photo has been added to the page.
        waitFor { composeNodes(album.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "albumImage" } }

        tap(album, "Save")
        waitFor { album.isFinishing }
        // Save must leave exactly one gallery owned by this user, named Kitchens, before the list
        // receives the album page's result.
        assertEquals(listOf("Kitchens"), server.store.galleries.filter { it.ownerId == me?.id }.map { it.name })
        shadowOf(list).receiveResult(create.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        waitFor { "Kitchens" in composeTexts(list) }
        val tags = composeNodes(list.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // The new album's name must be listed and its photo must carry the photo_Kitchens tag.
        assertTrue(tags.toString(), "Kitchens" in composeTexts(list) && "photo_Kitchens" in tags)
    }

    /**
     * Non-blank texts of the view and all its descendants, parent first; visibility is not
     * checked.
     */
    private fun texts(view: View): List<String> {
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }

    @Test
    fun theActivityRequestOpensMyProfileActivity() {
        // Only the intent's target class is checked; nothing is launched.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, MyProfileActivityRequest())

        assertEquals(MyProfileActivity::class.java.name, intent?.component?.className)
    }
}
