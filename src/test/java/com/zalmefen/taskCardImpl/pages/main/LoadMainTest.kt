/*
 * Each test builds its task card by hand from the Application's AppComponent graph and runs
 * LoadMain under runBlocking. It then checks both LoadMain's result and what GetMainTaskCardInfo
 * reads back from the same TaskCardMainRepository. Before adding its task, each test signs an
 * account in through the Store and records that account's id in the graph's settings. The second
 * test also flags the task as deleted in the TaskEndpoints extras before loading. The guest's
 * result comes from a fresh card built after the second sign-in, so the same task is loaded once
 * per viewer.
 */
package com.zalmefen.taskCardImpl.pages.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.maintask.MainEntity
import app.taskcard.state.CardStateSource
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.main.interactors.GetControlsForCategoryByAttributes
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMainTaskCardInfo
import com.zalmefen.taskCardImpl.pages.main.interactors.GetSubcategory
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadMain
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadTaskCardInfo
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints
import taskcard.repository.TaskCardMainRepository

/**
 * The task card's main load, wired from the root graph the Application builds: LoadMain loads the
 * task with its admissions, controls, profile and price list from the server stand-in, stores the
 * card's state (which the pages read through GetMainTaskCardInfo) and picks the main button from
 * the viewer's role and the task's permissions. A deleted task is stored as such and reported as a
 * visibility error.
 */
@RunWith(RobolectricTestRunner::class)
class LoadMainTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Property initializers run in declaration order, so the app is pointed at the shared
     * ServerStandIn before AppComponent.get() is read on the next line.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()

    /**
     * Adds the account with a fixed password, makes it the Store's signed-in account and writes
     * its id into settingsStore.duration; a later call overwrites both, which is how a test
     * switches from the creator to a guest.
     */
    private fun signIn(email: String, name: String): Store.Account =
        server.store.addAccount(email, "secret", name).also {
            server.store.signIn(it)
            graph.settingsStore.duration = it.id
        }

    /**
     * Pairs the loader with a reader built on the same repository, so whatever LoadMain stores is
     * what state.load() returns.
     */
    private class Card(val load: LoadMain, val state: CardStateSource)

    /**
     * The one TaskCardMainRepository made here for taskId is handed to both LoadMain and
     * GetMainTaskCardInfo; the same task id also goes into the TaskCardRequest given to
     * LoadTaskCardInfo.
     */
    private fun card(taskId: Long): Card {
        val request = TaskCardRequest(taskId = taskId)
        val repository = TaskCardMainRepository(graph.repositoryDelegate, taskId)
        /**
         * Most interactors come straight from the graph; the controls and subcategory interactors
         * are built here from geoService and categoryService, and the profile comes from
         * ratingsCache.
         */
        val loadInfo = LoadTaskCardInfo(
            getTask = graph.getTask(),
            getTaskAdmission = graph.getTaskAdmission(),
            getSimilarTasks = graph.getSimilarTasks(),
            getControlsForCategoryByAttributes = GetControlsForCategoryByAttributes(graph.geoService),
            getSubcategory = GetSubcategory(graph.categoryService),
            getCurrentProfile = graph.ratingsCache,
            getOfferPacksForTaskPriceList = graph.getOfferPacksForTaskPriceList(),
            getAutoInfo = graph.getAutoInfo(),
            request = request,
            getRecommendedExecutors = graph.getRecommendedExecutors(),
            getOfferedRecommendedExecutors = graph.getOfferedRecommendedExecutors(),
        )
        return Card(
            LoadMain(graph.dataLocker, repository, loadInfo),
            GetMainTaskCardInfo(repository, graph.dataLocker),
        )
    }

    /**
     * The owner is signed in before addTask, so the first card's viewer is the creator
     * (EDIT_TASK); after the guest signs in, the same task id yields ADD_OFFER_V2.
     */
    @Test
    fun theCreatorGetsTheEditButtonAndAGuestTheOfferButton() {
        val owner = signIn("tapir@example.org", "Tapir")
        val task = server.store.addTask(owner.id, "Paint the fence")

        val ownCard = card(task.id)
        val own = runBlocking { ownCard.load.execute() }
        assertTrue("$own", own is LoadMain.ExecuteResult.Success)
        // assertTrue does not smart-cast, so this cast narrows own for the fields below; the check
        // above has already failed with the result in its message if the type were wrong.
        own as LoadMain.ExecuteResult.Success
        assertTrue(own.isCreator)
        assertEquals(MainButtonType.EDIT_TASK, own.mainButtonType)
        // The pages read the stored card.
        val stored = runBlocking { ownCard.state.load() }
        // Success carries the stored cardEntity, whose name is the title given to addTask.
        assertTrue("$stored", stored is CardStateSource.LoadState.Success)
        assertEquals("Paint the fence", (stored as CardStateSource.LoadState.Success).cardEntity.name)

        signIn("okapi@example.org", "Okapi")
        // A new card, and with it a new repository, is built for the guest instead of reusing
        // ownCard.
        val guest = runBlocking { card(task.id).load.execute() }
        assertTrue("$guest", guest is LoadMain.ExecuteResult.Success)
        guest as LoadMain.ExecuteResult.Success
        assertEquals(false, guest.isCreator)
        assertEquals(MainButtonType.ADD_OFFER_V2, guest.mainButtonType)
    }

    @Test
    fun aDeletedTaskIsAVisibilityErrorAndLeavesThePagesNoCard() {
        val owner = signIn("serow@example.org", "Serow")
        val task = server.store.addTask(owner.id, "Fix the roof")
        // The deleted flag lives in the TaskEndpoints extras for this task, not on Store.Task.
        TaskEndpoints.extrasOf(server.store).of(task).deleted = true

        val deletedCard = card(task.id)
        val result = runBlocking { deletedCard.load.execute() }

        // The result is compared by equality with the VisibilityError object, and the reader on
        // the same repository must answer Empty.
        assertEquals(LoadMain.ExecuteResult.VisibilityError, result)
        assertEquals(CardStateSource.LoadState.Empty, runBlocking { deletedCard.state.load() })
    }
}
