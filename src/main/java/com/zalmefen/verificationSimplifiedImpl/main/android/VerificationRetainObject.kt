/*
 * ViewModel that owns the verification dependency component and its coroutine job, so that both
 * outlive configuration changes of the fragment that retrieves them.
 */
package com.zalmefen.verificationSimplifiedImpl.main.android

import androidx.lifecycle.ViewModel
import di.VerificationComponent
import di.VerificationComponentArgs
import di.VerificationComponentBuilder
import app.di2.AppComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class VerificationRetainObject : ViewModel() {
    private val scope: CompletableJob = SupervisorJob()

    val component: VerificationComponent by lazy {
        VerificationComponentBuilder
                .factory()
                .create(
                        AppComponent.get(),
                        VerificationComponentArgs(
                                scope = scope
                        )
                )
    }

    override fun onCleared() {
        // Runs only when the owner is gone for good, which stops all work started under the job
        // handed to the component.
        scope.cancel()
        super.onCleared()
    }
}
