package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the edit of one step of a published task's form (the
// card's Task tab opens the wizard on it). POST forms/step answers the step of that name with its kept answers and the
// form's DraftVersion; PUT forms/step checks its rules as PUT forms does, keeps the new answers, brings the task up to
// date from its form as tasks/create made it, and answers the edit's end (no current step).

import stubs.server.ServerStandIn.Answer
import java.util.Collections
import java.util.WeakHashMap

object FormStepEditEndpoints {

    private const val ACTION_SUBMIT = 0

    /** Each form's DraftVersion: counts its kept edits. */
    private val versions = Collections.synchronizedMap(WeakHashMap<ProfileEndpoints.Form, Int>())

    fun install(server: ServerStandIn) {
        val store = server.store
        val forms = ProfileEndpoints.state(store).forms

        /** The task of the signed-in owner made from the form sent, with that form and the index of the step named, or why not. */
        fun edited(call: ServerStandIn.Call, then: (Store.Task, ProfileEndpoints.Form, Int) -> Answer): Answer {
            val account = store.currentAccount() ?: return Answer.fail(ProfileEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val formId = call.string("FormId")
            val task = store.tasks.firstOrNull { it.ownerId == account.id && TaskEndpoints.extrasOf(store).of(it).formId == formId }
            val form = forms[formId]?.takeIf { task != null && it.ownerId == account.id }
                ?: return Answer.fail(ProfileEndpoints.CODE_OBJECT_NOT_FOUND, "Form $formId not found")
            val stepName = call.string("StepName")
            val index = form.steps.indexOfFirst { it.name == stepName }.takeIf { it >= 0 }
                ?: return Answer.fail(ProfileEndpoints.CODE_OBJECT_NOT_FOUND, "Step $stepName not found")
            return then(task!!, form, index)
        }

        fun payload(form: ProfileEndpoints.Form, index: Int, fieldErrors: Map<String, String>? = null) =
            ProfileEndpoints.stepPayload(form, fieldErrors, index) + mapOf("CanMoveBack" to false, "DraftVersion" to "${versions[form] ?: 1}")

        server.route("POST", "forms/step") { call -> edited(call) { _, form, index -> Answer.ok(payload(form, index)) } }
        server.route("PUT", "forms/step") { call ->
            edited(call) { task, form, index ->
                val version = versions[form] ?: 1
                when {
                    call.string("DraftVersion") != "$version" -> Answer.failWith(ProfileEndpoints.CODE_VALIDATION, "Invalid data",
                        payload(form, index, emptyMap()) + ("CommonError" to "The task was changed meanwhile: open it again"))
                    call.body.get("Action")?.asInt != ACTION_SUBMIT -> Answer.ok(payload(form, index))
                    else -> {
                        val missing = ProfileEndpoints.keepAnswers(store, form, form.steps[index], call.body.get("Data")?.takeIf { it.isJsonObject }?.asJsonObject)
                        if (missing.isNotEmpty()) {
                            return@edited Answer.failWith(ProfileEndpoints.CODE_VALIDATION, "Invalid data", payload(form, index, missing) + ("CommonError" to "Invalid data"))
                        }
                        versions[form] = version + 1
                        val name = ProfileEndpoints.filledFormName(store, form.id, task.ownerId)
                        val named = if (name != null && name != task.title) TaskEndpoints.named(store, task, task.ownerId, name) else task
                        ProfileEndpoints.fillTaskDetails(store, form.id, task.ownerId, TaskEndpoints.extrasOf(store).of(named))
                        Answer.ok(payload(form, form.steps.size))
                    }
                }
            }
        }
    }
}
