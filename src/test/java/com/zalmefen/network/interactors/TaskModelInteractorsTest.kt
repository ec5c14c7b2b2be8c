/*
 * Covers the task model round trip against the stub server: uploading a task, reading it back with
 * its offers, listing it, placing it on the map, and the refusals each interactor maps. The upload
 * helper fills UploadTask's long parameter list with fixed values, so tests vary only title, price
 * and coordinates. Offers are put into store.taskExtras after the upload, so the read path is
 * checked against server state that the upload itself did not create. The owner is signed in when
 * the instance is built, and GetTask's permissions and GetUserTasks rely on that.
 */
package com.zalmefen.network.interactors

import app.device.info.DeviceStateCollector
import app.device.info.EmulatorDetector
import com.google.gson.Gson
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.network.interactors.tasks.GetMapPinsAndClusters
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTasks
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.network.interactors.tasks.UploadTask
import com.zalmefen.types.TaskState
import analytics.core.EventHandler
import app.analytics.events.AnalyticsEvent
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.taskExtras

@RunWith(RobolectricTestRunner::class)
class TaskModelInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val owner = store.addAccount("ira@example.org", "secret31", "Ira").also { store.signIn(it) }
    /**
     * The collector is built from the Robolectric context and passed to both UploadTask and
     * CreateTask.
     */
    private val devices = DeviceStateCollector(stack.context, EmulatorDetector(), Gson())

    /**
     * id = null asks for a new task; category 4 and subcategory 40 are fixed and there is a single
     * address, so only title, price and the point differ between calls.
     */
    private suspend fun upload(title: String, price: Int?, lat: Double = 55.75, lng: Double = 37.61) =
        UploadTask(stack.api(), devices).execute(
            id = null, categoryId = 4, subcategoryId = 40, suggestionId = null, suggestionType = null,
            title = title, description = "$title, today", privateInfo = null, isSbr = false, isB2b = false,
            isPrivate = false, phoneE164 = null, price = price, priceRangeId = null, beginDate = null, endDate = null,
            useMap = true, contentSessionId = null, notificationType = UploadTask.NotificationType.PUSH,
            isSubscribedToComments = false,
            addresses = listOf(UploadTask.AddressInfo("Tverskaya 1", lat, lng, "Moscow", null)),
            roundTrip = false, timeType = null, attributes = null, taskGuid = null, bonusesForPaying = 0,
            useBonusesForPaying = false
        )

    @Test
    fun anUploadedTaskIsReadBackWithItsOffersAndListed() = runBlocking {
        val saved = (upload("Fix the kitchen tap", 1500) as UploadTask.UploadResult.Success).task
        assertEquals("Fix the kitchen tap", saved.name)
        // A fresh task comes back in PENDING_NEW_RESULTS, and the Int price 1500 arrives as the
        // Float amount 1500f.
        assertEquals(TaskState.PENDING_NEW_RESULTS, saved.state)
        assertEquals(1500f, saved.amount)

        val executor = store.addAccount("kim@example.org", "secret32", "Kim")
        val task = store.tasks.single { it.id == saved.id }
        // The offer is added on the server side for the stored task, so only GetTask and
        // GetUserTasks can show it.
        store.taskExtras.offers += stubs.server.TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I can today", 1400, false)

        val read = (GetTask(stack.api()).execute(saved.id) as GetTask.Result.Success).entity
        assertEquals("Tverskaya 1", read.location?.address)
        assertEquals(listOf(executor.id), read.offers.map { it.creator.id })
        assertEquals(1, read.totalOffers)
        // The owner is still the signed-in user, so the task is editable.
        assertTrue(read.permissions.canEdit)

        val mine = (GetUserTasks(stack.api()).execute(owner.id, 0, 0, 0, 1, 20) as GetUserTasks.GetUserTasksResult.Success).entity
        // offersCount is a Long, hence 1L.
        assertEquals(1L, mine.single { it.taskId == saved.id }.offersCount)

        // The search text matches only the uploaded task's title, so the list must hold exactly
        // its id.
        val found = (GetTasks(stack.api()).execute(1, 20, "kitchen", false, false, false, null, false, null, null, 0, null, null, null, null, null, null)
            as GetTasks.Result.Success).entity
        assertEquals(listOf(saved.id), found.items.map { it.id })
    }

    @Test
    fun tasksOfOnePointMakeAClusterOthersArePins() = runBlocking {
        // The first task sits alone at (10, 10); the next two share the point (10.5, 10.5).
        val a = (upload("Walk the dog", 300, 10.0, 10.0) as UploadTask.UploadResult.Success).task
        upload("Feed the cat", 200, 10.5, 10.5)
        upload("Water the plants", 250, 10.5, 10.5)
        val events = mutableListOf<AnalyticsEvent>()
        val recorder = object : EventHandler {
            override fun handleEvent(event: AnalyticsEvent) { events += event }
        }
        // The bounds 11..9 on both axes enclose all three points; the two tasks at one point merge
        // into a cluster of 2 while the lone task stays a pin.
        val result = GetMapPinsAndClusters(stack.api(), recorder).execute(
            11.0, 11.0, 9.0, 9.0, emptyList(), emptyList(), "", false, false, false, false, false,
            10.0, 10.0, 50f, null, false, null, false
        ) as GetMapPinsAndClusters.Result2.Success
        assertEquals(listOf(a.id), result.pins?.map { it.taskId })
        assertEquals(listOf(2), result.clusters?.map { it.count })
        // The recorder catches analytics events; exactly one is raised for this request.
        assertEquals(1, events.size)
    }

    @Test
    fun serverRefusalsAreMapped() = runBlocking {
        // No verified phone: the server refuses to create a task and the app asks to activate one.
        assertEquals(CreateTask.Result.ActivatePhone, CreateTask(stack.api(), devices).execute("form-7"))
        // Once the store's account has a verified phone, the same interactor returns Success.
        owner.verifiedPhone = "+79120000031"
        assertTrue(CreateTask(stack.api(), devices).execute("7") is CreateTask.Result.Success)

        // A title of only a space is refused by the server, and the message is mapped to
        // GenericNetworkError.
        assertEquals(
            UploadTask.UploadResult.Error(NetworkError.GenericNetworkError("Name the task")),
            upload(" ", 100)
        )
        assertEquals(
            GetTask.Result.Error(NetworkError.GenericNetworkError("Task 1 not found")),
            GetTask(stack.api()).execute(1)
        )
    }
}
