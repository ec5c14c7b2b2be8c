package com.zalmefen.network.interactors

import app.form.dto.CreateTaskDataDTO
import app.form.dto.PutStepDataDTO
import com.zalmefen.network.interactors.forms.PutStep
import com.zalmefen.network.interactors.forms.StartTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    private fun put(formId: String, step: String, value: String) =
        PutStepDataDTO(formId, step, 0, mapOf(step to value), listOf(1), null)

    @Test
    fun aTaskFormIsFilledStepByStepToItsEnd() = runBlocking {
        val me = store.addAccount("nadia@example.org", "secret31", "Nadia").also { store.signIn(it) }
        val started = StartTask(stack.api()).execute(
            CreateTaskDataDTO(null, null, null, "Fix a tap", "2026-12-15T10:00:00", listOf(1), null, null)
        )
        val first = (started as StartTask.Result.Success).stepEntity
        assertEquals("Name", first.stepName)
        assertEquals("Fix a tap", first.controls.single().value)

        val putStep = PutStep(stack.api())
        assertEquals(
            PutStep.Result.ValidationError(mapOf("Name" to "Fill in the field")),
            putStep.execute(put(first.formId, "Name", " "), true)
        )
        val second = (putStep.execute(put(first.formId, "Name", "Fix a tap"), true) as PutStep.Result.Success).stepEntity
        assertEquals("Description", second.stepName)
        assertEquals(PutStep.Result.End::class, putStep.execute(put(first.formId, "Description", "Kitchen"), true)::class)
        // The form's end makes no task yet: the app creates it from the form (tasks/create) once the phone is verified.
        assertEquals(emptyList<String>(), store.tasks.filter { it.ownerId == me.id }.map { it.title })
    }
}
