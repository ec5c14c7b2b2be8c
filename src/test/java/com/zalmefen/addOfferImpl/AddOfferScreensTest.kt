/*
 * Robolectric tests that drive the add-offer flow against the shared ServerStandIn store. Each
 * sheet test seeds a customer account and a task, then signs in a second account. It then mounts
 * an empty host Fragment in a plain AppCompatActivity, so the request can be launched into the
 * host's child fragment manager. Pages load asynchronously, so progress is watched through
 * waitFor. Its condition walks the nested fragment managers, from host to sheet to
 * AddOfferFragment to page, and assertions run only after that walk finds a page with filled-in
 * views.
 */
package com.zalmefen.addOfferImpl

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.addoffer.ui.AddOfferBottomSheet
import app.addoffer.ui.AddOfferFragment
import app.di2.AppComponent
import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment
import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The offer flow as the task card opens it: AddOfferBottomSheetDialogRequest goes through the
 * program's dialog navigation (the root dialog router with the add-offer handlers registered), the
 * sheet holds AddOfferFragment, and its first page, the offer editor, runs with its controller and
 * presenter and shows its title; its template button opens the templates list. (AddOfferPagesTest
 * follows the editor's load and the other pages.) AddOfferRequest alone opens AddOfferFragment
 * through the root fragment router.
 */
@RunWith(RobolectricTestRunner::class)
class AddOfferScreensTest {

    /**
     * Both tests share this application context; the server below is pointed at it when the test
     * instance is built.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * ServerStandIn.shared() returns one store for all tests, which is why each test uses its own
     * account emails.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Runs up to 250 rounds. Each round moves the main looper's clock 50 ms, which is about 12.5 s
     * of looper time in all. It returns quietly on timeout, so the assertions after each call are
     * what report a failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            // The real sleep gives threads outside the main looper time to finish work before the
            // next check.
            Thread.sleep(20)
        }
    }

    @Test
    fun theSheetShowsTheOfferEditorForTheTask() {
        val customer = server.store.addAccount("addoffer.customer@example.org", "secret", "Olga")
        val task = server.store.addTask(customer.id, "Assemble a wardrobe")
        // The signed-in account is not the task's owner, so the offer is made as Ivan on Olga's
        // task.
        server.store.signIn(server.store.addAccount("addoffer.executor@example.org", "secret", "Ivan"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = Fragment()
        // commitNow attaches the host at once, so its childFragmentManager can take the launch on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        val request = AddOfferRequest(taskId = task.id, isPayForContacts = false)
        // Launches with request code 1; the Boolean result tells whether the request was handled,
        // and it is asserted true.
        val launched = AppComponent.get().taskLocalStore
            .launchForChildFragment(host.childFragmentManager, 1, AddOfferBottomSheetDialogRequest(request), null)
        assertTrue(launched)

        var editor: EditOfferFragment? = null
        waitFor {
            // The editor is found by descending three fragment managers; firstOrNull keeps it null
            // until the page exists, so the loop simply retries.
            editor = host.childFragmentManager.fragments.filterIsInstance<AddOfferBottomSheet>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AddOfferFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<EditOfferFragment>().firstOrNull()
            // A non-empty title means the editor's view was created and bound, not merely added.
            editor?.view?.findViewById<TextView>(R.id.add_offer_edit_title)?.text?.isNotEmpty() == true
        }
        assertNotNull(editor)
        val title = editor!!.requireView().findViewById<TextView>(R.id.add_offer_edit_title)
        assertEquals(application.getString(R.string.offer_editor_title_offer), title.text.toString())

        // The editor's template button asks the flow's router for the templates list, which the
        // container pushes as its next page.
        editor!!.requireView().findViewById<TextView>(R.id.add_offer_edit_template).performClick()
        // The editor's parent is the container that pushes the next page, so the templates list is
        // looked for among its children.
        val container = editor!!.requireParentFragment()
        // Requiring a view ensures the templates page was actually created, not just queued in the
        // transaction.
        waitFor { container.childFragmentManager.fragments.any { it is DrareRiaFragment && it.view != null } }
        assertTrue(container.childFragmentManager.fragments.any { it is DrareRiaFragment })
    }

    @Test
    fun backOnAPageOfTheSheetReturnsToTheEditor() {
        val customer = server.store.addAccount("addoffer.back.customer@example.org", "secret", "Olga")
        val task = server.store.addTask(customer.id, "Paint a fence")
        server.store.signIn(server.store.addAccount("addoffer.back.executor@example.org", "secret", "Ivan"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        AppComponent.get().taskLocalStore.launchForChildFragment(
            host.childFragmentManager, 1, AddOfferBottomSheetDialogRequest(AddOfferRequest(taskId = task.id, isPayForContacts = false)), null
        )
        // Both helpers query the managers again on every call, because pages are added and removed
        // between checks.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<AddOfferBottomSheet>().singleOrNull()
        // orEmpty gives an empty list while the sheet is absent, so the conditions evaluate to
        // false instead of failing.
        fun pages() = sheet()?.childFragmentManager?.fragments?.filterIsInstance<AddOfferFragment>()?.single()?.childFragmentManager?.fragments.orEmpty()
        waitFor { pages().any { it is EditOfferFragment && it.view?.findViewById<TextView>(R.id.add_offer_edit_title)?.text?.isNotEmpty() == true } }
        pages().filterIsInstance<EditOfferFragment>().single().requireView().findViewById<TextView>(R.id.add_offer_edit_template).performClick()
        waitFor { pages().any { it is DrareRiaFragment && it.view != null } }

        // The back key goes to the sheet's dialog: one page back, the sheet stays open.
        sheet()!!.requireDialog().onBackPressed()
        // Waits until the templates page has been removed from the container.
        waitFor { pages().none { it is DrareRiaFragment } }
        assertTrue(sheet()?.dialog?.isShowing == true)
        assertTrue(pages().single() is EditOfferFragment)
    }

    @Test
    fun theRequestAloneOpensTheOfferFlow() {
        // Only the fragment's type is checked; it is never attached, so task id 1 needs no
        // matching task in the store.
        val fragment = AppComponent.get().rootFragmentFactory.createFragment(AddOfferRequest(taskId = 1L, isPayForContacts = false))

        assertTrue(fragment is AddOfferFragment)
    }
}
