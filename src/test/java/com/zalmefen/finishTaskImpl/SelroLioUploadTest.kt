/*
 * Runs the finishing report through its whole upload path. A report is seeded in the repository
 * under the data lock, EditSelroLio applies each test's changes, and UploadSelroLio hands the
 * result to a gateway. That gateway records every call in the shared sent list and never reaches
 * the network. Each test then checks only the last recorded call, so the assertions cover which
 * gateway method ran and the arguments it got.
 */
package com.zalmefen.finishTaskImpl

import app.di2.AppComponent
import brabeNo.BrabeNoUseCase
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.interactor.UploadSelroLio
import com.zalmefen.finishTaskImpl.selroLio.types.SelroLioCase
import finishtask.byexecutor.SelroLioRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The executor's finishing report as the upload sends it from what the pages stored through the
 * app's repository: a done task is finished (the executor's offer as object, type 20) with the
 * scores only when the executor chose to score, a task not done is sent as an update.
 */
@RunWith(RobolectricTestRunner::class)
class SelroLioUploadTest {

    /**
     * One recorded gateway call: which method ran (finish or update), the object it names, the
     * feedback text, and the three scores in politeness, punctuality, adequacy order.
     */
    private class Sent(val call: String, val objectType: Int?, val objectId: Long?, val text: String?, val scores: List<Int?>)

    private val sent = mutableListOf<Sent>()

    /**
     * Stands in for the network gateway. loadTask throws, so an upload that tried to load the task
     * would fail the test.
     */
    private val gateway = object : BrabeNoUseCase {
        override suspend fun loadTask(taskId: Long) = error("not used")
        override suspend fun finishTask(objectType: Int?, objectId: Long?, text: String?, politenessScore: Int?,
                                        punctualityScore: Int?, adequacyScore: Int?, lorbeRexId: Long?) =
            record("finish", objectType, objectId, text, listOf(politenessScore, punctualityScore, adequacyScore))
        override suspend fun updateFinishTask(objectType: Int?, objectId: Long?, text: String?, politenessScore: Int?,
                                              punctualityScore: Int?, adequacyScore: Int?, lorbeRexId: Long?) =
            record("update", objectType, objectId, text, listOf(politenessScore, punctualityScore, adequacyScore))

        private fun record(call: String, type: Int?, id: Long?, text: String?, scores: List<Int?>): BrabeNoUseCase.BrabeNoResult {
            sent += Sent(call, type, id, text, scores)
            // Every call answers Success, so the upload never takes a failure path here; the
            // result's fields are not checked.
            return BrabeNoUseCase.BrabeNoResult.Success("Done", "Thanks", null, null, null, SelroLioCase.DEFAULT)
        }
    }

    /**
     * Seeds a report with executor offer 77, no score intent and zero scores, and lets edit change
     * it. It then uploads the report and returns the last gateway call the upload made;
     * sent.last() throws if the upload made none.
     */
    private fun upload(taskId: Long, edit: suspend EditSelroLio.() -> Unit): Sent = runBlocking {
        val app = AppComponent.get()
        val repository = SelroLioRepositoryImpl(taskId, app.repositoryDelegate)
        // The init step saves the loaded report under the app's data lock, as every step does.
        app.dataLocker.lock()
        repository.save(
            SelroLioEntity(
                executorOfferId = 77, finishingStatus = SelroLioEntity.FinishingStatus.EMPTY,
                finishingType = SelroLioEntity.FinishingType.ChangeableStatus, lorbeRex = SelroLioEntity.LorbeRex.Impossible,
                scoreIntent = false, score = SelroLioEntity.Score(0, 0, 0), feedbackText = "",
                paymentType = SelroLioEntity.PaymentType.CASH
            )
        )
        // The edit and upload steps take this same locker, so it is released before they run.
        app.dataLocker.unlock()
        EditSelroLio(app.dataLocker, repository).edit()
        UploadSelroLio(app.dataLocker, repository, gateway)()
        sent.last()
    }

    @Test
    fun aDoneTaskIsFinishedWithTheChosenScores() {
        // Done, with scoring chosen: the scores 5, 4, 3 are expected to reach finish in that
        // order, with the seeded offer 77 as the object of type 20.
        val sent = upload(501) {
            setCompletionStatus(true)
            setScoreIntent(true)
            setPoliteness(5); setPunctuality(4); setAdequacy(3)
            setFeedback("Polite and quick")
        }
        assertEquals("finish", sent.call)
        assertEquals(20, sent.objectType)
        assertEquals(77L, sent.objectId)
        assertEquals("Polite and quick", sent.text)
        assertEquals(listOf(5, 4, 3), sent.scores)
    }

    @Test
    fun aTaskNotDoneIsSentAsAnUpdateWithoutScores() {
        // Politeness is set to 2 here, yet the update is expected to carry all three scores as
        // null.
        val sent = upload(502) {
            setCompletionStatus(false)
            setPoliteness(2)
        }
        assertEquals("update", sent.call)
        assertEquals(listOf(null, null, null), sent.scores)
    }
}
