/*
 * Runs the customer's finishing flow without any screen: InitFinishingByCreator loads the task
 * into the repository, EditFinishingByCreator writes the pages' choices, and
 * UploadFinishingByCreator sends them to the ServerStandIn, whose store the tests then read. All
 * interactors of one flow share the app's dataLocker and one repository keyed by the task id, so
 * an edit is seen by the upload. The tests lock that locker around their own direct repository
 * reads and writes. The suspending calls run inside runBlocking.
 */
package com.zalmefen.finishTaskImpl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.data.FinishingByCreatorGatewayImpl
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.GetFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.InitFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.UploadFinishingByCreator
import com.zalmefen.start.StartSession
import finishingrepository.FinishingByCreatorRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints

/**
 * The customer's finishing report through the flow's interactors and the app's repository: the
 * task from the server is loaded into the report (the start screen preselects the outcome), the
 * pages' edits are stored, and the upload approves or declines the execution on the server (the
 * executor's offer as object) with the scores only when the customer chose to score; a review
 * shorter than ten characters is never sent and marks the review with an error.
 */
@RunWith(RobolectricTestRunner::class)
class FinishingByCreatorUploadTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }

    /**
     * Holds what one loaded report needs: the server task to check its state, the repository to
     * read back, and the edit and upload interactors.
     */
    private class Flow(val task: Store.Task, val repository: FinishingByCreatorRepositoryImpl,
                       val edit: EditFinishingByCreator, val upload: UploadFinishingByCreator)

    /** A customer's task in progress with an executor, loaded into the report from the server. */
    private fun load(login: String, startScreen: TaskFinishingForCreatorRequest.StartScreen): Flow = runBlocking {
        val store = server.store
        val me = store.addAccount("$login.customer@example.org", "secret71", "Anna").also { store.signIn(it) }
        val executor = store.addAccount("$login.executor@example.org", "secret72", "Petr")
        val task = store.addTask(me.id, "Paint a fence").apply { executorId = executor.id; hasExecutor = true; state = "InProgress" }
        TaskEndpoints.extrasOf(store).offers += TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "I will paint it", 3000, false)
        StartSession.load(me.id, "msid-${me.id}")

        val app = AppComponent.get()
        /**
         * The repository is scoped to this task's id; the gateway fetches the task and the undone
         * reasons, and startScreen picks the initial outcome.
         */
        val repository = FinishingByCreatorRepositoryImpl(app.repositoryDelegate, task.id)
        val gateway = FinishingByCreatorGatewayImpl(app.getTaskUndoneReasons(), app.getTask(), startScreen)
        val init = InitFinishingByCreator(app.dataLocker, repository, gateway, task.id).execute()
        /**
         * Init must report Success, or there is no report for edits to change.
         */
        assertEquals(InitFinishingByCreator.Result.Success, init)
        /**
         * Edit and upload get the same locker and repository as init, so they work on the report
         * it loaded.
         */
        Flow(task, repository, EditFinishingByCreator(app.dataLocker, repository),
            UploadFinishingByCreator(app.dataLocker, repository, app.approveExecution(), app.declineExecution()))
    }

    /**
     * single fails unless exactly one review detail belongs to the task.
     */
    private fun reviewOf(task: Store.Task) =
        TaskEndpoints.extrasOf(server.store).reviewDetails.values.single { it.taskId == task.id }

    @Test
    fun aDoneTaskIsApprovedWithTheChosenScores() = runBlocking {
        val flow = load("fence1", TaskFinishingForCreatorRequest.StartScreen.SUCCESS)
        val loaded = GetFinishingByCreator(AppComponent.get().dataLocker, flow.repository).execute()
        // The SUCCESS start screen preselects ACCEPTED, and the customer may still change it.
        assertEquals(FinishingByCreatorEntity.FinishingStatus.ACCEPTED, loaded.finishingStatus)
        assertTrue(loaded.canChangeStatus)

        // Quality 5, politeness 4 and cost 3 sorted give 3, 4, 5 on the server.
        flow.edit.setQuality(5); flow.edit.setPoliteness(4); flow.edit.setCostOfService(3)
        flow.edit.setFeedback("Painted it evenly and on time")
        val result = flow.upload.execute()

        // The result's text is the failure message, so a failed upload shows what came back.
        assertTrue(result.toString(), result is UploadFinishingByCreator.ExecutionResult.Success)
        assertEquals("Finished", flow.task.state)
        val review = reviewOf(flow.task)
        assertEquals("Painted it evenly and on time", review.text)
        assertEquals(listOf(3, 4, 5), review.scores.values.sorted())
    }

    @Test
    fun loadingTheReportAgainKeepsTheAttachedPhotos() = runBlocking {
        val flow = load("fence3", TaskFinishingForCreatorRequest.StartScreen.SUCCESS)
        val app = AppComponent.get()
        val locker = app.dataLocker
        // The locker is held around the direct update, just as the interactors that share it would
        // hold it.
        locker.lock()
        // One photo with server id 501.
        flow.repository.update { photos = listOf(FinishingByCreatorEntity.Photo("photo-1", 501L, "content://photos/1", false, false, false)) }
        locker.unlock()

        val gateway = FinishingByCreatorGatewayImpl(app.getTaskUndoneReasons(), app.getTask(), TaskFinishingForCreatorRequest.StartScreen.SUCCESS)
        // Init runs again over the same repository with a fresh gateway.
        assertEquals(InitFinishingByCreator.Result.Success, InitFinishingByCreator(locker, flow.repository, gateway, flow.task.id).execute())
        locker.lock()
        val photos = flow.repository.get()!!.photos.map { it.photoId to it.serverId }
        locker.unlock()
        // The photo survives the reload with its server id.
        assertEquals(listOf("photo-1" to 501L), photos)
    }

    @Test
    fun aShortReviewStaysLocalAndAnUndoneTaskIsDeclinedWithoutScores() = runBlocking {
        val flow = load("fence2", TaskFinishingForCreatorRequest.StartScreen.DEFAULT)
        // Marks the task not done, so the upload declines the execution.
        flow.edit.setCompletionStatus(false)
        flow.edit.setQuality(2)
        // Bad has 3 characters, under the ten-character minimum, so the upload stops with
        // LocalError before reaching the server.
        flow.edit.setFeedback("Bad")
        assertEquals(UploadFinishingByCreator.ExecutionResult.LocalError, flow.upload.execute())
        val locker = AppComponent.get().dataLocker
        locker.lock()
        assertTrue(flow.repository.get()!!.hasFeedbackError)
        locker.unlock()
        // The task on the server is unchanged.
        assertEquals("InProgress", flow.task.state)

        // Turning scoring off drops the quality of 2 set earlier from the upload: the review goes
        // out with an empty score map.
        flow.edit.setScoreIntent(false)
        flow.edit.setFeedback("The fence was left half painted")
        assertTrue(flow.upload.execute() is UploadFinishingByCreator.ExecutionResult.Success)
        assertEquals("Undone", flow.task.state)
        assertEquals(emptyMap<String, Int>(), reviewOf(flow.task).scores)
    }
}
