/*
 * Checks what a customer may offer an executor and what the executor sees of offers. Tasks and one
 * offer are put straight into the store and its taskExtras, then the interactors are called first
 * as the customer and then as the executor. The second test signs out by clearing
 * currentAccountId, expects a backend error and one logout counted by the ApiStack, and signs the
 * customer back in afterwards.
 */
package com.zalmefen.network.interactors

import app.prefs.AppSettings
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered
import app.task.entity.CanOfferTaskOrDraneZaEntity
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.TaskEndpoints
import stubs.server.taskExtras
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ExecutorTaskListInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val customer = store.addAccount("ada@example.org", "secret81", "Ada")
    private val executor = store.addAccount("bob@example.org", "secret82", "Bob")

    /** The app's settings as these interactors read them: only the language. */
    private val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppSettings::class.java)) { _, method, _ ->
        if (method.name == "getLanguage") "en" else null
    } as AppSettings

    @Test
    fun theCustomersOpenTasksSplitByTheExecutorsOffers() = runBlocking {
        val offeredOn = store.addTask(customer.id, "Clean the garage")
        val free = store.addTask(customer.id, "Mow the lawn")
        // The finished task must be left out of both lists.
        store.addTask(customer.id, "Old task").state = "Finished"
        // The executor offers on offeredOn only, so free stays without an offer.
        val offer = TaskEndpoints.Offer(store.nextId(), offeredOn.id, executor.id, "Saturday", 700, false)
        store.taskExtras.offers += offer

        store.signIn(customer)
        assertEquals(
            CanOfferTaskOrDraneZa.Result2.Success(CanOfferTaskOrDraneZaEntity(canDraneZa = true, canOfferTask = true)),
            CanOfferTaskOrDraneZa(stack.api(), settings).execute(executor.id)
        )
        // Only the open task with no offer from this executor can be offered to them; ids are
        // compared as Int because the entities carry Int ids.
        val canBeOffered = GetTasksCanBeOffered(stack.api(), settings).execute(executor.id) as GetTasksCanBeOffered.Result2.Success
        assertEquals(listOf(free.id.toInt()), canBeOffered.entities.map { it.id })

        // The constructor takes two api objects; the same one is passed for both.
        val withOffers = GetTasksByExecutorId(stack.api(), stack.api(), settings).getTasks(executor.id, false)
            as GetTasksByExecutorId.Result2.Success
        // Each entry pairs a task with the executor's offer on it.
        assertEquals(listOf(offeredOn.id.toInt() to offer.id.toInt()), withOffers.entity.map { it.id to it.offer.id })

        store.signIn(executor)
        val info = (GetOfferedTasksInfo(stack.api()).execute() as GetOfferedTasksInfo.Result.Success).entity
        assertEquals("Clean the garage", info.lastOfferedTask?.name)
        // The executor has not viewed the offered task yet, so one is counted.
        assertEquals(1, info.notViewedCount)
    }

    @Test
    fun signedOutTheListsAreRefusedAndTheSessionEnds() = runBlocking {
        // Clearing the current account leaves the api with no session.
        store.currentAccountId = null
        try {
            val result = CanOfferTaskOrDraneZa(stack.api(), settings).execute(executor.id)
            assertEquals(CanOfferTaskOrDraneZa.Result2.Error(NetworkError.BackendError(1003, "Sign in first")), result)
            // The ApiStack counts logouts; the refused call must end the session exactly once.
            assertEquals(1, stack.logouts)
        } finally {
            // Signs the customer back in so the store is not left signed out.
            store.signIn(customer)
        }
    }
}
