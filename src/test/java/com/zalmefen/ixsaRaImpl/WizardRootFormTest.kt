/*
 * Drives the wizard's root form through its interactors alone, with no screen, against the shared
 * test server. Each test signs an account in, registers a category and a subcategory in the
 * server's store, and starts the form with InitIxsaRa. It then alternates PutStepIxsaRa and
 * GetBackStepIxsaRa calls with direct edits to the stored entity, made under graph.dataLocker.
 * Every interactor gets the same IxsaRaRepository, so each call sees the step and the control
 * values that the previous call or edit left in it. The order start, put, edit, put is the order
 * the assertions rely on.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.StorageGsonFactory
import com.zalmefen.data.repositories.withLock
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.PutStep
import com.zalmefen.ixsaRaImpl.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.StartTask
import com.zalmefen.ixsaRaImpl.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.presentation.EventController
import kotlinx.coroutines.runBlocking
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints
import stubs.server.WizardIxsaRaEndpoints

/**
 * The root version's form, as its controller drives it, through the root graph and the server
 * stand-in: the start stores the first step as the root entity, a step put moves on and a back step
 * returns, the last step (the price) marks the form complete, and the upload creates the task; a select's
 * and a switch's answers come back as they were sent when the form goes back to their step.
 */
@RunWith(RobolectricTestRunner::class)
class WizardRootFormTest {

    /**
     * Property initialisers run in declaration order, so the app is pointed at the shared server
     * before any graph object below is created.
     */
    private val server = ServerStandIn.shared().apply { pointAppAt(ApplicationProvider.getApplicationContext<Application>()) }
    private val graph = AppComponent.get()
    /**
     * These repositories all sit on the graph's repositoryDelegate; the tests pass these same
     * instances to every interactor, so what one stores the next reads.
     */
    private val wizard = IxsaRaRepository(graph.repositoryDelegate)
    private val errors = IxsaRaErrorsRepository(graph.repositoryDelegate)
    private val initInfo = IxsaRaInitInfoRepositoryImpl(graph.repositoryDelegate)
    /**
     * Built once with a Manual request of zero ids, and shared by the start, put and back
     * interactors.
     */
    private val helper = IxsaRaEntityHelper(StorageGsonFactory.gson, graph.getContents(), IxsaRaRequest.Manual(0, 0))
    /**
     * Shared by PutStepIxsaRa and GetBackStepIxsaRa, so both go through the same graph.putStep()
     * call.
     */
    private val putStep = PutStep(graph.putStep(), graph.featureFlags, graph.resourceManager)
    /**
     * Reads the same initInfo and wizard repositories as the interactors and is handed to the put
     * and upload steps.
     */
    private val events = EventController(graph.dealRepository, graph.dataLocker, initInfo, wizard)

    /**
     * Reads under the data lock; the !! fails the test with a NullPointerException if nothing is
     * stored yet, for example before the start has run.
     */
    private suspend fun stored() = graph.dataLocker.withLock { wizard.get()!! }

    /**
     * Writes the value of the step's only control under the lock; single() throws unless the step
     * has exactly one control, and the cast fails unless it is an Input, so it only suits text
     * steps such as the second one.
     */
    private suspend fun fill(value: String) = graph.dataLocker.withLock {
        wizard.update { (controls.single() as IxsaRaEntity.Control.Input).value = value }
    }

