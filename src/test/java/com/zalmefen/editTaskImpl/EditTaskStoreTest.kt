package com.zalmefen.editTaskImpl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.InitEditTask
import com.zalmefen.editTaskImpl.interactors.LoadEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.interactors.UploadEditTask
import app.pricerange.DateRangeMask
import edittaskdata.EditTaskGateway
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn

/**
 * The task editor's store, its interactors built from the root graph's members as the editor's
 * graph builds them: an edit loads the server's task
 * into the store, the form's change is written to it, and the upload saves the change on the server.
 */
@RunWith(RobolectricTestRunner::class)
class EditTaskStoreTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store
    private val graph = AppComponent.get()

    @Test
    fun anEditLoadsTheTaskAndItsChangeIsSaved() = runBlocking {
        val me = store.addAccount("edit.customer@example.org", "secret", "Olga").also {
            store.signIn(it)
            graph.settingsStore.duration = it.id
        }
        val task = store.addTask(me.id, "Fix the tap")
        // The same request goes to both load and upload, so both steps work on the task id that
        // was just added.
        val request = EditTaskRequest.EditTask(1, 1, task.id, showSuccessScreen = false)
        val gateway = EditTaskGateway(graph.repositoryDelegate)
        // Init runs first, on the locker and gateway that every later step reuses.
        InitEditTask(graph.dataLocker, gateway).execute()

        val loaded = LoadEditTask(
            graph.dataLocker, gateway, request, graph.categoryService, graph.featureFlags,
            GetControlsMetaInfoForSubcategory(graph.geoService), graph.priceRangeInteractor,
            graph.ratingsCache, graph.getAutoInfo(), graph.getTask()
        ).execute()
        // If loading fails, the test stops here, before any read or update.
        assertEquals(LoadEditTask.ExecuteResult.Success, loaded)
        val getEditTask = GetEditTask(graph.dataLocker, gateway)
        assertEquals("Fix the tap", getEditTask.execute().taskName)

        UpdateEditTask(graph.dataLocker, gateway).updateName("Fix the bathroom tap")
        // The same GetEditTask instance sees the new name right after the update, before any
        // upload happens.
        assertEquals("Fix the bathroom tap", getEditTask.execute().taskName)

        val uploaded = UploadEditTask(graph.dataLocker, gateway, request, DateRangeMask(), graph.uploadTask()).execute()
        // Success carries the id of the edited task, which is the id named in the request.
        assertEquals(UploadEditTask.EditTaskResult.Success(task.id), uploaded)
        assertEquals("Fix the bathroom tap", store.tasks.single { it.id == task.id }.title)
    }
}
