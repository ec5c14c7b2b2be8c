/*
 * Groups the userverification-package accessors for saving contacts, personal info, subcategories
 * and work experience, declining verification, and restoring it. Each method returns its own
 * interactor type.
 */
package app.api

import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.network.interactors.userverification.SavePersonalContacts
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified
import com.zalmefen.network.interactors.userverification.SaveSubcategories
import com.zalmefen.network.interactors.userverification.SaveWorkExperience

interface UserVerificationInteractors {
    fun savePersonalContacts(): SavePersonalContacts
    fun restoreVerification(): RestoreVerification
    /**
     * Personal info is written through SavePersonalInfoSimplified and read through
     * GetPersonalInfo, two distinct types.
     */
    fun savePersonalInfoSimplified(): SavePersonalInfoSimplified
    /**
     * SaveSubcategories here is separate from the users package's SaveSubcategoriesSubscription.
     */
    fun saveSubcategories(): SaveSubcategories
    fun saveWorkExperience(): SaveWorkExperience
    fun declineVerification(): DeclineVerification
    /**
     * Restore has a read type, GetRestoreVerificationInfo, apart from the RestoreVerification
     * action.
     */
    fun getRestoreVerificationInfo(): GetRestoreVerificationInfo
    fun getPersonalInfo(): GetPersonalInfo
}
