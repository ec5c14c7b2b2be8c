package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the task-creation wizard asks. A
// subcategory's own questions: the steps that a task form started for it (ProfileEndpoints' forms)
// asks after the task's name, kept per Store.

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object WizardIxsaRaEndpoints {

    private val steps = WeakHashMap<Store, ConcurrentHashMap<Long, MutableList<ProfileEndpoints.FormStep>>>()

    @Synchronized
    private fun stepsOf(store: Store) = steps.getOrPut(store) { ConcurrentHashMap() }

    /** Adds a step to the forms started from now on for [subcategoryId]. */
    fun addFormStep(store: Store, subcategoryId: Long, step: ProfileEndpoints.FormStep) {
        stepsOf(store).getOrPut(subcategoryId) { CopyOnWriteArrayList() } += step
    }

    /**
     * The steps a form asks after the task's name: those of [subcategoryId], or, for a form started from a
     * suggestion (sent without one), of the newest subcategory named as the typed [text].
     */
    fun formSteps(store: Store, subcategoryId: Long?, text: String?): List<ProfileEndpoints.FormStep> {
        val id = subcategoryId ?: TorteDorEndpoints.state(store).subcategories.values.flatten()
            .filter { it.text.equals(text?.trim(), ignoreCase = true) }.maxOfOrNull { it.id }
        return id?.let { stepsOf(store)[it] }.orEmpty().toList()
    }
}
