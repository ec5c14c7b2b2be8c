/*
 * Groups the form-flow accessors for starting tasks, putting and editing steps and creating tasks
 * from drafts, each returning its own interactor type.
 */
package app.api

import com.zalmefen.network.interactors.forms.CreateEditStep
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft
import com.zalmefen.network.interactors.forms.GetLanriTro
import com.zalmefen.network.interactors.forms.PutEditStep
import com.zalmefen.network.interactors.forms.PutStep
import com.zalmefen.network.interactors.forms.StartTask
import com.zalmefen.network.interactors.tasks.SendCloseTaskReason

interface FormInteractors {
    fun startTask(): StartTask
    /**
     * SendCloseTaskReason is imported from the tasks package, yet it is exposed here rather than
     * through TaskInteractors.
     */
    fun sendCloseTaskReason(): SendCloseTaskReason
    fun putStep(): PutStep
    fun createTaskFromDraft(): CreateTaskFromDraft
    fun getLanriTro(): GetLanriTro
    /**
     * Editing a step uses two types, PutEditStep and CreateEditStep, separate from the plain
     * PutStep.
     */
    fun putEditStep(): PutEditStep
    fun createEditStep(): CreateEditStep
}