    /**
     * The full walk: start at step 1, forward to 2, back to 1, forward to 2 again, fill, forward
     * to the price step 3, then complete and upload.
     */
    @Test
    fun theRootFormIsWalkedToTheCreatedTask() = runBlocking {
        // The features as the start loads them (the form's last step answers as FLEX_FORM_SEND_LAST_STEP_SKIPPED_INFO says).
        graph.featureFlags.updateFeaturing(true)
        // The signed-in account's id goes into graph.settingsStore.duration before the start runs.
        val user = server.store.addAccount("wizard.root@example.org", "secret", "Vera").also {
            server.store.signIn(it)
            graph.settingsStore.duration = it.id
        }
        // The category is appended to the store's list and the subcategory is linked to it, so the
        // start can find both by these ids.
        val category = Store.Category(server.store.nextId(), "plumbing", "Plumbing", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "tap", "Fix a tap", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        val init = InitIxsaRa(graph.dataLocker, initInfo, graph.categoryService, StartTask(graph.startTask()), helper, wizard, errors)
        // Starts from the category id, the first TaskOrigin and the subcategory id, with "Fix a
        // tap" as the title text.
        val started = init.execute(
            category.id, TaskOrigin.values().first(), subcategory.id, null, null, "Fix a tap",
            IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED, null, null
        )
        // The cast fails the test if the start returns anything but Success.
        assertEquals(1L, (started as InitIxsaRa.IxsaRaResult.Success).stepNumber)
        // The first stored step is named "Name", and its only Input already holds the title passed
        // to execute.
        assertEquals("Name" to "Fix a tap", stored().let { it.stepName to (it.controls.single() as IxsaRaEntity.Control.Input).value })

        val next = PutStepIxsaRa(graph.dataLocker, helper, putStep, wizard, errors, events)
        // The second put after the back step must again report 2, so going back does not lose the
        // form's position.
        assertEquals(PutStepIxsaRa.Result.Success(2L), next.execute())
        assertEquals(GetBackStepIxsaRa.Result.Success(1L), GetBackStepIxsaRa(graph.dataLocker, putStep, helper, wizard)())
        assertEquals(PutStepIxsaRa.Result.Success(2L), next.execute())
        // Step 2 is a text step; it is filled before the put that moves on to 3.
        fill("It drips all night")
        assertEquals(PutStepIxsaRa.Result.Success(3L), next.execute())
        // The price step's only control gets an amount and cash as the way to pay; with the safe
        // call, no way to pay is set if paymentOptionsParams is null.
        graph.dataLocker.withLock {
            wizard.update {
                (controls.single() as IxsaRaEntity.Control.Price).apply {
                    value = 1200
                    paymentOptionsParams?.selectedPaymentOption = IxsaRaEntity.PaymentOption.CASH
                }
            }
        }
        // The put from the last step reports Loading, not Success(4), and it leaves the stored
        // entity marked complete.
        assertEquals(PutStepIxsaRa.Result.Loading, next.execute())
        assertTrue(stored().isFormCompleted)

        // The account gets a verified phone before the upload, which is called with isPhoneScreen
        // = false.
        user.verifiedPhone = "+79001234560"
        val upload = UploadTaskIxsaRa(graph.dataLocker, graph.createTask(), wizard, events, graph.resourceManager)
        // The cast fails the test unless the upload returns Success.
        val created = upload(isPhoneScreen = false) as UploadTaskIxsaRa.TaskResult.Success
        // The created task must be in the server's store under the returned id and owned by the
        // signed-in account.
        assertTrue(server.store.tasks.any { it.id == created.task.id && it.ownerId == user.id })
    }

    /**
     * The select and switch answers must survive a forward and a back step unchanged.
     */
    @Test
    fun anAnsweredSelectAndSwitchComeBackAsSent() = runBlocking {
        server.store.signIn(server.store.addAccount("wizard.kept@example.org", "secret", "Vera"))
        // currentAccountId is read after the sign-in; the !! fails the test if no account is
        // current.
        graph.settingsStore.duration = server.store.currentAccountId!!
        val category = Store.Category(server.store.nextId(), "housework", "Housework", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "flat", "Flat cleaning", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        // Adds a step to this subcategory's form with two controls: a select "Often" with option
        // values 1 and 2, and a switch "Pets".
        WizardIxsaRaEndpoints.addFormStep(server.store, subcategory.id, ProfileEndpoints.FormStep("Often", "How often?", listOf(
            mapOf("Name" to "Often", "Label" to "How often?", "Type" to 0, "DataType" to 2,
                "Options" to listOf(mapOf("Value" to 1, "Label" to "Once"), mapOf("Value" to 2, "Label" to "Every week"))),
            mapOf("Name" to "Pets", "Label" to "Pets at home", "Type" to 2, "DataType" to 6)
        )))
        InitIxsaRa(graph.dataLocker, initInfo, graph.categoryService, StartTask(graph.startTask()), helper, wizard, errors).execute(
            category.id, TaskOrigin.values().first(), subcategory.id, null, null, "Flat cleaning",
            IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED, null, null
        )
        val next = PutStepIxsaRa(graph.dataLocker, helper, putStep, wizard, errors, events)
        // The first put reaches step 2, the added step: controls[0] is the select and controls[1]
        // is the switch.
        assertEquals(PutStepIxsaRa.Result.Success(2L), next.execute())
        // Chooses the option with id 2 and turns the switch on, under the lock, before moving on.
        graph.dataLocker.withLock {
            wizard.update {
                (controls[0] as IxsaRaEntity.Control.SingleSelect).selectedValue = IxsaRaEntity.Option("Every week", 2, null)
                (controls[1] as IxsaRaEntity.Control.Switch).value = true
            }
        }
        assertEquals(PutStepIxsaRa.Result.Success(3L), next.execute())
        // Forward to 3 and back to 2, so step 2 is rebuilt from what was sent.
        assertEquals(GetBackStepIxsaRa.Result.Success(2L), GetBackStepIxsaRa(graph.dataLocker, putStep, helper, wizard)())
        val kept = stored().controls
        // Expects the select's id 2 and the switch's true, exactly as they were set before the
        // put.
        assertEquals(2L to true, (kept[0] as IxsaRaEntity.Control.SingleSelect).selectedValue?.id to (kept[1] as IxsaRaEntity.Control.Switch).value)
    }
}
