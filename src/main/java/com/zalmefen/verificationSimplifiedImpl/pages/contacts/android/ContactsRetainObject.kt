/*
 * Keeps the contacts DI component, and the SupervisorJob it was created with, inside a ViewModel.
 * Both outlive fragment recreation, and the job is cancelled only when the ViewModel is cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.contacts.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import contactsDi.ContactsComponent
import contactsDi.ContactsModule
import kotlinx.coroutines.SupervisorJob
import di.VerificationComponent

class ContactsRetainObject(private val verificationComponent: VerificationComponent) : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * The component is built once, on the first getComponent call, and the job is handed to
     * ContactsModule.
     */
    private val lazyComponent: ContactsComponent by lazy {
        verificationComponent
            .contactsComponentFactory()
            .create(ContactsModule(scope))
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun getComponent() = lazyComponent

    companion object {
        fun createFactory(
            verificationComponent: VerificationComponent
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This ignores modelClass and always builds this type, so the unchecked cast holds
                // only when ContactsRetainObject is the class requested.
                return ContactsRetainObject(verificationComponent) as T
            }
        }
    }
}
