/*
 * Keeps the experience DI component alive across configuration changes by holding it in a
 * ViewModel. The component is created from the verification component, with a SupervisorJob passed
 * to ExperienceModule. That job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.experience.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import experiencedi.ExperienceComponent
import experiencedi.ExperienceModule
import kotlinx.coroutines.SupervisorJob
import di.VerificationComponent

class ExperienceRetainObject(
    private val verificationComponent: VerificationComponent,
) : ViewModel() {
    private val scope = SupervisorJob()
    /**
     * The component is built on first access and then shared for the ViewModel's lifetime.
     */
    val component: ExperienceComponent by lazy {
        verificationComponent
            .experienceComponentFactory()
            .create(ExperienceModule(scope))
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object FACTORY {
        fun createFactory(verificationComponent: VerificationComponent): ViewModelProvider.Factory =
            ViewModelFactory(verificationComponent)

        class ViewModelFactory(private val verificationComponent: VerificationComponent) :
            ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This ignores modelClass and always builds an ExperienceRetainObject.
                return ExperienceRetainObject(verificationComponent) as T
            }
        }
    }
}
