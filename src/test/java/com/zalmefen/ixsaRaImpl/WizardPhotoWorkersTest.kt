/*
 * Drives the legacy step page's UploadImageScheduler and RemoveImageScheduler on a SupervisorJob
 * plus Dispatchers.IO context, which is cancelled after each test. The schedulers and the reducer
 * share one IxsaRaRepository. Its saved entity has a single ImagePickerControl named "photos" with
 * "9100" as its fourth argument, and every access to it takes dataLocker through explicit lock and
 * unlock. Each scheduler call returns a channel that yields Started and then a result. The tests
 * check that result against the server store's contents, the GraphEndpoints upload records, the
 * control's photoList and the reducer's results.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.AddImageToStorage
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageFromStorage
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageScheduler
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageByUriToServer
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.WizardEvent
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.GraphEndpoints
import stubs.server.ServerStandIn

/**
 * The legacy step page's photo workers, built from the root graph as the step page's graph builds
 * them: a picked photo is uploaded to the upload host for the step's photo session and stored on
 * its image control; a removed one is deleted on the server and then from the control.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WizardPhotoWorkersTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private val graph = AppComponent.get()
    private val repository = IxsaRaRepository(graph.repositoryDelegate)
    /**
     * With a SupervisorJob, one failing child does not cancel the others; tearDown cancels the
     * whole context so no work outlives a test.
     */
    private val context = SupervisorJob() + Dispatchers.IO

    @After
    fun tearDown() = context.cancel()

    /**
     * The "9100" given to the control is passed again to upload and comes back as the upload
     * record's objectId 9100.
     */
    private fun entity() = IxsaRaEntity(
        progress = 0.5, canMoveBack = true, stepName = "photos", formTitle = "Repair", stepTitle = null,
        stepDescription = null, stepNumber = 3, formId = "form", stepSkipped = null, countExecutors = 2,
        flexibleEditParams = null,
        controls = listOf(
            IxsaRaEntity.Control.ImagePickerControl("photos", null, "Show the damage", "9100", mutableListOf())
        )
    )

    /**
     * toList copies the photo list while the lock is held, so callers get a snapshot that later
     * changes do not alter.
     */
    private fun photos() = runBlocking {
        // unlock sits in finally so a failing get does not leave dataLocker held for the next
        // call.
        graph.dataLocker.lock()
        try {
            (repository.get()!!.controls.single() as IxsaRaEntity.Control.ImagePickerControl).photoList.toList()
        } finally {
            graph.dataLocker.unlock()
        }
    }

    @Test
    fun aPickedPhotoIsUploadedForTheSessionAndRemovedAgain() = runBlocking {
        store.addAccount("wizard.photos@example.org", "secret", "Pavel").also { store.signIn(it) }
        graph.dataLocker.lock()
        try {
            repository.save(entity())
        } finally {
            graph.dataLocker.unlock()
        }
        // A 30×20 red PNG in cacheDir serves as the picked photo.
        val picture = File(application.cacheDir, "damage.png")
        picture.outputStream().use {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val uploads = UploadImageScheduler(
            context, UploadImageByUriToServer(graph.uploadImage), graph.dataLocker,
            AddImageToStorage(graph.dataLocker, repository)
        )
        val removals = RemoveImageScheduler(
            context, graph.deleteContent(), RemoveImageFromStorage(graph.dataLocker, repository)
        )
        val reducer = IxsaRaStepReducer(
            graph.dataLocker, uploads, removals, repository, IxsaRaErrorsRepository(graph.repositoryDelegate), false
        )
        val uuid = UUID.randomUUID()

        // The upload's first event is Started; the result is then awaited for up to 10 seconds.
        val events = uploads.upload(Uri.fromFile(picture), uuid, "9100", "photos")
        assertEquals(UploadImageScheduler.UploadEvent.Started, events.receive())
        val done = withTimeout(10_000) { events.receive() }

        // The newest content in the store is the uploaded one, and its id must match the id in
        // Success.
        val content = store.contents.last()
        assertEquals(UploadImageScheduler.UploadEvent.Success(content.id), done)
        val upload = GraphEndpoints.state(store).uploads.last()
        // The server's last upload record must carry objectId 9100 as a Long and objectType "130".
        assertEquals(listOf(9100L, "130"), listOf(upload.objectId, upload.objectType))
        // The control then holds exactly one Image with the content's id and the uuid passed to
        // upload.
        assertEquals(listOf(IxsaRaEntity.Image(content.id, uuid)), photos())
        // A finished upload leaves the scheduler's upload list empty.
        assertTrue(uploads.getUploadList().isEmpty())
        // The step page's state shows the stored photo as ready.
        reducer.updateUi(WizardEvent.FirstConnection)
        shadowOf(Looper.getMainLooper()).idle()
        val state = reducer.results.value!!.data as IxsaRaStepReducer.Result.ValueResult
        assertEquals(
            listOf(IxsaRaStepReducer.Result.PhotoState.ReadyPhoto(content.id, uuid, false)),
            (state.controls.single() as IxsaRaStepReducer.Result.Control.ImagePickerControl).photoList
        )

        // The removal is addressed by control name and content id, and reports Started, then
        // Success.
        val statuses = removals.delete("photos", content.id)
        assertEquals(RemoveImageScheduler.RemoveStatus.Started, statuses.receive())
        assertEquals(RemoveImageScheduler.RemoveStatus.Success, withTimeout(10_000) { statuses.receive() })
        // The control is cleared after the status is sent.
        repeat(100) { if (photos().isNotEmpty()) Thread.sleep(20) }
        assertTrue(photos().isEmpty())
        // The content must also be gone from the server's store.
        assertTrue(store.contents.none { it.id == content.id })
    }

    @Test
    fun aListQueryThatTimesOutLeavesTheUploadsRunning() = runBlocking {
        store.addAccount("wizard.photos.list@example.org", "secret", "Pavel").also { store.signIn(it) }
        graph.dataLocker.lock()
        try {
            repository.save(entity())
        } finally {
            graph.dataLocker.unlock()
        }
        val picture = File(application.cacheDir, "crack.png")
        picture.outputStream().use {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val uploads = UploadImageScheduler(
            context, UploadImageByUriToServer(graph.uploadImage), graph.dataLocker,
            AddImageToStorage(graph.dataLocker, repository)
        )

        // Until its Started event is read the scheduler waits on it, so a list query made meanwhile times out.
        val events = uploads.upload(Uri.fromFile(picture), UUID.randomUUID(), "9100", "photos")
        // runCatching turns the timed-out query into a failure; reading Started afterwards lets
        // the same upload go on to Success.
        assertTrue(runCatching { uploads.getUploadList() }.isFailure)
        assertEquals(UploadImageScheduler.UploadEvent.Started, events.receive())
        assertTrue(withTimeout(10_000) { events.receive() } is UploadImageScheduler.UploadEvent.Success)
    }
}
