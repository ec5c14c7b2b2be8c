/*
 * A ViewModel that holds the personal-info presenter component so it outlives fragment recreation.
 * The component is built lazily from the verification component on the first getPresenterComponent
 * call, and it receives a PresenterModule wrapping this object's job. When the ViewModel is
 * cleared, the job is cancelled. The nested factory supplies the constructor argument that
 * ViewModelProvider cannot provide itself.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import personalinfo.PresenterModule
import di.VerificationComponent

class PersonalInfoRetainObject(
    private val verificationComponent: VerificationComponent
) : ViewModel() {

    /**
     * A SupervisorJob lets one failing child coroutine end without cancelling its siblings.
     */
    private val job = SupervisorJob()

    /**
     * lazy ensures the component is created only once per retain object, however many times it is
     * requested.
     */
    private val presenterComponent = lazy {
        verificationComponent
            .personalInfoComponentFactory()
            .create(PresenterModule(job))
    }

    fun getPresenterComponent() = presenterComponent.value

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(verificationComponent: VerificationComponent): ViewModelProvider.Factory =
            VerificationComponentFactory(verificationComponent)

        @Suppress("UNCHECKED_CAST")
        private class VerificationComponentFactory(
            private val verificationComponent: VerificationComponent
        ) : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a PersonalInfoRetainObject, so the factory is
            // meant only for requests for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PersonalInfoRetainObject(verificationComponent) as T
        }
    }
}
