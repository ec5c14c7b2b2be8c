package com.zalmefen.torteDor.feed

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalmefen.torteDor.pages.list.pages.recommended.android.QuariRaFragment
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.android.TellaNexFragment
import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment
import com.zalmefen.torteDor.pages.map.android.LansaTorFragment
import com.zalmefen.torteDor.pages.searchHistory.android.TellaNexSearchHistoryFragment
import com.zalmefen.torteDor.pages.tab.tellaNexTab.android.TellaNexTabFragment
import com.zalmefen.torteDor.pages.map.android.TaskOnMapItem
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragment
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout
import app.di2.AppComponent
import com.zalmefen.designSystem.dialogsImpl.InfoDialog
import com.zalmefen.android.delegates.lazyIntentRequest
import com.zalmefen.designSystem.view.AttentionBannerView
import com.zalmefen.designSystem.view.ReferralBannerView
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.start.StartSession
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.GraphEndpoints
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints
import stubs.server.TorteDorEndpoints

/**
 * The feed (the navigation menu opened for its task browser): the task list shows the server
 * stand-in's open tasks of other users; a search shows only the matching ones and enters the
 * search history, which the focused search field shows in place of the list; the recommended tab,
 * the map page with its cluster sheet and the referral banner's invite.
 */
@RunWith(RobolectricTestRunner::class)
class TellaNexScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<NavigationMenuActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Opens the navigation menu for [action] (the feed; none is the start's request) for a new user, [prepare]d on the
     * server; with [groups] or [verified] (a verified phone), the server puts the user in those experiment groups and the session starts.
     */
    private fun openFeed(
        who: String, groups: Map<String, String>? = null, verified: Boolean = false,
        action: NavigationAction? = NavigationAction.ShowTellaNex(), prepare: (Store.Account) -> Unit = {},
    ): View {
        val me = server.store.addAccount("feed.$who@example.org", "secret", "Nina").also { server.store.signIn(it) }
        val owner = server.store.addAccount("feed.$who.owner@example.org", "secret", "Ivan")
        server.store.addTask(owner.id, "Paint the fence")
        server.store.addTask(owner.id, "Walk the dog")
        if (verified) me.verifiedPhone = "+7900${me.id}"
        prepare(me)
        if (groups != null || verified) {
            GraphEndpoints.state(server.store).assignedGroups[me.id] = groups.orEmpty()
            StartSession.load(me.id, "msid-${me.id}")
        }
        AppComponent.get().settingsStore.duration = me.id
        val intent = NavigationMenuActivity.createIntent(
            application,
            NavigationMenuRequest(clearBackStack = true, navigationAction = action)
        )
        controller = Robolectric.buildActivity(NavigationMenuActivity::class.java, intent).setup()
        return controller!!.get().window.decorView
    }

    /** Waits until the shown texts (the search field's own left out) pass [condition]; returns them. */
    private fun shownWhen(root: View, condition: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        waitFor {
            shown = texts(root)
            condition(shown)
        }
        return shown
    }

    @Test
    fun theFeedListsTheServersOpenTasks() {
        val shown = shownWhen(openFeed("list")) { "Paint the fence" in it && "Walk the dog" in it }
        assertTrue(shown.toString(), "Paint the fence" in shown && "Walk the dog" in shown)
    }

    @Test
    fun aSearchListsOnlyTheMatchingTasksAndEntersTheHistory() {
        val root = openFeed("search")
        shownWhen(root) { "Walk the dog" in it }
        val field = editTexts(root).first()

        field.requestFocus()
        var shown = shownWhen(root) { "Walk the dog" !in it }
        assertFalse("the history page replaces the list: $shown", "Walk the dog" in shown)
        field.setText("fence")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shown = shownWhen(root) { "Paint the fence" in it && "Walk the dog" !in it }
        assertTrue(shown.toString(), "Paint the fence" in shown && "Walk the dog" !in shown)

        field.clearFocus()
        field.requestFocus()
        shown = shownWhen(root) { "fence" in it }
        assertTrue("the history holds the search: $shown", "fence" in shown)
    }

    /** The search focused before the feed's first answer (a slow profile): the list still comes, under the history. */
    @Test
    fun aSearchFocusedBeforeTheFeedsFirstAnswerLeavesTheListUnderTheHistory() {
        val answer = CountDownLatch(1)
        server.route("GET", "users/profile") { call ->
            answer.await(30, TimeUnit.SECONDS)
            val account = server.store.accounts.first { it.id == call.queryLong("id") }
            ServerStandIn.Answer.ok(ProfileEndpoints.profilePayload(server.store, ProfileEndpoints.state(server.store), account))
        }
        try {
            val root = openFeed("slow")
            val manager = controller!!.get().supportFragmentManager
            var tab: TellaNexTabFragment? = null
            waitFor { tab = fragments(manager).filterIsInstance<TellaNexTabFragment>().firstOrNull(); tab != null }
            editTexts(root).first().requestFocus()
            waitFor { fragments(manager).any { it is TellaNexSearchHistoryFragment && it.isResumed } }
            answer.countDown()
            waitFor { tab!!.childFragmentManager.fragments.any { it is DorbeNoFragment } }
            assertTrue(tab!!.childFragmentManager.fragments.any { it is DorbeNoFragment })
            controller!!.get().onBackPressedDispatcher.onBackPressed()
            val shown = shownWhen(root) { "Walk the dog" in it }
            assertTrue(shown.toString(), "Walk the dog" in shown)
        } finally {
            answer.countDown()
            ProfileEndpoints.install(server)
        }
    }

    /** The start's request (no action): a verified user's menu opens on its default screen, the feed. */
    @Test
    fun aVerifiedUsersStartShowsTheFeed() {
        val root = openFeed("verified", verified = true, action = null)
        val shown = shownWhen(root) { "Walk the dog" in it }
        assertTrue(shown.toString(), "Walk the dog" in shown)
        assertTrue(fragments(controller!!.get().supportFragmentManager).any { it is TellaNexFragment })
    }

    /** The list page's trial timer: the server's running trial of 2 h counts down in the critical colour. */
    @Test
    fun theListPageCountsDownTheUsersTrial() {
        val trials = TorteDorEndpoints.state(server.store).trials
        val root = openFeed("trial") { trials[it.id] = TorteDorEndpoints.Trial(Duration.ofHours(2).toMillis(), 3) }
        try {
            var title: TextView? = null
            waitFor { title = root.findViewById(R.id.torte_dor_trial_title); title?.isShown == true && title!!.text.startsWith("Trial ends in 01:5") }
            assertTrue(title?.text.toString(), title!!.text.matches(Regex("Trial ends in 01:5\\d:\\d\\d")))
            assertEquals(application.getColor(R.color.torte_dor_timer_critical), title!!.currentTextColor)
        } finally {
            trials.clear()
            AppComponent.get().takeMaxFromTrial.invalidate()
        }
    }

    /** The recommended tab turns the list page's pager to the recommended page, which loads the server's recommended tasks. */
    @Test
    fun theRecommendedTabShowsTheServersRecommendedTasks() {
        val root = openFeed("recommended")
        shownWhen(root) { "Walk the dog" in it }
        val pager = views<ViewPager>(root).first()
        assertEquals(0, pager.currentItem)

        // The tab bar is shown to verified users only; the selection is the tab's own.
        views<TabLayout>(root).first().getTabAt(1)!!.select()
        waitFor { pager.currentItem == 1 }
        val page = fragments(controller!!.get().supportFragmentManager).filterIsInstance<QuariRaFragment>().single().requireView()
        shownWhen(root) { "Walk the dog" in texts(page) }
        assertTrue(texts(page).toString(), "Walk the dog" in texts(page))
    }

    /**
     * The toolbar's mode button turns the feed to its map page. Google's map never arrives under this
     * host (no Play services), so the cluster tap is given to the page's controller as the map's
     * cluster listener gives it: the sheet opens with the cluster's tasks from the server.
     */
    @Test
    fun theMapPagesClusterOpensItsSheetWithItsTasks() {
        givePlayServices()
        val root = openFeed("map")
        shownWhen(root) { "Walk the dog" in it }
        root.findViewById<View>(R.id.showModeButton).performClick()
        var map: LansaTorFragment? = null
        waitFor { map = fragments(controller!!.get().supportFragmentManager).filterIsInstance<LansaTorFragment>().firstOrNull { it.isResumed }; map != null }

        val tasks = server.store.tasks.filter { it.title == "Paint the fence" || it.title == "Walk the dog" }.takeLast(2)
        map!!.controller.onClusterClick(tasks.map { TaskOnMapItem(it.id, 55.75, 37.61, 0, null) })
        var sheet: ClusterDetailsBottomSheetDialogFragment? = null
        waitFor {
            sheet = fragments(map!!.childFragmentManager).filterIsInstance<ClusterDetailsBottomSheetDialogFragment>().firstOrNull()
            sheet?.dialog?.window?.decorView?.let { texts(it).containsAll(listOf("Paint the fence", "Walk the dog")) } == true
        }
        val shown = texts(sheet!!.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Paint the fence", "Walk the dog")))
    }

    /**
     * The referral program (its experiment's group, and the flag the app stores to show its banner
     * this session) puts the invite banner above the list; its invite shares the server's invite link.
     */
    @Test
    fun theReferralBannersInviteSharesTheServersLink() {
        AppComponent.get().appSettings.savedFlag = true
        val root = openFeed("referral", mapOf("referral_program_android" to "with_referral_program"))
        var banner: ReferralBannerView? = null
        shownWhen(root) { banner = views<ReferralBannerView>(root).firstOrNull(); banner != null && "Walk the dog" in it }

        banner!!.onInviteButtonClick!!.invoke()
        val started = mutableListOf<Intent>()
        waitFor {
            generateSequence { shadowOf(controller!!.get()).nextStartedActivity }.forEach { started += it }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val shared = started.lastOrNull { it.action == Intent.ACTION_CHOOSER }
        assertNotNull(started.toString(), shared)
        val text = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val token = server.store.accounts.single { it.email == "feed.referral@example.org" }.referrerToken!!
        assertTrue(text, text.endsWith("/invite/$token"))
    }

    /**
     * The banner of the user's offer on another's task: its chevron shows with a size, and its tap hides the banner on
     * the server and opens the task's card.
     */
    @Test
    fun theOfferedTaskBannersChevronOpensTheTask() {
        var dog: Store.Task? = null
        val root = openFeed("offered") { me ->
            dog = server.store.tasks.last { it.title == "Walk the dog" }
            TaskEndpoints.extrasOf(server.store).offers += TaskEndpoints.Offer(server.store.nextId(), dog!!.id, me.id, "I walk dogs", 1500, false)
        }
        var chevron: View? = null
        shownWhen(root) { chevron = views<AttentionBannerView>(root).firstOrNull()?.findViewById(R.id.leadingImage); chevron?.isShown == true }
        assertTrue("the chevron has a size", chevron!!.width > 0 && chevron!!.height > 0)

        chevron!!.performClick()
        var started: Intent? = null
        waitFor { shadowOf(controller!!.get()).nextStartedActivity?.also { started = it } != null }
        assertEquals(dog!!.id, started?.lazyIntentRequest<TaskCardRequest>()?.value?.taskId)
    }

    /** The Play services version that play-services-basement's manifest adds to the app's (this build does not merge library manifests); the map fragments ask for it. */
    private fun givePlayServices() {
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
    }

    /** The feed's filter button opens the filter sheet on its settings page; returns the sheet's window. */
    private fun openFilter(root: View): View {
        root.findViewById<View>(R.id.torte_dor_filter_card).performClick()
        var sheet: View? = null
        waitFor {
            sheet = fragments(controller!!.get().supportFragmentManager).filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.dialog?.window?.decorView?.takeIf { v -> v.findViewById<View>(R.id.torte_dor_filter_without_offers)?.isShown == true } }
            sheet != null
        }
        return sheet!!
    }

    /**
     * The settings page's "without offers" switch, pressed and toggled as a touch does (the row passes
     * a change on only while its switch is pressed), then "show tasks": the feed asks the server for
     * the tasks without offers only.
     */
    @Test
    fun theFiltersWithoutOffersSwitchNarrowsTheFeed() {
        val root = openFeed("nooffers") {
            val offered = server.store.addTask(server.store.accounts.single { it.email == "feed.nooffers.owner@example.org" }.id, "Mow the lawn")
            val offerer = server.store.addAccount("feed.nooffers.offerer@example.org", "secret", "Oleg")
            TaskEndpoints.extrasOf(server.store).offers += TaskEndpoints.Offer(server.store.nextId(), offered.id, offerer.id, "Done in a day", 900, false)
        }
        var listed = emptyList<String>()
        waitFor { listed = listed(root); "Mow the lawn" in listed }
        assertTrue(listed.toString(), "Mow the lawn" in listed)
        val sheet = openFilter(root)
        // The page sets its switches from the filter it loads (setupFilter), which may come after the sheet shows:
        // the switch is pressed again until it stays on.
        val withoutOffers = views<SwitchCompat>(sheet.findViewById(R.id.torte_dor_filter_without_offers)).single()
        var on = 0
        waitFor {
            if (!withoutOffers.isChecked) withoutOffers.apply { isPressed = true; performClick() }
            on = if (withoutOffers.isChecked) on + 1 else 0
            on >= 10
        }
        views<TextView>(sheet.findViewById(R.id.torte_dor_filter_show_tasks)).first().performClick()
        waitFor { listed = listed(root); "Paint the fence" in listed && "Mow the lawn" !in listed }
        assertTrue(listed.toString(), "Paint the fence" in listed && "Mow the lawn" !in listed)
    }

    /** The texts of the list page's rows, scrolled through as a user scrolls (the window shows a few at a time). */
    private fun listed(root: View): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.torte_dor_task_list) ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            texts(list)
        }.distinct()
    }

    /**
     * The address page, reached as the filter reaches it (the settings page's place row opens the map
     * page, whose title opens the address search): a typed name lists the server's places, and the one
     * tapped becomes the filter's place that the map page then shows.
     */
    @Test
    fun theFiltersAddressPageListsTheServersPlacesAndTakesTheOneTapped() {
        givePlayServices()
        ProfileEndpoints.state(server.store).places += ProfileEndpoints.Place("Bauman street", "Kazan", 49.12, 55.79)
        val root = openFeed("address")
        shownWhen(root) { "Walk the dog" in it }
        val sheet = openFilter(root)
        sheet.findViewById<View>(R.id.torte_dor_filter_place_row).performClick()
        waitFor { sheet.findViewById<View>(R.id.torte_dor_filter_map_title)?.isShown == true }
        sheet.findViewById<View>(R.id.torte_dor_filter_map_title).performClick()
        waitFor { sheet.findViewById<View>(R.id.torte_dor_filter_address_search)?.isShown == true }
        editTexts(sheet.findViewById(R.id.torte_dor_filter_address_search)).single().setText("Bauman")
        var row: View? = null
        waitFor { row = views<TextView>(sheet.findViewById(R.id.torte_dor_filter_address_list)).firstOrNull { it.text.toString() == "Bauman street" }; row != null }
        row!!.performClick()
        var title: TextView? = null
        waitFor { title = sheet.findViewById(R.id.torte_dor_filter_map_title); title?.isShown == true && title!!.text.toString() == "Bauman street" }
        assertEquals("Bauman street", title?.text?.toString())
        // The map page asked for the user's location; the user closes the question unanswered.
        fragments(controller!!.get().supportFragmentManager).filterIsInstance<InfoDialog>().forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Back from the map page that a tapped place opened: the address page, its view made again, lists its places again. */
    @Test
    fun theFiltersAddressPageListsItsPlacesAgainWhenTheMapPageGoesBack() {
        givePlayServices()
        ProfileEndpoints.state(server.store).places += ProfileEndpoints.Place("Tverskaya street", "Moscow", 37.61, 55.76)
        val root = openFeed("addressback")
        shownWhen(root) { "Walk the dog" in it }
        val sheet = openFilter(root)
        sheet.findViewById<View>(R.id.torte_dor_filter_place_row).performClick()
        waitFor { sheet.findViewById<View>(R.id.torte_dor_filter_map_title)?.isShown == true }
        sheet.findViewById<View>(R.id.torte_dor_filter_map_title).performClick()
        waitFor { sheet.findViewById<View>(R.id.torte_dor_filter_address_search)?.isShown == true }
        editTexts(sheet.findViewById(R.id.torte_dor_filter_address_search)).single().setText("Tverskaya")
        fun row() = sheet.findViewById<View>(R.id.torte_dor_filter_address_list)?.takeIf { it.isShown }
            ?.let { views<TextView>(it) }.orEmpty().firstOrNull { it.text.toString() == "Tverskaya street" }
        waitFor { row() != null }
        row()!!.performClick()
        waitFor { sheet.findViewById<TextView>(R.id.torte_dor_filter_map_title)?.text?.toString() == "Tverskaya street" }
        fragments(controller!!.get().supportFragmentManager).filterIsInstance<InfoDialog>().forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idle()

        sheet.findViewById<View>(R.id.torte_dor_filter_back).performClick()
        waitFor { row() != null }
        assertNotNull(row())
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } }.orEmpty())

    private fun editTexts(view: View): List<EditText> =
        listOfNotNull(view as? EditText) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } }.orEmpty())

    private fun texts(view: View): List<String> {
        val own = (view as? TextView)?.takeIf { it !is EditText && it.isShown }?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }
}
