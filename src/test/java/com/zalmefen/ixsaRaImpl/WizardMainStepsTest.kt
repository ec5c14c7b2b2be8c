/*
 * Walks the Compose wizard's form through its interactors: InitIxsaRa stores the first step,
 * PutStepIxsaRa sends it and GetBackStepIxsaRa goes back. All state is shared through three
 * repositories built on graph.repositoryDelegate (step, errors, init info), each read and written
 * under dataLocker. stepPage builds a fresh IxsaRaStepReducer on those same repositories after
 * each change and reads its Success state once the main looper is idle. That way each page check
 * shows whatever the interactors last stored. The second test feeds a StepEntity with a select
 * control straight through IxsaRaEntityHelper, with no server data.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.forms.entities.ControlEntity
import app.forms.entities.StepEntity
import com.google.gson.Gson
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.StorageGsonFactory
import com.zalmefen.data.repositories.withLock
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.interactor.EventController
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.PutStep
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.StartTask
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepReducer
import kotlinx.coroutines.runBlocking
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phonedata.PhoneRepositoryImpl
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The Compose (main) wizard's steps through the root graph and the stand-in's task form: the start
 * stores the first step with the form's title as the init info's code, an empty step is refused
 * with the field's error stored, a filled one moves on keeping the sent step as its previous state,
 * and going back returns to the first step with the value kept. The Compose step page's state
 * (its reducer, as the step graph builds it from the root graph) shows the stored step and its error.
 */
