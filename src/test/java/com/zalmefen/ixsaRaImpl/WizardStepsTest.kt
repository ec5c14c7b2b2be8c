package com.zalmefen.ixsaRaImpl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.forms.entities.ControlEntity
import app.forms.entities.OptionEntity
import app.forms.entities.StepEntity
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.data.repositories.StorageGsonFactory
import com.zalmefen.data.repositories.withLock
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStep
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.StartTask
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import com.zalmefen.ixsaRaImpl.legacy.types.ControlType
import com.zalmefen.ixsaRaImpl.legacy.types.DataType
import kotlinx.coroutines.runBlocking
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TorteDorEndpoints

/**
 * The legacy wizard's steps through the root graph and the server stand-in's task form: the start
 * stores the form's first step as the wizard entity, a step sent empty is refused with the field's
 * error stored, a filled one moves to the next step, and going back returns to the first.
 */
@RunWith(RobolectricTestRunner::class)
class WizardStepsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    /**
     * These three repositories are passed to InitIxsaRa, PutStepIxsaRa and GetBackStepIxsaRa, so
     * what the start stores is what stored(), fill and the sends read.
     */
    private val wizard = IxsaRaRepository(graph.repositoryDelegate)
    private val errors = IxsaRaErrorsRepository(graph.repositoryDelegate)
    private val initInfo = IxsaRaInitInfoRepositoryImpl(graph.repositoryDelegate)
    private val helper = IxsaRaEntityHelper(StorageGsonFactory.gson, graph.getContents())
    /**
     * One PutStep serves both the forward send and the step back.
     */
    private val putStep = PutStep(graph.putStep(), graph.featureFlags, graph.resourceManager)

    /**
     * Throws through !! while no wizard entity is stored, as before init.execute has succeeded.
     */
    private suspend fun stored() = graph.dataLocker.withLock { wizard.get()!! }

    /**
     * Requires the stored step to hold exactly one control, an InputControl; single() or the cast
     * throws otherwise. The value is written under the same lock the interactors take.
     */
    private suspend fun fill(value: String) = graph.dataLocker.withLock {
        wizard.update { (controls.single() as IxsaRaEntity.Control.InputControl).value = value }
    }

    @Test
    fun aStepsChosenOptionIsReadFromItsUntypedValue() = runBlocking {
        // The control's chosen value arrives untyped, as a map with "Label" and "Value", not as
        // the option object; its Value is the Long 2L while the option's id is the number 2.
        val rooms = ControlEntity(
            "rooms", "Rooms", 0, null, null, null, listOf(OptionEntity(2, "Two rooms", null, false, null)),
            ControlType.SELECT.value, null, mapOf("Label" to "Two rooms", "Value" to 2L), null, null, null, null, null
        )
        val step = StepEntity(0.5, true, "Rooms", "Moving", null, null, 2, listOf(rooms), "form", false, null, null, null, null)
        val select = helper.mapToIxsaRaEntity(step).controls.single() as IxsaRaEntity.Control.SingleSelectControl
        // The mapped select must turn that map into a selected value with label "Two rooms" and id
        // 2L.
        assertEquals("Two rooms" to 2L, select.selectedValue?.let { it.label to it.id })
    }

    @Test
    fun theFormIsWalkedStepByStep() = runBlocking {
        val user = server.store.addAccount("wizard.steps@example.org", "secret", "Anna").also {
            server.store.signIn(it)
            graph.settingsStore.duration = it.id
        }
        val category = Store.Category(server.store.nextId(), "shelves", "Shelves", 500, 3000).also { server.store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(server.store.nextId(), "hang", "Hang a shelf", 500, 900)
        TorteDorEndpoints.addSubcategory(server.store, category.id, subcategory)
        // Built from the same repositories as the fields above, with the real category service and
        // a StartTask over the graph's start call.
        val init = InitIxsaRa(graph.dataLocker, initInfo, graph.categoryService, StartTask(graph.startTask()), helper, wizard, errors)

        // The search text "Hang a shelf" is handed in as the start's text; the origin is simply
        // the first TaskOrigin constant.
        val started = init.execute(
            category.id, TaskOrigin.values().first(), subcategory.id, null, null, "Hang a shelf",
            IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED, null, null
        )
        assertTrue(started is InitIxsaRa.InitResult.Success)
        val first = stored()
        val field = first.controls.single() as IxsaRaEntity.Control.InputControl
        // The first step stored is "Name", its single field already holding the search text.
        assertEquals("Name" to "Hang a shelf", first.stepName to field.value)
        assertEquals(DataType.STRING to true, field.dataType to field.isRequired)
        // The start also stores the subcategory's code, "hang" here, in the init info.
        assertEquals(subcategory.code, graph.dataLocker.withLock { initInfo.get()!!.subcategoryCode })

        val events = EventController(graph.dealRepository, graph.dataLocker, initInfo, wizard)
        val next = PutStepIxsaRa(graph.dataLocker, helper, putStep, wizard, errors, events)
        // A lone space counts as empty: the send is refused and the error is stored under the
        // control's name.
        fill(" ")
        assertTrue(next.execute() is PutStepIxsaRa.ExecuteResult.ValidationError)
        assertEquals(mapOf("Name" to "Fill in the field"), graph.dataLocker.withLock { errors.get()!!.controlErrors })

        fill("Hang two shelves")
        // The filled step is accepted with Success(2), and the stored entity becomes the
        // "Description" step.
        assertEquals(PutStepIxsaRa.ExecuteResult.Success(2), next.execute())
        assertEquals("Description", stored().stepName)

        // Going back answers Success(1) and restores the "Name" step with the text typed before,
        // not the search text.
        assertEquals(GetBackStepIxsaRa.Result.Success(1), GetBackStepIxsaRa(graph.dataLocker, putStep, helper, wizard)())
        assertEquals("Name" to "Hang two shelves", stored().let { it.stepName to (it.controls.single() as IxsaRaEntity.Control.InputControl).value })
        // Walking the steps publishes nothing: no task exists for the user.
        assertTrue(server.store.tasks.none { it.ownerId == user.id })
    }
}
