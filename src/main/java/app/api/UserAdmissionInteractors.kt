package app.api

import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission

/**
 * This exposes only the task admission interactor, from the userAdmissions package.
 */
interface UserAdmissionInteractors {
    fun getTaskAdmission(): GetTaskAdmission
}