@RunWith(RobolectricTestRunner::class)
class WizardMainStepsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    private val wizard = IxsaRaRepository(graph.repositoryDelegate)
    private val errors = IxsaRaErrorsRepository(graph.repositoryDelegate)
    private val initInfo = IxsaRaInitInfoRepositoryImpl(graph.repositoryDelegate)
    /**
     * One PutStep instance is shared by PutStepIxsaRa and GetBackStepIxsaRa in the walk test.
     */
    private val putStep = PutStep(graph.putStep(), graph.featureFlags, graph.resourceManager)

    /**
     * The `!!` fails the test with a NullPointerException when no step is stored.
     */
    private suspend fun stored() = graph.dataLocker.withLock { wizard.get()!! }

    // The step page's state as the Compose step screen reads it.
    private suspend fun stepPage(request: IxsaRaRequest): FlexWizardStepUIData.Success {
        val reducer = IxsaRaStepReducer(
            graph.context, graph.context.getSystemService(LocationManager::class.java), graph.dataLocker, wizard, errors,
            initInfo, PhoneRepositoryImpl(graph.repositoryDelegate), false, graph.urlSettings, graph.serverUrlResolver,
            graph.resourceManager, graph.mapProvider, graph.userSettings, request, graph.taskSuggests, graph.featureFlags
        )
        // The reducer posts its state to the main looper, so the looper is idled before state is
        // read.
        reducer.updateUiState(hasProgress = false)
        shadowOf(Looper.getMainLooper()).idle()
        // Throws if the state is unset or its data is not Success, which fails the test.
        return reducer.state.value!!.data as FlexWizardStepUIData.Success
    }

    /**
     * Replaces the value of the step's only control; single() throws on zero or several controls,
     * and the cast requires an Input.
     */
    private suspend fun fill(value: String) = graph.dataLocker.withLock {
        wizard.update { (controls.single() as IxsaRaEntity.Control.Input).value = value }
    }

    @Test
    fun theFormIsWalkedStepByStep() = runBlocking {
        server.store.addAccount("wizard.main@example.org", "secret", "Olga").also {
            server.store.signIn(it)
            graph.settingsStore.duration = it.id
        }
        // The category and subcategory get fresh ids from nextId; the subcategory's id is what the
        // start is given below.
        val category = Store.Category(server.store.nextId(), "lamps", "Lamps", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "hang-lamp", "Hang a lamp", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        // The same request feeds InitIxsaRa's arguments, the helper and every step page built
        // below.
        val request = IxsaRaRequest.Suggest(
            category.id, subcategory.id, null, null, "Hang a lamp", IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED
        )
        val helper = IxsaRaEntityHelper(StorageGsonFactory.gson, graph.getContents(), request)

        // Starts with origin SUGGEST, the subcategory id and the request's text and start type;
        // the rest are null.
        val started = InitIxsaRa(graph.dataLocker, initInfo, graph.categoryService, StartTask(graph.startTask()), helper, wizard, errors)
            .execute(TaskOrigin.SUGGEST, subcategory.id, null, null, request.text, request.suggestStartType, null, null)
        assertTrue(started is InitIxsaRa.ExecuteResult.Success)
        val first = stored()
        assertEquals("Name" to "Hang a lamp", first.stepName to (first.controls.single() as IxsaRaEntity.Control.Input).value)
        // The init info holds the first step's formTitle as its subcategoryCode, next to the
        // subcategory id the start was given.
        assertEquals(first.formTitle to subcategory.id, graph.dataLocker.withLock { initInfo.get()!!.let { it.subcategoryCode to it.subcategoryId } })
        val page = stepPage(request)
        val field = page.controls.single() as FlexWizardStepUIData.Control.Input
        // The page title falls back to an empty string when stepTitle is null, and the field has
        // no error yet.
        assertEquals(listOf(first.stepTitle.orEmpty(), "Name", "Hang a lamp", null), listOf(page.title, field.controlName, field.value, field.error))

        val next = PutStepIxsaRa(graph.dataLocker, helper, putStep, wizard, errors, EventController(graph.dealRepository, graph.dataLocker, initInfo, wizard))
        // A single space counts as empty: execute returns ValidationError, and the errors
        // repository maps the control name "Name" to "Fill in the field".
        fill(" ")
        assertTrue(next.execute() is PutStepIxsaRa.ExecuteResult.ValidationError)
        assertEquals(mapOf("Name" to "Fill in the field"), graph.dataLocker.withLock { errors.get()!!.controlErrors })
        // A newly built page reads that stored error into the field.
        assertEquals("Fill in the field", (stepPage(request).controls.single() as FlexWizardStepUIData.Control.Input).error)

        fill("Hang two lamps")
        // With a value filled in, execute returns Success(2, true); the stored step becomes
        // Description and keeps the sent Name step as its prevState.
        assertEquals(PutStepIxsaRa.ExecuteResult.Success(2, true), next.execute())
        assertEquals("Description" to "Name", stored().let { it.stepName to it.prevState?.stepName })

        // Going back restores Name with the edited value "Hang two lamps", not the started "Hang a
        // lamp".
        assertTrue(GetBackStepIxsaRa(graph.dataLocker, putStep, helper, wizard)() is GetBackStepIxsaRa.StepResult.Success)
        assertEquals("Name" to "Hang two lamps", stored().let { it.stepName to (it.controls.single() as IxsaRaEntity.Control.Input).value })
    }

    @Test
    fun aChosenOptionWhoseLabelHasASpaceIsMapped() = runBlocking {
        // The ids 1 and 2 are given directly, since this test only maps a step and reads nothing
        // from the server.
        val request = IxsaRaRequest.Suggest(1L, 2L, null, null, "Clean the flat", IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED)
        val helper = IxsaRaEntityHelper(StorageGsonFactory.gson, graph.getContents(), request)
        // The select's value as the step's JSON is read: an object, not its text.
        val chosen = Gson().fromJson("""{"Value": 2, "Label": "Two rooms"}""", Any::class.java)
        val rooms = ControlEntity("Rooms", "Rooms", 0, null, null, null, emptyList(), 0, emptyList(), chosen, emptyList(), null, null, null, null)
        val step = helper.mapToIxsaRaEntity(StepEntity(0.5, true, "rooms", "Cleaning", null, null, 2, listOf(rooms), "form", false, null, null, null, null))
        // The select's chosen value becomes an Option with the label "Two rooms" kept whole, the
        // value 2 and a null third field.
        assertEquals(IxsaRaEntity.Option("Two rooms", 2, null), (step.controls.single() as IxsaRaEntity.Control.SingleSelect).selectedValue)
    }
}
