/*
 * Runs the legacy wizard's StartTask and UploadTaskIxsaRa interactors against the ServerStandIn
 * server. Its shared instance is pointed at the application before the AppComponent graph is read.
 * Each test adds and signs in an account on the server's store and writes its id to
 * settingsStore.duration, so the graph's calls run for that account. The upload test first saves a
 * last-step IxsaRaEntity under dataLocker. It then calls the same UploadTaskIxsaRa twice: once
 * before and once after the account gets a verified phone. The result is checked against the
 * server's task list.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.data.repositories.withLock
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.interactor.StartTask
import com.zalmefen.ixsaRaImpl.legacy.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import kotlinx.coroutines.runBlocking
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn

/**
 * The legacy wizard's ends through the root graph and the server stand-in: the start opens a task
 * form whose first step carries the typed text; the last step creates the task from the stored
 * form, or, for a user without a verified phone, sends the wizard to the phone page with the
 * form and its executors count.
 */
@RunWith(RobolectricTestRunner::class)
class WizardCreateTaskTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kotlin runs property initializers top to bottom, so pointAppAt has already run by the time
     * graph is read on the next line.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    private val wizard = IxsaRaRepository(graph.repositoryDelegate)

    /**
     * Returns the added account so a test can change it later, as the upload test does with
     * verifiedPhone.
     */
    private fun signIn(email: String) = server.store.addAccount(email, "secret", "Anna").also {
        server.store.signIn(it)
        graph.settingsStore.duration = it.id
    }

    @Test
    fun theStartOpensAFormWithTheTypedText() = runBlocking {
        signIn("wizard.start@example.org")
        // Only the typed text and the start time are given; every other argument is null.
        val started = StartTask(graph.startTask()).execute(null, null, null, "Hang a shelf", "2026-01-01T10:00:00", null, null)
        // The cast throws if the result is any other Result2, which fails the test.
        val step = (started as StartTask.Result2.Success).stepEntity
        assertEquals("Name", step.stepName)
        assertEquals("Hang a shelf", step.controls.single().value)
        assertTrue(step.formId.isNotEmpty())
    }

    @Test
    fun theLastStepCreatesTheTaskOnceThePhoneIsVerified() = runBlocking {
        val user = signIn("wizard.upload@example.org")
        val events = EventController(graph.dealRepository, graph.dataLocker, IxsaRaInitInfoRepositoryImpl(graph.repositoryDelegate), wizard)
        val upload = UploadTaskIxsaRa(graph.dataLocker, graph.createTask(), wizard, events, graph.resourceManager)
        // The step is saved while holding dataLocker, the same lock taken around every repository
        // access in these tests.
        graph.dataLocker.withLock {
            wizard.save(IxsaRaEntity(
                progress = 90.0, canMoveBack = true, stepName = "Description", formTitle = "New task", stepTitle = null,
                stepDescription = null, stepNumber = 2, controls = emptyList(), formId = "form-upload", stepSkipped = null,
                countExecutors = 42, flexibleEditParams = null
            ))
        }
        // The account has no verified phone yet, so the call with isPhoneScreen = false returns
        // ActivatePhone carrying the stored formId and its countExecutors (42) instead of a
        // created task.
        assertEquals(UploadTaskIxsaRa.WizardResult.ActivatePhone("form-upload", 42), upload(isPhoneScreen = false))

        // The phone is set on the account object held by the store, and the call is then repeated
        // with isPhoneScreen = true; the cast fails unless it now returns Success.
        user.verifiedPhone = "+79001234567"
        val created = upload(isPhoneScreen = true) as UploadTaskIxsaRa.WizardResult.Success
        // The task named in the result must exist in the server's store with this user as its
        // owner.
        assertTrue(server.store.tasks.any { it.id == created.task.id && it.ownerId == user.id })
    }
}
